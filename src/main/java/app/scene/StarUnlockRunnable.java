package app.scene;

public class StarUnlockRunnable implements Runnable {
	public final LevelCompleteScreen owner;
    public final int index;

    public StarUnlockRunnable(LevelCompleteScreen owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void run() {
		// Runs at the largest size of a star in animateStars and records the highlighted node as
		// selectedStar.
		owner.selectedStar = BaseScene.game.renderer.highlight(index, false);
		BaseScene.game.renderer.nodes.get(index).nameLabel.a(a.d.b.a_2.b(4.0F));
	}
}
