/*
 * Links the row clearer back to the board: through the clearer's screen, it asks the board
 * controller to resolve with no delay.
 */
package app.scene;

/**
 * Runs after a row clear has played out, and resolves the board again.
 */
public class RowClearDone implements Runnable {

    public final RowClearer rowClearer;

    public RowClearDone(RowClearer rowClearer) {
        this.rowClearer = rowClearer;
    }

	@Override
	public void run() {
		rowClearer.screen.boardController.resolveAfter(0.0F);
	}
}
