package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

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
    public static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;

    public static final Color grayColor        = new Color(0.6f, 0.6f, 0.6f, 1.0f);
    /**
     * Alpha is 0, so this is fully transparent whatever the RGB values.
     */
    public static final Color transparentColor = new Color(1.0f, 0.0f, 0.0f, 0.0f);
    public static final Color fogColor         = new Color(0.8f, 0.9f, 1.0f, 0.5f);

    /**
     * createHeadlineGroup reads entries 0 to 6, one per letter of "Shuffle"; the later entries are
     * not read in this file.
     */
    public static final Color[] palette = new Color[] {
        Color.WHITE,
        Color.RED,
        Color.BLUE,
        Color.GREEN,
        new Color(1.0f, 0.2f, 0.71f, 1.0f),
        Color.CYAN,
        Color.YELLOW,
        new Color(0.6f, 0.0f, 1.0f, 1.0f),
        new Color(0.5f, 0.85f, 0.57f, 1.0f),
        new Color(1.0f, 0.5f, 0.0f, 1.0f),
        new Color(0.2f, 0.8f, 1.0f, 1.0f),
        new Color(0.7f, 1.0f, 0.0f, 1.0f),
        Color.WHITE,
        Color.RED
    };

    public static AnimatedImage createSunFlare() {
        AnimatedImage img = new AnimatedImage(config.resources.textureManager.findRegion("background_sonne", -1));
        // The second and fourth arguments cancel: with unitSize 20 they are -10 and 10.
        img.setBounds(0.0f, -config.unitSize / 2.0f, config.screenWidth, config.unitSize / 2.0f);
        return img;
    }

    public static Image createDefaultMenuBackground() {
        // Default alpha 0.4.
        return createMenuBackground(0.4f);
    }

    public static Image createMenuBackground(float alpha) {
        Image bg = new Image(config.resources.textureManager.findRegion("menu_background", -1));
        // The first argument is screenWidth / 2 minus itself, which is 0 for any width.
        bg.setBounds(config.screenWidth / 2.0f - config.screenWidth / 2.0f, 0.0f,
                config.screenWidth, config.screenHeight);
        bg.setColor(1.0f, 1.0f, 1.0f, alpha);
        return bg;
    }

    public static Group createHeader() {
        // Landscape passes -1, which builds the headline with no letter tiles. Portrait passes 1
        // as the tile alpha and a width one unitSize narrower.
        if (config.isLandscape) {
            return createHeadlineGroup(-1.0f, config.screenWidth);
        }
        return createHeadlineGroup(1.0f, config.screenWidth - config.unitSize);
    }

    /**
     * Builds the "Magic Alchemist" headline with sun and flare images.
     * Any tileAlpha other than -1 adds the "Shuffle" letter tiles, using it as their alpha.
     * tileAlpha == -1 builds the headline only.
     */
    public static Group createHeadlineGroup(float tileAlpha, float maxTextWidth) {
        // Landscape uses one unitSize less for both heights.
        float headerHeight = config.isLandscape ? 5.1f * config.unitSize : 6.1f * config.unitSize;
        float shuffleHeight = config.isLandscape ? 3.25f * config.unitSize : 4.25f * config.unitSize;

        // Label used to measure the width of the first word
        WrappedLabel measureLabel = new WrappedLabel("Magic Alchemist",
                config.resources.stdLabelStyle, maxTextWidth - config.unitSize, headerHeight, false);
        measureLabel.resetSize();
        measureLabel.alignBaseline();
        measureLabel.customBlend = true;
        measureLabel.setName("headline");
        // "Magic" is measured on its own so the sun and flare can be placed by the first word.
        measureLabel.label.setText("Magic");
        float firstWordOffset = measureLabel.getLabelBounds().width * 1.0f;
        // firstWordOffset is the width of "Magic" plus half of a font metric scaled by the label's font scale.
        firstWordOffset += (config.resources.stdLabelStyle.font.getData().spaceXadvance / 2.0f) * measureLabel.label.getFontScaleX();
        // The full text is restored after measuring.
        measureLabel.label.setText("Magic Alchemist");

        // Visible headline
        WrappedLabel headline = new WrappedLabel("Magic Alchemist",
                config.resources.stdLabelStyle, maxTextWidth - config.unitSize, headerHeight, false);
        headline.resetSize();
        headline.alignBaseline();
        headline.customBlend = true;
        headline.setName("headline");
        headline.setColor(Color.GOLD);

        // Transparent copy of the headline used for blending
        WrappedLabel headlineBlend = new WrappedLabel("Magic Alchemist",
                config.resources.stdLabelStyle, maxTextWidth - config.unitSize, headerHeight, false);
        headlineBlend.resetSize();
        headlineBlend.alignBaseline();
        // Same RGB as the visible headline's colour but alpha 0.
        headlineBlend.setColor(Color.GOLD.r, Color.GOLD.g, Color.GOLD.b, 0.0f);
        headlineBlend.customBlend = true;
        headlineBlend.setName("headlineBlend");

        AnimatedImage nova = new AnimatedImage(config.resources.textureManager.findRegion("flare", -1));
        nova.blendingEnabled = true;
        nova.setColor(1.0f, 1.0f, 1.0f, 0.5f);
        nova.setTouchable(Touchable.disabled);
        nova.setName("headlineNova");

        AnimatedImage sun = new AnimatedImage(config.resources.textureManager.findRegion("background_sonne", -1));
        sun.setName("headlineSun");

        Group headlineGroup = new Group();
        // Group height is the headline height plus either shuffleHeight when tiles are added, or a
        // font-derived value when they are not.
        headlineGroup.setSize(maxTextWidth, headline.getHeight() +
                (tileAlpha != -1.0f ? shuffleHeight :
                Math.abs(headline.label.getStyle().font.getData().descent) * headline.label.getFontScaleY() * headline.getScaleY()));
        headlineGroup.setScaleX(1.0f);
        headlineGroup.setScaleY(1.0f);

        // Centres the headline horizontally and puts its top at the group's top.
        headline.setPosition(headlineGroup.getWidth() / 2.0f - headline.getWidth() / 2.0f,
                   headlineGroup.getHeight() - headline.getHeight());

        // The blend copy takes the headline's exact position.
        headlineBlend.setPosition(headline.getX(), headline.getY());

        if (tileAlpha != -1.0f) {
            // Shuffle letter tiles
            float textWidth = Math.min(maxTextWidth, headline.getLabelBounds().width * 1.1f);
            float spacing = textWidth / 7;

            // One tile per letter: a colored shadow label under a transparent label
            for (int i = 0; i < 7; i++) {
                // substring(i, i + 1) is the i-th letter. The loop bound 7 has to match the word
                // length.
                WrappedLabel shadow = new WrappedLabel("Shuffle".substring(i, (i + 1)),
                        config.resources.stdLabelStyle, spacing, shuffleHeight, false);
                shadow.setColor(0.1f, 0.7f, 1.0f, 1.0f);
                shadow.customBlend = true;
                shadow.resetSize();
                shadow.setX(spacing / 2.0f - shadow.getWidth() / 2.0f);

                WrappedLabel letter = new WrappedLabel("Shuffle".substring(i, (i + 1)),
                        config.resources.stdLabelStyle, spacing, shuffleHeight, false);
                // Palette colour with alpha 0; the palette needs at least 7 entries.
                letter.setColor(palette[i].r, palette[i].g, palette[i].b, 0.0f);
                letter.customBlend = true;
                letter.resetSize();

                Group letterGroup = new Group();
                letterGroup.addActor(shadow);
                letterGroup.addActor(letter);
                // tileAlpha is passed as the alpha of the whole tile.
                letterGroup.setColor(1.0f, 1.0f, 1.0f, tileAlpha);
                letterGroup.setSize(spacing, shadow.getHeight());
                // Center letter group: x = startX + i*spacing where startX = centerX - totalWidth/2
                float letterX = i * spacing + (maxTextWidth / 2.0f - spacing * 7 / 2.0f);
                letterGroup.setPosition(letterX, 0.0f);
                letterGroup.setUserObject(letterX);

                letterGroup.setName("subHeadline" + i);
                shadow.setName("headlineSub" + i);
                letter.setName("headlineSubBlend" + i);
                headlineGroup.addActor(letterGroup);
            }
        }

        // Centred horizontally. The top sits offsetTop plus half a unit below the screen top. With
        // screenHeight 1280, offsetTop 40, group height 200 and unitSize 20, y = 1030.
        headlineGroup.setPosition(config.screenWidth / 2.0f - headlineGroup.getWidth() / 2.0f,
                        config.screenHeight - config.offsetTop - headlineGroup.getHeight()
                                              - config.unitSize / 2.0f);
        headlineGroup.setUserObject(headlineGroup.getY());

        // Position sun and flare relative to headline text
        float centerX = headline.getX() +
                (headline.getWidth() - headline.getLabelBounds().width) / 2.0f + firstWordOffset;
        float centerY = headline.getY() + headline.getHeight() / 3.0f;
        // The sun is a square a third of the group width; a width of 600 gives 200.
        sun.setSize(headlineGroup.getWidth() / 3.0f, headlineGroup.getWidth() / 3.0f);
        sun.setOrigin(1);
        sun.setPosition(centerX - sun.getWidth() / 2.0f,
               centerY - sun.getHeight() / 2.0f);
        // The flare is 3.5 times the group size in both directions, so it extends well past the
        // group.
        nova.setSize(headlineGroup.getWidth() * 3.5f, headlineGroup.getHeight() * 3.5f);
        nova.setOrigin(1);
        nova.setPosition(centerX - nova.getWidth() / 2.0f,
               centerY - nova.getHeight() / 2.0f);

        headlineGroup.addActor(headline);
        headlineGroup.addActor(headlineBlend);
        headlineGroup.addActor(sun);
        headlineGroup.addActor(nova);

        return headlineGroup;
    }

    /**
     * Creates a slider spanning the screen width.
     * Returns [slider, decoration layer].
     */
    public static Actor[] createSlider(float height, Array<Actor> items) {
        // Slider starts at 0, is screenWidth - unitSize wide and height tall.
        return createSliderActors(config.unitSize / 2.0f, 0,
                config.screenWidth - config.unitSize, height, items, false);
    }

    public static Actor[] createSliderRange(float topY, float bottomY,
                                          Array<Actor> items, boolean hideBackground) {
        // Starts at bottomY with the rest up to topY as height: 1000 and 200 give a height of 800.
        return createSliderActors(config.unitSize / 2.0f, bottomY,
                config.screenWidth - config.unitSize, topY - bottomY, items, hideBackground);
    }

    /**
     * Core slider builder.
     * Lays out the items in one column inside a slider and adds a sky-fog border layer.
     * Returns [slider, decoration layer].
     */
    public static Actor[] createSliderActors(float padLeft, float bottomY, float width, float height,
                                           Array<Actor> items, boolean hideBackground) {
        // offsetBottom is added to y and subtracted from height, so the top stays put. For example,
        // bottomY 200, height 800 and offsetBottom 50 give y 250, height 750, top 1000.
        float y = bottomY + config.offsetBottom;
        height = height - config.offsetBottom;

        // Spacer appended after the items
        Actor spacer = new Group();
        spacer.setBounds(0, 0, config.unitSize, config.layout.headerHeight / 3.0f);
        // This appends a spacer to the caller's collection. Reusing the same collection adds one
        // spacer per call.
        items.add(spacer);

        // Vertical column: one row per item
        Table column = new Table();
        column.padTop(Value.Fixed.valueOf(config.unitSize));
        column.padLeft(Value.Fixed.valueOf(padLeft));
        column.padBottom(Value.Fixed.valueOf(config.unitSize));
        column.padRight(Value.Fixed.valueOf(0.0f));
        column.invalidate();
        // The column and the outer container (below) are both width - smallGap wide.
        column.setWidth(width - config.layout.smallGap);

        for (Actor item : items) {
            column.row();
            Cell<Actor> cell = column.add(item);
            cell.padBottom(Value.Fixed.valueOf(config.unitSize));
            cell.align(8);
        }

        // Outer container holding the vertical column
        Table container = new Table();
        container.setSize(width - config.layout.smallGap, height);
        Cell<Table> columnCell = container.add(column);
        columnCell.expand();
        columnCell.align(2);

        Image knob = new Image(
                config.resources.textureManager.findRegion("slider_button", -1));
        knob.getDrawable().setMinWidth(config.layout.smallGap / 1.1f);
        ScrollPane.ScrollPaneStyle sliderStyle = new ScrollPane.ScrollPaneStyle();
        sliderStyle.vScrollKnob = knob.getDrawable();
        // Only when hideBackground is set does the style get the "black" region; otherwise that
        // style field stays unset.
        if (hideBackground) {
            sliderStyle.background = new TextureRegionDrawable(
                    config.resources.textureManager.findRegion("black", -1));
        }

        ScrollPane slider = new ScrollPane(container, sliderStyle);
        // The slider always spans the full screen width, at the adjusted y and height.
        slider.setBounds(0, y, config.screenWidth, height);
        slider.setScrollingDisabled(true, false);
        slider.setScrollbarsOnTop(true);
        if (slider.getFadeScrollBars()) {
            slider.setFadeScrollBars(false);
        }
        slider.setCancelTouchFocus(false);
        slider.setTouchable(Touchable.enabled);

        // Equals height, up to float rounding.
        float borderHeight = height + y - y;

        // Sky-fog border decoration
        AnimatedImage top = new AnimatedImage(
                config.resources.textureManager.findRegion("level_skyfog", -1));
        top.setSize(config.screenWidth * 1.05f, config.screenHeight / 32.0f);
        top.setPosition(config.screenWidth, borderHeight);
        top.getColor().set(Color.WHITE);
        top.blendingEnabled = true;
        top.setRotation(180.0f);

        AnimatedImage topFlame = new AnimatedImage(
                config.resources.textureManager.findRegion("flare", -1));
        topFlame.setSize(config.screenWidth, config.screenHeight / 16.0f);
        // The top flame is centred vertically on the top fog's y.
        topFlame.setPosition(0, top.getY() - topFlame.getHeight() / 2.0f);
        topFlame.getColor().set(Color.WHITE);
        topFlame.blendingEnabled = true;

        AnimatedImage bottom = new AnimatedImage(
                config.resources.textureManager.findRegion("level_skyfog", -1));
        bottom.setSize(config.screenWidth * 1.05f, config.screenHeight / 32.0f);
        // Centres the 5% extra width: a width of 1000 gives x = -25.
        bottom.setPosition((config.screenWidth - config.screenWidth * 1.05f) / 2, 0);
        bottom.setColor(1.0f, 0.5f, 0.8f, 1.0f);
        bottom.blendingEnabled = true;

        AnimatedImage bottomFlame = new AnimatedImage(
                config.resources.textureManager.findRegion("flare", -1));
        bottomFlame.setSize(config.screenWidth, config.screenHeight / 16.0f);
        // Centred on the layer's bottom edge.
        bottomFlame.setPosition(0, -bottomFlame.getHeight() / 2.0f);
        bottomFlame.getColor().set(Color.WHITE);
        bottomFlame.blendingEnabled = true;

        Group decorationLayer = new Group();
        decorationLayer.setBounds(0, y, config.screenWidth, borderHeight);
        decorationLayer.setName("BORDERLAYER");
        // Marked disabled, while the slider is set to enabled.
        decorationLayer.setTouchable(Touchable.disabled);
        decorationLayer.addActor(top);
        decorationLayer.addActor(topFlame);
        decorationLayer.addActor(bottom);
        decorationLayer.addActor(bottomFlame);
        topFlame.addAction(Actions.forever(
                Actions.sequence(
                    Actions.alpha(0.8f, 0.8f, Interpolation.sineOut),
                    Actions.alpha(1.0f, 0.8f, Interpolation.sineOut)
                )
        ));
        // Same sequence as the top flame but preceded by delay(0.3f), so the two flames do not match.
        bottomFlame.addAction(Actions.sequence(
                Actions.delay(0.3f),
                Actions.forever(
                    Actions.sequence(
                        Actions.alpha(0.8f, 0.8f, Interpolation.sineOut),
                        Actions.alpha(1.0f, 0.8f, Interpolation.sineOut)
                    )
                )
        ));
        // Callers rely on this order: slider at index 0, decoration layer at 1.
        return new Actor[] { slider, decorationLayer };
    }

    /**
     * Separator under a list row: the "slider_background" image across the row, one unitSize high
     * and one unitSize below the row's origin, blended at half alpha.
     */
    public static AnimatedImage createDivider() {
        AnimatedImage divider = new AnimatedImage(config.resources.textureManager.findRegion("slider_background", -1));
        divider.setBounds(0, -config.unitSize, config.screenWidth - config.unitSize, config.unitSize);
        divider.blendingEnabled = true;
        divider.getColor().a = 0.5f;
        divider.setName("SEPERATOR");
        return divider;
    }

}
