package app.scene;

import com.badlogic.gdx.utils.Array;

/**
 * Holds a butterfly swap: hit has one flag per tile and is all false at start; hitPieces holds
 * the pieces of the hit tiles in hit order.
 */
public class LevelState {
  public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
  public final GameScreen stats = config.levelController.world;
  public final DoorActor[] levels = config.levelController.tiles;
  public final boolean[] unlocked = new boolean[levels.length];
  public final Array<StarNode> pool = new Array<StarNode>(true, 8);
}
