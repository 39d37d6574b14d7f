package app.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class LayoutLabelsAction implements Runnable {
	public final MainMenuScene scene;

	public LayoutLabelsAction(MainMenuScene sceneIn) {
		this.scene = sceneIn;
	}

	@Override
	public void run() {
		// slides the menu buttons in to their places
		float cx, cy;
		Actor label;
		label = scene.continueButton;
		// The x centres the button: screen width 480 and button width 200 give 140. Each button keeps
		// its y, and the different durations stagger their arrival.
		cx = (BaseScreen.config.screenWidth / 2.0f) - (label.getWidth() / 2);
		cy = label.getY();
		label.addAction(Actions.moveTo(cx, cy, 1.f, Interpolation.circleOut));

		label = scene.highscoresButton;
		cx = (BaseScreen.config.screenWidth / 2.0f) - (label.getWidth() / 2);
		cy = label.getY();
		label.addAction(Actions.moveTo(cx, cy, 1.2f, Interpolation.circleOut));

		label = scene.constellationsButton;
		cx = (BaseScreen.config.screenWidth / 2.0f) - (label.getWidth() / 2);
		cy = label.getY();
		label.addAction(Actions.moveTo(cx, cy, 1.4f, Interpolation.circleOut));

		label = scene.helpButton;
		cx = (BaseScreen.config.screenWidth / 2.0f) - label.getWidth() / 2;
		cy = label.getY();
		label.addAction(Actions.moveTo(cx, cy, 1.1f, Interpolation.circleOut));

		label = scene.progressButton;
		cx = (BaseScreen.config.screenWidth / 2.0f) - label.getWidth() / 2;
		cy = label.getY();
		label.addAction(Actions.moveTo(cx, cy, 1.3f, Interpolation.circleOut));

		cy = scene.creditsButton.getY();
		// Credits and options read their target x from the user object. It must hold a Float, or the cast
		// throws.
		cx = ((Float) scene.creditsButton.getUserObject()).floatValue();
		label = scene.creditsButton;
		label.addAction(Actions.moveTo(cx, cy, 1.3f, Interpolation.circleOut));

		cx = ((Float) scene.optionsButton.getUserObject()).floatValue();
		label = scene.optionsButton;
		cy = scene.optionsButton.getY();
		label.addAction(Actions.moveTo(cx, cy, 1.3f, Interpolation.circleOut));

		// Styles and purchases keep their own x but take the credits button's y, so all three line
		// up.
		cx = scene.stylesButton.getX();
		label = scene.stylesButton;
		cy = scene.creditsButton.getY();
		label.addAction(Actions.moveTo(cx, cy, 1.2f, Interpolation.circleOut));

		cx = scene.purchasesButton.getX();
		label = scene.purchasesButton;
		cy = scene.creditsButton.getY();
		label.addAction(Actions.moveTo(cx, cy, 1.9f, Interpolation.circleOut));
	}
}
