/*
 * Runs after a cat has swallowed. It either refills a full cat tile and delays the board update,
 * or updates the board at once.
 */
package app.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class CatSwallowedTask implements Runnable {
	public final CatSwallow owner;
    public final int index;

    public CatSwallowedTask(CatSwallow owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void run() {
		// A cat at stepCount 4 or more is full: it is reset to type 100 with stepCount 3 and spun
		// in again, and the tiles fall once that spin is over. Any lower count lets the tiles
		// fall at once.
		if (owner.tiles[index].stepCount >= 4) {
			owner.tiles[index].clearState();
			owner.tiles[index].type = 100;
            owner.tiles[index].stepCount = 3;
            owner.tiles[index].spinIn(false);
			// For example, a doorTime of 0.6 s gives a wait of 0.4 s before UpdateBoardTask runs
			// with the same owner.
			owner.tiles[index].addAction(Actions.sequence(
                    Actions.delay(BoardController.doorTime / 1.5f),
                    Actions.run(new UpdateBoardTask(owner))));
		} else {
			owner.screen.boardController.tileGroup.updateBoard(false, false, LevelController.StartMode.NONE);
		}
	}
}
