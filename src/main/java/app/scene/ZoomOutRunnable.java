package app.scene;

/**
 * Plays the move sound at pitch 0.5 through the shared settings; the rack argument is not
 * kept.
 */
public class ZoomOutRunnable implements Runnable {
    public ZoomOutRunnable(TubeStage tubeStage) {
    }

    @Override
    public void run() {
        TubeStage.config.resources.playMoveSound(0.5f);
    }
}
