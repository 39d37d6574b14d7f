package app.scene;

/**
 * holds the shared GameConfig instance
 */
public class GameHolder {
    /**
     * Every user of GameHolder shares this one INSTANCE.
     */
    public static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
}
