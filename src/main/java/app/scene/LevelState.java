package app.scene;

/**
 * unlocked has one flag per entry of levels and is all false at start.
 */
public class LevelState {
  public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
  public final GameScreen stats = config.level.world;
  public final DoorActor[] levels = config.level.tiles;
  public final boolean[] unlocked = new boolean[levels.length];
  public final b.b.a.y.a_2<StarNode> pool = new b.b.a.y.a_2<StarNode>(true, 8);
}
