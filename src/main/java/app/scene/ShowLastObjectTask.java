package app.scene;

/**
 * Plays the LAST_OBJECT animation on the target; only the target is stored.
 */
public class ShowLastObjectTask implements Runnable {

	public final StarNode target;

	public ShowLastObjectTask(TubeStage stage, StarNode target) {
		this.target = target;
	}

	@Override
	public void run() {
		target.setAnimation(AnimationFactory.createAnimation(AnimationFactory.AnimationType.LAST_OBJECT));
	}

}
