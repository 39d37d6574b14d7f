package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A reusable wrapped text label with optional auto-fitting.
 */
public class WrappedLabel extends Group {

    /**
     * Wrapped label used for text content.
     */
    public Label label;

    /**
     * When true, shadowOffset and shadowRatio must be non-null, because drawing and resizing read
     * both and no constructor assigns them.
     */
    public boolean shadowEnabled = false;
    public boolean customBlend;
    public boolean autoFit;
    public boolean keepShadowOffset;
    public int srcBlend;
    public int dstBlend;
    public Vector2 shadowOffset;
    public float shadowAlpha;
    public Vector2 prefSize;
    public Vector2 shadowRatio;

    /**
     * Creates a wrapped label with an initial auto-size.
     *
     * @param caption Caption text
     * @param style Font style
     * @param width Preffered width
     * @param fontScale Desired font scale
     */
    public WrappedLabel(CharSequence caption, Label.LabelStyle style, float width, float fontScale) {
        // Passes height 0, so the final height falls back to label.getPrefHeight() once the wrap width is
        // applied.
        this(caption, style, width, 0f, fontScale, true, 1);
    }

    /**
     * Creates a wrapped label with explicit auto-size behavior.
     *
     * @param caption Caption text
     * @param style Font style
     * @param width Preffered width
     * @param height Prefered height
     * @param autoResize Whether the label should auto-resize
     */
    public WrappedLabel(CharSequence caption, Label.LabelStyle style, float width, float height, boolean autoResize) {
        // Only this constructor calls fitToBounds, and it does so after full construction with
        // font scale 1.
        this(caption, style, width, height, 1f, autoResize, 1);
        fitToBounds();
    }

    /**
     * Creates a wrapped label with custom font scaling.
     *
     * @param caption Caption text
     * @param style Font style
     * @param width Preffered width
     * @param height Prefered height
     * @param fontScale Desired font scale
     * @param autoResize Whether the label should auto-resize
     */
    public WrappedLabel(CharSequence caption, Label.LabelStyle style, float width, float height, float fontScale,
                 boolean autoResize) {
        this(caption, style, width, height, fontScale, autoResize, 1);
    }

    /**
     * Creates a wrapped label with full control over layout behavior.
     *
     * @param caption Caption text
     * @param style Font style
     * @param width Preffered width
     * @param height Prefered height
     * @param fontScale Desired font scale
     * @param autoResize Whether the label should auto-resize
     * @param alignment Text alignment flags
     */
    public WrappedLabel(CharSequence caption, Label.LabelStyle style, float width, float height, float fontScale,
                 boolean autoResize, int alignment) {
        prefSize = new Vector2(width, height);
        autoFit = autoResize;
        label = new Label(caption, style);
        // The scale goes through MathUtils.round in hundredths, so 1.234 is passed as round(123.4) / 100.
        label.setFontScale(
                MathUtils.round(fontScale * 100f) / 100f);
        // When both sizes are zero, the size is taken from label.getPrefWidth() and label.getPrefHeight().
        if (width == 0 && height == 0) {
            prefSize.x = label.getPrefWidth();
            prefSize.y = label.getPrefHeight();
        }
        label.setSize(prefSize.x, prefSize.y);
        label.setAlignment(alignment);
        label.setWrap(autoFit);
        label.invalidateHierarchy();
        addActor(label);
        width = prefSize.x;
        // A zero preferred height is replaced by label.getPrefHeight(), measured after the wrap width is set.
        height = prefSize.y != 0 ? prefSize.y : label.getPrefHeight();
        // prefSize is replaced with a new object, so a reference taken earlier no longer tracks
        // this label.
        prefSize = new Vector2(width, height);
        updateLayout();
        setSize(prefSize.x, prefSize.y);
        setOrigin(1);
        customBlend = false;
        // srcBlend and dstBlend are only used in drawing when customBlend is true.
        srcBlend = 770; // GL_SRC_ALPHA
        dstBlend = 1; // GL_ONE
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Shadow pass: it adds shadowOffset to x and y, draws at parentAlpha * shadowAlpha, then
        // subtracts the same offset so the position ends where it began.
        if (shadowEnabled) {
            super.setPosition(getX() + shadowOffset.x, getY() + shadowOffset.y);
            batch.setBlendFunctionSeparate(0, 771, 0, 771);
            super.draw(batch, parentAlpha * shadowAlpha);
            batch.setBlendFunctionSeparate(770, 771, 770, 771);
            super.setPosition(getX() - shadowOffset.x, getY() - shadowOffset.y);
        }
        // The label always receives 1 as its fourth component, whatever the alpha holds.
        label.setColor(getColor().r, getColor().g, getColor().b, 1f);
        // The custom pair covers only the super call below and is followed by 770, 771 again.
        if (customBlend) {
            batch.setBlendFunctionSeparate(srcBlend, dstBlend, srcBlend, dstBlend);
        }
        super.draw(batch, parentAlpha);
        if (customBlend) {
            batch.setBlendFunctionSeparate(770, 771, 770, 771);
        }
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        // updateShadowOffset dereferences shadowOffset and shadowRatio, so both must exist before
        // shadowEnabled is set.
        if (shadowEnabled && !keepShadowOffset) {
            updateShadowOffset();
        }
    }

    /**
     * Sets the caption text and adjusts layout.
     *
     * @param text New caption text
     */
    public void setText(CharSequence text) {
        label.setText(text);
        updateLayout();
    }

    /**
     * Sets the text alignment and adjusts layout.
     *
     * @param alignment Text alignment flags
     */
    public void setAlignment(int alignment) {
        label.setAlignment(alignment);
        updateLayout();
    }

    /**
     * Sets the actor color.
     *
     * @param color New color
     */
    @Override
    public void setColor(Color color) {
        getColor().set(color);
        label.setColor(color.r, color.g, color.b, 1f);
    }

    /**
     * Alpha is stored only in this actor's color. The label's alpha is forced to 1.
     */
    @Override
    public void setColor(float r, float g, float b, float a) {
        getColor().r = r;
        getColor().g = g;
        getColor().b = b;
        getColor().a = a;
        getColor().clamp();
        label.getColor().r = r;
        label.getColor().g = g;
        label.getColor().b = b;
        label.getColor().a = 1;
        label.getColor().clamp();
    }

    @Override
    public void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
        if (autoFit) {
            // scale must be nonzero, because the width and wrap are divided by it.
            label.setSize(getWidth() / scale, prefSize.x / scale);
            setHeight(label.getPrefHeight() * scale);
        }
        setOrigin(1);
        // Centres the label in width by height. For example, with width 200 and label width 120, x = 100 -
        // 60 = 40.
        label.setPosition(getWidth() / 2f - label.getWidth() / 2f, getHeight() / 2f - label.getHeight() / 2f);
    }

    @Override
    public void setWidth(float width) { //Resize only on horizontal scale
        if (getWidth() != width) {
            super.setWidth(width);
        }
        // Height is kept, so only prefSize.x follows the new width.
        prefSize.x = width;
        updateLayout();
    }

    /**
     * Updates label wrapping and visual layout.
     */
    public final void updateLayout() {
        // With autoFit, the height comes from label.getPrefHeight() and prefSize.y is ignored. Otherwise
        // both preferred sizes apply.
        if (autoFit) {
            setSize(prefSize.x, label.getPrefHeight());
            label.setHeight(label.getPrefHeight()); //fit the lbl to the bounds
        } else {
            label.setSize(prefSize.x, prefSize.y);
            setSize(prefSize.x, prefSize.y);
        }
        setOrigin(1);
        label.setPosition(getWidth() / 2f - label.getWidth() / 2f, getHeight() / 2f - label.getHeight() / 2f);
        int labelAlignment = label.getLabelAlign();
        label.setAlignment(labelAlignment);
        // Applies to alignment 2 alone or combined with flag 8. With height 100 and label height 60, the
        // inset is 40.
        if (labelAlignment == 10 || labelAlignment == 2) {
            float inset = getHeight() - label.getHeight();
            label.setY(inset);
        }
    }

    /**
     * Resets the label size to fit its bounds.
     */
    public void resetSize() {
        prefSize.x = label.getPrefWidth();
        prefSize.y = label.getPrefHeight();
        label.setSize(prefSize.x, prefSize.y);
        setSize(prefSize.x, prefSize.y);
    }

    /**
     * Fits the label to its preferred bounds.
     */
    public void fitToBounds() {
        float currentScale = label.getFontScaleX();
        float labelWidth = label.getPrefWidth() / currentScale;
        float labelHeight = label.getPrefHeight() / currentScale;
        // Sizes are first divided by the font scale to get scale-1 sizes. For example, bounds 200x50 and
        // an unscaled label 400x40 give min(0.5, 1.25) = 0.5. A zero preferred height gives scale
        // 0.
        float fontScale = Math.min(prefSize.x / labelWidth, prefSize.y / labelHeight);
        label.setFontScale(fontScale);
        updateLayout();
    }

    /**
     * Aligns the label baseline using the font's metrics.
     */
    public void alignBaseline() {
        float descent = Math.abs(label.getStyle().font.getData().descent);
        float fontScaleY = label.getFontScaleY();
        float ascent = label.getStyle().font.getData().ascent * fontScaleY;
        float labelWidth = label.getPrefWidth();
        float labelHeight = label.getPrefHeight();
        // Example: pref height 60, descent -10, ascent 5 and scale 1 give 60 - 10 - 5 = 45.
        float height = labelHeight - descent * fontScaleY - ascent;
        prefSize.x = labelWidth;
        prefSize.y = height;
        label.setSize(prefSize.x, prefSize.y);
        setSize(prefSize.x, prefSize.y);
    }

    /**
     * Returns the bounds of the wrapped label.
     *
     * @return Rectangle representing the label bounds.
     */
    public Rectangle getLabelBounds() {
        // Returns a new rectangle on each call, so changing it does not move the label.
        return new Rectangle(label.getX(), label.getY(), label.getPrefWidth(), label.getPrefHeight());
    }

    /**
     * Updates the internal shadow offset based on the font metrics.
     */
    public final void updateShadowOffset() {
        float ox = label.getStyle().font.getData().spaceXadvance * label.getFontScaleX();
        float oy = label.getStyle().font.getData().lineHeight * label.getFontScaleY();
        shadowOffset.x = ox * shadowRatio.x;
        // The y offset is negated, so a positive oy moves the shadow pass down.
        shadowOffset.y = -oy * shadowRatio.y;
    }
}
