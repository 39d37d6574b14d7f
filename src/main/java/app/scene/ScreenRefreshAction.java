package app.scene;

public class ScreenRefreshAction implements Runnable {
	public final BoardState boardState;

	public ScreenRefreshAction(BoardState boardStateIn) {
		this.boardState = boardStateIn;
	}

	@Override
	public void run() {
		// Redraws the board view with both flags false and Mode.NONE.
		boardState.view.layer.boardView.refresh(false, false, BoardView.Mode.NONE);
	}
}
