package app.scene;

/**
 * Posted by showText, so the scroll pane is reset on a later frame, after the new text is in
 * place.
 */
public class ScrollResetTask2 implements Runnable {
    public final HighscoreScene scene;

    public ScrollResetTask2(HighscoreScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.scoreTable.layout();
        scene.scoreTable.setScrollY(0.0f);
        scene.scoreTable.updateVisualScroll();
    }
}
