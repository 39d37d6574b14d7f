package app.scene;

import com.badlogic.gdx.utils.Array;

/**
 * Hilfsklasse zum Zünden und Zählen von Fireballexplosionen.
 */
public class ExplosionHelper {
	public final GameConfig config;

	// Original-Instanz des Spielfeldes
	public final GameScreen world;

	// Gefundene Läufe als {Start, Ende, Schrittweite}
	public final Array<int[]> runs;
	public final DoorActor units[];

	public final int unitSlots[];
	public boolean edgeFlags[];
	public boolean coveredFlags[];

	public ExplosionHelper() {
		config = GameConfig.SingletonHolder.INSTANCE;
		runs = new Array<int[]>(true, 6 * 6);

		world = config.levelController.world;
		units = config.levelController.tiles;
		unitSlots = new int[units.length];
	}

	/**
	 * Löst eine Fireballexplosion an der angegebenen Kachel aus.
	 * @param index	Die Kachel im Index, die explodieren soll.
	 */
	public void blastCell(int unitIndex) {
		units[unitIndex].stateId = 999;
		config.levelController.applyEffect(units[unitIndex].screenSize.x - 1, units[unitIndex].screenSize.y, LevelController.TileEffect.FIREBALL_EXPLODE);
		config.levelController.applyEffect(units[unitIndex].screenSize.x + 1, units[unitIndex].screenSize.y, LevelController.TileEffect.FIREBALL_EXPLODE);
		config.levelController.applyEffect(units[unitIndex].screenSize.x, units[unitIndex].screenSize.y - 1, LevelController.TileEffect.FIREBALL_EXPLODE);
		config.levelController.applyEffect(units[unitIndex].screenSize.x, units[unitIndex].screenSize.y + 1, LevelController.TileEffect.FIREBALL_EXPLODE);
	}

	public final int sweepLine(int pos, int endpos, boolean vertical) {
		int dir = vertical ? 1 : 6;
		int gemCount = (vertical ? 1 : 0);
		int blockedRight = 0;

		// Läuft über alle zusammenhängenden Kacheln im Zustand 999
		for (int i = pos; (i < endpos) && units[i].stateId == 999; i += dir) {
			gemCount++;

			// Aktualisiere interne Liste
			if (vertical) {
				if (gemCount > 1) {
					edgeFlags[i] = true;
				}
			} else {
				if (edgeFlags[i]) {
					blockedRight++;
				}
				coveredFlags[i] = true;
			}
		}

		if (vertical) {
			if (gemCount > 1) {
				// Die Zelle vor dem Start mitmarkieren
				edgeFlags[pos - dir] = true;
				runs.add(new int[] {pos - dir, pos + dir * (gemCount - 2), dir});
			}
		} else if ((gemCount - blockedRight) > 0) {
			runs.add(new int[]{pos, pos + dir * (gemCount - 1), dir});
		}

		return pos + dir * gemCount;
	}
}
