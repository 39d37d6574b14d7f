package app.scene;

public class LevelHud {

	public static final GameConfig game = GameConfig.SingletonHolder.INSTANCE;

	public final WrappedLabel titleLabel;
	public final WrappedLabel counterLabel;

	public final b.b.a.x.a.e container;
	public final b.b.a.x.a.k.e resultIcon;
	public final b.b.a.x.a.k.e markIcon;

	public final WrappedLabel scoreLabel;
	public final WrappedLabel bestLabel;

	public final WrappedLabel[] digitLabels;
	public final WrappedLabel[] cheerLabels;

	public final StarNode backdrop;
	public final GameScreen parent;

	/**
	 * The parent's toolbar must already exist for the landscape layout.
	 */
	public LevelHud(GameScreen p, float podSize) {
		parent = p;

		counter = 0;

		float backdropSize = game.purchases.buttonSize / 3;
		backdrop = new StarNode(backdropSize);
		backdrop.D = true;
		backdrop.h_3 = false;

		b.b.a.x.a.k.h.a_2 style = game.game.labelStyle;
		// The font scale grows in proportion to podSize.
		float font = podSize / style.a.a.i;

		titleLabel = new WrappedLabel("Level", style, game.unitSize * 7, game.unitSize * 2.5f, font, false);
		titleLabel.a(backdrop.l_2 * 1.15f, game.screenHeight - game.offsetX - titleLabel.m);
		titleLabel.c(b.b.a.s.a_2.y.a, b.b.a.s.a_2.y.b_4, b.b.a.s.a_2.y.c, 0);
		titleLabel.b(8);
		titleLabel.g_3 = b.b.a.x.a.i.disabled;

		counterLabel = new WrappedLabel("00000000", style, game.unitSize * 18, game.unitSize * 2.5f, font, false);
		counterLabel.a(game.screenWidth / 2 - counterLabel.l_2 / 2, game.screenHeight - game.offsetX - counterLabel.m);

		// In landscape, the title and counter are placed relative to the menu button, overriding
		// the positions set above.
		if (game.isLandscape) {
			titleLabel.f(parent.toolbar.menuButton.j / 2 - titleLabel.l_2 / 2);
			titleLabel.b(1);
			counterLabel.e(game.screenWidth - game.purchases.padding * 2.0f - parent.toolbar.menuButton.k());
			counterLabel.a(parent.toolbar.menuButton.k(), game.screenHeight - game.offsetX - counterLabel.m);
		}

		counter = 0;
		// advance reads counterLabel, so it must run after the label is built.
		advance(0);
		// Shows "0" at once. The deferred text update inside advance runs later.
		counterLabel.a((CharSequence) "0");

		container = new b.b.a.x.a.e();
		container.b(game.unitSize * 26, game.unitSize * 26);
		container.a(game.screenWidth / 2 - container.l_2 / 2, game.screenHeight / 2 - container.m / 2);
		container.a(1);
		container.h_3 = false;

		b.b.a.s.r.o.b_2 starTexture = game.preferences.gameMode == 0
		    ? game.game.textureManager.a("objekt_clear", -1)
		    : game.game.textureManager.a("objekt_levelup", -1);
		resultIcon = new b.b.a.x.a.k.e(starTexture);
		resultIcon.b(container.l_2, container.m);
		resultIcon.a(1);
		resultIcon.c(0, 0, 0, 0);

		markIcon = new b.b.a.x.a.k.e(game.game.textureManager.a("mark", -1));
		markIcon.b(container.l_2, container.m);
		markIcon.a(1);
		markIcon.c(0, 0, 0, 0);

		container.b(resultIcon);
		container.b(markIcon);

		// The height fits the two lines of "0\n0" at 1.2 times the font size.
		scoreLabel = new WrappedLabel("0\n0", style, container.l_2, style.a.a.i * font * 1.2f * 2, font * 1.2f, false);
		bestLabel = new WrappedLabel("0\n0", style, container.l_2, style.a.a.i * font * 1.2f * 2, font * 1.2f, false);

		container.b(scoreLabel);
		container.b(bestLabel);

		digitLabels = new WrappedLabel[5];
		for (int i = 0; i < digitLabels.length; i++) {
			digitLabels[i] = new WrappedLabel("0", style, game.unitSize * 4, font / 2);
			digitLabels[i].t = ":";
			digitLabels[i].h_3 = false;
		}

		// Same length as digitLabels so both arrays share indexes. Every entry gets the same cheer
		// text.
		cheerLabels = new WrappedLabel[digitLabels.length];
		for (int i = 0; i < cheerLabels.length; i++) {
			String cheer = game.audio.a("yippiee1");
			cheerLabels[i] = new WrappedLabel(cheer, game.game.labelStyle, game.purchases.buttonSize, 0, font / 1.5f, false);
			cheerLabels[i].h_3 = false;
		}
	}

	public int counter;

	/**
	 * The lambda reads counter when it runs, so it shows the latest total, not the value at this
	 * call.
	 */
	public void advance(int n) {
		counter += n;

		counterLabel.i();
		counterLabel.a(a.d.b.a_2.b(
		    a.d.b.a_2.c(1.2f, 1.2f, 0.15f, b.b.a.u.g.k), a.d.b.a_2.a(() -> counterLabel.a((CharSequence) ("" + counter))),
		    a.d.b.a_2.c(1, 1, 0.15f, b.b.a.u.g.j)));
	}
}
