package app.scene;

/**
 * When run, it only turns input on the board back on.
 */
public class ReloadTask implements Runnable {

    public final BoardScreen owner;

    public ReloadTask(BoardScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.setInputEnabled(true);
    }
}
