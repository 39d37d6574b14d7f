package app.scene;

public class ItemScene extends BaseScreen {
	public ItemScene(MainGame game) {
		super(game, SceneId.SCENE_PROGRESS);

		b.b.a.x.a.b_2 background = MenuFactory.createDefaultMenuBackground();
		b.b.a.x.a.b_2 header = MenuFactory.createHeader();
		this.stage.d.b(background);
		this.stage.d.b(header);

		// Überschrift erzeugen
		WrappedLabel introFooter = new WrappedLabel(this.game.audio.get("item_headline"), this.game.game.font, this.game.screenWidth, this.game.game.headlineScale * 1.3f);
		introFooter.a(b.b.a.s.a_2.y);

		// Einträge der Liste sammeln
		b.b.a.y.a_2<b.b.a.x.a.b_2> infoList = new b.b.a.y.a_2<b.b.a.x.a.b_2>(true, 7);
		infoList.add(introFooter);

		// Sterne richtig zählen
		int star = 0;
		int imago = 5;
		int special = 1;

		for (int i = 0; i < this.game.game.items.a; i++) {
			ItemState currentState = (ItemState) this.game.game.items.b(Integer.valueOf(i));

			b.b.a.x.a.e unitItem = null;

			if (currentState.isImago) {
				// Imagines zeichnen
				unitItem = createItem("imago", currentState.level, imago, imago);
				imago++;

			} else if (i == 0) {
				// Episodenstern erzeugen
				unitItem = createItem("intro", 1, 170, 0);
				if (this.game.preferences.introPlayed) {
					final b.b.a.x.a.e introun = unitItem;
					final b.b.a.x.a.e replayButton = ButtonFactory.createSimpleButton(this.game.audio.get("intro_restart"));
					replayButton.a(introun.l_2 - 1.1f * replayButton.l_2, 0f);
					replayButton.a(new b.b.a.x.a.g() {
						@Override
						public boolean a(b.b.a.x.a.f event, float x, float y, int pointer, int button) {
							replayButton.g_3 = b.b.a.x.a.i.disabled;
							game.switchScene(SceneId.SCENE_STARS_INTRO);
							return true;
						}
					});

					unitItem.b(replayButton);
				} else {
					unitItem.a("infotext").b(false);
				}

			} else if (currentState.level == this.game.unitSize) {
				// Fireball
				unitItem = createItem("fireball", this.game.unitSize, 100, 0);

			} else if (currentState.level == this.game.padTop) {
				// Diamant
				unitItem = createItem("diamond", this.game.padTop, 110, 0);

			} else if (currentState.level == this.game.padBottom) {
				// Schloss
				unitItem = createItem("lock", this.game.padBottom, -1, 0);

			} else if (currentState.level == this.game.padLeft) {
				// Fortuneball
				unitItem = createItem("bubble", this.game.padLeft, 120, 1);
				infoList.add(unitItem);

				unitItem = createItem("fortune", this.game.padLeft, -1, 0);
				// Inneres Rad hinzufügen, wenn die Stufe erreicht ist
				if (this.game.preferences.reachedLevel >= currentState.level) {
					b.b.a.x.a.k.e innerWheel = new b.b.a.x.a.k.e(this.game.game.assets.findRegion("wheel_inner", -1));
					b.b.a.x.a.k.e outerWheel = (b.b.a.x.a.k.e) unitItem.u.get(0);
					innerWheel.b(outerWheel.j + outerWheel.l_2 / 6.1538f, outerWheel.k_2 + outerWheel.m / 6.1069f,
								outerWheel.l_2 / 1.476f, outerWheel.m / 1.3115f);
					unitItem.b(innerWheel);
				}

			} else if (currentState.level == this.game.unitStyle) {
				// Weltraum
				unitItem = createItem("space", this.game.unitStyle, 160, 0);

			} else if (currentState.level == this.game.unitMaxWidth) {
				// Fee
				unitItem = createItem("fairy", this.game.unitMaxWidth, 200, 0);

			} else if (currentState.level == this.game.unitMaxHeight) {
				// Ufo
				unitItem = createItem("ufo", this.game.unitMaxHeight, 210, 0);

			} else if (currentState.level == this.game.unitMaxSize) {
				// Schmetterling
				unitItem = createItem("butterfly", this.game.unitMaxSize, 190, 0);

			} else if (currentState.level == this.game.gridSizeHeight) {
				// Wasser
				unitItem = createItem("water", this.game.gridSizeHeight, 150, 0);

			} else if (currentState.level == this.game.requiredTouchingNeighbors) {
				// Stein
				unitItem = createItem("stone", this.game.requiredTouchingNeighbors, 180, 0);

			} else if (currentState.isConstellation) {
				// Konstellationen
				unitItem = createItem("constellation", currentState.level, -1, star);
				star++;

			} else if (currentState.key.contains("special")) {
				// Spezialeinträge
				unitItem = createItem("special", currentState.level, -1, special);
				special++;
			}

			if (unitItem != null) {
				// Eintrag übernehmen, wenn vorhanden
				infoList.add(unitItem);
			}
		}

		// Tabelle erzeugen
		b.b.a.x.a.b_2[] result = MenuFactory.createItemLayout(header.k_2, infoList);
		b.b.a.x.a.k.k buttonGroup = (b.b.a.x.a.k.k) result[0];
		b.b.a.x.a.e scrollPane = (b.b.a.x.a.e) result[1];

		this.stage.d.b(buttonGroup);
		this.stage.d.b(scrollPane);

		initScene(false);
	}

	public final b.b.a.x.a.e createItem(String type, int level, int fileid, int specialId) {
		// Eigenschaften
		float padding = this.game.margin;
		float itemHeight = this.game.banner.height / 1.2f;
		float labelWidth = this.game.screenWidth / 1.05f - 1.1f * itemHeight - padding;

		// Symbol bauen
		b.b.a.x.a.b_2 unitItem;
		if (this.game.preferences.reachedLevel >= level && (!type.equals("intro") || this.game.preferences.introPlayed)) {
			// Konstellationen
			if (type.equals("constellation")) {
				b.b.a.x.a.k.e resetImago;
				unitItem = resetImago = new b.b.a.x.a.k.e(this.game.game.getDrawable(this.game.starMap.constellations.get(specialId).imageKey));
				resetImago.w = b.b.a.y.d0.fit;
				resetImago.u = true;

			} else if (type.equals("special")) {
				// Spezialsterne zufällig drehen
				unitItem = new b.b.a.x.a.k.e(this.game.game.assets.findRegion("background_sonne", -1));
				unitItem.c(b.b.a.u.h.a() * 360f);

			} else if (type.equals("fortune")) {
				unitItem = new b.b.a.x.a.k.e(this.game.game.assets.findRegion("wheel", -1));

			} else if (type.equals("lock")) {
				unitItem = new b.b.a.x.a.k.e(this.game.game.assets.findRegion("lock", -1));

			} else {
				// Normale Sterne bauen
				StarNode logoStar;
				unitItem = logoStar = new StarNode(itemHeight);
				logoStar.level = fileid;
				logoStar.b(-1);
				logoStar.h_3 = true;
			}

		} else {
			// Fragezeichen darstellen
			WrappedLabel questionMark;
			unitItem = questionMark = new WrappedLabel("?", this.game.game.font, itemHeight, itemHeight, false);
			questionMark.u();
		}

		if (!type.equals("imago")) {
			unitItem.b(itemHeight, itemHeight);
			unitItem.a(1);
		}

		// 2. Beschriftung erzeugen
		String headlineText = this.game.audio.get("item_level").replace("%LEVEL%", String.valueOf(level)) + ": " + this.game.audio.get("item_" + type + "_top");

		String messageText = "";
		// Nachricht aktualisieren
		if (this.game.preferences.reachedLevel >= level) {
			messageText = this.game.audio.get("item_" + type + "_mes");
			if (type.equals("imago")) {
				messageText = messageText.replace("%COUNTER%", String.valueOf(specialId));
			} else if (type.equals("constellation")) {
				messageText = messageText.replace("%NAME%", this.game.starMap.constellations.get(specialId).name)
					.replace("%ORGNAME%", this.game.starMap.constellations.get(specialId).originalName)
					.replace("%COUNTER%", String.valueOf(specialId + 1));
			} else if (type.equals("special")) {
				messageText = messageText.replace("%COUNTER%", String.valueOf(specialId));
			}
		}

		// Texte hinzufügen
		final b.b.a.x.a.k.h headline = new b.b.a.x.a.k.h(headlineText, this.game.game.font);
		headline.h(this.game.game.headlineScale / 1.1f);
		headline.b(this.game.screenWidth, headline.d());
		headline.D = false;
		headline.f();
		headline.s.b(b.b.a.s.a_2.y);

		final b.b.a.x.a.k.h message = new b.b.a.x.a.k.h(messageText, this.game.game.smallFont);
		message.e(labelWidth);
		message.D = true;
		message.f();
		message.h(this.game.game.textScale);
		message.b(message.l_2, message.d());
		message.f_2 = "infotext";

		final float itemY = b.b.a.u.h.a(headline.d() + message.d(), itemHeight * 1.1f, 9999f);

		unitItem.a(padding, itemY - itemHeight);
		headline.a(unitItem.j + itemHeight * 1.1f, itemY - headline.m);
		message.a(unitItem.j + itemHeight * 1.1f, headline.k_2 - message.d());

		final b.b.a.u.m position = new b.b.a.u.m();
		b.b.a.x.a.e newItem = new b.b.a.x.a.e() {
			@Override
			public void a(b.b.a.s.r.b_2 batch, float parentAlpha) {
				position.a = 0f;
				position.b_4 = 0f;
				a(position);

				// Nur zeichnen, solange der Eintrag sichtbar ist
				if (position.b_4 < -itemY || position.b_4 > game.screenHeight) {
					return;
				}
				super.a(batch, parentAlpha);
			}
		};
		newItem.y = false;
		newItem.b(this.game.screenWidth, itemY);

		newItem.b(unitItem);
		newItem.b(MenuFactory.createSunFlare());
		newItem.b(headline);
		newItem.b(message);

		if (messageText.isEmpty()) {
			message.h_3 = false;
		}

		return newItem;
	}
}
