/*
 * Indexed runnable whose inherited value is the slot; run passes the rack, that slot and -1 to
 * TubeRack.launchBubble.
 */
package app.scene;

/**
 * Runnable that launches the bubble of the stored slot, always passing -1 (a random tube) as the target.
 */
public class LaunchBubbleAction extends MenuFactory.IndexedRunnable {
    public final TubeRack rack;

    public LaunchBubbleAction(TubeRack rack, int slot) {
        super(slot);
        this.rack = rack;
    }

    @Override
    public void run() {
        TubeRack.launchBubble(rack, value, -1);
    }
}
