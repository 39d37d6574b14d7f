/*
 * Maps one menu target to a screen change through the scene's scene manager when run. Target
 * ordinals 0 to 8 open options, highscores and credits, continue the game, then open styles, tips,
 * purchases, progress and stars, in that order.
 */
package app.scene;

/**
 * Opens the screen tied to one menu target when run.
 */
public class OpenMenuTargetAction implements Runnable {
	public final MainMenuScene scene;
	/**
	 * Fixed at construction, so one instance always opens the same screen.
	 */
	public final MainMenuScene.MenuTarget target;

	public OpenMenuTargetAction(MainMenuScene sceneIn, MainMenuScene.MenuTarget targetIn) {
		this.scene = sceneIn;
		this.target = targetIn;
	}

	@Override
	public void run() {
		// This switches on ordinal, so reordering MenuTarget changes which screen opens. An
		// unmatched ordinal does nothing.
		switch (this.target.ordinal()) {
			case 0:
				scene.sceneManager.switchScene(BaseScreen.SceneId.SCENE_OPTIONS);
				break;
			case 1:
				scene.sceneManager.switchScene(BaseScreen.SceneId.SCENE_HIGHSCORE);
				break;
			case 2:
				scene.sceneManager.switchScene(BaseScreen.SceneId.SCENE_CREDITS);
				break;
			case 3:
				// Ordinal 3 does not switch to a fixed scene. It resumes the game through
				// continueGame.
				scene.sceneManager.continueGame();
				break;
			case 4:
				scene.sceneManager.switchScene(BaseScreen.SceneId.SCENE_STYLES);
				break;
			case 5:
				scene.sceneManager.switchScene(BaseScreen.SceneId.SCENE_TIPS);
				break;
			case 6:
				scene.sceneManager.switchScene(BaseScreen.SceneId.SCENE_PURCHASE);
				break;
			case 7:
				scene.sceneManager.switchScene(BaseScreen.SceneId.SCENE_PROGRESS);
				break;
			case 8:
				scene.sceneManager.switchScene(BaseScreen.SceneId.SCENE_STARS);
				break;
			default:
				break;
		}
	}
}
