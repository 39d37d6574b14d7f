package app.scene;

/** Plays the fairy sound and then brings the node to the front. */
public class ActionRunner implements Runnable {
    public final RenderContext context;
    public final StarNode node;

    /**
     * Initializes properties.
     *
     * @param context gives access to the game
     * @param node the node to run
     */
    public ActionRunner(RenderContext context, StarNode node) {
        this.context = context;
        this.node = node;
    }

    @Override
    public void run() {
        ResourceManager game = context.config.resources;
        // The volume is a tenth of the sound setting (0.5 gives 0.05), and the third argument
        // always evaluates to 1.2.
        game.playSoundScaled(game.fairySound, ResourceManager.config.preferences.speed / 10.0f, 0 * 0.2f + 1.2f, 0.0f);
        node.toFront();
    }
}
