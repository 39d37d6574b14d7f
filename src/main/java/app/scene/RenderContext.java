package app.scene;

import com.badlogic.gdx.utils.IntArray;

/**
 * Holds a turn's fairy flights: the cells of the fairies and of their targets, and one slot per
 * tile for the type a target had before it was cleared.
 */
public class RenderContext {
    public final IntArray indexPool;
    public final GameScreen assets;
    public final DoorActor[] levels;
    public final GameConfig config;
    public final int[] tileIndices;
    public final IntArray vertexPool;

    public RenderContext() {
        config = GameConfig.SingletonHolder.INSTANCE;
        // Taken from the singleton once, at construction.
        assets = config.levelController.world;
        levels = config.levelController.tiles;
        vertexPool = new IntArray(true, 8);
        indexPool = new IntArray(true, 8);
        // Sized once from the tile count at construction.
        tileIndices = new int[levels.length];
    }
}
