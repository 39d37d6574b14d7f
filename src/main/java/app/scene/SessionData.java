package app.scene;

import com.badlogic.gdx.utils.IntArray;

/**
 * Holds a turn's ufo collection: the cells of the ufos and the tube slots they fly to. The scene and tiles are read
 * from config.levelController at construction; later changes there are not picked up.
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
