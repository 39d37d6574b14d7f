package app.scene;

public class PieceDropAction implements Runnable {

  public final SessionData controller;
  public final int index;
  public final StarNode piece; 

  public PieceDropAction(SessionData controller, int index, StarNode piece) {
    this.controller = controller;
    this.index = index;
    this.piece = piece; 
  }
  
  @Override
  public void run() {
    // Half the settings volume, e.g. 0.8 gives 0.4. The sound plays before the tile at index
    // idles.
    controller.config.resources.playSoundScaled(controller.config.resources.ufoSound, ResourceManager.config.preferences.soundVolume / 2.0f, 1.0f, 0.0f);
    controller.levels[index].animateIdle();
    piece.toFront();
  }

}
