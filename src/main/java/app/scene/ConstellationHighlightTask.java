/*
 * Runnable that asks the shared constellation view to highlight the node at index and stores the
 * returned value in the owner's selectedIndex. It then fades that node's title label in over four
 * seconds.
 */
package app.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ConstellationHighlightTask implements Runnable {
	public final LevelCompleteScreen owner;
    public final int index;

    public ConstellationHighlightTask(LevelCompleteScreen owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void run() {
		// Runs at the largest size of a star in animateStars and records the highlighted node as
		// selectedIndex.
		owner.selectedIndex = BaseScreen.config.constellationView.highlight(index, false);
		// The index must be valid for the view's nodes list, because get is called with it
		// directly.
		BaseScreen.config.constellationView.nodes.get(index).titleLabel.addAction(Actions.fadeIn(4.0F));
	}
}
