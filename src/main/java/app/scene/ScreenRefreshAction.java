package app.scene;

public class ScreenRefreshAction implements Runnable {
	public final BoardState boardState;

	public ScreenRefreshAction(BoardState boardStateIn) {
		this.boardState = boardStateIn;
	}

	@Override
	public void run() {
		// Redraws the board view with both flags false and Mode.NONE.
		boardState.board.levelBoard.pieceGroup.updateBoard(false, false, LevelController.StartMode.NONE);
	}
}
