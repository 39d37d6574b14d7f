package app.scene;

import com.badlogic.gdx.utils.IntArray;

/**
 * Holds the current level's world and tiles, two reusable buffers and one
 * int slot per tile.
 */
public class RenderContext {
    public final IntArray indexPool;
    public final GameScreen assets;
    public final DoorActor[] levels;
    public final GameConfig config;
    public final int[] tileIndices;
    public final IntArray vertexPool;

    public RenderContext() {
        GameConfig c;
        config = GameConfig.SingletonHolder.INSTANCE;
        c = config;
        // Taken from the singleton once, at construction.
        assets = c.levelController.world;
        levels = c.levelController.tiles;
        vertexPool = new IntArray(true, 8);
        indexPool = new IntArray(true, 8);
        // Sized once from the tile count at construction.
        tileIndices = new int[levels.length];
    }
}
