package app.scene;

/**
 * Resets a pooled level and restarts the actions of two panels.
 */
public class ResetAndRefresh implements Runnable {

    /**
     * First action parameter.
     */
    public final float vectorX;

    /**
     * Second action parameter.
     */
    public final float vectorY;

    /**
     * Third action parameter.
     */
    public final float vectorZ;

    /**
     * Pool index of the reset level.
     */
    public final int index;

    /**
     * Active game screen.
     */
    public final RenderContext screen;

    /**
     * Panel that receives the new action.
     */
    public final LevelPanel panelA;

    /**
     * Secondary panel whose actions are cleared.
     */
    public final LevelPanel panelB;

    /**
     * Creates the transition.
     *
     * @param screen Active game screen
     * @param index Pool index of the reset level
     * @param panelA Panel that receives the new action
     * @param panelB Secondary panel
     * @param vectorX First action parameter
     * @param vectorY Second action parameter
     * @param vectorZ Third action parameter
     */
    public ResetAndRefresh(RenderContext screen, int index,
                    LevelPanel panelA, LevelPanel panelB,
                    float vectorX, float vectorY,
                    float vectorZ) {
        this.screen = screen;
        this.index = index;
        this.panelA = panelA;
        this.panelB = panelB;
        this.vectorX = vectorX;
        this.vectorY = vectorY;
        this.vectorZ = vectorZ;
    }

    @Override
    public void run() {
        // Order: the level is reset first, then both panels get o(), and only then does panelA get
        // its new action. panelB gets no new action.
        screen.levels[index].u();
        panelA.o();
        panelB.o();
        // The floats go to a_2.b in X, Y, Z order, so swapping them changes the action.
        panelA.a(a.d.b.a_2.b(a.d.b.a_2.b(vectorX, vectorY, vectorZ),
                a.d.b.a_2.b()));
    }
}
