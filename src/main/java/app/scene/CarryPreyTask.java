/*
 * A deferred step of a fairy flight, built with every value it needs so it can run later as an
 * action. When run, it calls hideDoor on the target cell's tile and lifts both pieces in draw
 * order. It then moves the prey to a fixed point and hides it there, after which the prey stays
 * invisible.
 */
package app.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs when a fairy reaches its target: the target's tile plays its idle animation, and the prey
 * is carried off the board with the fairy.
 */
public class CarryPreyTask implements Runnable {

    /**
     * x the prey is carried to.
     */
    public final float exitX;

    /**
     * y the prey is carried to.
     */
    public final float hoverY;

    /**
     * Time the carry takes.
     */
    public final float duration;

    /**
     * Index of the target's tile.
     */
    public final int targetCell;

    /**
     * The turn's fairy flights.
     */
    public final FairyFlights fairyFlights;

    /**
     * Piece that is carried off.
     */
    public final Piece prey;

    /**
     * Fairy that carries the prey.
     */
    public final Piece fairy;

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
    public CarryPreyTask(FairyFlights fairyFlights, int targetCell,
                    Piece prey, Piece fairy,
                    float exitX, float hoverY,
                    float duration) {
        // All fields are final, so one task carries one fixed flight, and each carry needs a new
        // task.
        this.fairyFlights = fairyFlights;
        this.targetCell = targetCell;
        this.prey = prey;
        this.fairy = fairy;
        this.exitX = exitX;
        this.hoverY = hoverY;
        this.duration = duration;
    }

    @Override
    public void run() {
        // Order: the target's tile plays its idle animation first, then both pieces are brought to
        // the front, and only then does the prey get its move. The fairy gets no new action.
        fairyFlights.tiles[targetCell].hideDoor();
        // toFront is called on the prey and then on the fairy, so the fairy lands on top and is
        // drawn over the prey it carries.
        prey.toFront();
        fairy.toFront();
        // The floats go to Actions.moveTo as x, y and duration, so swapping them changes the move.
        prey.addAction(Actions.sequence(Actions.moveTo(exitX, hoverY, duration),
                Actions.hide()));
    }
}
