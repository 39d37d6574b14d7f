/*
 * Holds a screen and a cloud index so that a later run can call StarMapScreen.moveCloud with them
 * and false.
 */
package app.scene;

/**
 * Moves the cloud at the stored index, passing false, when run.
 */
public class CloudMoveTask implements Runnable {

	public final StarMapScreen screen;
	public final int cloudIndex;

	public CloudMoveTask(StarMapScreen screen, int cloudIndex) {
		this.screen = screen;
		this.cloudIndex = cloudIndex;
	}

	@Override
	public void run() {
		StarMapScreen.moveCloud(screen, cloudIndex, false);
	}

}
