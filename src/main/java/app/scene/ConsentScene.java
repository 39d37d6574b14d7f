/*
 * Builds the ad-consent screen: a scrolling column with a localized explanation and three choice
 * buttons, plus a pulsing OK button below it. Each choice stores a status in config.consent and
 * moves the checked mark through select. The ad-free choice also switches to the purchase scene.
 * OK returns to the running game or to the menu depending on origin, and the back action is
 * ignored.
 */
package app.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Array;

import java.util.concurrent.Callable;

public class ConsentScene extends BaseScreen {

    /**
     * Read only by the OK button, to choose between continueGame and the menu.
     */
    public final MainGame.StartDestination origin;
	public ScrollPane slider;
	public Group relevantButton;
	public Group nonRelevantButton;
    public Group adFreeButton;

	public ConsentScene(final MainGame mainGame, final MainGame.StartDestination origin) {
		super(mainGame, SceneId.SCENE_CONSENT);
		this.origin = origin;

		final Actor header = MenuFactory.createHeader();

        stage.getRoot().addActor(MenuFactory.createMenuBackground(.2f));
        stage.getRoot().addActor(header);

		// consent message
        WrappedLabel consentMessage = new WrappedLabel(config.strings.localize("consent-text"), config.resources.clearLabelStyle, config.screenWidth - config.unitSize * 2f, config.resources.clearFontScale);
        // 8 is libGDX Align.left, so the lines are left-aligned within a width of the screen minus
        // two units.
        consentMessage.setAlignment(8);

		// menu button
		final Actor okButton = ButtonFactory.createSimpleButton(config.strings.localize("ok"));
        okButton.setPosition(config.screenWidth / 2f - config.layout.iconSize / 2f, config.offsetBottom);
		okButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent ev, float x, float y, int pointer, int button) {
				if (origin == MainGame.StartDestination.GAME)
                    sceneManager.continueGame();
                else
                    sceneManager.switchScene(SceneId.SCENE_MENU);
                return true;
			}
		});
		// Pulses forever: grows to 1.2 over 0.3 s and shrinks back over 0.3 s, a 0.6 s cycle.
		okButton.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.3f), Actions.scaleTo(1f, 1f, 0.3f))));

        // ad status
        if (config.consent.getStatus() == ConsentManager.ConsentStatus.NOT_SET)
            config.consent.setStatus(ConsentManager.ConsentStatus.PERSONALIZED);

        Group consentMessageGroup = new Group();
        // Sized to the label so the wrapper reports the same bounds as its text.
        consentMessageGroup.setSize(consentMessage.getWidth(), consentMessage.getHeight());
        consentMessageGroup.addActor(consentMessage);

        // A tap while the slider is being dragged returns true before consent is touched, so
        // scrolling across a button does not change the choice. Otherwise it stores PERSONALIZED,
        // checks this button and returns false.
        relevantButton = ButtonFactory.createLabeledButton(config.strings.localize("consent-relevant"), config.layout.iconSize / 1.25f, new Callable() {
            @Override
            public Object call() {
                // slider is read when the callback runs; the field is assigned only after
                // the buttons are laid out below.
                if (slider.isPanning()) return true;

                config.consent.setStatus(ConsentManager.ConsentStatus.PERSONALIZED);
                select(ConsentScene.this, relevantButton);
                return false;
            }
        });
        nonRelevantButton = ButtonFactory.createLabeledButton(config.strings.localize("consent-non-relevant"), config.layout.iconSize / 1.25f, new Callable() {
            @Override
            public Object call() {
                if (slider.isPanning()) return true;

                config.consent.setStatus(ConsentManager.ConsentStatus.NON_PERSONALIZED);
                select(ConsentScene.this, nonRelevantButton);
                return false;
            }
        });
        // Ad-free clears the stored status to NOT_SET before switching to the purchase scene.
        adFreeButton = ButtonFactory.createLabeledButton(config.strings.localize("consent-adfree"), config.layout.iconSize / 1.25f, new Callable() {
            @Override
            public Object call() {
                if (slider.isPanning()) return true;

                config.consent.setStatus(ConsentManager.ConsentStatus.NOT_SET);
                select(ConsentScene.this, adFreeButton);

                sceneManager.switchScene(SceneId.SCENE_PURCHASE);
                return false;
            }
        });
        // An unset status was turned into PERSONALIZED above, so a first visit shows the relevant
        // button checked.
        ButtonFactory.setButtonChecked(relevantButton, config.consent.getStatus() == ConsentManager.ConsentStatus.PERSONALIZED);
        ButtonFactory.setButtonChecked(nonRelevantButton, config.consent.getStatus() == ConsentManager.ConsentStatus.NON_PERSONALIZED);

        // slider
		Array<Actor> layoutContent = new Array<>(true, 3);
        layoutContent.add(consentMessageGroup);
        layoutContent.add(relevantButton);
        layoutContent.add(nonRelevantButton);
        layoutContent.add(adFreeButton);
		// Index 0 is the slider and index 1 its border layer; both go on the stage.
		Actor[] actors = MenuFactory.createSlider(header.getY(), layoutContent);
		slider = (ScrollPane)actors[0];
		Group borderLayer = (Group)actors[1];

		// OK is added last so it draws over the slider. Because scene2d hit-tests children from
		// last to first, OK also gets the taps where the two overlap.
		stage.getRoot().addActor(slider);
		stage.getRoot().addActor(borderLayer);
        stage.getRoot().addActor(okButton);
	}

    /**
     * Unchecks all three choices and then checks button, so exactly one shows as chosen when
     * button is one of them. It takes the scene explicitly so the anonymous callbacks can pass
     * ConsentScene.this.
     */
    public static void select(ConsentScene scene, Group button) {
        ButtonFactory.setButtonChecked(scene.relevantButton, false);
        ButtonFactory.setButtonChecked(scene.nonRelevantButton, false);
        ButtonFactory.setButtonChecked(scene.adFreeButton, false);
        ButtonFactory.setButtonChecked(button, true);
    }

	/**
	 * Back is ignored, so the screen is left through OK or the ad-free choice.
	 */
	@Override
	public void goBack() {
        // NOOP
	}

}
