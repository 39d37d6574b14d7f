package app.scene;

public class StarLevelTask implements Runnable {
	public final TileRefiller parent;
	public final int index;
	public final StarNode callback;
	
	public StarLevelTask(TileRefiller parent, int index, StarNode callback) {
		this.parent = parent;
		this.index = index;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		parent.tiles[index].setState(-1);
		callback.loadStarTexture(parent.tiles[index].stateId);
	}
}
