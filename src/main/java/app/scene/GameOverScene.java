package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

/**
 * the popup shown when the game is over
 */
public class GameOverScene extends BaseScreen {

	public GameOverScene(MainGame mainGame) {
		super(mainGame, SceneId.SCENE_GAMEOVER);
		Image bg = MenuFactory.createDefaultMenuBackground();
		this.sceneManager.stage.addActor(bg);

		// add the flare fx
		AnimatedImage flare = new AnimatedImage(config.resources.textureManager.findRegion("flare", -1));
		flare.setBounds(0,0, config.screenWidth, config.screenHeight);
		flare.setOrigin(Align.center);
		flare.setScaleX(30f);//initial scale
		flare.setScaleY(30f);//initial scale
		flare.blendingEnabled = true;

		//add the cat image from atlas
		float scale = config.unitSize * 11;
		AnimatedImage cat = new AnimatedImage(config.resources.textureManager.findRegion("cat_sad", -1));
		// The second value is the height scaled by scale / width, e.g. width 200, height 300, scale 110 gives
		// 165.
		cat.setSize(scale, cat.getHeight() / (cat.getWidth() / scale));
		cat.setPosition(config.screenWidth / 2 - (cat.getWidth() / 1.8f), config.screenHeight / 1.75f);
		cat.enableDefaultShadow();

		// add the label, which shows the next motivating text
		// add the labels
		config.preferences.quoteIndex = config.preferences.quoteIndex >= config.resources.quotes.length ? 0 : config.preferences.quoteIndex;
		float maxHeight = config.resources.stdFontScale / 1.2f;
		// quoteIndex was wrapped to 0 just above if it ran past the list, so this lookup stays
		// in range. Each entry needs at least two strings: [0] for this label and [1] for the
		// smaller one.
		WrappedLabel quote = new WrappedLabel(config.resources.quotes[config.preferences.quoteIndex][0], config.resources.stdLabelStyle, config.screenWidth - config.unitSize, maxHeight);
		quote.setColor(Color.GOLD);
		quote.getColor().a = 0;
		quote.setPosition(config.screenWidth / 2f - quote.getWidth() / 2f, cat.getY() - (config.unitSize * 2) - quote.getHeight());

		WrappedLabel smallQuote = new WrappedLabel(config.resources.quotes[config.preferences.quoteIndex][1], config.resources.stdLabelStyle, config.screenWidth - config.unitSize, maxHeight / 1.2f);
		smallQuote.setColor(Color.GOLD);
		smallQuote.getColor().a = 0;
		smallQuote.setPosition(config.screenWidth / 2f - smallQuote.getWidth() / 2f, quote.getY() - smallQuote.getHeight() - config.unitSize);

		final Group moreButton = ButtonFactory.createSimpleButton(config.strings.localize("more"));
		moreButton.setPosition(config.screenWidth / 2f - moreButton.getWidth() / 2f, config.offsetBottom);
		moreButton.setColor(1, 1, 1, 0);
		moreButton.setTouchable(Touchable.enabled);
		final CheckScoresListener checkScoresListener = new CheckScoresListener(this, moreButton, quote, smallQuote, flare, cat);
		moreButton.addListener(checkScoresListener);

		// The field is larger than the screen and centred on the screen's middle and on the cat's y,
		// e.g. 720x1280 gives size 1664, halfSize 832 and x = 360 - 832 = -472.
		float size = Math.max(config.screenWidth, config.screenHeight)*1.3f;
		float halfSize = size/2f;
		ParticleField parts = new ParticleField(config.screenWidth/2f-halfSize, cat.getY()-halfSize, size, size, config.resources.textureManager.findRegion("level_star", -1), new Color(Color.WHITE));
		this.sceneManager.stage.addActor(parts);

		this.sceneManager.stage.addActor(flare);
		this.sceneManager.stage.addActor(cat);
		this.sceneManager.stage.addActor(quote);
		this.sceneManager.stage.addActor(smallQuote);
		this.sceneManager.stage.addActor(moreButton);


		// set up animations
		parts.setScaleX(0.2f);
		parts.setScaleY(0.2f);
		parts.getColor().a = 1f;
		parts.addAction(Actions.sequence(
				Actions.delay(1f),
				Actions.forever(Actions.parallel(
						Actions.sequence(
								Actions.scaleTo(1f, 1f, 4f, Interpolation.sine),
								Actions.scaleTo(0.3f, 0.3f, 4f, Interpolation.sine),
								Actions.delay(2f),
								Actions.scaleTo(1f, 1f, 3f, Interpolation.sine)
						),
						Actions.sequence(
								Actions.delay(30f),
								Actions.scaleTo(1.3f, 1.3f, 10f, Interpolation.sine),
								Actions.scaleTo(1f, 1f, 10f, Interpolation.sine)
						),
						Actions.sequence(
								Actions.rotateBy(-360f, 40f, Interpolation.sine),
								Actions.rotateBy(720f, 30f, Interpolation.sine)
						),
						Actions.sequence(
								Actions.delay(75f),
								Actions.rotateBy(-360f, 5f, Interpolation.sine)
						),
						Actions.sequence(
								Actions.delay(75f),
								Actions.scaleTo(0.1f, 0.1f, 4f, Interpolation.sine),
								Actions.scaleTo(1f, 1f, 1f, Interpolation.sine)
						)
				))));
		parts.addAction(Actions.sequence(
				Actions.delay(4f),
				Actions.run(parts.activateAll)
		));

		smallQuote.addAction(Actions.sequence(
				Actions.delay(3f),
				Actions.fadeIn(0.5f),
				Actions.delay(2f),
				Actions.color(Color.WHITE, 20f)
		));

		quote.addAction(Actions.sequence(
				Actions.delay(2f),
				Actions.fadeIn(0.5f),
				Actions.delay(3f),
				Actions.color(Color.WHITE, 20f)
		));

		flare.addAction(Actions.sequence(
				Actions.scaleTo(0.0f, 0.0f, 2.0f),
				Actions.forever(Actions.sequence(
						Actions.fadeOut(1.5f),
						Actions.fadeIn(1.5f)
				))
		));

		moreButton.addAction(Actions.sequence(
				Actions.delay(2f),
				Actions.fadeIn(0.3f)
		));

		//advance the motivating message counter
		config.preferences.quoteIndex++;
		// Step on to the next message for the following game over, wrapping to the first after the
		// last.
		if(config.preferences.quoteIndex >= config.preferences.config.resources.quotes.length){
			config.preferences.quoteIndex = 0;
		}
		backEnabled = true;
	}

}
