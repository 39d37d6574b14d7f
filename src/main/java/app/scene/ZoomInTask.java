package app.scene;

public class ZoomInTask implements Runnable {
	public ZoomInTask(TubeStage parent) {
	}
	
	@Override
	public void run() {
		TubeStage.settings.c_4.c(0.7f);
	}
}
