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
		// index must lie within tiles. The cat tile's step count sets the pitch of the swallow sound.
		boardState.config.resources.playCatSwallowSound(boardState.tiles[index].stepCount);
	}
}
