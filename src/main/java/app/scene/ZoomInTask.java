package app.scene;

public class ZoomInTask implements Runnable {
	public ZoomInTask(TubeStage parent) {
	}
	
	@Override
	public void run() {
		TubeStage.config.resources.playMoveSound(0.7f);
	}
}
