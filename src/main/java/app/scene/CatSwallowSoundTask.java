/*
 * Runnable that plays the cat swallow sound, reading the stepCount of the tile at index through
 * the owning CatSwallow when it runs.
 */
package app.scene;

public class CatSwallowSoundTask implements Runnable {
	public final CatSwallow owner;
	public final int index;

	public CatSwallowSoundTask(CatSwallow ownerIn, int indexIn) {
		this.owner = ownerIn;
		this.index = indexIn;
	}

	@Override
	public void run() {
		// index must lie within tiles. The cat tile's step count sets the pitch of the swallow sound.
		owner.config.resources.playCatSwallowSound(owner.tiles[index].stepCount);
	}
}
