package app.scene;

/**
 * Hands the loading screen's headline to MainMenuScene.headline before changing to SCENE_MENU_START.
 */
public class StartMenuAction implements Runnable {

	public final LoadingScene scene;

	public StartMenuAction(LoadingScene loadingScene) {
		this.scene = loadingScene;
	}

	@Override
	public void run() {
		MainMenuScene.headline = scene.headline;
		scene.sceneManager.changeScene(BaseScreen.SceneId.SCENE_MENU_START, false);
	}
}
