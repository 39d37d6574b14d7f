/*
 * Holds a piece and a cell index, so the settle step can run later as the last action of a
 * sequence.
 */
package app.scene;

/**
 * Calls piece.settleOnTile(index) when run, as spinAndSettle does at the end of its spin.
 */
public class PieceSettleTask implements Runnable {
    public final Piece piece;
    public final int index;

    public PieceSettleTask(Piece piece, int index) {
        this.piece = piece;
        this.index = index;
    }

    @Override
    public void run() {
        piece.settleOnTile(index);
    }
}
