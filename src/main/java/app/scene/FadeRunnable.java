package app.scene;

/**
 * The rack passed in is ignored, so every run plays the move sound at a fixed pitch of 0.8.
 */
public class FadeRunnable implements Runnable {

    public FadeRunnable(TubeStage tubeStage) {
    }

    @Override
    public void run() {
        TubeStage.config.resources.playMoveSound(0.8f);
    }
}
