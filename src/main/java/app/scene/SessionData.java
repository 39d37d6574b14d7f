package app.scene;

import com.badlogic.gdx.utils.IntArray;

/**
 * Holds the scene and tiles read from config.levelController at construction; later changes there are not picked
 * up.
 */
public class SessionData {
    public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
    public final GameScreen screen;
    public final DoorActor[] levels;
    public final IntArray activeItems;
    public final IntArray pendingItems;

    public SessionData() {
        this.screen = config.levelController.world;
        this.levels = config.levelController.tiles;
        activeItems = new IntArray(true, 8);
        pendingItems = new IntArray(true, 8);
    }
}
