/*
 * Runnable that releases one bubble. It holds a rack, a tube and a slot, and changes the rack's
 * shared arrays only when run, not when built.
 */
package app.scene;

/**
 * Decrements the bubble count of the tube and clears the target
 * of the bubble slot.
 */
public class ReleaseBubbleAction implements Runnable {

  public final TubeRack rack;
  public final int tube;
  public final int slot;

  /**
   * tube indexes bubbleCounts and slot indexes bubbleTargets. Each must be in range of its array
   * when run, or an exception follows.
   */
  public ReleaseBubbleAction(TubeRack rack, int tube, int slot) {
    this.rack = rack;
    this.tube = tube;
    this.slot = slot;
  }

  /** {@inheritDoc} */
  @Override
  public void run() {
    // Each run decrements the tube's count again, so the action must run once per bubble. A target
    // of -1 marks the slot as free.
    rack.bubbleCounts[tube]--;
    rack.bubbleTargets[slot] = -1;
  }

}
