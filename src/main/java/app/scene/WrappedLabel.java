package app.scene;

import b.b.a.u.h;

/**
 * A reusable wrapped text label with optional auto-fitting.
 */
public class WrappedLabel extends b.b.a.x.a.e {

    /**
     * Wrapped label used for text content.
     */
    public b.b.a.x.a.k.h label;

    /**
     * When true, offset and ratio must be non-null, because drawing and resizing read both and no
     * constructor assigns them.
     */
    public boolean offsetEnabled = false;
    public boolean customBlend;
    public boolean autoFit;
    public boolean sized;
    public int srcBlend;
    public int dstBlend;
    public b.b.a.u.m offset;
    public float opacity;
    public b.b.a.u.m prefSize;
    public b.b.a.u.m ratio;

    /**
     * Creates a wrapped label with an initial auto-size.
     *
     * @param caption Caption text
     * @param style Font style
     * @param width Preffered width
     * @param fontScale Desired font scale
     */
    public WrappedLabel(CharSequence caption, b.b.a.x.a.k.h.a_2 style, float width, float fontScale) {
        // Passes height 0, so the final height falls back to label.d() once the wrap width is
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
    public WrappedLabel(CharSequence caption, b.b.a.x.a.k.h.a_2 style, float width, float height, boolean autoResize) {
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
    public WrappedLabel(CharSequence caption, b.b.a.x.a.k.h.a_2 style, float width, float height, float fontScale,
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
    public WrappedLabel(CharSequence caption, b.b.a.x.a.k.h.a_2 style, float width, float height, float fontScale,
                 boolean autoResize, int alignment) {
        prefSize = new b.b.a.u.m(width, height);
        autoFit = autoResize;
        label = new b.b.a.x.a.k.h(caption, style);
        // The scale goes through h.f in hundredths, so 1.234 is passed as h.f(123.4) / 100.
        label.h(
                h.f(fontScale * 100f) / 100f);
        // When both sizes are zero, the size is taken from label.c() and label.d().
        if (width == 0 && height == 0) {
            prefSize.a = label.c();
            prefSize.b_4 = label.d();
        }
        label.b(prefSize.a, prefSize.b_4);
        label.b(alignment);
        label.D = autoFit;
        label.f();
        b(label);
        width = prefSize.a;
        // A zero preferred height is replaced by label.d(), measured after the wrap width is set.
        height = prefSize.b_4 != 0 ? prefSize.b_4 : label.d();
        // prefSize is replaced with a new object, so a reference taken earlier no longer tracks
        // this label.
        prefSize = new b.b.a.u.m(width, height);
        updateLayout();
        b(prefSize.a, prefSize.b_4);
        a(1);
        customBlend = false;
        // srcBlend and dstBlend are only used in drawing when customBlend is true.
        srcBlend = 770; // GL_SRC_ALPHA
        dstBlend = 1; // GL_ONE
    }

    @Override
    public void a(b.b.a.s.r.b_2 batch, float parentAlpha) {
        // Offset pass: it adds offset to j and k_2, draws at parentAlpha * opacity, then subtracts
        // the same offset so the position ends where it began.
        if (offsetEnabled) {
            super.a(j + offset.a, k_2 + offset.b_4);
            ((b.b.a.s.r.n) batch).a(0, 771, 0, 771);
            super.a(batch, parentAlpha * opacity);
            ((b.b.a.s.r.n) batch).a(770, 771, 770, 771);
            super.a(j - offset.a, k_2 - offset.b_4);
        }
        // The label always receives 1 as its fourth component, whatever s.d holds.
        label.c(s.a, s.b_4, s.c, 1f);
        // The custom pair covers only the super call below and is followed by 770, 771 again.
        if (customBlend) {
            ((b.b.a.s.r.n) batch).a(srcBlend, dstBlend, srcBlend, dstBlend);
        }
        super.a(batch, parentAlpha);
        if (customBlend) {
            ((b.b.a.s.r.n) batch).a(770, 771, 770, 771);
        }
    }

    @Override
    public void b(float width, float height) {
        super.b(width, height);
        // updateOffset dereferences offset and ratio, so both must exist before offsetEnabled is
        // set.
        if (offsetEnabled && !sized) {
            updateOffset();
        }
    }

    /**
     * Sets the caption text and adjusts layout.
     *
     * @param text New caption text
     */
    public void setText(CharSequence text) {
        label.a(text);
        updateLayout();
    }

    /**
     * Sets the text alignment and adjusts layout.
     *
     * @param alignment Text alignment flags
     */
    public void setAlignment(int alignment) {
        label.b(alignment);
        updateLayout();
    }

    /**
     * Sets the actor color.
     *
     * @param color New color
     */
    @Override
    public void a(b.b.a.s.a_2 color) {
        s.b(color);
        label.c(color.a, color.b_4, color.c, 1f);
    }

    /**
     * Alpha is stored only in this actor's s.d. The label's s.d is forced to 1.
     */
    @Override
    public void c(float r, float g, float b, float a) {
        s.a = r;
        s.b_4 = g;
        s.c = b;
        s.d = a;
        s.a();
        label.s.a = r;
        label.s.b_4 = g;
        label.s.c = b;
        label.s.d = 1;
        label.s.a();
    }

    @Override
    public void d(float scale) {
        p_2 = scale;
        q = scale;
        if (autoFit) {
            // scale must be nonzero, because the width and wrap are divided by it.
            label.b(l_2 / scale, prefSize.a / scale);
            b(label.d() * scale);
        }
        a(1);
        float labelWidth = label.l_2;
        float labelHeight = label.m;
        // Centres the label in l_2 by m. For example, with l_2 200 and label width 120, x = 100 -
        // 60 = 40.
        label.a(l_2 / 2f - labelWidth / 2f, m / 2f - labelHeight / 2f);
    }

    @Override
    public void e(float width) { //Resize only on horizontal scale
        if (l_2 != width) {
            l_2 = width;
        }
        // Height is kept, so only prefSize.a follows the new width.
        float y = prefSize.b_4;
        prefSize.a = width;
        prefSize.b_4 = y;
        updateLayout();
    }

    /**
     * Updates label wrapping and visual layout.
     */
    public final void updateLayout() {
        // With autoFit, the height comes from label.d() and prefSize.b_4 is ignored. Otherwise
        // both preferred sizes apply.
        if (autoFit) {
            b(prefSize.a, label.d());
            label.b(label.d()); //fit the lbl to the bounds
        } else {
            label.b(prefSize.a, prefSize.b_4);
            b(prefSize.a, prefSize.b_4);
        }
        a(1);
        float labelWidth = label.l_2;
        float labelHeight = label.m;
        label.a(l_2 / 2f - labelWidth / 2f, m / 2f - labelHeight / 2f);
        int labelAlignment = label.B;
        label.b(labelAlignment);
        // Applies to alignment 2 alone or combined with flag 8. With m 100 and label.m 60, the
        // inset is 40.
        if (labelAlignment == 10 || labelAlignment == 2) {
            float inset = m - label.m;
            label.g(inset);
        }
    }

    /**
     * Resets the label size to fit its bounds.
     */
    public void resetSize() {
        float labelWidth = label.c();
        float labelHeight = label.d();
        prefSize.a = labelWidth;
        prefSize.b_4 = labelHeight;
        label.b(prefSize.a, prefSize.b_4);
        b(prefSize.a, prefSize.b_4);
    }

    /**
     * Fits the label to its preferred bounds.
     */
    public void fitToBounds() {
        float scaleWidth = label.G;
        float scaleHeight = label.G;
        float labelWidth = label.c() / scaleWidth;
        float labelHeight = label.d() / scaleHeight;
        // Sizes are first divided by label.G to get scale-1 sizes. For example, bounds 200x50 and
        // an unscaled label 400x40 give min(0.5, 1.25) = 0.5. A zero preferred height gives scale
        // 0.
        float fontScale = Math.min(prefSize.a / labelWidth, prefSize.b_4 / labelHeight);
        label.h(fontScale);
        updateLayout();
    }

    /**
     * Aligns the label baseline using the font's metrics.
     */
    public void alignBaseline() {
        float lineWidth = Math.abs(label.w.a.a.l);
        float alignScaleY = label.H;
        float alignScaleX = label.H;
        float lineKern = label.w.a.a.k * alignScaleY;
        float labelWidth = label.c();
        float labelHeight = label.d();
        // Example: d() 60, l -10, k 5 and H 1 give 60 - 10 - 5 = 45.
        float scaleHeight = labelHeight - lineWidth * alignScaleX - lineKern;
        prefSize.a = labelWidth;
        prefSize.b_4 = scaleHeight;
        label.b(prefSize.a, prefSize.b_4);
        b(prefSize.a, prefSize.b_4);
    }

    /**
     * Returns the bounds of the wrapped label.
     *
     * @return Rectangle representing the label bounds.
     */
    public b.b.a.u.l getLabelBounds() {
        // Returns a new rectangle on each call, so changing it does not move the label.
        return new b.b.a.u.l(label.j, label.k_2, label.c(), label.d());
    }

    /**
     * Updates the internal shadow offset based on the font metrics.
     */
    public final void updateOffset() {
        float ox = label.w.a.a.u * label.G;
        float oy = label.w.a.a.i * label.H;
        offset.a = ox * ratio.a;
        // The y offset is negated, so a positive oy moves the offset pass down.
        offset.b_4 = -oy * ratio.b_4;
    }
}
