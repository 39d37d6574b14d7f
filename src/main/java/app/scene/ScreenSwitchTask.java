package app.scene;

import com.badlogic.gdx.Gdx;

public class ScreenSwitchTask implements Runnable {
    public final MainGame screens;
    public final BaseScreen.SceneId screenType;
    public ScreenSwitchTask(MainGame screens, BaseScreen.SceneId screenType) {
        this.screens = screens;
        this.screenType = screenType;
    }
    @Override
    public void run() {
        // Posts again, so the scene change runs on the render thread in a later frame rather than
        // inside the caller's current work.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                screens.changeScene(screenType, true);
            }
        });
    }
}
