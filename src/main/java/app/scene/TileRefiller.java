package app.scene;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.IntArray;

/**
 * Replaces every tile in state 130 with a new id, recording the tile indices in refilledCells and the
 * new ids in newTypes.
 */
public class TileRefiller {

	public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
	public final Tile[] tiles = config.levelController.tiles;
	public final IntArray refilledCells = new IntArray(true, 8);
	public final IntArray newTypes = new IntArray(true, 8);

	public void refill(boolean refresh) {
		// Zeroing the counts empties both lists, so they hold only this call's refills.
		refilledCells.size = 0;
		newTypes.size = 0;
		
		for (int i = 0; i < tiles.length; i++) {
			// only tiles in state 130 get replaced
			if (tiles[i].type != 130)
				continue;
			
			int[] neighbourTypes = new int[4];
			neighbourTypes[0] = config.levelController.applyEffect(tiles[i].gridPosition.x - 1, tiles[i].gridPosition.y, LevelController.TileEffect.JOKER_CHECK);
			neighbourTypes[1] = config.levelController.applyEffect(tiles[i].gridPosition.x + 1, tiles[i].gridPosition.y, LevelController.TileEffect.JOKER_CHECK);
			neighbourTypes[2] = config.levelController.applyEffect(tiles[i].gridPosition.x, tiles[i].gridPosition.y - 1, LevelController.TileEffect.JOKER_CHECK);
			neighbourTypes[3] = config.levelController.applyEffect(tiles[i].gridPosition.x, tiles[i].gridPosition.y + 1, LevelController.TileEffect.JOKER_CHECK);
			
			// starting at a random neighbour, take the first one holding a value from 1 to 12
			boolean found = false;
			int d = MathUtils.random(3);
			for (int j = 0; j < 4; j++) {
				if (neighbourTypes[d] > 0 && neighbourTypes[d] <= 12) {
					found = true;
					break;
				}
				d++;
				// Wraps from 3 back to 0, so all four neighbours are checked exactly once.
				if (d > 3) d = 0;
			}				
			int replacementTileId = 0;
			if (found) {
				replacementTileId = neighbourTypes[d];
			} else {
				IntArray types = config.levelController.currentLevel.tubes;
				replacementTileId = types.get(MathUtils.random(types.size - 1)) + 1;
			}
			tiles[i].type = replacementTileId;
			refilledCells.add(i);
			newTypes.add(replacementTileId);

			// Without refresh, the state still changes but the tile is not refreshed.
			if (refresh)
				tiles[i].showType(-1);
		}
	}

}
