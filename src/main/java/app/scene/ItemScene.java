/*
 * Builds the scrollable progress screen that lists every unlockable item below a gold title. The
 * constructor walks the item states in index order and picks one entry kind per state: imago if
 * used, the intro at index 0, a feature whose unlock level matches a configured level, a
 * constellation if locked, or a special entry. createItem builds each row: an icon, or "?" while
 * the player's rank is below the level, with a localized headline and message. Running counters
 * give imago, constellation and special entries their numbers. The finished rows go to the slider
 * that MenuFactory builds.
 */
package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;

public class ItemScene extends BaseScreen {
	public ItemScene(MainGame game) {
		super(game, SceneId.SCENE_PROGRESS);

		Actor background = MenuFactory.createDefaultMenuBackground();
		Actor header = MenuFactory.createHeader();
		this.stage.getRoot().addActor(background);
		this.stage.getRoot().addActor(header);

		// Überschrift erzeugen
		WrappedLabel title = new WrappedLabel(this.config.strings.localize("item_headline"), this.config.resources.stdLabelStyle, this.config.screenWidth, this.config.resources.stdFontScale * 1.3f);
		title.setColor(Color.GOLD);

		// Einträge der Liste sammeln
		Array<Actor> infoList = new Array<Actor>(true, 7);
		// The title is the slider's first row, so it scrolls along with the items.
		infoList.add(title);

		// Sterne richtig zählen
		int star = 0;
		// Imago numbering starts at 5, and the same number is both the Piece type and the
		// %COUNTER% value, so the first used state shows as imago 5.
		int imago = 5;
		int special = 1;

		for (int i = 0; i < this.config.resources.itemStates.size; i++) {
			// Item states are looked up with the loop index as the key.
			ItemState currentState = this.config.resources.itemStates.get(Integer.valueOf(i));

			Group unitItem = null;

			// The checks run in this order, so a used state is always an imago even if its level
			// matches a feature level, and a state that matches no branch adds no row.
			if (currentState.used) {
				// Imagines zeichnen
				unitItem = createItem("imago", currentState.unlockedLevel, imago, imago);
				imago++;

			} else if (i == 0) {
				// Episodenstern erzeugen
				unitItem = createItem("intro", 1, 170, 0);
				// A message is built for the intro once the rank reaches level 1, but its icon
				// stays "?" until the intro is seen, so the text is hidden in that case.
				if (this.config.preferences.introSeen) {
					final Group replayButton = ButtonFactory.createSimpleButton(this.config.strings.localize("intro_restart"));
					replayButton.setPosition(unitItem.getWidth() - 1.1f * replayButton.getWidth(), 0f);
					replayButton.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							// Disabling the button first keeps a second tap from switching scenes
							// again.
							replayButton.setTouchable(Touchable.disabled);
							game.switchScene(SceneId.SCENE_STARS_INTRO);
							return true;
						}
					});

					unitItem.addActor(replayButton);
				} else {
					unitItem.findActor("infotext").setVisible(false);
				}

			} else if (currentState.unlockedLevel == this.config.fireballLevel) {
				// Fireball
				unitItem = createItem("fireball", this.config.fireballLevel, 100, 0);

			} else if (currentState.unlockedLevel == this.config.diamondLevel) {
				// Diamant
				unitItem = createItem("diamond", this.config.diamondLevel, 110, 0);

			} else if (currentState.unlockedLevel == this.config.firstLockLevel) {
				// Schloss
				unitItem = createItem("lock", this.config.firstLockLevel, -1, 0);

			} else if (currentState.unlockedLevel == this.config.bubbleLevel) {
				// Fortuneball
				unitItem = createItem("bubble", this.config.bubbleLevel, 120, 1);
				// The bubble level adds two rows: the bubble entry is stored here, and the
				// variable is then reused for the fortune wheel row.
				infoList.add(unitItem);

				unitItem = createItem("fortune", this.config.bubbleLevel, -1, 0);
				// Inneres Rad hinzufügen, wenn die Stufe erreicht ist
				if (this.config.preferences.playerRank >= currentState.unlockedLevel) {
					Image innerWheel = new Image(this.config.resources.textureManager.findRegion("wheel_inner", -1));
					// Child 0 is always the icon, because createItem adds it first. Once the rank
					// is reached the fortune icon is the wheel Image, which makes this cast valid.
					Image outerWheel = (Image) unitItem.getChildren().get(0);
					// The inner wheel is placed relative to the outer one: for a 100-wide outer
					// wheel it starts 16.25 in and is 67.75 wide.
					innerWheel.setBounds(outerWheel.getX() + outerWheel.getWidth() / 6.1538f, outerWheel.getY() + outerWheel.getHeight() / 6.1069f,
								outerWheel.getWidth() / 1.476f, outerWheel.getHeight() / 1.3115f);
					unitItem.addActor(innerWheel);
				}

			} else if (currentState.unlockedLevel == this.config.spaceLevel) {
				// Weltraum
				unitItem = createItem("space", this.config.spaceLevel, 160, 0);

			} else if (currentState.unlockedLevel == this.config.fairyLevel) {
				// Fee
				unitItem = createItem("fairy", this.config.fairyLevel, 200, 0);

			} else if (currentState.unlockedLevel == this.config.ufoLevel) {
				// Ufo
				unitItem = createItem("ufo", this.config.ufoLevel, 210, 0);

			} else if (currentState.unlockedLevel == this.config.butterflyLevel) {
				// Schmetterling
				unitItem = createItem("butterfly", this.config.butterflyLevel, 190, 0);

			} else if (currentState.unlockedLevel == this.config.waterLevel) {
				// Wasser
				unitItem = createItem("water", this.config.waterLevel, 150, 0);

			} else if (currentState.unlockedLevel == this.config.stoneLevel) {
				// Stein
				unitItem = createItem("stone", this.config.stoneLevel, 180, 0);

			} else if (currentState.locked) {
				// Konstellationen
				unitItem = createItem("constellation", currentState.unlockedLevel, -1, star);
				// star indexes the constellation list in the same order in which locked states
				// appear.
				star++;

			} else if (currentState.name.contains("special")) {
				// Spezialeinträge
				unitItem = createItem("special", currentState.unlockedLevel, -1, special);
				special++;
			}

			if (unitItem != null) {
				// Eintrag übernehmen, wenn vorhanden
				infoList.add(unitItem);
			}
		}

		// Tabelle erzeugen
		Actor[] result = MenuFactory.createSlider(header.getY(), infoList);
		// createSlider returns the scroll pane first and its decoration second.
		ScrollPane itemList = (ScrollPane) result[0];
		Group decoration = (Group) result[1];

		this.stage.getRoot().addActor(itemList);
		this.stage.getRoot().addActor(decoration);

		showMenuButton(false);
	}

	/**
	 * Returns a full-width Group for one row. specialId is the constellation index, the special
	 * number, or the imago counter, depending on type.
	 */
	public final Group createItem(String type, int level, int fileid, int specialId) {
		// Eigenschaften
		float padding = this.config.unitSize;
		float itemHeight = this.config.layout.iconSize / 1.2f;
		// The message column is what remains after the icon column (1.1 × item height) and the
		// left padding. For example, with a screen width of 1050 and an icon size of 120, the item
		// height is 100 and the width is 890 minus unitSize.
		float labelWidth = this.config.screenWidth / 1.05f - 1.1f * itemHeight - padding;

		// Symbol bauen
		Actor unitItem;
		// An icon appears only once the player's rank reaches the level, and for the intro only
		// once it has been seen as well. Otherwise a "?" label is shown.
		if (this.config.preferences.playerRank >= level && (!type.equals("intro") || this.config.preferences.introSeen)) {
			// Konstellationen
			if (type.equals("constellation")) {
				Image constellationImage;
				unitItem = constellationImage = new Image(this.config.resources.loadTextureNoIndex(this.config.constellationView.constellations.get(specialId).label));
				constellationImage.setScaling(Scaling.fit);
				constellationImage.invalidate();

			} else if (type.equals("special")) {
				// Spezialsterne zufällig drehen
				unitItem = new Image(this.config.resources.textureManager.findRegion("background_sonne", -1));
				// The rotation is random each time the screen is built, and because the origin is
				// set to the centre below, it turns around the middle of the icon.
				unitItem.setRotation(MathUtils.random() * 360f);

			} else if (type.equals("fortune")) {
				unitItem = new Image(this.config.resources.textureManager.findRegion("wheel", -1));

			} else if (type.equals("lock")) {
				unitItem = new Image(this.config.resources.textureManager.findRegion("lock", -1));

			} else {
				// Normale Sterne bauen
				Piece starNode;
				// fileid becomes the Piece type. The kinds that pass -1 never reach this branch,
				// because they are handled above.
				unitItem = starNode = new Piece(itemHeight);
				starNode.type = fileid;
				starNode.showType(-1);
				starNode.setVisible(true);
			}

		} else {
			// Fragezeichen darstellen
			WrappedLabel questionMark;
			unitItem = questionMark = new WrappedLabel("?", this.config.resources.stdLabelStyle, itemHeight, itemHeight, false);
			questionMark.resetSize();
		}

		// An imago keeps the size it was constructed with, and every other icon is forced into an
		// item-height square.
		if (!type.equals("imago")) {
			unitItem.setSize(itemHeight, itemHeight);
			unitItem.setOrigin(Align.center);
		}

		// 2. Beschriftung erzeugen
		String headlineText = this.config.strings.localize("item_level").replace("%LEVEL%", String.valueOf(level)) + ": " + this.config.strings.localize("item_" + type + "_top");

		String messageText = "";
		// Nachricht aktualisieren
		if (this.config.preferences.playerRank >= level) {
			messageText = this.config.strings.localize("item_" + type + "_mes");
			if (type.equals("imago")) {
				messageText = messageText.replace("%COUNTER%", String.valueOf(specialId));
			} else if (type.equals("constellation")) {
				// Constellation counters are shown 1-based, while specialId itself stays 0-based.
				messageText = messageText.replace("%NAME%", this.config.constellationView.constellations.get(specialId).displayName)
					.replace("%ORGNAME%", this.config.constellationView.constellations.get(specialId).label)
					.replace("%COUNTER%", String.valueOf(specialId + 1));
			} else if (type.equals("special")) {
				messageText = messageText.replace("%COUNTER%", String.valueOf(specialId));
			}
		}

		// Texte hinzufügen
		final Label headline = new Label(headlineText, this.config.resources.stdLabelStyle);
		headline.setFontScale(this.config.resources.stdFontScale / 1.1f);
		headline.setSize(this.config.screenWidth, headline.getPrefHeight());
		headline.setWrap(false);
		headline.invalidateHierarchy();
		headline.getColor().set(Color.GOLD);

		final Label message = new Label(messageText, this.config.resources.clearLabelStyle);
		message.setWidth(labelWidth);
		message.setWrap(true);
		message.invalidateHierarchy();
		message.setFontScale(this.config.resources.clearFontScale);
		message.setSize(message.getWidth(), message.getPrefHeight());
		message.setName("infotext");

		// The row is at least 1.1 item heights tall so the icon fits, and grows with the text.
		final float rowHeight = MathUtils.clamp(headline.getPrefHeight() + message.getPrefHeight(), itemHeight * 1.1f, 9999f);

		// The icon is aligned to the top of the row, and the text starts just right of the icon
		// column.
		unitItem.setPosition(padding, rowHeight - itemHeight);
		headline.setPosition(unitItem.getX() + itemHeight * 1.1f, rowHeight - headline.getHeight());
		message.setPosition(unitItem.getX() + itemHeight * 1.1f, headline.getY() - message.getPrefHeight());

		// One vector is reused by every draw call instead of allocating a new one each frame.
		final Vector2 position = new Vector2();
		Group newItem = new Group() {
			@Override
			public void draw(Batch batch, float parentAlpha) {
				position.x = 0f;
				position.y = 0f;
				localToStageCoordinates(position);

				// Nur zeichnen, solange der Eintrag sichtbar ist
				if (position.y < -rowHeight || position.y > config.screenHeight) {
					return;
				}
				super.draw(batch, parentAlpha);
			}
		};
		// Without a transform the group does not push its own matrix, and its children are drawn
		// with the group's offset.
		newItem.setTransform(false);
		newItem.setSize(this.config.screenWidth, rowHeight);

		// The icon must be added first, because the constructor reads it back as child 0.
		newItem.addActor(unitItem);
		newItem.addActor(MenuFactory.createSunFlare());
		newItem.addActor(headline);
		newItem.addActor(message);

		if (messageText.isEmpty()) {
			message.setVisible(false);
		}

		return newItem;
	}
}
