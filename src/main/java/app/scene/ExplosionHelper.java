/*
 * Triggers fireball explosions and scans the board for connected runs of exploded tiles, read
 * through the shared level controller. blastCell marks a tile with type 999 and sends the
 * explosion effect to its four direct neighbours. sweepLine then walks from one index along a row
 * or down a column over consecutive 999 tiles and records each run as {first, last, stride} in
 * runs. Row sweeps set inRowRun so later column sweeps can tell which cells a row run already
 * holds.
 */
package app.scene;

import com.badlogic.gdx.utils.Array;

/**
 * Hilfsklasse zum Zünden und Zählen von Fireballexplosionen.
 */
public class ExplosionHelper {
	public final GameConfig config;

	// Original-Instanz des Spielfeldes
	public final GameScreen screen;

	// Gefundene Läufe als {Start, Ende, Schrittweite}
	public final Array<int[]> runs;
	public final Tile tiles[];

	public final int savedTypes[];
	/**
	 * inRowRun and columnVisited are left null by the constructor and must be assigned before
	 * sweepLine runs.
	 */
	public boolean inRowRun[];
	public boolean columnVisited[];

	public ExplosionHelper() {
		config = GameConfig.SingletonHolder.INSTANCE;
		runs = new Array<int[]>(true, 6 * 6);

		screen = config.levelController.screen;
		tiles = config.levelController.tiles;
		savedTypes = new int[tiles.length];
	}

	/**
	 * Löst eine Fireballexplosion an der angegebenen Kachel aus.
	 * @param index	Die Kachel im Index, die explodieren soll.
	 */
	public void blastCell(int index) {
		// The detonated tile becomes 999, the same marker sweepLine follows.
		tiles[index].type = 999;
		config.levelController.applyEffect(tiles[index].gridPosition.x - 1, tiles[index].gridPosition.y, LevelController.TileEffect.FIREBALL_EXPLODE);
		config.levelController.applyEffect(tiles[index].gridPosition.x + 1, tiles[index].gridPosition.y, LevelController.TileEffect.FIREBALL_EXPLODE);
		config.levelController.applyEffect(tiles[index].gridPosition.x, tiles[index].gridPosition.y - 1, LevelController.TileEffect.FIREBALL_EXPLODE);
		config.levelController.applyEffect(tiles[index].gridPosition.x, tiles[index].gridPosition.y + 1, LevelController.TileEffect.FIREBALL_EXPLODE);
	}

	/**
	 * Example for a row where tiles 7 and 8 are 999 and tile 9 is not: length goes 1 to 3, the run
	 * {6, 8, 1} is added, and 10 is returned. In row mode start must be at least 1, because the
	 * cell at start - stride is written.
	 */
	public final int sweepLine(int start, int end, boolean alongRow) {
		// A stride of 6 steps one cell down a column.
		int stride = alongRow ? 1 : 6;
		// Row mode counts the cell before start as part of the run, so the run begins one step
		// earlier.
		int length = (alongRow ? 1 : 0);
		int inRowRuns = 0;

		// Läuft über alle zusammenhängenden Kacheln im Zustand 999
		for (int i = start; (i < end) && tiles[i].type == 999; i += stride) {
			length++;

			// Aktualisiere interne Liste
			if (alongRow) {
				if (length > 1) {
					inRowRun[i] = true;
				}
			} else {
				if (inRowRun[i]) {
					inRowRuns++;
				}
				columnVisited[i] = true;
			}
		}

		if (alongRow) {
			if (length > 1) {
				// Die Zelle vor dem Start mitmarkieren
				inRowRun[start - stride] = true;
				runs.add(new int[] {start - stride, start + stride * (length - 2), stride});
			}
		} else if ((length - inRowRuns) > 0) {
			runs.add(new int[]{start, start + stride * (length - 1), stride});
		}

		// The returned index lies one stride past the first non-999 cell, which lets the caller
		// continue from there.
		return start + stride * length;
	}
}
