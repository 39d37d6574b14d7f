package app.scene;

/**
 * Same as ColumnDropAction, but launches the bubble with the given count instead of -1.
 */
public class ColumnFillAction extends MenuFactory.IndexedRunnable {
    public final TubeStage column;
    public final int amount;

    public ColumnFillAction(TubeStage tubeStage, int index, int count) {
        super(index);
        this.column = tubeStage;
        this.amount = count;
    }

    @Override
    public void run() {
        TubeStage.launchBubble(column, value, amount);
    }
}
