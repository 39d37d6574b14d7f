package app.scene;

/**
 * Shows the object of a tube slot and hides the piece that flew onto it.
 */
public class DeferredEnable implements Runnable {

    /**
     * Tubes that hold the slot's object.
     */
    public final TubeStage group;

    /**
     * Index of the tube slot.
     */
    public final int index;

    /**
     * Piece to hide.
     */
    public final Piece target;

    /**
     * Creates the runnable.
     *
     * @param rack Tubes that hold the slot's object
     * @param slot Index of the tube slot
     * @param piece Piece to hide
     */
    public DeferredEnable(TubeStage group, int index, Piece target) {
        this.group = group;
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        // Shows the object of the slot, then hides the piece. slot must lie inside rack.objects or
        // run throws.
        group.objekts[index].setVisible(true);
        target.setVisible(false);
    }
}
