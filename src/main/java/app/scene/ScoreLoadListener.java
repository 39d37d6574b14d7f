/*
 * Turns the outcome of one score request into a change on one highscore scene, for one scope:
 * either the loaded scores or a load error. A successful response is read as text on the
 * callback's thread, and the rest of the work is posted to the render thread. A failure is also
 * posted, while a cancellation updates the scene directly.
 */
package app.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

/**
 * Every outcome ends in either a load error or a score update for this screen and scope.
 */
public class ScoreLoadListener implements Net.HttpResponseListener {

    public final HighscoreScene screen;
    public final HighscoreScene.ScoreScope scope;

    public ScoreLoadListener(HighscoreScene screen, HighscoreScene.ScoreScope scope) {
        this.screen = screen;
        this.scope = scope;
    }

    @Override
    public void cancelled() {
        // The no-argument callback and the error callback both show the error and highlight the
        // scope. Only the error callback, which comes from the loader's thread, goes through
        // postRunnable.
        HighscoreScene.showLoadError(screen);
        screen.highlightScope(scope);
    }

    @Override
    public void handleHttpResponse(Net.HttpResponse result) {
        // The body is read before posting and held in a final local, so the posted runnable can
        // use it on a later frame.
        final String text = result.getResultAsString();
        // The text is handed to the render thread. A null text shows the error without
        // highlighting the scope.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (text == null) {
                    HighscoreScene.showLoadError(screen);
                    return;
                }
                HighscoreScene.onScoresLoaded(screen, scope, text);
            }
        });
    }

    @Override
    public void failed(Throwable t) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                HighscoreScene.showLoadError(screen);
                screen.highlightScope(scope);
            }
        });
    }
}
