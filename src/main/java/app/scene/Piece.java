/*
 * A board piece drawn as an animated image with a shadow, placed in a grid cell and hidden until
 * used. showType picks the animation or static region for a type and style, and adds tinting and
 * frame overrides for some types. spinAndSettle spins the piece, then uses PieceSettleTask to hand
 * its stateTime to the matching tile and hide itself. spinOut spins, fades and hides the piece.
 * All sound and texture access goes through the shared GameConfig.
 */
package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Piece extends AnimatedImage {
    public static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
    /**
     * The cell size minus the gap. This is both the width and the height of the piece.
     */
    public final float baseSize;
    public boolean isSelected;
    public int type;
    public int style;
    /**
     * Read by showType for types 100 and 170, where it selects the tint step and the cat frame.
     */
    public int stepCount;

    public Piece(float size) {
        // Takes its style from the current style setting and uses grid position (-1, -1).
        this(size, config.preferences.objectStyle, -1, -1);
    }

    /**
     * The spin starts from rotation 0, so a full -360 turn ends upright whatever rotation an
     * earlier animation left.
     */
    public void spinAndSettle(int index, int type, float duration) {
        config.resources.playMoveSoundRandomPitch();
        showType(type);
        setRotation(0.0F);
        addAction(Actions.sequence(
                Actions.rotateBy(-360.0F, duration / 1.05f, Interpolation.pow3Out),
                Actions.run(new PieceSettleTask(this, index))));
    }

    /**
     * The tint and cat checks test the field this.type, not the argument. Showing another type
     * therefore keeps them tied to the piece's own type.
     */
    public void showType(int type) {
        // -1 means the piece's current type.
        if (type == -1) type = this.type;
        getColor().set(Color.WHITE);
        // In style 0, type 100 lowers the green channel by 0.25 per step of stepCount, clamped to
        // 0..4.
        if (config.preferences.objectStyle == 0 && this.type == 100) {
            setColor(1, 1 - 0.25f * MathUtils.clamp(stepCount, 0, 4), 1, 1);
        }
        Animation<TextureAtlas.AtlasRegion> animation = AnimationFactory.createAnimationById(type, style);
        if (animation != null) {
            setAnimation(animation);
        } else {
            // The static fallback clears any animation and resets stateTime.
            this.animation = null;
            stateTime = 0;
            setSprite(config.resources.loadObjectTexture(type, style));
        }
        // Type 170 with stepCount below 5 overrides the region with "cat" frames 1 to 5.
        if (this.type == 170 && stepCount < 5) {
            setSprite(config.resources.textureManager.findRegion("cat", stepCount + 1));
        }
    }

    public void settleOnTile(int cellIndex) {
        // The tile gets this piece's stateTime so its animation continues from the same point.
        config.levelController.tiles[cellIndex].stateTime = stateTime;
        config.levelController.tiles[cellIndex].setVisible(true);
        setVisible(false);
    }

    /**
     * A removed piece goes back to the pool: obtainPiece only hands out hidden pieces.
     */
    @Override
    public boolean remove() {
        setVisible(false);
        return super.remove();
    }

    public Piece(float size, int style, int x, int y) {
        super(GameConfig.SingletonHolder.INSTANCE.resources.textureManager.findRegion("nothing", -1));
        // The gap is 2.5% of the cell, or size/28 for style 2. Size 56 in style 2 gives a gap of 2,
        // a 54 box and a 1 offset, so x = 1 lands at 57.
        float gap = 0.025f * size;
        if (style == 2) gap = size / 28;
        type = 0;
        this.style = style;
        baseSize = size - gap;
        setBounds(0, 0, baseSize, baseSize);
        // Origin 1 is the centre alignment, so rotations spin around the middle of the piece.
        setOrigin(1);
        gap = gap / 2;
        setPosition(x * size + gap, y * size + gap);
        // Pieces ignore input, so touches reach whatever lies below them.
        setTouchable(Touchable.disabled);
        setVisible(false);
        enableShadow(0.025f, 0.025f, false, 0.5f);
    }

    /**
     * The type is shown first so the spin displays it. The rotation runs alongside a fade to half
     * alpha over the first half, then a fade out over roughly another half. Hide leaves the piece
     * invisible, ready to be reused.
     */
    public void spinOut(final int type, float duration) {
        // Every phase uses duration / 1.05, so the spin ends slightly sooner than the given
        // duration.
        float localDuration = duration / 1.05f;
        config.resources.playMoveSoundRandomPitch();
        showType(type);
        addAction(Actions.sequence(
                Actions.parallel(
                        Actions.rotateBy(-360.0F, localDuration, Interpolation.pow3Out),
                        Actions.alpha(0.5f, localDuration / 2, Interpolation.sineOut)
                ),
                Actions.fadeOut(localDuration / 2.1f, Interpolation.sineOut),
                Actions.hide()));
    }
}
