/*
 * Holds one ufo collection. It captures the level's screen and tile array once and starts two
 * empty ordered int lists that callers fill with ufo cells and tube slots.
 */
package app.scene;

import com.badlogic.gdx.utils.IntArray;

/**
 * Holds a turn's ufo collection: the cells of the ufos and the tube slots they fly to. The scene and tiles are read
 * from config.levelController at construction; later changes there are not picked up.
 */
public class UfoCollector {
    public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
    public final GameScreen screen;
    public final Tile[] tiles;
    public final IntArray ufoCells;
    public final IntArray tubeSlots;

    public UfoCollector() {
        this.screen = config.levelController.screen;
        this.tiles = config.levelController.tiles;
        // Both lists keep insertion order and have room for 8 entries before they grow.
        ufoCells = new IntArray(true, 8);
        tubeSlots = new IntArray(true, 8);
    }
}
