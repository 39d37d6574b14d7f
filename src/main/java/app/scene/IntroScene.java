/*
 * Plays the intro cutscene over the star map and then offers the way onward. The constructor
 * builds the alchemist and cat portraits, which draw only while the constellation view is visible,
 * along with hidden start, restart and skip buttons on the stage root. enableBack() schedules each
 * step as a delayed scene2d action, and queueLine() advances the shared elapsed clock so that each
 * step is timed against the caption just queued. The introSeen preference decides whether skip
 * leads back or into the game and whether the start button appears at the end.
 */
package app.scene;

import java.util.Iterator;
import java.util.concurrent.Callable;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Scripted intro on the star map. enableBack() queues every caption, sprite change and sound on
 * one cumulative timeline kept in elapsed.
 */
public class IntroScene extends StarMapScreen {
   /**
    * Running total, in seconds, of the caption durations queued so far; actions built in
    * enableBack() use it as their delay so they land on the latest caption.
    */
   public float elapsed = 0.0F;
   public final AnimatedImage alchemistImage;
   public final AnimatedImage catImage;
   public final Group startButton;
   public final Group restartButton;
   public final Group skipButton;

   public IntroScene(final MainGame mainGame) {
      super(mainGame, BaseScreen.SceneId.SCENE_STARS_INTRO);
      // Read once at construction, before the reveal step in enableBack() sets the preference to
      // true.
      // Skip relies on this captured value, not the live one.
      final boolean introSeen = BaseScreen.config.preferences.introSeen;
      this.scrollPane.setScrollingDisabled(true, true);
      AnimatedImage actor = new AnimatedImage(BaseScreen.config.resources.loadTexture("alchemist", -1)) {
         @Override
         public void draw(Batch batch, float parentAlpha) {
            if (BaseScreen.config.constellationView.visible) {
               super.draw(batch, parentAlpha);
            }

         }
      };
      this.alchemistImage = actor;
      this.alchemistImage.setColor(1.0F, 1.0F, 1.0F, 0.0F);
      // The second argument scales the height by the same factor that takes the width to 19
      // units. For example, width 200 and height 100 with unitSize 10 give 190 by 95.
      actor.setSize(BaseScreen.config.unitSize * 19.0F, actor.getHeight() / (actor.getWidth() / (BaseScreen.config.unitSize * 19.0F)));
      AnimatedImage alchemist = this.alchemistImage;
      // Centred across the screen and raised 6 units above the bottom of sideBounds, the same
      // height the cat uses.
      alchemist.setPosition(BaseScreen.config.screenWidth / 2.0F - alchemist.getWidth() / 2.0F, BaseScreen.config.layout.sideBounds.y + BaseScreen.config.unitSize * 6.0F);
      actor = new AnimatedImage(BaseScreen.config.resources.loadTexture("cat", -1)) {
         @Override
         public void draw(Batch batch, float parentAlpha) {
            if (BaseScreen.config.constellationView.visible) {
               super.draw(batch, parentAlpha);
            }

         }
      };
      this.catImage = actor;
      actor.setSize(BaseScreen.config.unitSize * 10.5F, actor.getHeight() / (actor.getWidth() / (BaseScreen.config.unitSize * 10.5F)));
      // The cat starts at x = screenWidth, past the right edge, and slides in at the 28 s mark in
      // enableBack().
      this.catImage.setPosition(BaseScreen.config.screenWidth, BaseScreen.config.layout.sideBounds.y + BaseScreen.config.unitSize * 6.0F);
      this.catImage.enableDefaultShadow();
      // Read at the same point as introSeen, so it holds the same value; it picks the "ok" caption
      // when the intro was seen before and "start" otherwise.
      boolean seenNow = BaseScreen.config.preferences.introSeen;
      this.startButton = ButtonFactory.createSimpleButton(BaseScreen.config.strings.localize(seenNow ? "ok" : "start"));
      // Centred using the menu button's width rather than its own, on the menu button's row.
      this.startButton.setPosition(BaseScreen.config.screenWidth / 2.0F - this.menuButton.getWidth() / 2.0F, this.menuButton.getY());
      // The start button stays hidden until the reveal step in enableBack(), which makes it
      // visible only on a first viewing.
      this.startButton.setVisible(false);
      // This listener runs beside the factory's own listener, which still pulses and plays the
      // sound on release. Both start and restart lose touch at once so that a further press is not
      // accepted during the switch, and the transition reason is set before the game scene is
      // requested.
      this.startButton.addListener(new InputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            IntroScene.this.startButton.setTouchable(Touchable.disabled);
            IntroScene.this.restartButton.setTouchable(Touchable.disabled);
            mainGame.transitionReason = LevelController.StartMode.FROM_LAST_LEVEL;
            mainGame.switchScene(BaseScreen.SceneId.SCENE_GAME);
            return true;
         }
      });
      this.restartButton = ButtonFactory.createSimpleButton(BaseScreen.config.strings.localize("intro_restart"));
      Actor menu = this.menuButton;
      // Mirrors the menu button across the screen, using five sixths of its width: screenWidth
      // 1000, menu x 20 and width 120 give x 880.
      this.restartButton.setPosition(BaseScreen.config.screenWidth - menu.getX() - menu.getWidth() / 1.2F, menu.getY());
      this.restartButton.setVisible(false);
      this.restartButton.addListener(new InputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            IntroScene.this.startButton.setTouchable(Touchable.disabled);
            IntroScene.this.restartButton.setTouchable(Touchable.disabled);
            mainGame.switchScene(BaseScreen.SceneId.SCENE_STARS_INTRO);
            return true;
         }
      });
      // Skip marks the intro as seen and makes the same music call as the last timeline step. The
      // branch uses the value captured at construction: a repeat viewing goes back, while a first
      // viewing goes straight to the game without setting a transition reason. Returning false
      // lets the factory play its pulse and sound as well.
      this.skipButton = ButtonFactory.createCallbackButton(BaseScreen.config.strings.localize("intro_skip"), new Callable<Boolean>() {
         @Override
         public Boolean call() {
            BaseScreen.config.resources.scrollMusicVolume(3.0F, 1.0F);
            BaseScreen.config.preferences.introSeen = true;
            if (introSeen) {
               IntroScene.this.goBack();
            } else {
               mainGame.switchScene(BaseScreen.SceneId.SCENE_GAME);
            }

            return false;
         }
      });
      Group skip = this.skipButton;
      skip.setPosition(BaseScreen.config.screenWidth / 2.0F - skip.getWidth() / 2.0F, this.menuButton.getY());
      // createSizedButton's handler accepts a touch only while the alpha is exactly 1.0. Skip
      // therefore ignores taps until its queued fade-in in enableBack() completes.
      this.skipButton.setColor(1.0F, 1.0F, 1.0F, 0.0F);
      // The children stay at a quarter alpha even after the group fades in, which keeps skip
      // faint; the touch check reads the group's alpha, so this does not block taps.
      this.skipButton.findActor("button").getColor().a = 0.25F;
      this.skipButton.findActor("buttonlabel").getColor().a = 0.25F;
      this.skipButton.setVisible(false);
      // Actors are added in this order, so each later one draws above the earlier ones and the
      // buttons sit over the portraits.
      this.stage.getRoot().addActor(this.titleLabel);
      this.stage.getRoot().addActor(this.alchemistImage);
      this.stage.getRoot().addActor(this.catImage);
      this.stage.getRoot().addActor(this.startButton);
      this.stage.getRoot().addActor(this.restartButton);
      this.stage.getRoot().addActor(this.skipButton);
      // The menu button stays hidden until the reveal step at the end of the timeline.
      this.menuButton.setVisible(false);
   }

   /**
    * The duration is added before the caption is shown, so it sets how long the previous caption
    * holds. From intro1 at 0, queueing intro2 with 8 and intro3 with 4 schedules them at 8 and 12.
    */
   public final void queueLine(String text, float duration) {
      this.elapsed += duration;
      this.showTitle(text, this.elapsed);
   }

   @Override
   public void layoutStars(int count, float width, float height, float padding) {
      BaseScreen.config.constellationView.revealUpTo(count);
      float offset = BaseScreen.config.layout.gapHeight / 1.25F;
      // Width leaves one star scale on each side of the screen; height is the side area minus the
      // gap, plus offset, minus two star scales.
      width = BaseScreen.config.screenWidth - ConstellationView.starScale * 2.0F;
      height = BaseScreen.config.layout.sideBounds.height - BaseScreen.config.layout.gapHeight + offset - ConstellationView.starScale * 2.0F;
      // Visits nodes 0–7 once each, in the same order as the star burst in enableBack(). Keep the
      // two lists in step.
      int[] order = new int[]{6, 2, 1, 7, 5, 4, 0, 3};

      for(int index = 0; index < order.length; ++index) {
         int node = order[index];
         BaseScreen.config.constellationView.layoutConstellation(node, count, width, height);
         // Transform must be on for the node's scale to apply to its children when drawn, and the
         // scale is then reset to 1.
         BaseScreen.config.constellationView.nodes.get(node).setTransform(true);
         ConstellationNode button = BaseScreen.config.constellationView.nodes.get(node);
         button.setScaleX(1.0F);
         button.setScaleY(1.0F);
         // Every node gets the same position, one star scale in from the left and offset below the
         // star group's y.
         BaseScreen.config.constellationView.nodes.get(node).setPosition(ConstellationView.starScale, this.starGroup.getY() - offset);
         this.starGroup.addActor(BaseScreen.config.constellationView.nodes.get(node));
      }

   }

   @Override
   public void enableBack() {
      this.backEnabled = true;
      this.titleLabel.setVisible(true);
      this.showTitle(BaseScreen.config.strings.localize("intro1"), 0.0F);
      this.revealScenery(0.0F);
      this.moveMoon(0.0F, 20.0F);
      float skipDelay;
      // Skip shows after skipDelay + 8 seconds, at 14 s on a first viewing and 11 s otherwise,
      // then fades in over 1 s; until that fade ends the alpha check keeps it inert.
      if (!BaseScreen.config.preferences.introSeen) {
         skipDelay = 6.0F;
      } else {
         skipDelay = 3.0F;
      }

      this.skipButton.addAction(Actions.sequence(Actions.delay(skipDelay + 8.0F), Actions.show(), Actions.fadeIn(1.0F)));
      // Fires at 9 s. The per-star delay keeps growing across constellations, so all stars pop in
      // a single sweep: star k, counting from the first, grows at 9 + 0.12k s and plays its pop
      // 0.3 s later.
      SequenceAction starBurst = Actions.sequence(Actions.delay(9.0F), Actions.run(new Runnable() {
         @Override
         public void run() {
            BaseScreen.config.resources.scrollMusicVolume(7.0F, 0.3F);
            int[] order = new int[]{6, 2, 1, 7, 5, 4, 0, 3};
            // Each constellation's stars pop in turn; the chime volume grows from one constellation to the next.
            float volume = 0.4F;
            int index = 0;
            float delay = 0.0F;
            while (index < order.length) {
               int node = order[index];
               Iterator<Image> stars = BaseScreen.config.constellationView.nodes.get(node).starActors.iterator();
               // starVolume keeps the value the constellation began with, while nextVolume climbs
               // 0.014 per star, capped at 1, and becomes the next constellation's volume; a first
               // constellation of 10 stars plays at 0.4 and the second at 0.54.
               float nextVolume = volume;
               while (stars.hasNext()) {
                  Image star = stars.next();
                  nextVolume += 0.014F;
                  if (nextVolume > 1.0F) {
                     nextVolume = 1.0F;
                  }
                  // Clears the star's earlier actions so that the pop sequence runs from its own
                  // delay.
                  star.clearActions();
                  final float starVolume = volume;
                  star.addAction(Actions.sequence(Actions.delay(delay), Actions.scaleTo(2.0F, 2.0F, 0.3F, Interpolation.swingOut), Actions.run(new Runnable() {
                     @Override
                     public void run() {
                        ResourceManager resources = BaseScreen.config.resources;
                        // For example, a sound volume of 10 and starVolume 0.4 play at 0.4.
                        resources.playSoundScaled(resources.popSound, BaseScreen.config.preferences.soundVolume / 10.0F * starVolume, 1.2F, 0.0F);
                     }
                  }), Actions.scaleTo(0.0F, 0.0F, 0.3F)));
                  delay += 0.12F;
               }
               index++;
               volume = nextVolume;
            }
         }
      }));
      this.stage.getRoot().addAction(starBurst);
      this.queueLine(BaseScreen.config.strings.localize("intro2"), 8.0F);
      this.queueLine(BaseScreen.config.strings.localize("intro3"), 4.0F);
      this.queueLine(BaseScreen.config.strings.localize("intro4"), 8.0F);
      // Elapsed is now 20, with intro2 at 8, intro3 at 12 and intro4 at 20. The alchemist fades in
      // as intro4 appears and speaks half a second later.
      this.alchemistImage.addAction(Actions.sequence(Actions.delay(this.elapsed), Actions.fadeIn(1.0F)));
      SequenceAction speech = Actions.sequence(Actions.delay(this.elapsed + 0.5F), Actions.run(new Runnable() {
         @Override
         public void run() {
            ResourceManager resources = BaseScreen.config.resources;
            resources.playSoundScaled(resources.speakSound, BaseScreen.config.preferences.soundVolume / 5.0F, 0.8F, 0.0F);
         }
      }));
      this.stage.getRoot().addAction(speech);
      this.queueLine(BaseScreen.config.strings.localize("intro5"), 4.0F);
      this.queueLine(BaseScreen.config.strings.localize("intro6"), 4.0F);
      AnimatedImage alchemist = this.alchemistImage;
      // At 28 s, with intro6, the alchemist slides past the left edge in 1.5 s and is then hidden,
      // while the cat slides in.
      alchemist.addAction(Actions.sequence(Actions.delay(this.elapsed), Actions.moveTo(-alchemist.getWidth(), alchemist.getY(), 1.5F, Interpolation.sineIn), Actions.hide()));
      AnimatedImage cat = this.catImage;
      float center = BaseScreen.config.screenWidth / 2.0F;
      // The cat stops with its left edge width / 1.8 before the centre, a little left of centred:
      // a 180-wide cat on a 1000-wide screen stops at 400 rather than 410.
      cat.addAction(Actions.sequence(Actions.delay(this.elapsed), Actions.moveTo(center - cat.getWidth() / 1.8F, cat.getY(), 2.0F, Interpolation.sineOut)));
      this.queueLine(BaseScreen.config.strings.localize("intro7"), 6.0F);
      // intro7 sits at 34 s; the cat turns sad then, and the swallow sound follows half a second
      // later.
      SequenceAction sadFace = Actions.sequence(Actions.delay(this.elapsed), Actions.run(new Runnable() {
         @Override
         public void run() {
            IntroScene.this.catImage.setSprite(BaseScreen.config.resources.loadTexture("cat_sad", -1));
         }
      }));
      SequenceAction sadSound = Actions.sequence(Actions.delay(this.elapsed + 0.5F), Actions.run(new Runnable() {
         @Override
         public void run() {
            BaseScreen.config.resources.playCatSwallowSound(4);
         }
      }));
      this.stage.getRoot().addAction(Actions.parallel(sadFace, sadSound));
      this.queueLine(BaseScreen.config.strings.localize("intro8"), 4.0F);
      // intro8 is at 38 s, and the grin comes 2 s later, at 40 s.
      SequenceAction grin = Actions.sequence(Actions.delay(this.elapsed + 2.0F), Actions.run(new Runnable() {
         @Override
         public void run() {
            IntroScene.this.catImage.setSprite(BaseScreen.config.resources.loadTexture("cat_grin", -1));
         }
      }));
      this.stage.getRoot().addAction(grin);
      this.queueLine(BaseScreen.config.strings.localize("intro9"), 4.0F);
      // intro9 is at 42 s, and the chime and the cat's exit to the right edge both start at 44 s.
      SequenceAction chime = Actions.sequence(Actions.delay(this.elapsed + 2.0F), Actions.run(new Runnable() {
         @Override
         public void run() {
            BaseScreen.config.resources.playCatSwallowSound(0);
         }
      }));
      this.stage.getRoot().addAction(chime);
      cat = this.catImage;
      cat.addAction(Actions.sequence(Actions.delay(this.elapsed + 2.0F), Actions.moveTo(BaseScreen.config.screenWidth, cat.getY(), 1.0F, Interpolation.sineIn)));
      this.queueLine(BaseScreen.config.strings.localize("intro10"), 6.0F);
      this.queueLine(BaseScreen.config.strings.localize("intro11"), 4.0F);
      // intro10 and intro11 land at 48 and 52 s, so the reveal runs at 53 s. The live preference
      // is checked before it is set to true below, so start appears only when the intro had not
      // been seen; reversing these two steps would keep it hidden every time.
      SequenceAction reveal = Actions.sequence(Actions.delay(this.elapsed + 1.0F), Actions.run(new Runnable() {
         @Override
         public void run() {
            IntroScene.this.menuButton.setColor(1.0F, 1.0F, 1.0F, 0.0F);
            IntroScene.this.restartButton.setColor(1.0F, 1.0F, 1.0F, 0.0F);
            IntroScene.this.menuButton.setVisible(true);
            IntroScene.this.restartButton.setVisible(true);
            IntroScene.this.menuButton.addAction(Actions.fadeIn(0.4F));
            IntroScene.this.restartButton.addAction(Actions.fadeIn(0.4F));
            IntroScene.this.skipButton.addAction(Actions.sequence(Actions.fadeOut(0.1F), Actions.hide()));
            if (!BaseScreen.config.preferences.introSeen) {
               IntroScene.this.startButton.setColor(1.0F, 1.0F, 1.0F, 0.0F);
               IntroScene.this.startButton.setVisible(true);
               IntroScene.this.startButton.addAction(Actions.fadeIn(0.4F));
            }

            BaseScreen.config.preferences.introSeen = true;
         }
      }));
      this.stage.getRoot().addAction(reveal);
      // Runs at 50 s, between intro10 and intro11, two seconds before the final caption.
      SequenceAction music = Actions.sequence(Actions.delay(this.elapsed - 2.0F), Actions.run(new Runnable() {
         @Override
         public void run() {
            BaseScreen.config.resources.scrollMusicVolume(3.0F, 1.0F);
         }
      }));
      this.stage.getRoot().addAction(music);
   }

   @Override
   public int getStarLimit() {
      int total = 0;
      // Sums the pieces of constellations 0 to 7, the same eight nodes that layoutStars() and the
      // star burst use.
      for (int index = 0; index < 8; index++) {
         total += BaseScreen.config.constellationView.constellations.get(index).pieceCount;
      }
      return total;
   }
}
