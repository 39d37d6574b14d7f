/*
 * Runnable bound to one turn's flights and one fairy piece. When run, it plays the fairy sound
 * through the config's resources at pitch 1.2 and raises the fairy above its siblings.
 */
package app.scene;

/** Plays the fairy sound and then brings the fairy to the front. */
public class FairySoundTask implements Runnable {
    public final FairyFlights fairyFlights;
    public final Piece fairy;

    /**
     * Initializes properties.
     *
     * @param fairyFlights the fairy flights of the turn, which give access to the game
     * @param fairy the fairy piece that is about to fly
     */
    public FairySoundTask(FairyFlights fairyFlights, Piece fairy) {
        this.fairyFlights = fairyFlights;
        this.fairy = fairy;
    }

    @Override
    public void run() {
        ResourceManager resources = fairyFlights.config.resources;
        // The volume is a tenth of the sound setting (0.5 gives 0.05).
        resources.playSoundScaled(resources.fairySound, ResourceManager.config.preferences.soundVolume / 10.0f, 1.2f, 0.0f);
        // toFront makes the fairy the last child of its parent, so it draws over the other
        // children of that parent.
        fairy.toFront();
    }
}
