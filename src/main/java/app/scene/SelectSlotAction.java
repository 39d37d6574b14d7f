package app.scene;

public class SelectSlotAction implements Runnable {
	public final BoardState boardState;
	public final int index;

	public SelectSlotAction(BoardState boardStateIn, int indexIn) {
		this.boardState = boardStateIn;
		this.index = indexIn;
	}

	@Override
	public void run() {
		// index must lie within tiles. The tile's id is what gets selected.
		boardState.config.resources.playFairySound(boardState.tiles[index].stepCount);
	}
}
