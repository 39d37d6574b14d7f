/*
 * Per-turn record built from the shared game config. It captures the level controller's screen and
 * tile array, and pairs two ordered int lists of cells with a fixed array of types indexed by
 * tile.
 */
package app.scene;

import com.badlogic.gdx.utils.IntArray;

/**
 * Holds a turn's fairy flights: the cells of the fairies and of their targets, and one slot per
 * tile for the type a target had before it was cleared.
 */
public class FairyFlights {
    public final IntArray targetCells;
    public final GameScreen screen;
    public final Tile[] tiles;
    public final GameConfig config;
    public final int[] targetTypes;
    public final IntArray fairyCells;

    public FairyFlights() {
        config = GameConfig.SingletonHolder.INSTANCE;
        // Taken from the singleton once, at construction.
        screen = config.levelController.screen;
        tiles = config.levelController.tiles;
        fairyCells = new IntArray(true, 8);
        targetCells = new IntArray(true, 8);
        // Sized once from the tile count at construction.
        targetTypes = new int[tiles.length];
    }
}
