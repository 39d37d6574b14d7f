package app.scene;

public class ZoomInTask implements Runnable {
	public ZoomInTask(TubeStage parent) {
	}
	
	@Override
	public void run() {
		TubeStage.settings.game.playMoveSound(0.7f);
	}
}
