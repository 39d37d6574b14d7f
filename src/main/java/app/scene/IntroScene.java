package app.scene;

import java.util.Iterator;
import java.util.concurrent.Callable;

import b.b.a.x.a.e;
import b.b.a.x.a.f;
import b.b.a.x.a.g;
import b.b.a.x.a.i;

/**
 * Scripted intro on the star map. show() queues every caption, sprite change and sound on one
 * cumulative timeline kept in elapsed.
 */
public class IntroScene extends StarMapScreen {
   public float elapsed = 0.0F;
   public final AnimatedActor alchemistImage;
   public final AnimatedActor catImage;
   public final e startButton;
   public final e restartButton;
   public final e skipButton;

   public IntroScene(final MainGame mainGame) {
      super(mainGame, BaseScene.SceneId.SCENE_STARS_INTRO);
      // Read once at construction, before the reveal step in show() sets the preference to true.
      // Skip relies on this captured value, not the live one.
      final boolean introSeen = BaseScene.game.preferences.introSeen;
      this.scrollPane.a(true, true);
      AnimatedActor actor = new AnimatedActor(BaseScene.game.game.atlas.loadTexture("alchemist", -1)) {
         @Override
         public void a(b.b.a.s.r.b_2 batch, float parentAlpha) {
            if (BaseScene.game.renderer.visible) {
               super.a(batch, parentAlpha);
            }

         }
      };
      this.alchemistImage = actor;
      this.alchemistImage.c(1.0F, 1.0F, 1.0F, 0.0F);
      actor = this.alchemistImage;
      // The second argument scales m by the same factor that takes l_2 to 19 units. For example,
      // l_2 200 and m 100 with unitSize 10 give 190 by 95.
      actor.b(BaseScene.game.unitSize * 19.0F, actor.m / (actor.l_2 / (BaseScene.game.unitSize * 19.0F)));
      AnimatedActor alchemist = this.alchemistImage;
      alchemist.a(BaseScene.game.screenWidth / 2.0F - alchemist.l_2 / 2.0F, BaseScene.game.purchases.sideBounds.b_4 + BaseScene.game.unitSize * 6.0F);
      actor = new AnimatedActor(BaseScene.game.game.atlas.loadTexture("cat", -1)) {
         @Override
         public void a(b.b.a.s.r.b_2 batch, float parentAlpha) {
            if (BaseScene.game.renderer.visible) {
               super.a(batch, parentAlpha);
            }

         }
      };
      this.catImage = actor;
      actor = this.catImage;
      actor.b(BaseScene.game.unitSize * 10.5F, actor.m / (actor.l_2 / (BaseScene.game.unitSize * 10.5F)));
      // The cat starts at x = screenWidth, past the right edge, and slides in at the 28 s mark in
      // show().
      this.catImage.a(BaseScene.game.screenWidth, BaseScene.game.purchases.sideBounds.b_4 + BaseScene.game.unitSize * 6.0F);
      this.catImage.startDefaultFade();
      boolean seenNow = BaseScene.game.preferences.introSeen;
      // The label reads "ok" on a repeat viewing and "start" on the first.
      this.startButton = ButtonFactory.createSimpleButton(BaseScene.game.audio.getString(seenNow ? "ok" : "start"));
      e start = this.startButton;
      start.a(BaseScene.game.screenWidth / 2.0F - this.menuButton.l_2 / 2.0F, this.menuButton.k_2);
      // The start button stays hidden until the reveal step in show(), which sets h_3 true only on
      // a first viewing.
      this.startButton.h_3 = false;
      this.startButton.a(new g() {
         @Override
         public boolean a(f event, float x, float y, int pointer, int button) {
            // Both buttons are disabled before the switch, so another tap cannot start a second
            // scene change.
            IntroScene.this.startButton.g_3 = i.disabled;
            IntroScene.this.restartButton.g_3 = i.disabled;
            // Must be set before switchScene so the game scene receives FROM_LAST_LEVEL.
            mainGame.transitionReason = GameScene.Mode.FROM_LAST_LEVEL;
            mainGame.switchScene(BaseScene.SceneId.SCENE_GAME);
            return true;
         }
      });
      this.restartButton = ButtonFactory.createSimpleButton(BaseScene.game.audio.getString("intro_restart"));
      e restart = this.restartButton;
      b.b.a.x.a.b_2 menu = this.menuButton;
      restart.a(BaseScene.game.screenWidth - menu.j - menu.l_2 / 1.2F, menu.k_2);
      this.restartButton.h_3 = false;
      this.restartButton.a(new g() {
         @Override
         public boolean a(f event, float x, float y, int pointer, int button) {
            IntroScene.this.startButton.g_3 = i.disabled;
            IntroScene.this.restartButton.g_3 = i.disabled;
            // Restart re-enters this same scene, which replays the whole timeline.
            mainGame.switchScene(BaseScene.SceneId.SCENE_STARS_INTRO);
            return true;
         }
      });
      this.skipButton = ButtonFactory.createCallbackButton(BaseScene.game.audio.getString("intro_skip"), new Callable<Boolean>() {
         @Override
         public Boolean call() {
            // Returning false lets createSizedButton still play its bounce, tint and click
            // feedback.
            BaseScene.game.game.scrollMusicVolume(3.0F, 1.0F);
            BaseScene.game.preferences.introSeen = true;
            // Uses the value captured at construction. The preference was just set to true on the
            // line above.
            if (introSeen) {
               IntroScene.this.goBack();
            } else {
               mainGame.switchScene(BaseScene.SceneId.SCENE_GAME);
            }

            return false;
         }
      });
      e skip = this.skipButton;
      skip.a(BaseScene.game.screenWidth / 2.0F - skip.l_2 / 2.0F, this.menuButton.k_2);
      // createSizedButton's handler accepts a touch only while s.d is exactly 1.0. Skip therefore
      // ignores taps until its queued fade-in in show() completes.
      this.skipButton.c(1.0F, 1.0F, 1.0F, 0.0F);
      this.skipButton.a("button").s.d = 0.25F;
      this.skipButton.a("buttonlabel").s.d = 0.25F;
      this.skipButton.h_3 = false;
      this.stage.d.b(this.titleLabel);
      this.stage.d.b(this.alchemistImage);
      this.stage.d.b(this.catImage);
      this.stage.d.b(this.startButton);
      this.stage.d.b(this.restartButton);
      this.stage.d.b(this.skipButton);
      this.menuButton.h_3 = false;
   }

   /**
    * Each call shows its line at the running total. With intro1 at 0, the calls give intro2 at 8
    * s, intro3 at 12 s and intro4 at 20 s.
    */
   public final void queueLine(String text, float duration) {
      this.elapsed += duration;
      this.showTitle(text, this.elapsed);
   }

   @Override
   public void resetStars(int count, float width, float height, float padding) {
      BaseScene.game.renderer.revealUpTo(count);
      // For example, a gapHeight of 50 gives an offset of 40.
      float offset = BaseScene.game.purchases.gapHeight / 1.25F;
      width = BaseScene.game.screenWidth - ConstellationView.starScale * 2.0F;
      height = BaseScene.game.purchases.sideBounds.d - BaseScene.game.purchases.gapHeight + offset - ConstellationView.starScale * 2.0F;
      // Visits nodes 0–7 once each, in the same order as the star burst in show(). Keep the two
      // lists in step.
      int[] order = new int[]{6, 2, 1, 7, 5, 4, 0, 3};

      for(int index = 0; index < 8; ++index) {
         int node = order[index];
         BaseScene.game.renderer.layoutConstellation(node, count, width, height);
         BaseScene.game.renderer.nodes.get(node).y = true;
         LevelButton button = BaseScene.game.renderer.nodes.get(node);
         button.p_2 = 1.0F;
         button.q = 1.0F;
         BaseScene.game.renderer.nodes.get(node).a(ConstellationView.starScale, this.starLayer.k_2 - offset);
         this.starLayer.b(BaseScene.game.renderer.nodes.get(node));
      }

   }

   @Override
   public void show() {
      this.backEnabled = true;
      this.titleLabel.h_3 = true;
      this.showTitle(BaseScene.game.audio.getString("intro1"), 0.0F);
      this.showDelayed(0.0F);
      this.moveMoon(0.0F, 20.0F);
      e skip = this.skipButton;
      float skipDelay;
      // The skip button appears after 14 s on a first viewing and after 11 s otherwise (skipDelay
      // + 8).
      if (!BaseScene.game.preferences.introSeen) {
         skipDelay = 6.0F;
      } else {
         skipDelay = 3.0F;
      }

      skip.a(a.d.b.a_2.b(a.d.b.a_2.a(skipDelay + 8.0F), a.d.b.a_2.i(), a.d.b.a_2.b(1.0F)));
      b.b.a.x.a.j.o starBurst = a.d.b.a_2.b(a.d.b.a_2.a(9.0F), a.d.b.a_2.a(new Runnable() {
         @Override
         public void run() {
            BaseScene.game.game.scrollMusicVolume(7.0F, 0.3F);
            int[] order = new int[]{6, 2, 1, 7, 5, 4, 0, 3};
            // Each constellation's stars pop in turn; the chime volume grows from one constellation to the next.
            float volume = 0.4F;
            int index = 0;
            float delay = 0.0F;
            while (index < 8) {
               int node = order[index];
               Iterator<b.b.a.x.a.k.e> stars = BaseScene.game.renderer.nodes.get(node).starActors.iterator();
               float nextVolume = volume;
               while (stars.hasNext()) {
                  b.b.a.x.a.k.e star = stars.next();
                  nextVolume += 0.014F;
                  if (nextVolume > 1.0F) {
                     nextVolume = 1.0F;
                  }
                  star.i();
                  final float starVolume = volume;
                  star.a(a.d.b.a_2.b(a.d.b.a_2.a(delay), a.d.b.a_2.c(2.0F, 2.0F, 0.3F, b.b.a.u.g.r), a.d.b.a_2.a(new Runnable() {
                     @Override
                     public void run() {
                        GameScreen screen = BaseScene.game.game;
                        // For example, soundVolume 10 and starVolume 0.4 play at 0.4.
                        screen.playSoundScaled(screen.starSound, GameScreen.game.preferences.soundVolume / 10.0F * starVolume, 1.2F, 0.0F);
                     }
                  }), a.d.b.a_2.c(0.0F, 0.0F, 0.3F)));
                  // The delay is never reset between constellations, so all stars pop in one
                  // continuous chain 0.12 s apart.
                  delay += 0.12F;
               }
               index++;
               volume = nextVolume;
            }
         }
      }));
      this.stage.d.a(starBurst);
      this.queueLine(BaseScene.game.audio.getString("intro2"), 8.0F);
      this.queueLine(BaseScene.game.audio.getString("intro3"), 4.0F);
      this.queueLine(BaseScene.game.audio.getString("intro4"), 8.0F);
      this.alchemistImage.a(a.d.b.a_2.b(a.d.b.a_2.a(this.elapsed), a.d.b.a_2.b(1.0F)));
      b.b.a.x.a.j.o speech = a.d.b.a_2.b(a.d.b.a_2.a(this.elapsed + 0.5F), a.d.b.a_2.a(new Runnable() {
         @Override
         public void run() {
            GameScreen screen = BaseScene.game.game;
            screen.playSoundScaled(screen.speakSound, GameScreen.game.preferences.soundVolume / 5.0F, 0.8F, 0.0F);
         }
      }));
      this.stage.d.a(speech);
      this.queueLine(BaseScene.game.audio.getString("intro5"), 4.0F);
      this.queueLine(BaseScene.game.audio.getString("intro6"), 4.0F);
      AnimatedActor alchemist = this.alchemistImage;
      // elapsed is 28 s here. The alchemist leaves to the left while the cat slides to just left
      // of centre.
      b.b.a.x.a.j.c_2 delay = a.d.b.a_2.a(this.elapsed);
      alchemist.a(a.d.b.a_2.b(delay, a.d.b.a_2.b(-alchemist.l_2, alchemist.k_2, 1.5F, b.b.a.u.g.j), a.d.b.a_2.b()));
      AnimatedActor cat = this.catImage;
      delay = a.d.b.a_2.a(this.elapsed);
      float center = BaseScene.game.screenWidth / 2.0F;
      cat.a(a.d.b.a_2.b(delay, a.d.b.a_2.b(center - cat.l_2 / 1.8F, cat.k_2, 2.0F, b.b.a.u.g.k)));
      this.queueLine(BaseScene.game.audio.getString("intro7"), 6.0F);
      b.b.a.x.a.j.o sadFace = a.d.b.a_2.b(a.d.b.a_2.a(this.elapsed), a.d.b.a_2.a(new Runnable() {
         @Override
         public void run() {
            IntroScene.this.catImage.setSprite(BaseScene.game.game.atlas.loadTexture("cat_sad", -1));
         }
      }));
      b.b.a.x.a.j.o sadSound = a.d.b.a_2.b(a.d.b.a_2.a(this.elapsed + 0.5F), a.d.b.a_2.a(new Runnable() {
         @Override
         public void run() {
            BaseScene.game.game.playFairySound(4);
         }
      }));
      // The sprite change at 34 s and the sound at 34.5 s are added as a single action.
      this.stage.d.a(a.d.b.a_2.a(sadFace, sadSound));
      this.queueLine(BaseScene.game.audio.getString("intro8"), 4.0F);
      b.b.a.x.a.j.o grin = a.d.b.a_2.b(a.d.b.a_2.a(this.elapsed + 2.0F), a.d.b.a_2.a(new Runnable() {
         @Override
         public void run() {
            IntroScene.this.catImage.setSprite(BaseScene.game.game.atlas.loadTexture("cat_grin", -1));
         }
      }));
      this.stage.d.a(grin);
      this.queueLine(BaseScene.game.audio.getString("intro9"), 4.0F);
      b.b.a.x.a.j.o chime = a.d.b.a_2.b(a.d.b.a_2.a(this.elapsed + 2.0F), a.d.b.a_2.a(new Runnable() {
         @Override
         public void run() {
            BaseScene.game.game.playFairySound(0);
         }
      }));
      this.stage.d.a(chime);
      cat = this.catImage;
      cat.a(a.d.b.a_2.b(a.d.b.a_2.a(this.elapsed + 2.0F), a.d.b.a_2.b(BaseScene.game.screenWidth, cat.k_2, 1.0F, b.b.a.u.g.j)));
      this.queueLine(BaseScene.game.audio.getString("intro10"), 6.0F);
      this.queueLine(BaseScene.game.audio.getString("intro11"), 4.0F);
      b.b.a.x.a.j.o reveal = a.d.b.a_2.b(a.d.b.a_2.a(this.elapsed + 1.0F), a.d.b.a_2.a(new Runnable() {
         @Override
         public void run() {
            IntroScene.this.menuButton.c(1.0F, 1.0F, 1.0F, 0.0F);
            IntroScene.this.restartButton.c(1.0F, 1.0F, 1.0F, 0.0F);
            IntroScene.this.menuButton.h_3 = true;
            IntroScene.this.restartButton.h_3 = true;
            IntroScene.this.menuButton.a(a.d.b.a_2.b(0.4F));
            IntroScene.this.restartButton.a(a.d.b.a_2.b(0.4F));
            IntroScene.this.skipButton.a(a.d.b.a_2.b(a.d.b.a_2.c(0.1F), a.d.b.a_2.b()));
            // The start button is revealed only on a first viewing. Restart and the menu button
            // always appear, at 53 s.
            if (!BaseScene.game.preferences.introSeen) {
               IntroScene.this.startButton.c(1.0F, 1.0F, 1.0F, 0.0F);
               IntroScene.this.startButton.h_3 = true;
               IntroScene.this.startButton.a(a.d.b.a_2.b(0.4F));
            }

            // Set after the check above, so the first viewing still shows start.
            BaseScene.game.preferences.introSeen = true;
         }
      }));
      this.stage.d.a(reveal);
      // At 50 s, 2 s before intro11 ends, this restores the music that the star burst lowered at 9
      // s.
      b.b.a.x.a.j.o music = a.d.b.a_2.b(a.d.b.a_2.a(this.elapsed - 2.0F), a.d.b.a_2.a(new Runnable() {
         @Override
         public void run() {
            BaseScene.game.game.scrollMusicVolume(3.0F, 1.0F);
         }
      }));
      this.stage.d.a(music);
   }

   @Override
   public int countCollectedStars() {
      int total = 0;
      for (int index = 0; index < 8; index++) {
         total += BaseScene.game.renderer.constellations.get(index).starsCollected;
      }
      return total;
   }
}
