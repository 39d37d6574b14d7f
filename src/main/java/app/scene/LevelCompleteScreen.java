/*
 * Shows the star map after a level with the newly earned star animated in. The constructor builds
 * a "more" button at alpha 0 and picks the title text from the current constellation's progress
 * and the purchase and rank check. layoutStars then runs a timed action chain on the newest star.
 * If the current node is unlocked, every star in it animates, and then either the button fades in
 * or onContinue runs. Otherwise the button fades in after 0.2 s. Tapping the button fades
 * everything out and then opens the purchase scene or continues the game.
 */
package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class LevelCompleteScreen extends StarMapScreen {
	public final Group moreButton;

	public LevelCompleteScreen(MainGame mainGame, BaseScreen.SceneId id) {
        super(mainGame, id);
		stage.getRoot().addActor(titleLabel);
		moreButton = ButtonFactory.createSimpleButton(BaseScreen.config.strings.localize("more"));
		// Centred horizontally using menuButton's width, at menuButton's y.
		moreButton.setPosition(BaseScreen.config.screenWidth / 2.0F - menuButton.getWidth() / 2, menuButton.getY());
		moreButton.setColor(1, 1, 1, 0);
		moreButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The button starts at alpha 0, so taps are consumed but ignored until
                // fadeMoreButton's fade has reached full opacity.
                if (moreButton.getColor().a < 1) return true;
                titleLabel.addAction(Actions.fadeOut(0.54545456f));
                moreButton.addAction(Actions.fadeOut(0.54545456f));
                // Touch on the whole root is disabled so a second tap cannot queue another
                // transition. The 0.6 s delay lets the 0.545 s fades finish first.
                stage.getRoot().setTouchable(Touchable.disabled);
                stage.getRoot().addAction(Actions.sequence(
                        Actions.delay(0.6f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                starGroup.addAction(Actions.fadeOut(0.4f));
                                // Same test as the title text below: without the LEVEL purchase
                                // and with playerRank at 666 or more, the purchase scene opens
                                // instead of the next level.
                                if (!BaseScreen.config.purchases.isOwned(PurchaseManager.Product.LEVEL) && BaseScreen.config.preferences.playerRank >= 666) {
                                    sceneManager.changeScene(BaseScreen.SceneId.SCENE_PURCHASE, false);
                                } else {
                                    sceneManager.continueGame();
                                }
                            }
                        })
                ));
                return true;
            }
        });
		moreButton.toFront();
		stage.getRoot().addActor(moreButton);
		String progressLabel = BaseScreen.config.strings.localize("level_new_star").replace("$STAR$", String.valueOf(getStarLimit()));
		// The very first star of the first constellation gets its own message instead of the star
		// count text.
		if (BaseScreen.config.constellationView.currentIndex == 0 && BaseScreen.config.constellationView.getCurrentNode().starCount == 1)
			progressLabel = BaseScreen.config.strings.localize("level_new_star_first");
		String text;
		// When the node is not unlocked, the text has two lines: progress, then the remaining
		// count starActors.size - starCount. For example, 7 stars with 5 lit gives 2, while
		// exactly 1 remaining uses the singular string.
		if (BaseScreen.config.constellationView.nodes.get(BaseScreen.config.constellationView.currentIndex).unlocked) {
			text = BaseScreen.config.strings.localize("level_new_constellation");
		} else {
			String constellationLabel = BaseScreen.config.strings.localize("level_constellation_counter");
			ConstellationNode node = BaseScreen.config.constellationView.getCurrentNode();
			constellationLabel = constellationLabel.replace("$STARS$", String.valueOf(node.starActors.size - node.starCount));
            node = BaseScreen.config.constellationView.getCurrentNode();
            text = String.join("\n", progressLabel, node.starActors.size - node.starCount == 1 ? BaseScreen.config.strings.localize("level_constellation_counter_one") : constellationLabel);
		}
		// This check runs last, so it replaces whichever text was chosen above.
		if (!BaseScreen.config.purchases.isOwned(PurchaseManager.Product.LEVEL) && BaseScreen.config.preferences.playerRank >= 666)
			text = BaseScreen.config.strings.localize("level_reached_free_end");
		showTitle(text, 3);
		titleLabel.setVisible(true);
	}

	@Override
	public void layoutStars(int starCount, float x, float width, float height) {
		super.layoutStars(starCount, x, width, height);
		ConstellationNode node = BaseScreen.config.constellationView.getCurrentNode();
		// The newest star sits at the node's starCount - 1, so its starCount must be at least 1.
		final Image star = node.starActors.get(node.starCount - 1);
		float starScale = ConstellationView.starScale;
		float starWidth = star.getWidth();
		// The scale is divided by the star's own width, so the drawn width is 10 × starScale. For
		// example, width 20 with starScale 2 gives baseScale 1.0 (20 px) and targetScale 0.8 (16
		// px).
		float baseScale = starScale * 10 / starWidth;
		float targetScale = starScale * 8 / starWidth;
		// The star starts invisible at zero scale and tinted yellow. It returns to white only in
		// the unlocked branch.
		star.setScaleX(0);
		star.setScaleY(0);
		star.setColor(1, 1, 0, 1);
        // Timeline: wait 1 s, spin four turns while growing for 3.5 s, play the sound at 4.5 s,
        // shrink to targetScale until 5.5 s, then branch.
        star.addAction(Actions.sequence(
                Actions.sequence(Actions.delay(1.0F),
                        Actions.parallel(
                                Actions.rotateBy(-1440.0F, 3.5f, Interpolation.sineOut),
                                Actions.scaleTo(baseScale, baseScale, 3.5f, Interpolation.sineOut))),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        BaseScreen.config.resources.playSoundScaled(BaseScreen.config.resources.newLevelSound, BaseScreen.config.preferences.soundVolume / 2.5f, 1.0F, 0.0F);
                    }
                }),
                Actions.scaleTo(targetScale, targetScale, 1.0F, Interpolation.sineOut),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Unlocked branch: the star eases to white and scale 1 over 2 s. The whole
                        // node then animates, and 3 s later either the button appears or
                        // onContinue runs.
                        if (BaseScreen.config.constellationView.nodes.get(BaseScreen.config.constellationView.currentIndex).unlocked) {
                            star.addAction(
                                    Actions.parallel(Actions.color(Color.WHITE, 2.0F, Interpolation.sineOut),
                                            Actions.scaleTo(1.0F, 1.0F, 2.0F, Interpolation.sineOut)));
                            stage.getRoot().addAction(Actions.sequence(
                                    Actions.delay(2.0F),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            animateStars(LevelCompleteScreen.this);
                                        }
                                    }),
                                    Actions.delay(3.0F),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (sceneId == BaseScreen.SceneId.SCENE_STARS_NEW) {
                                                fadeMoreButton(0.0F);
                                                twinkleTask.run();
                                            } else {
                                                onContinue();
                                            }
                                        }
                                    })
                            ));
                        } else {
                            // Node still locked: the star settles to scale 1 slowly over 10 s,
                            // while the button fades in after 0.2 s.
                            twinkleTask.run();
                            fadeMoreButton(0.2f);
                            star.addAction(Actions.scaleTo(1.0F, 1.0F, 10.0F, Interpolation.sineIn));
                        }
                    }
                })));
		// The title fades in at 5 s, during the star's final shrink.
		titleLabel.addAction(Actions.sequence(
                Actions.delay(5.0F),
                Actions.fadeIn(0.5f)));
	}

	@Override
	public void enableBack() {
		backEnabled = true;
		scrollToNode(BaseScreen.config.constellationView.currentIndex);
		moveMoon(4.0F, 20.0F);
        revealScenery(0.0F);
	}

	public void fadeMoreButton(float delay) {
		// The button accepts taps only once this 0.3 s fade ends.
		moreButton.addAction(Actions.sequence(Actions.delay(delay), Actions.fadeIn(0.3f)));
	}

	/**
	 * Each star of the selected node turns -720 degrees over 2 s while growing to 10x starScale.
	 * ConstellationHighlightTask runs at the largest size before it shrinks back to 1.
	 */
	public static void animateStars(LevelCompleteScreen screen) {
		// The index is read once, so every star's ConstellationHighlightTask gets the same node.
		// The task runs once per star, about 1 s into each animation.
		int index = BaseScreen.config.constellationView.currentIndex;
        for (Image star : BaseScreen.config.constellationView.nodes.get(index).starActors) {
            float starScale = ConstellationView.starScale;
            float width = star.getWidth();
            float baseScale = 10 * starScale / width;
            star.addAction(Actions.parallel(
                    Actions.rotateBy(-720.0F, 2.0F),
                    Actions.sequence(
                            Actions.scaleTo(baseScale, baseScale, 1.0F, Interpolation.sineOut),
                            Actions.run(new ConstellationHighlightTask(screen, index)),
                            Actions.scaleTo(1.0F, 1.0F, 1.0F, Interpolation.sineOut)
                    )
            ));
        }
	}

	/**
	 * Does nothing here. It is reached from the unlocked branch whenever sceneId is not
	 * SCENE_STARS_NEW.
	 */
	public void onContinue() {
	}
}
