/*
 * Runnable that redraws the parent's tile at index with its current type and gives the piece that
 * same type.
 */
package app.scene;

public class ShowTileTypeTask implements Runnable {
	public final TileRefiller parent;
	public final int index;
	public final Piece piece;
	
	public ShowTileTypeTask(TileRefiller parent, int index, Piece piece) {
		this.parent = parent;
		this.index = index;
		this.piece = piece;
	}
	
	@Override
	public void run() {
		parent.tiles[index].showType(-1);
		piece.showType(parent.tiles[index].type);
	}
}
