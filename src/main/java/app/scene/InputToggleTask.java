package app.scene;

/**
 * Runnable that always calls checkNewStar(true) on the screen given at construction.
 */
public class InputToggleTask implements Runnable {
    public final GameScreen screen;

    public InputToggleTask(GameScreen gameScreen) {
        screen = gameScreen;
    }

    @Override
    public void run() {
        screen.checkNewStar(true);
    }
}
