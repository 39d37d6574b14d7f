/*
 * Defers a call to the static TubeRack.launchBubble for one slot until the action runs, leaving
 * the launch choice to that method.
 */
package app.scene;

/**
 * Launches the bubble of the given slot into a random tube; launchBubble schedules it to retry later.
 */
public class RetryBubbleLaunchAction implements Runnable {

  public final TubeRack rack;
  public final int slot;

  public RetryBubbleLaunchAction(TubeRack rack, int slot) {
    this.rack = rack;
    this.slot = slot;
  }

  /** {@inheritDoc} */
  @Override
  public void run() {
    // Every launch from this action passes -1 as the third argument.
    TubeRack.launchBubble(rack, slot, -1);
  }

}
