/*
 * Builds the clipped group used to show a cleared row, a strip six board cells wide and one cell
 * high, sized from the layout spacing. It captures the level controller's screen and tiles at
 * construction, so the level controller must be set up before a RowClearer is made.
 */
package app.scene;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class RowClearer {
    public final GameScreen screen;
    public final Tile[] tiles;
    public final ClippedTransformGroup rowGroup;

    public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;

    public RowClearer() {
        this.screen = config.levelController.screen;
        this.tiles = config.levelController.tiles;
        rowGroup = new ClippedTransformGroup();
        float size = config.layout.spacing;
        rowGroup.setSize(size * 6.0F, size);
        // Clip to six cells wide and one cell high
        float clipSize = config.layout.spacing;
        // The clip covers six cells by one cell. With a cell size of 64, that is 384 by 64.
        Rectangle bounds = rowGroup.clipRect;
        bounds.width = 6.0F * clipSize;
        bounds.height = clipSize;
        rowGroup.useClip = true;
        // When no clip area exists yet, one is created, and the bounds are reset to the group's
        // current position and size.
        if (rowGroup.scissorRect == null) {
            rowGroup.scissorRect = new Rectangle();
            // clipRect's width and height were already set to this same six-by-one size above, so
            // this step brings in the group's x and y.
            rowGroup.clipRect.set(rowGroup.getX(), rowGroup.getY(), rowGroup.getWidth(), rowGroup.getHeight());
        }
        // The strip never takes input and stays hidden until something shows it.
        rowGroup.setTouchable(Touchable.disabled);
        rowGroup.setVisible(false);
    }
}
