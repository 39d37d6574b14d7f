package app.scene;

/**
 * Runs after a row clear has played out, and resolves the board again.
 */
public class DisposeTask implements Runnable {

    public final SceneView owner;

    public DisposeTask(SceneView owner) {
        this.owner = owner;
    }

	@Override
	public void run() {
		owner.world.levelBoard.runIn(0.0F);
	}
}
