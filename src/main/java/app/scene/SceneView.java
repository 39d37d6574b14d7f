package app.scene;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class SceneView {
    public final GameScreen world;
    public final DoorActor[] tiles;
    public final ClippedTransformGroup clipGroup;

    public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;

    public SceneView() {
        this.world = config.levelController.world;
        this.tiles = config.levelController.tiles;
        clipGroup = new ClippedTransformGroup();
        float size = config.layout.spacing;
        clipGroup.setSize(size * 6.0F, size);
        // Clip to six cells wide and one cell high
        float clipSize = config.layout.spacing;
        // The clip covers six cells by one cell. With a cell size of 64, that is 384 by 64.
        Rectangle bounds = clipGroup.clipRect;
        bounds.width = 6.0F * clipSize;
        bounds.height = clipSize;
        clipGroup.useClip = true;
        // When no clip area exists yet, one is created, and the bounds are reset to the group's
        // current position and size.
        if (clipGroup.scissorRect == null) {
            clipGroup.scissorRect = new Rectangle();
            clipGroup.clipRect.set(clipGroup.getX(), clipGroup.getY(), clipGroup.getWidth(), clipGroup.getHeight());
        }
        // The strip never takes input and stays hidden until something shows it.
        clipGroup.setTouchable(Touchable.disabled);
        clipGroup.setVisible(false);
    }
}
