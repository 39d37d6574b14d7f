/*
 * Scrolls the scene's score list back to the top. The layout runs first so the scroll range fits
 * the new content, and updateVisualScroll skips the scroll animation.
 */
package app.scene;

/**
 * Posted by showText, so the scroll pane is reset on a later frame, after the new text is in
 * place.
 */
public class ScoreScrollResetTask implements Runnable {
    public final HighscoreScene scene;

    public ScoreScrollResetTask(HighscoreScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.scoreList.layout();
        scene.scoreList.setScrollY(0.0f);
        scene.scoreList.updateVisualScroll();
    }
}
