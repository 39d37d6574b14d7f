package app.scene;

/**
 * Each run passes the fixed value 0.9 to the shared soundVolume, whatever stage was given.
 */
public class VolumeTask implements Runnable {
   public VolumeTask(TubeStage stage) {
   }

   @Override
   public void run() {
      TubeStage.settings.soundVolume.c(0.9F);
   }
}
