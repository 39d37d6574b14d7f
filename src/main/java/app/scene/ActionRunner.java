package app.scene;

/** Plays the fairy sound and then brings the fairy to the front. */
public class ActionRunner implements Runnable {
    public final RenderContext context;
    public final StarNode node;

    /**
     * Initializes properties.
     *
     * @param fairyFlights the fairy flights of the turn, which give access to the game
     * @param fairy the fairy piece that is about to fly
     */
    public ActionRunner(RenderContext context, StarNode node) {
        this.context = context;
        this.node = node;
    }

    @Override
    public void run() {
        ResourceManager game = context.config.resources;
        // The volume is a tenth of the sound setting (0.5 gives 0.05).
        game.playSoundScaled(game.fairySound, ResourceManager.config.preferences.soundVolume / 10.0f, 1.2f, 0.0f);
        node.toFront();
    }
}
