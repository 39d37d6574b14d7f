package app.scene;

/**
 * When run, it only calls the handler of the owner's world.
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
