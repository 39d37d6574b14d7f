package app.scene;

/**
 * Holds the scene and tiles read from game.ads at construction; later changes there are not picked
 * up.
 */
public class SessionData {
    public final Game game = Game.SingletonHolder.INSTANCE;
    public final GameScene screen;
    public final Tile[] levels;
    public final b.b.a.y.m activeItems;
    public final b.b.a.y.m pendingItems;

    public SessionData() {
        this.screen = game.ads.world;
        this.levels = game.ads.tiles;
        activeItems = new b.b.a.y.m(true, 8);
        pendingItems = new b.b.a.y.m(true, 8);
    }
}
