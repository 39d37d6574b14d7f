/*
 * Star map screen that recolors the constellation view and runs the twinkle task once when built.
 * The first node's unlock state picks the path: when unlocked, both toggles fade in; when locked,
 * enableBack shows a hint title instead.
 */
package app.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class StarsScene extends StarMapScreen {

	public StarsScene(MainGame game) {
		super(game, SceneId.SCENE_STARS);
		
		BaseScreen.config.constellationView.randomizeColors();
		twinkleTask.run();
		
		if (BaseScreen.config.constellationView.nodes.get(0).unlocked) {
			constellationToggle.setVisible(true);
			labelToggle.setVisible(true);
			
			// The fade starts after a 1 second delay and lasts 0.3 seconds, so the toggle is fully
			// faded in 1.3 seconds after construction.
			constellationToggle.addAction(
				Actions.sequence(
					Actions.delay(1f),
					Actions.fadeIn(0.3f)
				)
			);
			
			labelToggle.addAction(
				Actions.sequence(
					Actions.delay(1f),
					Actions.fadeIn(0.3f)
				)
			);
		}
	}
	
	@Override
	public void enableBack() {
		backEnabled = true;
		moveMoon(0, 20);
		revealScenery(1);
		
		// show a hint when the first entry has no constellation
		if (!config.constellationView.nodes.get(0).unlocked) {
			showTitle(config.strings.localize("level_no_constellation"), 2f);
			titleLabel.setVisible(true);
			// Adding the label last to the stage root draws it above the root's earlier actors.
			stage.getRoot().addActor(titleLabel);
		}
	}
}
