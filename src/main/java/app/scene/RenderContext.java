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
    public final GameConfig game;
    public final int[] tileIndices;
    public final IntArray vertexPool;

    public RenderContext() {
        GameConfig c;
        game = GameConfig.SingletonHolder.INSTANCE;
        c = game;
        // Taken from the singleton once, at construction.
        assets = c.ads.world;
        levels = c.ads.tiles;
        vertexPool = new IntArray(true, 8);
        indexPool = new IntArray(true, 8);
        // Sized once from the tile count at construction.
        tileIndices = new int[levels.length];
    }
}
