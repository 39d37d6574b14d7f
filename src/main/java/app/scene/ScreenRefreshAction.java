package app.scene;

public class ScreenRefreshAction implements Runnable {
	public final BoardState boardState;

	public ScreenRefreshAction(BoardState boardStateIn) {
		this.boardState = boardStateIn;
	}

	@Override
	public void run() {
		// Lets the tiles fall into the gaps without refilling, with StartMode.NONE.
		boardState.board.levelBoard.tileGroup.updateBoard(false, false, LevelController.StartMode.NONE);
	}
}
