package app.scene;

/**
 * Runnable that launches the bubble of the stored slot, always passing -1 (a random tube) as the target.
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
