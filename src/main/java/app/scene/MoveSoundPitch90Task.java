/*
 * Wraps a single move-sound call in a Runnable. playMoveSound does the volume scaling.
 */
package app.scene;

/**
 * Each run plays the move sound at the fixed pitch 0.9, whatever rack was given.
 */
public class MoveSoundPitch90Task implements Runnable {
   public MoveSoundPitch90Task(TubeRack rack) {
   }

   @Override
   public void run() {
      TubeRack.config.resources.playMoveSound(0.9F);
   }
}
