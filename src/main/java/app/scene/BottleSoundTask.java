/*
 * Runnable that resets a collector tile through showType(-1) and then plays the bottle sound for
 * slot.
 */
package app.scene;

public class BottleSoundTask implements Runnable{

	public final UfoCollector ufoCollector;
	public final int tileIndex;
	public final int slot;

	public BottleSoundTask(UfoCollector ufoCollector, int tileIndex, int slot){
		this.ufoCollector = ufoCollector;
		this.tileIndex = tileIndex;
		this.slot = slot;
	}

	@Override
	public void run() {
		ufoCollector.tiles[tileIndex].showType(-1);
		ufoCollector.config.resources.playBottleSound(slot);
	}
}
