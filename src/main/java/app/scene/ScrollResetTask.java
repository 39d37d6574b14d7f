package app.scene;

/**
 * Plays the ufo flight sound at the stored volume.
 */
public class ScrollResetTask implements Runnable {
    public final SessionData owner;

    public ScrollResetTask(SessionData owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Volume 7 in preferences plays at 0.7.
        owner.config.resources.playSoundScaled(owner.config.resources.ufoFlightSound,
                ResourceManager.config.preferences.soundVolume / 10.0f, 1.0f, 0.0f);
    }
}
