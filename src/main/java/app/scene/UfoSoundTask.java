/*
 * A runnable that plays the ufo sound, hides the door of the tile at the stored index and then
 * brings the given piece to the front.
 */
package app.scene;

public class UfoSoundTask implements Runnable {

  public final UfoCollector ufoCollector;
  /**
   * Must index into the collector's tiles, or run throws after the sound has started.
   */
  public final int index;
  public final Piece piece; 

  public UfoSoundTask(UfoCollector ufoCollector, int index, Piece piece) {
    this.ufoCollector = ufoCollector;
    this.index = index;
    this.piece = piece; 
  }
  
  @Override
  public void run() {
    // Half the settings volume, e.g. 0.8 gives 0.4. The sound plays before the tile at index
    // idles.
    ufoCollector.config.resources.playSoundScaled(ufoCollector.config.resources.ufoSound, ResourceManager.config.preferences.soundVolume / 2.0f, 1.0f, 0.0f);
    ufoCollector.tiles[index].hideDoor();
    piece.toFront();
  }

}
