/*
 * Wraps the screen's star check in a Runnable so it can be queued, for example inside an
 * Actions.run step.
 */
package app.scene;

/**
 * Runnable that always calls checkNewStar(true) on the screen given at construction.
 */
public class CheckNewStarTask implements Runnable {
    public final GameScreen screen;

    public CheckNewStarTask(GameScreen gameScreen) {
        screen = gameScreen;
    }

    @Override
    public void run() {
        screen.checkNewStar(true);
    }
}
