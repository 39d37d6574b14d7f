/*
 * A runnable that asks the owner's screen to update its tile group's board once, with both flags
 * false.
 */
package app.scene;

public class UpdateBoardTask implements Runnable {
	public final CatSwallow owner;

	public UpdateBoardTask(CatSwallow ownerIn) {
		this.owner = ownerIn;
	}

	@Override
	public void run() {
		// Lets the tiles fall into the gaps without refilling, with StartMode.NONE.
		owner.screen.boardController.tileGroup.updateBoard(false, false, LevelController.StartMode.NONE);
	}
}
