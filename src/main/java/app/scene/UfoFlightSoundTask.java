/*
 * A runnable that only plays the config's ufo flight sound. It reads the volume preference at each
 * run, so a changed setting applies from the next run on.
 */
package app.scene;

/**
 * Plays the ufo flight sound at the stored volume.
 */
public class UfoFlightSoundTask implements Runnable {
    public final UfoCollector ufoCollector;

    public UfoFlightSoundTask(UfoCollector ufoCollector) {
        this.ufoCollector = ufoCollector;
    }

    @Override
    public void run() {
        // Volume 7 in preferences plays at 0.7.
        ufoCollector.config.resources.playSoundScaled(ufoCollector.config.resources.ufoFlightSound,
                ResourceManager.config.preferences.soundVolume / 10.0f, 1.0f, 0.0f);
    }
}
