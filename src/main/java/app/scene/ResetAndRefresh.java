package app.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pool;

/**
 * Runs when a fairy reaches its target: the target's tile plays its idle animation, and the prey
 * is carried off the board with the fairy.
 */
public class ResetAndRefresh implements Runnable {

    /**
     * x the prey is carried to.
     */
    public final float vectorX;

    /**
     * y the prey is carried to.
     */
    public final float vectorY;

    /**
     * Time the carry takes.
     */
    public final float vectorZ;

    /**
     * Index of the target's tile.
     */
    public final int index;

    /**
     * The turn's fairy flights.
     */
    public final RenderContext screen;

    /**
     * Piece that is carried off.
     */
    public final StarNode panelA;

    /**
     * Fairy that carries the prey.
     */
    public final StarNode panelB;

    /**
     * Creates the carry.
     *
     * @param fairyFlights The turn's fairy flights
     * @param targetCell Index of the target's tile
     * @param prey Piece that is carried off
     * @param fairy Fairy that carries the prey
     * @param exitX x the prey is carried to
     * @param hoverY y the prey is carried to
     * @param duration Time the carry takes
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
        // Order: the target's tile plays its idle animation first, then both pieces are brought to
        // the front, and only then does the prey get its move. The fairy gets no new action.
        screen.levels[index].animateIdle();
        panelA.toFront();
        panelB.toFront();
        // The floats go to Actions.moveTo as x, y and duration, so swapping them changes the move.
        panelA.addAction(Actions.sequence(Actions.moveTo(vectorX, vectorY, vectorZ),
                Actions.hide()));
    }
}
