/*
 * Starts the main menu's slide-in when run: each button of the given scene gets a moveTo action
 * with circleOut easing toward its resting place. Most buttons are centred across the screen
 * width. Credits and options go to an x stored in their user objects. Styles and purchases move
 * only vertically, to the credits button's height. Durations between 1 and 1.9 seconds spread the
 * arrivals. Every button must already exist on the scene, and credits must already have its final
 * y.
 */
package app.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MenuSlideInAction implements Runnable {
	public final MainMenuScene scene;

	public MenuSlideInAction(MainMenuScene sceneIn) {
		this.scene = sceneIn;
	}

	@Override
	public void run() {
		// slides the menu buttons in to their places
		float cx, cy;
		// Reused for each button in turn, and cx and cy are recomputed before every moveTo, so one
		// button's values never carry over to the next.
		Actor button;
		button = scene.continueButton;
		// The x centres the button: screen width 480 and button width 200 give 140. Each button keeps
		// its y, and the different durations stagger their arrival.
		cx = (BaseScreen.config.screenWidth / 2.0f) - (button.getWidth() / 2);
		cy = button.getY();
		button.addAction(Actions.moveTo(cx, cy, 1.f, Interpolation.circleOut));

		button = scene.highscoresButton;
		cx = (BaseScreen.config.screenWidth / 2.0f) - (button.getWidth() / 2);
		cy = button.getY();
		button.addAction(Actions.moveTo(cx, cy, 1.2f, Interpolation.circleOut));

		button = scene.constellationsButton;
		cx = (BaseScreen.config.screenWidth / 2.0f) - (button.getWidth() / 2);
		cy = button.getY();
		button.addAction(Actions.moveTo(cx, cy, 1.4f, Interpolation.circleOut));

		button = scene.helpButton;
		cx = (BaseScreen.config.screenWidth / 2.0f) - button.getWidth() / 2;
		cy = button.getY();
		button.addAction(Actions.moveTo(cx, cy, 1.1f, Interpolation.circleOut));

		button = scene.progressButton;
		cx = (BaseScreen.config.screenWidth / 2.0f) - button.getWidth() / 2;
		cy = button.getY();
		button.addAction(Actions.moveTo(cx, cy, 1.3f, Interpolation.circleOut));

		cy = scene.creditsButton.getY();
		// Credits and options read their target x from the user object. It must hold a Float, or the cast
		// throws.
		cx = ((Float) scene.creditsButton.getUserObject()).floatValue();
		button = scene.creditsButton;
		button.addAction(Actions.moveTo(cx, cy, 1.3f, Interpolation.circleOut));

		// Options reads its x before its y, unlike credits. Neither value depends on the other, so
		// the order has no effect.
		cx = ((Float) scene.optionsButton.getUserObject()).floatValue();
		button = scene.optionsButton;
		cy = scene.optionsButton.getY();
		button.addAction(Actions.moveTo(cx, cy, 1.3f, Interpolation.circleOut));

		// Styles and purchases keep their own x but take the credits button's y, so all three line
		// up.
		cx = scene.stylesButton.getX();
		button = scene.stylesButton;
		cy = scene.creditsButton.getY();
		button.addAction(Actions.moveTo(cx, cy, 1.2f, Interpolation.circleOut));

		cx = scene.purchasesButton.getX();
		button = scene.purchasesButton;
		cy = scene.creditsButton.getY();
		// Purchases gets the longest duration, 1.9 seconds, so it is the last button to arrive.
		button.addAction(Actions.moveTo(cx, cy, 1.9f, Interpolation.circleOut));
	}
}
