/*
 * Runnable that gives target the LAST_OBJECT animation from AnimationFactory.
 */
package app.scene;

public class ShowLastObjectTask implements Runnable {

	public final Piece target;

	public ShowLastObjectTask(TubeRack rack, Piece target) {
		this.target = target;
	}

	@Override
	public void run() {
		target.setAnimation(AnimationFactory.createAnimation(AnimationFactory.AnimationType.LAST_OBJECT));
	}

}
