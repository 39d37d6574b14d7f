package app.scene;

/**
 * Calls flush on mover.config.resources when run, so the flush can be queued for later.
 */
public class FlushTask implements Runnable {

	public final TileMover mover;

	public FlushTask(TileMover mover) {
		this.mover = mover;
	}

	@Override
	public void run() {
        mover.config.levelController.saveGame(false);
	}

}
