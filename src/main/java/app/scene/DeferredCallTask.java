package app.scene;

/**
 * Moves the cloud at the stored index, passing false, when run.
 */
public class DeferredCallTask implements Runnable {

	public final StarMapScreen game;
	public final int cloudRewindIndex;

	public DeferredCallTask(StarMapScreen game, int cloudRewindIndex) {
		this.game = game;
		this.cloudRewindIndex = cloudRewindIndex;
	}

	@Override
	public void run() {
		StarMapScreen.moveCloud(game, cloudRewindIndex, false);
	}

}
