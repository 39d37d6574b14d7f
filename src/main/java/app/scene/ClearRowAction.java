package app.scene;

/**
 * Launches the bubble of the given slot into a random tube; launchBubble schedules it to retry later.
 */
public class ClearRowAction implements Runnable {

  public final TubeStage board;
  public final int column;

  public ClearRowAction(TubeStage board, int column) {
    this.board = board;
    this.column = column;
  }

  /** {@inheritDoc} */
  @Override
  public void run() {
    // Every launch from this action passes -1 as the third argument.
    TubeStage.launchBubble(board, column, -1);
  }

}
