/*
 * Runnable wrapper that holds a board controller, so that switching its input back on can wait
 * until run is called.
 */
package app.scene;

/**
 * When run, it only turns input on the board back on.
 */
public class EnableInputTask implements Runnable {

    public final BoardController owner;

    public EnableInputTask(BoardController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.setInputEnabled(true);
    }
}
