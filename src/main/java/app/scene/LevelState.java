package app.scene;

import com.badlogic.gdx.utils.Array;

/**
 * unlocked has one flag per entry of levels and is all false at start.
 */
public class LevelState {
  public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
  public final GameScreen stats = config.levelController.world;
  public final DoorActor[] levels = config.levelController.tiles;
  public final boolean[] unlocked = new boolean[levels.length];
  public final Array<StarNode> pool = new Array<StarNode>(true, 8);
}
