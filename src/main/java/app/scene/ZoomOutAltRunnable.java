package app.scene;

/**
 * Zooms out by 0.5 through the shared settings; the tubeStage argument is not kept.
 */
public class ZoomOutAltRunnable implements Runnable {
    public ZoomOutAltRunnable(TubeStage tubeStage) {
    }

    @Override
    public void run() {
        TubeStage.settings.game.zoomOut(0.5f);
    }
}
