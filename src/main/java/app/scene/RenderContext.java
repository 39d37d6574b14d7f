package app.scene;

/**
 * Holds the current level's world and tiles, two reusable buffers and one
 * int slot per tile.
 */
public class RenderContext {
    public final b.b.a.y.m indexPool;
    public final GameScreen assets;
    public final Tile[] levels;
    public final GameConfig game;
    public final int[] tileIndices;
    public final b.b.a.y.m vertexPool;

    public RenderContext() {
        GameConfig c;
        game = GameConfig.SingletonHolder.INSTANCE;
        c = game;
        // Taken from the singleton once, at construction.
        assets = c.level.world;
        levels = c.level.tiles;
        vertexPool = new b.b.a.y.m(true, 8);
        indexPool = new b.b.a.y.m(true, 8);
        // Sized once from the tile count at construction.
        tileIndices = new int[levels.length];
    }
}
