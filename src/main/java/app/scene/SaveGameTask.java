/*
 * Runnable that saves the game through the mover's config, passing false to saveGame, whenever it
 * is run.
 */
package app.scene;

/**
 * Saves the game when run, so the save can be queued after the rotator's turn.
 */
public class SaveGameTask implements Runnable {

	public final TileMover mover;

	public SaveGameTask(TileMover mover) {
		this.mover = mover;
	}

	@Override
	public void run() {
        mover.config.levelController.saveGame(false);
	}

}
