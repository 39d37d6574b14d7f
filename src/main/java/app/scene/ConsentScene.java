package app.scene;

import java.util.concurrent.Callable;

/**
 * Consent screen offering personalized ads, non-personalized ads or an ad-free purchase; OK leaves
 * to the game or the menu depending on origin.
 */
public class ConsentScene extends BaseScreen {

    /**
     * GAME makes OK continue the running game; any other origin makes it switch to the menu.
     */
    public final MainGame.StartDestination origin;
	public b.b.a.x.a.k.k consentState;
	public b.b.a.x.a.e relevantButton;
	public b.b.a.x.a.e nonRelevantButton;
    public b.b.a.x.a.e adFreeButton;

	public ConsentScene(final MainGame game, final MainGame.StartDestination origin) {
		super(game, SceneId.SCENE_CONSENT);
		this.origin = origin;

		final b.b.a.x.a.b_2 header = MenuFactory.createHeader();

        stage.d.b(MenuFactory.createMenuBackground(.2f));
        stage.d.b(header);

		// consent message
        WrappedLabel consentMessage = new WrappedLabel(config.audio.get("consent-text"), config.game.bodyStyle, config.screenWidth - config.unitSize * 2f, config.game.textScale);
        consentMessage.setAlignment(8);

		// menu button
		final b.b.a.x.a.b_2 okButton = ButtonFactory.createSimpleButton(config.audio.get("ok"));
        // Centers the button horizontally, e.g. screen width 480 and button width 200 give x =
        // 140.
        okButton.a(config.screenWidth / 2f - config.purchases.buttonWidth / 2f, config.offsetY);
		okButton.a(new b.b.a.x.a.g() {
			@Override
			public boolean a(b.b.a.x.a.f ev, float x, float y, int pointer, int button) {
				if (origin == MainGame.StartDestination.GAME)
                    sceneManager.continueGame();
                else
                    sceneManager.switchScene(SceneId.SCENE_MENU);
                return true;
			}
		});
		okButton.a(a.d.b.a_2.a(a.d.b.a_2.b(a.d.b.a_2.c(1.2f, 1.2f, 0.3f), a.d.b.a_2.c(1f, 1f, 0.3f))));

        // ad status
        if (config.assets.getStatus() == ConsentManager.ConsentStatus.NOT_SET)
            config.assets.setStatus(ConsentManager.ConsentStatus.PERSONALIZED);

        b.b.a.x.a.e consentMessageBackground = new b.b.a.x.a.e();
        consentMessageBackground.b(consentMessage.l_2, consentMessage.m);
        consentMessageBackground.b(consentMessage);

        relevantButton = ButtonFactory.createLabeledButton(config.audio.get("consent-relevant"), config.purchases.buttonWidth / 1.25f, new Callable() {
            @Override
            public Object call() {
                // consentState is read when the callback runs; the field is assigned only after
                // the buttons are laid out below.
                if (consentState.y()) return true;

                config.assets.setStatus(ConsentManager.ConsentStatus.PERSONALIZED);
                select(ConsentScene.this, relevantButton);
                return false;
            }
        });
        nonRelevantButton = ButtonFactory.createLabeledButton(config.audio.get("consent-non-relevant"), config.purchases.buttonWidth / 1.25f, new Callable() {
            @Override
            public Object call() {
                if (consentState.y()) return true;

                config.assets.setStatus(ConsentManager.ConsentStatus.NON_PERSONALIZED);
                select(ConsentScene.this, nonRelevantButton);
                return false;
            }
        });
        adFreeButton = ButtonFactory.createLabeledButton(config.audio.get("consent-adfree"), config.purchases.buttonWidth / 1.25f, new Callable() {
            @Override
            public Object call() {
                if (consentState.y()) return true;

                // Ad-free resets the status to NOT_SET, so the next time this scene is built the
                // check above turns it back into PERSONALIZED.
                config.assets.setStatus(ConsentManager.ConsentStatus.NOT_SET);
                select(ConsentScene.this, adFreeButton);

                sceneManager.switchScene(SceneId.SCENE_PURCHASE);
                return false;
            }
        });
        // Only the two ad buttons reflect the stored status; the ad-free button never starts
        // checked.
        ButtonFactory.setButtonChecked(relevantButton, config.assets.getStatus() == ConsentManager.ConsentStatus.PERSONALIZED);
        ButtonFactory.setButtonChecked(nonRelevantButton, config.assets.getStatus() == ConsentManager.ConsentStatus.NON_PERSONALIZED);

        // slider
		b.b.a.y.a_2<b.b.a.x.a.b_2> layoutContent = new b.b.a.y.a_2<>(true, 3);
        layoutContent.add(consentMessageBackground);
        layoutContent.add(relevantButton);
        layoutContent.add(nonRelevantButton);
        layoutContent.add(adFreeButton);
		// Index 0 is cast to the type of consentState and index 1 to a group; both go on the
		// stage.
		b.b.a.x.a.b_2[] actors = MenuFactory.createLayout(header.k_2, layoutContent);
		consentState = (b.b.a.x.a.k.k)actors[0];
		b.b.a.x.a.e consentStateGroup = (b.b.a.x.a.e)actors[1];

		stage.d.b(consentState);
		stage.d.b(consentStateGroup);
        stage.d.b(okButton);
	}

    /**
     * Static, so the callbacks pass ConsentScene.this; clears all three buttons, then checks the
     * given one.
     */
    public static void select(ConsentScene instance, b.b.a.x.a.e actor) {
        ButtonFactory.setButtonChecked(instance.relevantButton, false);
        ButtonFactory.setButtonChecked(instance.nonRelevantButton, false);
        ButtonFactory.setButtonChecked(instance.adFreeButton, false);
        ButtonFactory.setButtonChecked(actor, true);
    }

	/**
	 * Back is ignored, so this scene is left only through OK or the ad-free button.
	 */
	@Override
	public void goBack() {
        // NOOP
	}

}
