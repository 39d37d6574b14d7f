package app.scene;

/**
 * Same as LaunchBubbleAction, but launches the bubble into the given tube instead of -1 (a random one).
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
