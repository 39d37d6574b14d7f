package app.scene;

/**
 * Calls piece.settleOnTile(index) when run, as spinAndSettle does at the end of its spin.
 */
public class StarCellRunnable implements Runnable {
    public final StarNode star;
    public final int index;

    public StarCellRunnable(StarNode star, int index) {
        this.star = star;
        this.index = index;
    }

    @Override
    public void run() {
        star.markSolved(index);
    }
}
