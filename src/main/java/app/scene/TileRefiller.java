package app.scene;

/**
 * Replaces every tile in state 130 with a new id, recording the tile indices in dirtyTiles and the
 * new ids in spawnedTiles.
 */
public class TileRefiller {

	public final GameConfig game = GameConfig.Holder.instance;
	public final DoorActor[] tiles = game.ads.doorActors;
	public final b.b.a.y.m dirtyTiles = new b.b.a.y.m(true, 8);
	public final b.b.a.y.m spawnedTiles = new b.b.a.y.m(true, 8);

	public void refill(boolean visible) {
		// Zeroing the counts empties both lists, so they hold only this call's refills.
		dirtyTiles.b_4 = 0;
		spawnedTiles.b_4 = 0;
		
		for (int i = 0; i < tiles.length; i++) {
			// only tiles in state 130 get replaced
			if (tiles[i].stateId != 130)
				continue;
			
			int[] adjacentTiles = new int[4];
			adjacentTiles[0] = game.ads.applyEffect(tiles[i].screenSize.a - 1, tiles[i].screenSize.b_4, MoveController.TileEffect.JOKER_CHECK);
			adjacentTiles[1] = game.ads.applyEffect(tiles[i].screenSize.a + 1, tiles[i].screenSize.b_4, MoveController.TileEffect.JOKER_CHECK);
			adjacentTiles[2] = game.ads.applyEffect(tiles[i].screenSize.a, tiles[i].screenSize.b_4 - 1, MoveController.TileEffect.JOKER_CHECK);
			adjacentTiles[3] = game.ads.applyEffect(tiles[i].screenSize.a, tiles[i].screenSize.b_4 + 1, MoveController.TileEffect.JOKER_CHECK);
			
			// starting at a random neighbour, take the first one holding a value from 1 to 12
			boolean found = false;
			int d = b.b.a.u.h.c(3);
			for (int j = 0; j < 4; j++) {
				if (adjacentTiles[d] > 0 && adjacentTiles[d] <= 12) {
					found = true;
					break;
				}
				d++;
				// Wraps from 3 back to 0, so all four neighbours are checked exactly once.
				if (d > 3) d = 0;
			}				
			int replacementTileId = 0;
			if (found) {
				replacementTileId = adjacentTiles[d];
			} else {
				b.b.a.y.m config = game.ads.level.config;
				replacementTileId = config.d(b.b.a.u.h.c(config.b_4 - 1)) + 1;
			}
			tiles[i].stateId = replacementTileId;
			dirtyTiles.a(i);
			spawnedTiles.a(replacementTileId);

			// When not visible, the state still changes but the tile is not refreshed.
			if (visible)
				tiles[i].refresh(-1);
		}
	}

}
