package app.scene;

/**
 * Screen shown after a level: adds a "more" button, grows the newest star and updates the title
 * text.
 */
public class LevelCompleteScreen extends StarMapScreen {
	public final b.b.a.x.a.e moreButton;

	public LevelCompleteScreen(MainGame mainGame2, BaseScene.SceneId sceneId2) {
        super(mainGame2, sceneId2);
		stage.d.b(titleLabel);
		moreButton = ButtonFactory.createSimpleButton(BaseScene.game.audio.localize("more"));
		// Centred horizontally using menuButton's width l_2, at menuButton's k_2.
		moreButton.a(BaseScene.game.screenWidth / 2.0F - menuButton.l_2 / 2, menuButton.k_2);
		// Starts fully transparent; fadeMoreButton reveals it.
		moreButton.c(1, 1, 1, 0);
		moreButton.a(new b.b.a.x.a.g() {
            @Override
            public boolean a(b.b.a.x.a.f event, float x, float y, int pointer, int button) {
                // Taps are consumed but ignored until the button's alpha reaches 1.
                if (moreButton.s.d < 1) return true;
                titleLabel.a(a.d.b.a_2.c(0.54545456f));
                moreButton.a(a.d.b.a_2.c(0.54545456f));
                // Input on the stage root is disabled so no second tap lands during the 0.6 s
                // delay.
                stage.d.g_3 = b.b.a.x.a.i.disabled;
                stage.d.a(a.d.b.a_2.b(
                        a.d.b.a_2.a(0.6f),
                        a.d.b.a_2.a(new Runnable() {
                            @Override
                            public void run() {
                                starStage.a(a.d.b.a_2.c(0.4f));
                                // Same test as the title text below: without the LEVEL purchase
                                // and with levelProgress at 666 or more, the purchase scene opens
                                // instead of the next level.
                                if (!BaseScene.game.userSettings.isPurchased(PurchaseManager.Product.LEVEL) && BaseScene.game.preferences.levelProgress >= 666) {
                                    mainGame.changeScene(BaseScene.SceneId.SCENE_PURCHASE, false);
                                } else {
                                    mainGame.continueGame();
                                }
                            }
                        })
                ));
                return true;
            }
        });
		moreButton.o();
		stage.d.b(moreButton);
		String progressLabel = BaseScene.game.audio.localize("level_new_star").replace("$STAR$", String.valueOf(getStarLimit()));
		// The first node with exactly one star gets its own message.
		if (BaseScene.game.renderer.selectedIndex == 0 && BaseScene.game.renderer.getSelectedNode().starCount == 1)
			progressLabel = BaseScene.game.audio.localize("level_new_star_first");
		String text;
		if (BaseScene.game.renderer.nodes.get(BaseScene.game.renderer.selectedIndex).initialized) {
			text = BaseScene.game.audio.localize("level_new_constellation");
		} else {
			String constellationLabel = BaseScene.game.audio.localize("level_constellation_counter");
			LevelButton node = BaseScene.game.renderer.getSelectedNode();
			// Stars still missing is starActors size minus starCount; exactly one uses the
			// singular string.
			constellationLabel = constellationLabel.replace("$STARS$", String.valueOf(node.starActors.b_4 - node.starCount));
            node = BaseScene.game.renderer.getSelectedNode();
            text = String.join("\n", progressLabel, node.starActors.b_4 - node.starCount == 1 ? BaseScene.game.audio.localize("level_constellation_counter_one") : constellationLabel);
		}
		// Replaces whichever text was chosen above.
		if (!BaseScene.game.userSettings.isPurchased(PurchaseManager.Product.LEVEL) && BaseScene.game.preferences.levelProgress >= 666)
			text = BaseScene.game.audio.localize("level_reached_free_end");
		showTitle(text, 3);
		titleLabel.h_3 = true;
	}

	@Override
	public void resetStars(int cellIndex, float offsetX, float offsetY, float delay) {
		super.resetStars(cellIndex, offsetX, offsetY, delay);
		LevelButton button = BaseScene.game.renderer.getSelectedNode();
		// The newest star sits at starCount - 1, so starCount must be at least 1.
		final b.b.a.x.a.k.e actor2 = button.starActors.get(button.starCount - 1);
		float crossPadding = ConstellationView.starScale;
		float width = actor2.l_2;
		// Both scales are relative to the star's width. With starScale 20 and width 40, base is 5
		// and target is 4.
		float baseScale = crossPadding * 10 / width;
		float targetScale = crossPadding * 8 / width;
		// Starts at zero scale with the blue channel at 0. It then grows to baseScale over 3.5 s
		// while turning -1440 degrees, four full turns.
		actor2.p_2 = 0;
		actor2.q = 0;
		actor2.c(1, 1, 0, 1);
        actor2.a(a.d.b.a_2.b(
                a.d.b.a_2.b(a.d.b.a_2.a(1.0F),
                        a.d.b.a_2.a(
                                a.d.b.a_2.b(-1440.0F, 3.5f, b.b.a.u.g.k),
                                a.d.b.a_2.c(baseScale, baseScale, 3.5f, b.b.a.u.g.k))),
                a.d.b.a_2.a(new Runnable() {
                    @Override
                    public void run() {
                        BaseScene.game.game.playSoundScaled(BaseScene.game.game.newLevelSound, GameResources.config.preferences.soundVolume / 2.5f, 1.0F, 0.0F);
                    }
                }),
                a.d.b.a_2.c(targetScale, targetScale, 1.0F, b.b.a.u.g.k),
                a.d.b.a_2.a(new Runnable() {
                    @Override
                    public void run() {
                        // A completed constellation fades the star back and, 2 s later, spins all
                        // its stars. After 3 s more, SCENE_STARS_NEW shows the button; other
                        // screens call onContinue.
                        if (BaseScene.game.renderer.nodes.get(BaseScene.game.renderer.selectedIndex).initialized) {
                            actor2.a(
                                    a.d.b.a_2.a(a.d.b.a_2.a(b.b.a.s.a_2.e, 2.0F, b.b.a.u.g.k),
                                            a.d.b.a_2.c(1.0F, 1.0F, 2.0F, b.b.a.u.g.k)));
                            stage.d.a(a.d.b.a_2.b(
                                    a.d.b.a_2.a(2.0F),
                                    a.d.b.a_2.a(new Runnable() {
                                        @Override
                                        public void run() {
                                            animateStars(LevelCompleteScreen.this);
                                        }
                                    }),
                                    a.d.b.a_2.a(3.0F),
                                    a.d.b.a_2.a(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (sceneId == BaseScene.SceneId.SCENE_STARS_NEW) {
                                                fadeMoreButton(0.0F);
                                                updateTask.run();
                                            } else {
                                                onContinue();
                                            }
                                        }
                                    })
                            ));
                        } else {
                            updateTask.run();
                            fadeMoreButton(0.2f);
                            actor2.a(a.d.b.a_2.c(1.0F, 1.0F, 10.0F, b.b.a.u.g.j));
                        }
                    }
                })));
		titleLabel.a(a.d.b.a_2.b(
                a.d.b.a_2.a(5.0F),
                a.d.b.a_2.b(0.5f)));
	}

	@Override
	public void enableBack() {
		backEnabled = true;
		centerOnStar(BaseScene.game.renderer.selectedIndex);
		moveMoon(4.0F, 20.0F);
        showDelayed(0.0F);
	}

	public void fadeMoreButton(float delay) {
		moreButton.a(a.d.b.a_2.b(a.d.b.a_2.a(delay), a.d.b.a_2.b(0.3f)));
	}

	/**
	 * Each star of the selected node turns -720 degrees over 2 s while growing to 10x starScale.
	 * StarUnlockRunnable runs at the largest size before it shrinks back to 1.
	 */
	public static void animateStars(LevelCompleteScreen screen) {
		int index = BaseScene.game.renderer.selectedIndex;
        for (b.b.a.x.a.k.e star : BaseScene.game.renderer.nodes.get(index).starActors) {
            float starScale = ConstellationView.starScale;
            float width = star.l_2;
            float baseScale = 10 * starScale / width;
            star.a(a.d.b.a_2.a(
                    a.d.b.a_2.c(-720.0F, 2.0F),
                    a.d.b.a_2.b(
                            a.d.b.a_2.c(baseScale, baseScale, 1.0F, b.b.a.u.g.k),
                            a.d.b.a_2.a(new StarUnlockRunnable(screen, index)),
                            a.d.b.a_2.c(1.0F, 1.0F, 1.0F, b.b.a.u.g.k)
                    )
            ));
        }
	}

	/**
	 * Does nothing here; reached when a screen other than SCENE_STARS_NEW finishes the star
	 * animation.
	 */
	public void onContinue() {
	}
}
