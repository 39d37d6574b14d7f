/*
 * Indexed runnable that stores a slot in the inherited value plus a tube; every run calls
 * TubeRack.launchBubble with the rack, the slot and that same tube.
 */
package app.scene;

/**
 * Same as LaunchBubbleAction, but launches the bubble into the given tube instead of -1 (a random one).
 */
public class LaunchBubbleIntoTubeAction extends MenuFactory.IndexedRunnable {
    public final TubeRack rack;
    public final int tube;

    public LaunchBubbleIntoTubeAction(TubeRack rack, int slot, int tube) {
        super(slot);
        this.rack = rack;
        this.tube = tube;
    }

    @Override
    public void run() {
        TubeRack.launchBubble(rack, value, tube);
    }
}
