package app.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pool;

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
    public final StarNode panelA;

    /**
     * Secondary panel whose actions are cleared.
     */
    public final StarNode panelB;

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
                    StarNode panelA, StarNode panelB,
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
        screen.levels[index].animateIdle();
        panelA.toFront();
        panelB.toFront();
        // The floats go to a_2.b in X, Y, Z order, so swapping them changes the action.
        panelA.addAction(Actions.sequence(Actions.moveTo(vectorX, vectorY, vectorZ),
                Actions.hide()));
    }
}
