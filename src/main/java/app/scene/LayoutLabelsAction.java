package app.scene;

public class LayoutLabelsAction implements Runnable {
	public final MainMenuScene scene;

	public LayoutLabelsAction(MainMenuScene sceneIn) {
		this.scene = sceneIn;
	}

	@Override
	public void run() {
		// lays out the menu button labels
		float cx, cy;
		b.b.a.x.a.b_2 label;
		label = scene.continueButton;
		// The x centres the label: screen width 480 and label width 200 give 140. Each label keeps
		// its y, and the different durations stagger their arrival.
		cx = (BaseScreen.game.screenWidth / 2.0f) - (label.l_2 / 2);
		cy = label.k_2;
		label.a(a.d.b.a_2.b(cx, cy, 1.f, b.b.a.u.g.p));

		label = scene.highscoresButton;
		cx = (BaseScreen.game.screenWidth / 2.0f) - (label.l_2 / 2);
		cy = label.k_2;
		label.a(a.d.b.a_2.b(cx, cy, 1.2f, b.b.a.u.g.p));

		label = scene.constellationsButton;
		cx = (BaseScreen.game.screenWidth / 2.0f) - (label.l_2 / 2);
		cy = label.k_2;
		label.a(a.d.b.a_2.b(cx, cy, 1.4f, b.b.a.u.g.p));

		label = scene.helpButton;
		cx = (BaseScreen.game.screenWidth / 2.0f) - label.l_2 / 2;
		cy = label.k_2;
		label.a(a.d.b.a_2.b(cx, cy, 1.1f, b.b.a.u.g.p));

		label = scene.progressButton;
		cx = (BaseScreen.game.screenWidth / 2.0f) - label.l_2 / 2;
		cy = label.k_2;
		label.a(a.d.b.a_2.b(cx, cy, 1.3f, b.b.a.u.g.p));

		cy = scene.creditsButton.k_2;
		// Credits and options read their target x from t. It must hold a Float, or the cast
		// throws.
		cx = ((Float) scene.creditsButton.t).floatValue();
		label = scene.creditsButton;
		label.a(a.d.b.a_2.b(cx, cy, 1.3f, b.b.a.u.g.p));

		cx = ((Float) scene.optionsButton.t).floatValue();
		label = scene.optionsButton;
		cy = scene.optionsButton.k_2;
		label.a(a.d.b.a_2.b(cx, cy, 1.3f, b.b.a.u.g.p));

		// Styles and purchases keep their own x but take the credits button's y, so all three line
		// up.
		cx = scene.stylesButton.j;
		label = scene.stylesButton;
		cy = scene.creditsButton.k_2;
		label.a(a.d.b.a_2.b(cx, cy, 1.2f, b.b.a.u.g.p));

		cx = scene.purchasesButton.j;
		label = scene.purchasesButton;
		cy = scene.creditsButton.k_2;
		label.a(a.d.b.a_2.b(cx, cy, 1.9f, b.b.a.u.g.p));
	}
}
