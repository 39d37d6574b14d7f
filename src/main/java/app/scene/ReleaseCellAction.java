package app.scene;

/**
 * Decrements the bubble count of the tube and clears the target
 * of the bubble slot.
 */
public class ReleaseCellAction implements Runnable {

  public final TubeStage board;
  public final int column;
  public final int row;

  public ReleaseCellAction(TubeStage board, int column, int row) {
    this.board = board;
    this.column = column;
    this.row = row;
  }

  /** {@inheritDoc} */
  @Override
  public void run() {
    // Each run decrements the tube's count again, so the action must run once per bubble. A target
    // of -1 marks the slot as free.
    board.bubbleCounts[column]--;
    board.bubbleTargets[row] = -1;
  }

}
