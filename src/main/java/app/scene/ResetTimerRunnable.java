package app.scene;

public class ResetTimerRunnable implements Runnable {

	/**
	 * stage is ignored. run always resets through the static TubeStage.settings.
	 */
	public ResetTimerRunnable(TubeStage stage) {}
	
	@Override
	public void run() {
		TubeStage.settings.game.setTimeScale(1f);
	}
	
}
