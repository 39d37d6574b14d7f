/*
 * Context that the swallow tasks read: it takes the config singleton, the screen and the shared
 * tiles array once, at construction.
 */
package app.scene;

/**
 * Holds what the steps of a cat's swallow read: the game screen and the board tiles.
 */
public class CatSwallow {
    public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
	public final GameScreen screen;
	public final Tile[] tiles;

	/**
	 * Captures the screen and the tiles array once; tiles is the same array object as config.levelController.tiles.
	 */
	public CatSwallow() {
        screen = config.levelController.screen;
        tiles = config.levelController.tiles;
	}
}
