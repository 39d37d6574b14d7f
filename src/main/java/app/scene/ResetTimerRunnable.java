package app.scene;

public class ResetTimerRunnable implements Runnable {

	/**
	 * rack is ignored. run always plays the move sound at pitch 1 through the static
	 * TubeRack.config.
	 */
	public ResetTimerRunnable(TubeStage stage) {}
	
	@Override
	public void run() {
		TubeStage.config.resources.playMoveSound(1f);
	}
	
}
