package app.scene;

/**
 * Opens the screen tied to one menu target when run.
 */
public class MenuClickAction implements Runnable {
	public final MainMenuScene scene;
	public final MainMenuScene.MenuTarget target;

	public MenuClickAction(MainMenuScene sceneIn, MainMenuScene.MenuTarget targetIn) {
		this.scene = sceneIn;
		this.target = targetIn;
	}

	@Override
	public void run() {
		// This switches on ordinal, so reordering MenuTarget changes which screen opens. An
		// unmatched ordinal does nothing.
		switch (this.target.ordinal()) {
			case 0:
				scene.director.show(BaseScreen.Scene.SCENE_OPTIONS);
				break;
			case 1:
				scene.director.show(BaseScreen.Scene.SCENE_HIGHSCORE);
				break;
			case 2:
				scene.director.show(BaseScreen.Scene.SCENE_CREDITS);
				break;
			case 3:
				scene.director.startGame();
				break;
			case 4:
				scene.director.show(BaseScreen.Scene.SCENE_STYLES);
				break;
			case 5:
				scene.director.show(BaseScreen.Scene.SCENE_TIPS);
				break;
			case 6:
				scene.director.show(BaseScreen.Scene.SCENE_PURCHASE);
				break;
			case 7:
				scene.director.show(BaseScreen.Scene.SCENE_PROGRESS);
				break;
			case 8:
				scene.director.show(BaseScreen.Scene.SCENE_STARS);
				break;
			default:
				break;
		}
	}
}
