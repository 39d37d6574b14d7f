package app.scene;

import com.badlogic.gdx.Gdx;

/**
 * Every outcome ends in either a load error or a score update for this screen and scope.
 */
public class SceneLoadCallback implements b.b.a.l.c_2 {

    public final HighscoreScene screen;
    public final HighscoreScene.ScoreScope sceneArg;

    public SceneLoadCallback(HighscoreScene screen, HighscoreScene.ScoreScope scope) {
        this.screen = screen;
        this.sceneArg = scope;
    }

    @Override
    public void a() {
        // The no-argument callback and the error callback both show the error and highlight the
        // scope. Neither goes through postRunnable.
        HighscoreScene.showLoadError(screen);
        screen.highlightScope(sceneArg);
    }

    @Override
    public void a(b.b.a.l.b_2 result) {
        final String text = ((b.b.a.v.a_2.b_2) result).a();
        // The text is handed to the render thread. A null text shows the error without
        // highlighting the scope.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (text == null) {
                    HighscoreScene.showLoadError(screen);
                    return;
                }
                HighscoreScene.onScoresLoaded(screen, sceneArg, text);
            }
        });
    }

    @Override
    public void a(Throwable t) {
        HighscoreScene.showLoadError(screen);
        screen.highlightScope(sceneArg);
    }
}
