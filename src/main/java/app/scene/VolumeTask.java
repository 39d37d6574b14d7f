package app.scene;

/**
 * Each run plays the move sound at the fixed pitch 0.9, whatever rack was given.
 */
public class VolumeTask implements Runnable {
   public VolumeTask(TubeStage stage) {
   }

   @Override
   public void run() {
      TubeStage.config.resources.playMoveSound(0.9F);
   }
}
