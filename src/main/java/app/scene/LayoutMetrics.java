package app.scene;

import com.badlogic.gdx.math.Rectangle;

/**
 * Shared layout metrics for the level scene.
 */
public class LayoutMetrics {

    /**
     * Shared game settings.
     */
    public static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;

    /**
     * Icon sizing.
     */
    public float iconSize;

    /**
     * Spacing for small gaps.
     */
    public float smallGap;

    /**
     * Spacing between grid buttons.
     */
    public float spacing;

    /**
     * Width of the board column.
     */
    public float columnWidth;

    /**
     * Side padding.
     */
    public float leftInset;

    /**
     * Top padding.
     */
    public float topInset;

    /**
     * Bottom padding.
     */
    public float bottomInset;

    /**
     * Main panel row gap height.
     */
    public float gapHeight;

    /**
     * Offset of the board column.
     */
    public float columnX;

    /**
     * Header height.
     */
    public float headerHeight;
    public float trailingWidth;
    public Rectangle sideBounds;
    public Rectangle mainBounds;

    /**
     * Needs config.unitSize, screen sizes and offsets set first. Each call also
     * overwrites the static ConstellationView.starScale and starOffset.
     */
    public void computeLayout() {
        headerHeight = config.unitSize * 7f;
        if (config.isLandscape)
            headerHeight = config.unitSize * 6f;
        iconSize = headerHeight / 1.8f;
        smallGap = config.unitSize * 0.8f;
        // The banner strip sits above the top inset.
        topInset = config.platform.getAdHeight() + config.offsetTop;
        leftInset = config.unitSize * 1.5f;
        bottomInset = config.unitSize * 3f;
        float screenH = config.screenHeight - topInset - config.offsetBottom - (config.isLandscape ? 0f : bottomInset);
        float totalHeader = config.unitSize * 9f;
        float bottomPad = config.unitSize * (config.isLandscape ? 1f : 8f);
        float gapX = (config.screenWidth - leftInset) / 6f;
        float gapY = (screenH - totalHeader - (config.isLandscape ? config.unitSize : bottomPad)) / 6f;
        // Uses the smaller of the horizontal and vertical sixths, so six cells fit both ways.
        spacing = Math.min(gapX, gapY);
        columnWidth = config.layout.spacing * 6f;
        columnX = (screenH - columnWidth) / 2f;
        if (config.isLandscape) {
            trailingWidth = bottomPad;
            // Compact layout pushes the column against a bottomPad gap of one unit instead of
            // centring it.
            columnX = screenH - columnWidth - bottomPad;
        } else {
            trailingWidth = screenH - columnWidth - columnX;
        }
        // screenH and totalHeader are reused below for unrelated values.
        totalHeader = config.screenHeight - config.offsetBottom - config.offsetTop - headerHeight;
        // Example: 1100 available gives 200 in non-compact layout, leaving a rowWidth of 900.
        float thirdColWidth = totalHeader / (config.isLandscape ? 6.5f : 5.5f);
        float rowWidth = totalHeader - thirdColWidth;
        gapHeight = config.unitSize * (config.isLandscape ? 4.5f : 6.5f);
        screenH = config.unitSize / 2f;
        ConstellationView.starScale = screenH;
        ConstellationView.starOffset =
                Math.min((rowWidth - gapHeight - 2f * screenH) / 3f,
                        (config.screenWidth - 2f * screenH) / 3f);
        float mainY = config.offsetTop;
        float mainH = config.screenHeight - config.offsetBottom - mainY - headerHeight;
        totalHeader = headerHeight;
        mainBounds = new Rectangle(0f, mainY + totalHeader, config.screenWidth, mainH);
        totalHeader = mainBounds.y + thirdColWidth;
        // The side width depends on starOffset, so the static assignments above must come first.
        bottomPad = ConstellationView.starOffset * 30f + ConstellationView.starScale * 3f;
        screenH = mainBounds.height;
        screenH -= thirdColWidth;
        sideBounds = new Rectangle(0f, totalHeader, bottomPad, screenH);
    }
}
