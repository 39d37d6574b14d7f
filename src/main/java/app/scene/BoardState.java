package app.scene;

/**
 * Board state holder
 */
public class BoardState {
    public final GameConfig game = GameConfig.SingletonHolder.INSTANCE;
	public final GameScreen board;
	public final DoorActor[] tiles;

	/**
	 * Captures world and the tiles array once; tiles is the same array object as game.ads.tiles.
	 */
	public BoardState() {
        board = game.ads.world;
        tiles = game.ads.tiles;
	}
}
