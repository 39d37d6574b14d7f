package app.scene;

import app.game.ads.AdsManager;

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
    public b.b.a.u.l sideBounds;
    public b.b.a.u.l mainBounds;

    /**
     * Needs config.unit, screen sizes, offsets and board.cellSize set first. Each call also
     * overwrites the static ConstellationView.starScale and starOffset.
     */
    public void computeLayout() {
        headerHeight = config.unit * 7f;
        if (config.compactLayout)
            headerHeight = config.unit * 6f;
        iconSize = headerHeight / 1.8f;
        smallGap = config.unit * 0.8f;
        // config.platform must be an AdsManager, or the cast throws.
        topInset = ((AdsManager) config.platform).getAdHeight() + config.topOffset;
        leftInset = config.unit * 1.5f;
        bottomInset = config.unit * 3f;
        float screenH = config.screenHeight - topInset - config.bottomOffset - (config.compactLayout ? 0f : bottomInset);
        float totalHeader = config.unit * 9f;
        float bottomPad = config.unit * (config.compactLayout ? 1f : 8f);
        float gapX = (config.screenWidth - leftInset) / 6f;
        float gapY = (screenH - totalHeader - (config.compactLayout ? config.unit : bottomPad)) / 6f;
        // Uses the smaller of the horizontal and vertical sixths, so six cells fit both ways.
        spacing = Math.min(gapX, gapY);
        columnWidth = config.board.cellSize * 6f;
        columnX = (screenH - columnWidth) / 2f;
        if (config.compactLayout) {
            trailingWidth = bottomPad;
            // Compact layout pushes the column against a bottomPad gap of one unit instead of
            // centring it.
            columnX = screenH - columnWidth - bottomPad;
        } else {
            trailingWidth = screenH - columnWidth - columnX;
        }
        // screenH and totalHeader are reused below for unrelated values.
        totalHeader = config.screenHeight - config.bottomOffset - config.topOffset - headerHeight;
        // Example: 1100 available gives 200 in non-compact layout, leaving a rowWidth of 900.
        float thirdColWidth = totalHeader / (config.compactLayout ? 6.5f : 5.5f);
        float rowWidth = totalHeader - thirdColWidth;
        gapHeight = config.unit * (config.compactLayout ? 4.5f : 6.5f);
        screenH = config.unit / 2f;
        ConstellationView.starScale = screenH;
        ConstellationView.starOffset =
                Math.min((rowWidth - gapHeight - 2f * screenH) / 3f,
                        (config.screenWidth - 2f * screenH) / 3f);
        float mainY = config.topOffset;
        float mainH = config.screenHeight - config.bottomOffset - mainY - headerHeight;
        totalHeader = headerHeight;
        mainBounds = new b.b.a.u.l(0f, mainY + totalHeader, config.screenWidth, mainH);
        totalHeader = mainBounds.b_4 + thirdColWidth;
        // The side width depends on starOffset, so the static assignments above must come first.
        bottomPad = ConstellationView.starOffset * 30f + ConstellationView.starScale * 3f;
        screenH = mainBounds.d;
        screenH -= thirdColWidth;
        sideBounds = new b.b.a.u.l(0f, totalHeader, bottomPad, screenH);
    }
}
