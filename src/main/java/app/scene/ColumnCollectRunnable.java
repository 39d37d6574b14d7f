package app.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ColumnCollectRunnable implements Runnable {
	public final BoardState owner;
    public final int index;

    public ColumnCollectRunnable(BoardState owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void run() {
		// A tile at stepCount 4 or more is reset to state 100 with stepCount 3 and reopened. A
		// refresh follows after BoardScreen.factor / 1.5. Any lower count starts the hint overlay
		// instead.
		if (owner.tiles[index].stepCount >= 4) {
			BoardState boardState = owner;
			boardState.tiles[index].clearState();
			boardState.tiles[index].stateId = 100;
            boardState.tiles[index].stepCount = 3;
            boardState.tiles[index].open(false);
			boardState.tiles[index].addAction(Actions.sequence(
                    Actions.delay(BoardScreen.factor / 1.5f),
                    Actions.run(new ScreenRefreshAction(boardState))));
		} else {
			owner.board.levelBoard.pieceGroup.updateBoard(false, false, LevelController.StartMode.NONE);
		}
	}
}
