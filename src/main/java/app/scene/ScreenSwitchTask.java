/*
 * When run, posts a second runnable, so changeScene(sceneId, true) happens on the render thread at
 * a later frame rather than during the caller's run.
 */
package app.scene;

import com.badlogic.gdx.Gdx;

public class ScreenSwitchTask implements Runnable {
    public final MainGame sceneManager;
    public final BaseScreen.SceneId sceneId;
    public ScreenSwitchTask(MainGame sceneManager, BaseScreen.SceneId sceneId) {
        this.sceneManager = sceneManager;
        this.sceneId = sceneId;
    }
    @Override
    public void run() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                sceneManager.changeScene(sceneId, true);
            }
        });
    }
}
