/*
 * Builds the in-game heads-up display: a title and score counter along the top, a hidden kind
 * icon, a hidden centered container holding result and mark icons and two stacked labels, and two
 * sets of five hidden labels for digits and cheers. The constructor creates every actor and sizes
 * all text from textHeight. addPoints keeps the running score and plays a short pulse on the
 * counter each time it changes.
 */
package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LevelHud {

	public static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;

	public final WrappedLabel titleLabel;
	public final WrappedLabel counterLabel;

	public final Group container;
	public final Image resultIcon;
	public final Image markIcon;

	public final WrappedLabel upperLabel;
	public final WrappedLabel lowerLabel;

	public final WrappedLabel[] digitLabels;
	public final WrappedLabel[] cheerLabels;

	public final Piece kindIcon;
	public final GameScreen screen;

	/**
	 * The screen's menu button must already exist for the landscape layout.
	 */
	public LevelHud(GameScreen gameScreen, float textHeight) {
		screen = gameScreen;

		score = 0;

		float kindIconSize = config.layout.iconSize / 3;
		// The kind icon is a third of the layout icon size, and the title is placed relative to
		// its width.
		kindIcon = new Piece(kindIconSize);
		kindIcon.blendingEnabled = true;
		kindIcon.setVisible(false);

		Label.LabelStyle style = config.resources.stdLabelStyle;
		// The font scale grows in proportion to textHeight.
		float fontScale = textHeight / style.font.getData().lineHeight;

		titleLabel = new WrappedLabel("Level", style, config.unitSize * 7, config.unitSize * 2.5f, fontScale, false);
		// The title sits just right of the kind icon, against the top inset, and alpha 0 keeps it
		// hidden until something fades it in.
		titleLabel.setPosition(kindIcon.getWidth() * 1.15f, config.screenHeight - config.offsetTop - titleLabel.getHeight());
		titleLabel.setColor(Color.GOLD.r, Color.GOLD.g, Color.GOLD.b, 0);
		// This is Align.left; the landscape branch switches it to Align.center.
		titleLabel.setAlignment(8);
		titleLabel.setTouchable(Touchable.disabled);

		counterLabel = new WrappedLabel("00000000", style, config.unitSize * 18, config.unitSize * 2.5f, fontScale, false);
		// In portrait the counter is centered horizontally.
		counterLabel.setPosition(config.screenWidth / 2 - counterLabel.getWidth() / 2, config.screenHeight - config.offsetTop - counterLabel.getHeight());

		if (config.isLandscape) {
			// Landscape centers the title in the space left of the menu button and stretches the
			// counter from the button's width across the rest of the screen, less both insets.
			titleLabel.setX(screen.menuButton.getX() / 2 - titleLabel.getWidth() / 2);
			titleLabel.setAlignment(1);
			counterLabel.setWidth(config.screenWidth - config.layout.leftInset * 2.0f - screen.menuButton.getWidth());
			counterLabel.setPosition(screen.menuButton.getWidth(), config.screenHeight - config.offsetTop - counterLabel.getHeight());
		}

		score = 0;
		// addPoints reads counterLabel, so it must run after the label is built.
		addPoints(0);
		// Shows "0" at once. The deferred text update inside addPoints runs later.
		counterLabel.setText("0");

		container = new Group();
		container.setSize(config.unitSize * 26, config.unitSize * 26);
		container.setPosition(config.screenWidth / 2 - container.getWidth() / 2, config.screenHeight / 2 - container.getHeight() / 2);
		container.setOrigin(1);
		container.setVisible(false);

		// objectStyle 0 uses the clear artwork, and any other style uses the level-up artwork.
		TextureAtlas.AtlasRegion resultRegion = config.preferences.objectStyle == 0
		    ? config.resources.textureManager.findRegion("objekt_clear", -1)
		    : config.resources.textureManager.findRegion("objekt_levelup", -1);
		resultIcon = new Image(resultRegion);
		resultIcon.setSize(container.getWidth(), container.getHeight());
		resultIcon.setOrigin(1);
		// Both icons start black and fully transparent, so they must be recolored before they
		// show.
		resultIcon.setColor(0, 0, 0, 0);

		markIcon = new Image(config.resources.textureManager.findRegion("mark", -1));
		markIcon.setSize(container.getWidth(), container.getHeight());
		markIcon.setOrigin(1);
		markIcon.setColor(0, 0, 0, 0);

		container.addActor(resultIcon);
		container.addActor(markIcon);

		// Each label is tall enough for two lines at 1.2 times the font scale, which matches its
		// two-line placeholder text.
		upperLabel = new WrappedLabel("0\n0", style, container.getWidth(), style.font.getData().lineHeight * fontScale * 1.2f * 2, fontScale * 1.2f, false);
		lowerLabel = new WrappedLabel("0\n0", style, container.getWidth(), style.font.getData().lineHeight * fontScale * 1.2f * 2, fontScale * 1.2f, false);

		container.addActor(upperLabel);
		container.addActor(lowerLabel);

		digitLabels = new WrappedLabel[5];
		for (int i = 0; i < digitLabels.length; i++) {
			digitLabels[i] = new WrappedLabel("0", style, config.unitSize * 4, fontScale / 2);
			digitLabels[i].setUserObject(":");
			digitLabels[i].setVisible(false);
		}

		cheerLabels = new WrappedLabel[digitLabels.length];
		for (int i = 0; i < cheerLabels.length; i++) {
			// Every cheer label gets the same localized string.
			String cheer = config.strings.localize("yippiee1");
			cheerLabels[i] = new WrappedLabel(cheer, config.resources.stdLabelStyle, config.layout.iconSize, 0, fontScale / 1.5f, false);
			cheerLabels[i].setVisible(false);
		}
	}

	public int score;

	/**
	 * The lambda reads score when it runs, so it shows the latest total, not the value at this
	 * call.
	 */
	public void addPoints(int points) {
		score += points;

		// Clearing actions first cancels a pulse that is still running, so rapid calls restart it
		// instead of stacking.
		counterLabel.clearActions();
		// The counter grows to 1.2 over 0.15 seconds, swaps its text at full size, then shrinks
		// back over another 0.15 seconds.
		counterLabel.addAction(Actions.sequence(
		    Actions.scaleTo(1.2f, 1.2f, 0.15f, Interpolation.sineOut), Actions.run(() -> counterLabel.setText("" + score)),
		    Actions.scaleTo(1, 1, 0.15f, Interpolation.sineIn)));
	}
}
