package app.scene;

/**
 * The stage passed in is ignored, so every run sets the game volume to a fixed 0.8.
 */
public class FadeRunnable implements Runnable {

    public FadeRunnable(TubeStage tubeStage) {
    }

    @Override
    public void run() {
        TubeStage.settings.game.setVolume(0.8f);
    }
}
