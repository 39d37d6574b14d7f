/*
 * Holds a tube rack, a slot index and a moving piece until run is called, so the handover from the
 * piece to the rack's own object can happen at the end of an animation.
 */
package app.scene;

/**
 * Shows the object of a tube slot and hides the piece that flew onto it.
 */
public class ShowSlotObjectTask implements Runnable {

    /**
     * Tubes that hold the slot's object.
     */
    public final TubeRack rack;

    /**
     * Index of the tube slot.
     */
    public final int slot;

    /**
     * Piece to hide.
     */
    public final Piece piece;

    /**
     * Creates the runnable.
     *
     * @param rack Tubes that hold the slot's object
     * @param slot Index of the tube slot
     * @param piece Piece to hide
     */
    public ShowSlotObjectTask(TubeRack rack, int slot, Piece piece) {
        this.rack = rack;
        this.slot = slot;
        this.piece = piece;
    }

    @Override
    public void run() {
        // Shows the object of the slot, then hides the piece. slot must lie inside rack.objects or
        // run throws.
        rack.objects[slot].setVisible(true);
        piece.setVisible(false);
    }
}
