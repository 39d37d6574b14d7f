package app.scene;

/**
 * Board state holder
 */
public class BoardState {
    public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
	public final GameScreen board;
	public final DoorActor[] tiles;

	/**
	 * Captures world and the tiles array once; tiles is the same array object as config.levelController.tiles.
	 */
	public BoardState() {
        board = config.levelController.world;
        tiles = config.levelController.tiles;
	}
}
