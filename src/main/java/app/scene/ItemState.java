package app.scene;

import com.badlogic.gdx.utils.IntArray;

public class ItemState {
	public final IntArray manager;
	public final String name;
	public int stock;
	public int capacity;
	public int slot;
	public int unlockedLevel;
	public boolean used;
	public boolean locked;
	public ItemKind kind;

	public boolean isAvailable(int level){
		return manager.contains(level);
	}

	//tells whether to treat the item like a fairy, a diamond or a bubble
	public enum ItemKind {FAIRY, DIAMOND, BUBBLE};

	/**
	 * The copy shares the same tubes array and name. Changing its counters and flags leaves
	 * this instance unchanged.
	 */
	public ItemState copy () {
		ItemState newInstance = new ItemState(this.manager, this.name);
		newInstance.stock = this.stock;
		newInstance.capacity = this.capacity;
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
	public ItemState(IntArray manager, String name){
		this.manager = manager;
		this.name = name;
		stock = 0;
		capacity = 0;
		slot = 0;
		unlockedLevel = 0;
		used = false;
		locked = false;
		kind = null;
	}
}
