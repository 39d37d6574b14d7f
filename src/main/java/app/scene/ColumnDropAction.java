package app.scene;

/**
 * Runnable that launches a bubble at the stored index, always passing -1 as the amount.
 */
public class ColumnDropAction extends MenuFactory.IndexedRunnable {
    public final TubeStage column;

    public ColumnDropAction(TubeStage tubeStage, int index) {
        super(index);
        this.column = tubeStage;
    }

    @Override
    public void run() {
        TubeStage.launchBubble(column, value, -1);
    }
}
