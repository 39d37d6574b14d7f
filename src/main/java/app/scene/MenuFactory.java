package app.scene;

/**
 * Static builders for menu UI widgets (headlines, sliders, backgrounds).
 */
public class MenuFactory {

    /**
     * Runnable that only carries an index; run() does nothing, so callers use it for the value it
     * holds.
     */
    public static class IndexedRunnable implements Runnable {
        public final int value;
        public IndexedRunnable(int i) { this.value = i; }

        @Override
        public void run() {
        }
    }

    /**
     * The same object GameConfig.getInstance() returns, so every builder here reads the current
     * screen and unit sizes.
     */
    public static final GameConfig settings = GameConfig.SingletonHolder.INSTANCE;

    public static final b.b.a.s.a_2 grayColor        = new b.b.a.s.a_2(0.6f, 0.6f, 0.6f, 1.0f);
    /**
     * Alpha is 0, so this is fully transparent whatever the RGB values.
     */
    public static final b.b.a.s.a_2 transparentColor = new b.b.a.s.a_2(1.0f, 0.0f, 0.0f, 0.0f);
    public static final b.b.a.s.a_2 fogColor         = new b.b.a.s.a_2(0.8f, 0.9f, 1.0f, 0.5f);

    /**
     * createHeadlineGroup reads entries 0 to 6, one per letter of "Shuffle"; the later entries are
     * not read in this file.
     */
    public static final b.b.a.s.a_2[] palette = new b.b.a.s.a_2[] {
        b.b.a.s.a_2.e,
        b.b.a.s.a_2.E,
        b.b.a.s.a_2.l,
        b.b.a.s.a_2.s,
        new b.b.a.s.a_2(1.0f, 0.2f, 0.71f, 1.0f),
        b.b.a.s.a_2.q,
        b.b.a.s.a_2.x,
        new b.b.a.s.a_2(0.6f, 0.0f, 1.0f, 1.0f),
        new b.b.a.s.a_2(0.5f, 0.85f, 0.57f, 1.0f),
        new b.b.a.s.a_2(1.0f, 0.5f, 0.0f, 1.0f),
        new b.b.a.s.a_2(0.2f, 0.8f, 1.0f, 1.0f),
        new b.b.a.s.a_2(0.7f, 1.0f, 0.0f, 1.0f),
        b.b.a.s.a_2.e,
        b.b.a.s.a_2.E
    };

    public static AnimatedActor createSunFlare() {
        AnimatedActor img = new AnimatedActor(settings.game.textureManager.findRegion("background_sonne", -1));
        // The second and fourth arguments cancel: with unitSize 20 they are -10 and 10.
        img.b(0.0f, -settings.unitSize / 2.0f, settings.screenWidth, settings.unitSize / 2.0f);
        return img;
    }

    public static b.b.a.x.a.k.e createDefaultMenuBackground() {
        // Default alpha 0.4.
        return createMenuBackground(0.4f);
    }

    public static b.b.a.x.a.k.e createMenuBackground(float alpha) {
        b.b.a.x.a.k.e bg = new b.b.a.x.a.k.e(settings.game.textureManager.findRegion("menu_background", -1));
        // The first argument is screenWidth / 2 minus itself, which is 0 for any width.
        bg.b(settings.screenWidth / 2.0f - settings.screenWidth / 2.0f, 0.0f,
                settings.screenWidth, settings.screenHeight);
        bg.c(1.0f, 1.0f, 1.0f, alpha);
        return bg;
    }

    public static b.b.a.x.a.e createHeader() {
        // Landscape passes -1, which builds the headline with no letter tiles. Portrait passes 1
        // as the tile alpha and a width one unitSize narrower.
        if (settings.isLandscape) {
            return createHeadlineGroup(-1.0f, settings.screenWidth);
        }
        return createHeadlineGroup(1.0f, settings.screenWidth - settings.unitSize);
    }

    /**
     * Builds the "Magic Alchemist" headline with sun and flare images.
     * Any shuffleMode other than -1 adds the "Shuffle" letter tiles, using it as their alpha.
     * shuffleMode == -1 builds the headline only.
     */
    public static b.b.a.x.a.e createHeadlineGroup(float shuffleMode, float maxTextWidth) {
        // Landscape uses one unitSize less for both heights.
        float headerHeight = settings.isLandscape ? 5.1f * settings.unitSize : 6.1f * settings.unitSize;
        float shuffleHeight = settings.isLandscape ? 3.25f * settings.unitSize : 4.25f * settings.unitSize;

        // Label used to measure the width of the first word
        WrappedLabel measureLabel = new WrappedLabel("Magic Alchemist",
                settings.game.font, maxTextWidth - settings.unitSize, headerHeight, false);
        measureLabel.u();
        measureLabel.y();
        measureLabel.customBlend = true;
        measureLabel.f_2 = "headline";
        // "Magic" is measured on its own so the sun and flare can be placed by the first word.
        measureLabel.label.a("Magic");
        float preOffset = measureLabel.v().c * 1.0f;
        // preOffset is the width of "Magic" plus half of a font metric scaled by the label's G.
        preOffset += (float) (settings.game.font.a.a.u / 2.0f) * measureLabel.label.G;
        // The full text is restored after measuring.
        measureLabel.label.a("Magic Alchemist");

        // Visible headline
        WrappedLabel headline = new WrappedLabel("Magic Alchemist",
                settings.game.font, maxTextWidth - settings.unitSize, headerHeight, false);
        headline.u();
        headline.y();
        headline.customBlend = true;
        headline.f_2 = "headline";
        headline.a(b.b.a.s.a_2.y);

        // Transparent copy of the headline used for blending
        WrappedLabel headlineSized = new WrappedLabel("Magic Alchemist",
                settings.game.font, maxTextWidth - settings.unitSize, headerHeight, false);
        headlineSized.u();
        headlineSized.y();
        // Same RGB as the visible headline's colour but alpha 0.
        headlineSized.c(b.b.a.s.a_2.y.a, b.b.a.s.a_2.y.b_4, b.b.a.s.a_2.y.c, 0.0f);
        headlineSized.customBlend = true;
        headlineSized.f_2 = "headlineBlend";

        AnimatedActor nova = new AnimatedActor(settings.game.textureManager.findRegion("flare", -1));
        nova.blendingEnabled = true;
        nova.c(1.0f, 1.0f, 1.0f, 0.5f);
        nova.g_3 = b.b.a.x.a.i.disabled;
        nova.f_2 = "headlineNova";

        AnimatedActor glow = new AnimatedActor(settings.game.textureManager.findRegion("background_sonne", -1));
        glow.f_2 = "headlineSun";

        b.b.a.x.a.e headlineGroup = new b.b.a.x.a.e();
        // Group height is the headline height plus either shuffleHeight when tiles are added, or a
        // font-derived value when they are not.
        headlineGroup.b(maxTextWidth, headline.m +
                (shuffleMode != -1.0f ? shuffleHeight :
                Math.abs(headline.label.w.a.a.l) * headline.label.H * headline.q));
        headlineGroup.p_2 = 1.0f;
        headlineGroup.q = 1.0f;

        // Centres the headline horizontally and puts its top at the group's top.
        headline.a(headlineGroup.l_2 / 2.0f - headline.l_2 / 2.0f,
                   headlineGroup.m - headline.m);

        // The blend copy takes the headline's exact position.
        headlineSized.a(headline.j, headline.k_2);

        if (shuffleMode != -1.0f) {
            // Shuffle letter tiles
            float textWidth = Math.min(maxTextWidth, headline.v().c * 1.1f);
            float spacing = textWidth / 7;

            // One tile per letter: a colored shadow label under a transparent label
            for (int i = 0; i < 7; i++) {
                // substring(i, i + 1) is the i-th letter. The loop bound 7 has to match the word
                // length.
                WrappedLabel shadow = new WrappedLabel("Shuffle".substring(i, (i + 1)),
                        settings.game.font, spacing, shuffleHeight, false);
                shadow.c(0.1f, 0.7f, 1.0f, 1.0f);
                shadow.customBlend = true;
                shadow.u();
                shadow.f(spacing / 2.0f - shadow.l_2 / 2.0f);

                WrappedLabel letter = new WrappedLabel("Shuffle".substring(i, (i + 1)),
                        settings.game.font, spacing, shuffleHeight, false);
                // Palette colour with alpha 0; the palette needs at least 7 entries.
                letter.c(palette[i].a, palette[i].b_4, palette[i].c, 0.0f);
                letter.customBlend = true;
                shadow.u();

                b.b.a.x.a.e letterGroup = new b.b.a.x.a.e();
                letterGroup.b(shadow);
                letterGroup.b(letter);
                // shuffleMode is passed as the alpha of the whole tile.
                letterGroup.c(1.0f, 1.0f, 1.0f, shuffleMode);
                letterGroup.b(spacing, shadow.m);
                // Center letter group: x = startX + i*spacing where startX = centerX - totalWidth/2
                float letterX = i * spacing + (maxTextWidth / 2.0f - spacing * 7 / 2.0f);
                letterGroup.a(letterX, 0.0f);
                letterGroup.t = letterX;

                letterGroup.f_2 = b.a.b.a.a_2.a("subHeadline", i);
                shadow.f_2 = b.a.b.a.a_2.a("headlineSub", i);
                letter.f_2 = b.a.b.a.a_2.a("headlineSubBlend", i);
                headlineGroup.b(letterGroup);
            }
        }

        // Centred horizontally. The top sits offsetX plus half a unit below the screen top. With
        // screenHeight 1280, offsetX 40, group height 200 and unitSize 20, y = 1030.
        headlineGroup.a(settings.screenWidth / 2.0f - headlineGroup.l_2 / 2.0f,
                        settings.screenHeight - settings.offsetX - headlineGroup.m
                                              - settings.unitSize / 2.0f);
        headlineGroup.t = headlineGroup.k_2;

        // Position sun and flare relative to headline text
        float offsetX = headline.j +
                (headline.l_2 - headline.v().c) / 2.0f + preOffset;
        float offsetY = headline.k_2 + headline.m / 3.0f;
        // The sun is a square a third of the group width; a width of 600 gives 200.
        glow.b(headlineGroup.l_2 / 3.0f, headlineGroup.l_2 / 3.0f);
        glow.a(1);
        glow.a(offsetX - glow.l_2 / 2.0f,
               offsetY - glow.m / 2.0f);
        // The flare is 3.5 times the group size in both directions, so it extends well past the
        // group.
        nova.b(headlineGroup.l_2 * 3.5f, headlineGroup.m * 3.5f);
        nova.a(1);
        nova.a(offsetX - nova.l_2 / 2.0f,
               offsetY - nova.m / 2.0f);

        headlineGroup.b(headline);
        headlineGroup.b(headlineSized);
        headlineGroup.b(glow);
        headlineGroup.b(nova);

        return headlineGroup;
    }

    /**
     * Creates a slider spanning the screen width.
     * Returns [slider, decoration layer].
     */
    public static b.b.a.x.a.b_2[] createSlider(float y, b.b.a.y.a_2<b.b.a.x.a.b_2> items) {
        // Slider starts at 0, is screenWidth - unitSize wide and y tall.
        return createSliderActors(settings.unitSize / 2.0f, 0,
                settings.screenWidth - settings.unitSize, y, items, false);
    }

    public static b.b.a.x.a.b_2[] createSliderRange(float maxHeight, float maxSliderRange,
                                          b.b.a.y.a_2<b.b.a.x.a.b_2> _items, boolean hideBackground) {
        // Starts at maxSliderRange with the rest as height: 1000 and 200 give a height of 800.
        return createSliderActors(settings.unitSize / 2.0f, maxSliderRange,
                settings.screenWidth - settings.unitSize, maxHeight - maxSliderRange, _items, hideBackground);
    }

    /**
     * Core slider builder.
     * Lays out the items in one column inside a slider and adds a sky-fog border layer.
     * Returns [slider, decoration layer].
     */
    public static b.b.a.x.a.b_2[] createSliderActors(float _offsetX, float sliderYOffset, float xPos, float height,
                                           b.b.a.y.a_2<b.b.a.x.a.b_2> items, boolean hideBackground) {
        // offsetY is added to y and subtracted from height, so the top stays put. sliderYOffset
        // 200, height 800 and offsetY 50 give y 250, height 750, top 1000.
        float y = sliderYOffset + settings.offsetY;
        height = height - settings.offsetY;

        // Spacer appended after the items
        b.b.a.x.a.b_2 precisionWidthProvider = new b.b.a.x.a.e();
        precisionWidthProvider.b(0, 0, settings.unitSize, settings.purchases.headerHeight / 3.0f);
        // This appends a spacer to the caller's collection. Reusing the same collection adds one
        // spacer per call.
        items.add(precisionWidthProvider);

        // Vertical column: one row per item
        b.b.a.x.a.k.p verContainer = new b.b.a.x.a.k.p();
        verContainer.X = (b.b.a.x.a.k.v.g.a(settings.unitSize));
        verContainer.Y = (b.b.a.x.a.k.v.g.a(_offsetX));
        verContainer.Z = (b.b.a.x.a.k.v.g.a(settings.unitSize));
        verContainer.a0_2 = (b.b.a.x.a.k.v.g.a(0.0f));
        verContainer.K = true;
        // xPos is used as a width here, not a position. The column and the outer container (below)
        // are both xPos - smallGap wide.
        verContainer.e(xPos - settings.purchases.smallGap);

        for (b.b.a.x.a.b_2 item : items) {
            verContainer.y();
            b.b.a.x.a.k.b_2 cell = verContainer.c(item);
            cell.m = b.b.a.x.a.k.v.g.a(settings.unitSize);
            cell.a(8);
        }

        // Outer container holding the vertical column
        b.b.a.x.a.k.p horContainer = new b.b.a.x.a.k.p();
        horContainer.b(xPos - settings.purchases.smallGap, height);
        b.b.a.x.a.k.b_2 horizontal = horContainer.c(verContainer);
        horizontal.s = horizontal.r = b.b.a.x.a.k.b_2.M;
        horizontal.a(2);

        b.b.a.x.a.k.e slide = new b.b.a.x.a.k.e(
                settings.game.textureManager.findRegion("slider_button", -1));
        slide.C.c(settings.purchases.smallGap / 1.1f);
        b.b.a.x.a.k.k.d_2 sliderStyle = new b.b.a.x.a.k.k.d_2();
        sliderStyle.f = slide.C;
        // Only when hideBackground is set does the style get the "black" region; otherwise that
        // style field stays unset.
        if (hideBackground) {
            sliderStyle.a = new b.b.a.x.a.l.m(
                    settings.game.textureManager.findRegion("black", -1));
        }

        b.b.a.x.a.k.k slider = new b.b.a.x.a.k.k(horContainer, sliderStyle);
        // The slider always spans the full screen width, at the adjusted y and height.
        slider.b(0, y, settings.screenWidth, height);
        slider.a(true, false);
        slider.w0 = true;
        if (slider.b0) {
            slider.b0 = false;
            slider.e0 = slider.f0;
            slider.B = true;
        }
        slider.i0 = false;
        slider.g_3 = b.b.a.x.a.i.enabled;

        // Equals height, up to float rounding.
        float borderHeight = height + y - y;

        // Sky-fog border decoration
        AnimatedActor top = new AnimatedActor(
                settings.game.textureManager.findRegion("level_skyfog", -1));
        top.b(settings.screenWidth * 1.05f, settings.screenHeight / 32.0f);
        top.a(settings.screenWidth, borderHeight);
        top.s.b(b.b.a.s.a_2.e);
        top.blendingEnabled = true;
        top.c(180.0f);

        AnimatedActor topFlame = new AnimatedActor(
                settings.game.textureManager.findRegion("flare", -1));
        topFlame.b(settings.screenWidth, settings.screenHeight / 16.0f);
        // The top flame is centred vertically on the top fog's k_2.
        topFlame.a(0, top.k_2 - topFlame.m / 2.0f);
        topFlame.s.b(b.b.a.s.a_2.e);
        topFlame.blendingEnabled = true;

        AnimatedActor bottom = new AnimatedActor(
                settings.game.textureManager.findRegion("level_skyfog", -1));
        bottom.b(settings.screenWidth * 1.05f, settings.screenHeight / 32.0f);
        // Centres the 5% extra width: a width of 1000 gives x = -25.
        bottom.a((settings.screenWidth - settings.screenWidth * 1.05f) / 2, 0);
        bottom.c(1.0f, 0.5f, 0.8f, 1.0f);
        bottom.blendingEnabled = true;

        AnimatedActor bottomFlame = new AnimatedActor(
                settings.game.textureManager.findRegion("flare", -1));
        bottomFlame.b(settings.screenWidth, settings.screenHeight / 16.0f);
        // Centred on the layer's bottom edge.
        bottomFlame.a(0, -bottomFlame.m / 2.0f);
        bottomFlame.s.b(b.b.a.s.a_2.e);
        bottomFlame.blendingEnabled = true;

        b.b.a.x.a.e decorationLayer = new b.b.a.x.a.e();
        decorationLayer.b(0, y, settings.screenWidth, borderHeight);
        decorationLayer.f_2 = "BORDERLAYER";
        // Marked disabled, while the slider is set to enabled.
        decorationLayer.g_3 = b.b.a.x.a.i.disabled;
        decorationLayer.b(top);
        decorationLayer.b(topFlame);
        decorationLayer.b(bottom);
        decorationLayer.b(bottomFlame);
        topFlame.a(a.d.b.a_2.a(
                a.d.b.a_2.b(
                    a.d.b.a_2.a(0.8f, 0.8f, b.b.a.u.g.k),
                    a.d.b.a_2.a(1.0f, 0.8f, b.b.a.u.g.k)
                )
        ));
        // Same sequence as the top flame but preceded by a(0.3f), so the two flames do not match.
        bottomFlame.a(a.d.b.a_2.b(
                a.d.b.a_2.a(0.3f),
                a.d.b.a_2.a(
                    a.d.b.a_2.b(
                        a.d.b.a_2.a(0.8f, 0.8f, b.b.a.u.g.k),
                        a.d.b.a_2.a(1.0f, 0.8f, b.b.a.u.g.k)
                    )
                )
        ));
        // Callers rely on this order: slider at index 0, decoration layer at 1.
        return new b.b.a.x.a.b_2[] { slider, decorationLayer };
    }

}
