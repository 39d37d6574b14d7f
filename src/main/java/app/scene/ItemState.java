package app.scene;

import com.badlogic.gdx.utils.IntArray;

public class ItemState {
	public final IntArray tubes;
	public final String name;
	public int stock;
	public int number;
	public int slot;
	public int unlockedLevel;
	public boolean used;
	public boolean locked;
	public ItemKind kind;

	public boolean isAvailable(int tube){
		return tubes.contains(tube);
	}

	//tells whether to treat the item like a fairy, a diamond or a bubble
	public enum ItemKind {FAIRY, DIAMOND, BUBBLE};

	/**
	 * The copy shares the same tubes array and name. Changing its counters and flags leaves
	 * this instance unchanged.
	 */
	public ItemState copy () {
		ItemState newInstance = new ItemState(this.tubes, this.name);
		newInstance.stock = this.stock;
		newInstance.number = this.number;
		newInstance.unlockedLevel = this.unlockedLevel;
		newInstance.slot = this.slot;
		newInstance.used = this.used;
		newInstance.kind = this.kind;
		newInstance.locked = this.locked;
		return newInstance;
	}

	/**
	 * kind starts as null until set, so readers of kind must handle that case.
	 */
	public ItemState(IntArray tubes, String name){
		this.tubes = tubes;
		this.name = name;
		stock = 0;
		number = 0;
		slot = 0;
		unlockedLevel = 0;
		used = false;
		locked = false;
		kind = null;
	}
}
