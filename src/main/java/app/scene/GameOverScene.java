package app.scene;

import a.d.b.a_2;
import b.b.a.u.g;

/**
 * the popup shown when the game is over
 */
public class GameOverScene extends BaseScreen {

	public GameOverScene(MainGame mainGame) {
		super(mainGame, SceneId.SCENE_GAMEOVER);
		b.b.a.x.a.k.e bg = SceneWidgets.createBackground();
		this.mainGame.stage.b(bg);

		// add the flare fx
		Marker flare = new Marker(game.assets.atlas.a("flare", -1));
		flare.b(0,0, game.width, game.height);
		flare.a(1);
		flare.p_2 = 30f;//initial scale
		flare.q = 30f;//initial scale
		flare.glow = true;

		//add the cat image from atlas
		float scale = game.pad * 11;
		Marker cat = new Marker(game.assets.atlas.a("cat_sad", -1));
		// The second value is m scaled by scale / l_2, e.g. l_2 = 200, m = 300, scale = 110 gives
		// 165.
		cat.b(scale, cat.m / (cat.l_2 / scale));
		cat.a(game.width / 2 - (cat.l_2 / 1.8f), game.height / 1.75f);
		cat.r();

		// add the label, which shows the next motivating text
		// add the labels
		game.progress.messageIndex = game.progress.messageIndex >= game.assets.messages.length ? 0 : game.progress.messageIndex;
		float maxHeight = game.assets.titleSize / 1.2f;
		// messageIndex was wrapped to 0 just above if it ran past the list, so this lookup stays
		// in range. Each entry needs at least two strings: [0] for this label and [1] for the
		// smaller one.
		WrappedLabel more = new WrappedLabel(game.assets.messages[game.progress.messageIndex][0], game.assets.titleFont, game.width - game.pad, maxHeight);
		more.a(b.b.a.s.a_2.y);
		more.s.d = 0;
		more.a(game.width / 2f - more.l_2 / 2f, cat.k_2 - (game.pad * 2) - more.m);

		WrappedLabel moreSmall = new WrappedLabel(game.assets.messages[game.progress.messageIndex][1], game.assets.titleFont, game.width - game.pad, maxHeight / 1.2f);
		moreSmall.a(b.b.a.s.a_2.y);
		moreSmall.s.d = 0;
		moreSmall.a(game.width / 2f - moreSmall.l_2 / 2f, more.k_2 - moreSmall.m - game.pad);

		final b.b.a.x.a.e menuButton = ButtonFactory.createButton(game.texts.a("more"));
		menuButton.a(game.width / 2f - menuButton.l_2 / 2f, game.buttonY);
		menuButton.c(1, 1, 1, 0);
		menuButton.g_3 = b.b.a.x.a.i.enabled;
		final CheckScoresButton diploma = new CheckScoresButton(this, menuButton, more, moreSmall, flare, cat);
		menuButton.a(diploma);

		// The field is larger than the screen and centred on the screen's middle and on cat.k_2,
		// e.g. 720x1280 gives size 1664, halfSize 832 and x = 360 - 832 = -472.
		float size = Math.max(game.width, game.height)*1.3f;
		float halfSize = size/2f;
		ParticleField parts = new ParticleField(game.width/2f-halfSize, cat.k_2-halfSize, size, size, game.assets.atlas.a("level_star", -1), new b.b.a.s.a_2(b.b.a.s.a_2.e));
		this.mainGame.stage.b(parts);

		this.mainGame.stage.b(flare);
		this.mainGame.stage.b(cat);
		this.mainGame.stage.b(more);
		this.mainGame.stage.b(moreSmall);
		this.mainGame.stage.b(menuButton);


		// set up animations
		parts.p_2 = 0.2f;
		parts.q = 0.2f;
		parts.s.d = 1f;
		parts.a(a_2.b(
				a_2.a(1f),
				a_2.a(a_2.a(
						a_2.b(
								a_2.c(1f, 1f, 4f, g.i),
								a_2.c(0.3f, 0.3f, 4f, g.i),
								a_2.a(2f),
								a_2.c(1f, 1f, 3f, g.i)
						),
						a_2.b(
								a_2.a(30f),
								a_2.c(1.3f, 1.3f, 10f, g.i),
								a_2.c(1f, 1f, 10f, g.i)
						),
						a_2.b(
								a_2.b(-360f, 40f, g.i),
								a_2.b(720f, 30f, g.i)
						),
						a_2.b(
								a_2.a(75f),
								a_2.b(-360f, 5f, g.i)
						),
						a_2.b(
								a_2.a(75f),
								a_2.c(0.1f, 0.1f, 4f, g.i),
								a_2.c(1f, 1f, 1f, g.i)
						)
				))));
		parts.a(a_2.b(
				a_2.a(4f),
				a_2.a(parts.effect)
		));

		moreSmall.a(a_2.b(
				a_2.a(3f),
				a_2.b(0.5f),
				a_2.a(2f),
				a_2.a(b.b.a.s.a_2.e, 20f)
		));

		more.a(a_2.b(
				a_2.a(2f),
				a_2.b(0.5f),
				a_2.a(3f),
				a_2.a(b.b.a.s.a_2.e, 20f)
		));

		flare.a(a_2.b(
				a_2.c(0.0f, 0.0f, 2.0f),
				a_2.a(a_2.b(
						a_2.c(1.5f),
						a_2.b(1.5f)
				))
		));

		menuButton.a(a_2.b(
				a_2.a(2f),
				a_2.b(0.3f)
		));

		//advance the motivating message counter
		game.progress.messageIndex++;
		// Step on to the next message for the following game over, wrapping to the first after the
		// last.
		if(game.progress.messageIndex >= game.progress.config.assets.messages.length){
			game.progress.messageIndex = 0;
		}
		initialized = true;
	}

}
