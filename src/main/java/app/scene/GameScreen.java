package app.scene;

import android.opengl.GLES20;

import app.game.ads.AdHideTask;
import app.game.ads.AdShowTask;
import app.scene.ads.AndroidPlatform;
import app.scene.ads.BannerAds;

import java.util.Calendar;

/**
 * Game scene.
 */
public class GameScreen extends BaseScreen {

  public static final int[] ROW_SIZES = {0, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10};
  /**
   * When set, the level start animations run without their initial delays.
   */
  public static boolean isRetry = false;

  public final b.b.a.x.a.e skyStage;
  public final b.b.a.x.a.k.e skyImage;
  public final BoardScreen levelBoard;
  public final BoardGrid gemGroup;
  public final SparkBar characterGroup;
  public final TubeStage pathGroup;
  public final AnimatedActor flare;
  public final b.b.a.s.t.c_2 frameBuffer;
  public final AnimatedActor blurSprite;
  public final LevelHud levelBanner;
  /**
   * FortuneWheel hint overlay.
   */
  public final FortuneWheel hintOverlay;

  public final FusionEffects hud;

  public LevelController.StartMode entryMode;
  public boolean gameOver;
  public AdBanner adView;

  /**
   * Creates the background and board actors and prepares the level state.
   * @param scene    Scene manager.
   * @param fromMode Mode for entering the game scene.
   */
  public GameScreen(MainGame scene, LevelController.StartMode fromMode) {
    super(scene, SceneId.SCENE_GAME);
    entryMode = fromMode;
    gameOver = false;
    game.input.blocked = false;
    game.ads.reset();
    game.ads.attach(this, isRetry);
    showMenuButton(true);
    game.input.screen = this;
    // Background actors.
    skyStage = new b.b.a.x.a.e();
    skyStage.y = false;
    skyStage.g_3 = b.b.a.x.a.i.disabled;
    skyStage.b(0.0F, 0.0F, game.screenWidth, game.screenHeight);
    float bannerTop = ((AndroidPlatform) game.platform).bannerHeight() + game.offsetY;
    // The road line sits at least 5 units, or half the panel height, above the banner top. With a
    // unit size of 40, a panel height of 300 and a banner top of 100, it is max(200, 150) + 100 =
    // 300.
    float roadY = Math.max(game.unitSize * 5.0F, game.purchases.panelHeight / 2.0F) + bannerTop;
    float unit = game.unitSize;
    ClippedTransformGroup[][] mountains = StarMapScreen.buildMountains(game.screenWidth, roadY, true,
        new float[]{unit / 120.0F, unit / 90.0F, unit / 60.0F});
    for (int i = 0; i < mountains[0].length; i++)
      skyStage.b(mountains[0][i]);
    for (int i = 0; i < mountains[1].length; i++)
      skyStage.b(mountains[1][i]);
    skyImage = new b.b.a.x.a.k.e(game.game.textureManager.a("level_sky", -1));
    skyImage.b(-4.0F, roadY,
        game.screenWidth + 8, game.screenHeight - roadY);
    b.b.a.x.a.b_2 flareImage = new b.b.a.x.a.k.e(
        game.game.region(game.game.decorId));
    flareImage.b(game.minDimension, flareImage.m /
        (flareImage.l_2 / game.minDimension));
    flareImage.a(game.screenWidth - flareImage.l_2 * 1.27F,
        skyImage.m / 1.6F + skyImage.k_2 - flareImage.m);
    flare = new AnimatedActor(
        game.game.textureManager.a("flare", -1));
    flare.b(0.0F, 0.0F, game.screenWidth, game.unitSize / 1.25F);
    flare.c(1.0f, 1.0f, 1.0f, 0.0f);
    flare.a(1);
    flare.blendingEnabled = true;
    // Horizontal offset for the board, calculated from the left side.
    float boardX = (game.screenWidth - game.purchases.margin -
        game.purchases.spacing * 6.0F) / 2.0F;
    hud = new FusionEffects(this);
    levelBoard = new BoardScreen(this, game.purchases.margin + boardX,
        game.purchases.bottom + game.purchases.panelHeight);
    gemGroup = new BoardGrid(this, game.purchases.margin + boardX,
        game.purchases.bottom + game.purchases.panelHeight + game.purchases.rowGap,
        game.purchases.rowHeight);
    // The x here is boardX - margin, which is negative when the board offset is smaller than the
    // margin.
    pathGroup = new TubeStage(this, game.purchases.bottom,
        boardX - game.purchases.margin,
        game.purchases.panelHeight);
    characterGroup = new SparkBar(this, levelBoard.boardGroup.j, levelBoard.boardGroup.k_2, game.purchases.margin);
    levelBanner = new LevelHud(this, game.purchases.bannerY);
    hintOverlay = new FortuneWheel(this);
    stage.d.b(skyImage);
    stage.d.b(skyStage);
    stage.d.b(flareImage);
    // Render the background once into a frame buffer and reuse it as a tinted snapshot.
    frameBuffer = new b.b.a.s.t.c_2(b.b.a.s.j.c_2.RGB888, game.screenWidth,
        (int) (game.screenHeight * 0.8F), false);
    b.b.a.s.r.b_2 stageSkin = stage.b_4;
    // The stage holds only the sky image, the mountain stage and the flare image added just above
    // when it is drawn here. The snapshot must be taken before the blur sprite and board actors
    // are added below.
    frameBuffer.i();
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    b.b.a.s.r.n batch = (b.b.a.s.r.n) stageSkin;
    batch.i();
    stage.d.a(batch, 1.0F);
    batch.j();
    frameBuffer.k();
    b.b.a.s.r.p blurredFrame = new b.b.a.s.r.p((b.b.a.s.l) frameBuffer.l());
    // Uses the same 0.8 factor as the buffer height; a roadY of 500 gives 400.
    blurredFrame.a((float) (int) (roadY * 0.8F) /
        blurredFrame.a.j());
    blurredFrame.a(frameBuffer.h.b - blurredFrame.a());
    blurSprite = new AnimatedActor(blurredFrame);
    blurSprite.b(0.0F, 0.0F, game.screenWidth,
        b.b.a.u.h.a(roadY));
    blurSprite.c(0.16F, 0.8F, 1.0F, 1.0F);
    b.b.a.x.a.b_2 blurActor = blurSprite;
    blurActor.g_3 = b.b.a.x.a.i.disabled;
    blurActor.a(2);
    stage.d.b(blurSprite);
    hud.context.stage.d.b(hud.backgroundSparks);
    stage.d.b(gemGroup.panel);
    pathGroup.stage.stage.d.b(pathGroup.tubeGroup);
    stage.d.b(levelBoard.boardGroup);
    stage.d.b(flare);
    for (int i = 0; i < hud.fusionSparks.length; i++) {
      hud.context.stage.d.b(hud.fusionSparks[i]);
      hud.context.stage.d.b(hud.flares[i]);
    }
    for (int i = 0; i < hud.tubeGlitters.length; i++) {
      hud.context.stage.d.b(hud.tubeGlitters[i]);
    }
    levelBanner.parent.stage.d.b(levelBanner.counterLabel);
    for (int i = 0; i < levelBanner.cheerLabels.length; i++)
      levelBanner.parent.stage.d.b(levelBanner.cheerLabels[i]);
    for (int i = 0; i < levelBanner.digitLabels.length; i++)
      levelBanner.parent.stage.d.b(levelBanner.digitLabels[i]);
    levelBanner.parent.stage.d.b(levelBanner.titleLabel);
    levelBanner.parent.stage.d.b(levelBanner.backdrop);
    levelBanner.parent.stage.d.b(levelBanner.container);
    characterGroup.stage.stage.d.b(characterGroup.group);
    menuButton.o();
    // The board and gem panel start fully transparent.
    levelBoard.boardGroup.c(1.0f, 1.0f, 1.0f, 0.0f);
    gemGroup.panel.c(1.0f, 1.0f, 1.0f, 0.0f);
    flare.g(gemGroup.panel.k_2 - flare.m / 2.0F);
    game.game.screens.a(this);
    game.ads.prepare(entryMode);
    for (int i = 0; i < gemGroup.slots.length; i++) gemGroup.slots[i].b(-1);
    // Timings shrink with the level number, down to fixed minimums.
    gemGroup.delayTicks = (int) (30.0F - BoardGrid.context.ads.levelInfo.number * 0.006666667F);
    if (gemGroup.delayTicks < 20) gemGroup.delayTicks = 20;
    gemGroup.rangeTicks = (int) (64.0F - BoardGrid.context.ads.levelInfo.number * 0.011666667F);
    if (gemGroup.rangeTicks < 50) gemGroup.rangeTicks = 50;
    gemGroup.stepTicks = (int) (20.0F - BoardGrid.context.ads.levelInfo.number * 0.006666667F);
    if (gemGroup.stepTicks < 12) gemGroup.stepTicks = 12;
    for (int i = 0; i < levelBoard.tiles.length; i++) {
      // Doors left open at a save point are restored as closed.
      if (entryMode == LevelController.StartMode.FROM_SAVEPOINT &&
          levelBoard.tiles[i].doorState != DoorActor.DoorState.NONE &&
          levelBoard.tiles[i].doorState != DoorActor.DoorState.CLOSED) {
        // This state becomes NONE rather than CLOSED; every other state that is neither NONE nor
        // CLOSED becomes CLOSED.
        if (levelBoard.tiles[i].doorState == DoorActor.DoorState.OPEN_LOCK_CHANGE_TEXTURE) {
          levelBoard.tiles[i].doorState = DoorActor.DoorState.NONE;
        } else {
          levelBoard.tiles[i].doorState = DoorActor.DoorState.CLOSED;
        }
      }
      levelBoard.tiles[i].c(-1);
      levelBoard.tiles[i].b(true);
    }
    // Date as year * 1000 + day of year.
    int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    // Day of year is at most 366, so year * 1000 + day grows strictly from one day to the next,
    // across year ends too.
    int today = Calendar.getInstance().get(Calendar.YEAR) * 1000 + day;
    // The hint overlay is offered at most once per day after the last rewarded day.
    if (today > FortuneWheel.context.preferences.lastRewardDay) {
      LevelInfo info = FortuneWheel.context.ads.levelInfo;
      if (info.number > FortuneWheel.context.hintMinLevel) {
        if (info.name.length() > 5 || FortuneWheel.context.ads.hintRequested ||
            FortuneWheel.context.hintEnabled) {
          hintOverlay.mode = FortuneWheel.Mode.BUTTON;
        }
        // Past the minimum level the mode always ends as BUTTON or LAYER. LAYER is used when none
        // of the button conditions hold and the mode was not already BUTTON.
        if (hintOverlay.mode != FortuneWheel.Mode.BUTTON) {
          hintOverlay.mode = FortuneWheel.Mode.LAYER;
        }
      }
    }
    // Save point and next-level entries keep the current run state; every other entry mode starts
    // fresh.
    if ((entryMode != LevelController.StartMode.FROM_SAVEPOINT) &&
        (entryMode != LevelController.StartMode.GO_NEXT_LEVEL)) {
      game.ads.startFresh();
    }
    // The mode is cleared here because the constructor has already copied it into entryMode, which
    // enterScene passes on to setupLevel.
    game.ads.startMode = LevelController.StartMode.NONE;
    game.ads.setRunning(false);
  }

  /**
   * {@inheritDoc}
   * Switches to the game over scene when the game is over.
   */
  @Override
  public void exitScene() {
    hideBanner();
    if (gameOver) {
      // The score is stored before the switch so the game over scene can read it.
      GameOverScreen.lastScore = game.ads.score;
      sceneManager.switchScene(SceneId.SCENE_GAMEOVER, false);
      return;
    }
    super.exitScene();
  }

  /**
   * {@inheritDoc}
   * Starts the level and shows the ad banner.
   */
  @Override
  public void enterScene() {
    // This return skips setupLevel and the isRetry reset, so a retry flag set earlier stays set.
    backEnabled = true;
    if (!game.userSettings.isPurchased(PurchaseManager.Product.LEVEL) &&
        game.preferences.sessionCount >= 666) {
      sceneManager.switchScene(SceneId.SCENE_PURCHASE, false);
      return;
    }
    if (game.input.hasStep(1) || game.ads.level > 1) {
      flare.a(a.d.b.a_2.b(a.d.b.a_2.a(0.5F),
          a.d.b.a_2.b(1.0F)));
      characterGroup.group.a(a.d.b.a_2.b(a.d.b.a_2.a(1.5F),
          a.d.b.a_2.b(1.0F)));
      levelBoard.boardGroup.a(a.d.b.a_2.b(a.d.b.a_2.a(1.5F),
          a.d.b.a_2.b(1.0F)));
      gemGroup.panel.a(a.d.b.a_2.b(a.d.b.a_2.a(1.5F),
          a.d.b.a_2.b(1.0F)));
    }
    setupLevel(entryMode, game.ads.level);
    if (!game.userSettings.isPurchased(PurchaseManager.Product.ADFREE)) {
      // The banner appears only from level 2 on; when no banner has loaded yet, an AdBanner
      // placeholder is created instead.
      if (game.ads.level > 1) {
        BannerAds banner = ((AndroidPlatform) game.platform).banner;
        banner.activity.runOnUiThread(new AdShowTask(banner));
        if (!((AndroidPlatform) game.platform).banner.loaded) {
          adView = new AdBanner(this);
        }
      }
    }
    // Cleared only after setupLevel has read it for this start.
    isRetry = false;
  }

  /**
   * Hides the ad banner and its placeholder image.
   */
  public final void hideBanner() {
    if (!game.userSettings.isPurchased(PurchaseManager.Product.ADFREE)) {
      AdBanner adView = this.adView;
      if (adView != null) {
        AnimatedActor adImage = adView.adImage;
        if (adImage != null) {
          adImage.i();
          adView.adImage.b(false);
          adView.banner.h_3 = false;
        }
      }
      // The hide task is posted to the UI thread whenever ads are on, even if no banner was ever
      // shown.
      BannerAds banner = ((AndroidPlatform) game.platform).banner;
      banner.activity.runOnUiThread(new AdHideTask(banner));
    }
  }

  /**
   * Opens the star scene after a new star, otherwise optionally restarts the level.
   * @return true when a star scene was opened.
   */
  public final boolean checkNewStar(boolean immediate) {
    if (game.ads.startMode == LevelController.StartMode.FROM_NEW_STAR) {
      // Level 1618 opens the outro scene instead of the new-star scene.
      if (game.ads.level == 1618) {
        sceneManager.openScene(SceneId.SCENE_STARS_OUTRO);
      } else {
        sceneManager.openScene(SceneId.SCENE_STARS_NEW);
      }
      hideBanner();
      return true;
    }
    if (immediate) {
      // The assignment inside the argument list resets startMode to NONE and passes that NONE into
      // setupLevel, so an immediate restart always runs as a plain start.
      setupLevel(
          game.ads.startMode = LevelController.StartMode.NONE,
          game.ads.level);
    }
    return false;
  }

  @Override
  public void dispose() {
    stage.i();
    // The blur sprite was built from this buffer, so it must not be drawn after dispose.
    frameBuffer.dispose();
    // Detaches the ad handling from this screen, undoing the constructor's attach.
    game.ads.attach(null, false);
  }

  /**
   * Darkens the scene while a modal dialog is shown, or restores it.
   */
  public void dimForModal(boolean isUnderModal) {
    float brightness;
    if (isUnderModal) {
      brightness = 0.5F;
    } else {
      brightness = 1.0F;
    }
    // Restoring goes through updateSkyFade so that the sector tint returns instead of plain white.
    if (brightness == 1.0F) {
      updateSkyFade(true);
    } else {
      skyImage.a(a.d.b.a_2.a(
          new b.b.a.s.a_2(brightness, brightness, brightness,
              skyImage.s.d),
          1.0F));
      skyStage.a(a.d.b.a_2.a(
          new b.b.a.s.a_2(brightness, brightness, brightness,
              skyStage.s.d),
          1.0F));
      blurSprite.a(a.d.b.a_2.a(
          new b.b.a.s.a_2(brightness, brightness, brightness,
              blurSprite.s.d),
          1.0F));
    }
    gemGroup.panel.a(a.d.b.a_2.a(
        brightness, 0.5F));
    pathGroup.tubeGroup.a(a.d.b.a_2.a(
        brightness, 0.5F));
    characterGroup.group.a(a.d.b.a_2.a(
        brightness, 0.5F));
  }

  /**
   * Sets up the tubes, doors and level banner animations for a level start.
   */
  public final void setupLevel(LevelController.StartMode startMode, int nextLevel) {
    float orthoDelay1 = 0.0f;
    float orthoDelay2 = 1.0f;
    // The star and last-level modes win over isRetry; only otherwise does a retry remove both
    // delays.
    if ((startMode == LevelController.StartMode.FROM_LAST_LEVEL) ||
        (startMode == LevelController.StartMode.FROM_NEW_STAR)) {
      orthoDelay1 = 2.0f;
    } else if (isRetry) {
      orthoDelay1 = 0.0f;
      orthoDelay2 = 0.0f;
    }
    TubeStage tubeStage = pathGroup;
    int specialCount = TubeStage.settings.ads.levelInfo.specialTubes.b_4;
    int segment = 0;
    for (int i = 0; i < tubeStage.tubes.length; i++) {
      tubeStage.corks[i].g(tubeStage.corkY);
      tubeStage.corks[i].c(1.0F, 1.0F, 1.0F, 1.0F);
      if (tubeStage.levels[i] == 16) {
        if (startMode == LevelController.StartMode.NONE && !tubeStage.corks[i].h_3) {
          tubeStage.resetTube(i, false);
        }
        tubeStage.corks[i].b(true);
      } else {
        tubeStage.corks[i].b(false);
        if (startMode == LevelController.StartMode.NONE) {
          tubeStage.corks[i].b(true);
          tubeStage.corks[i].c(1.0F, 1.0F, 1.0F, 1.0F);
          tubeStage.corks[i].i();
          b.b.a.x.a.b_2 cork = tubeStage.corks[i];
          b.b.a.x.a.j.a_2 fade = a.d.b.a_2.c(0.8F);
          b.b.a.x.a.k.e[] corks = tubeStage.corks;
          cork.a(a.d.b.a_2.b(
              a.d.b.a_2.a(fade, a.d.b.a_2.b(corks[i].j, tubeStage.corkY + corks[i].m, 0.8F, b.b.a.u.g.j)),
              a.d.b.a_2.b()));
        }
      }
      float x = tubeStage.tubePositions.get(i).a;
      float y = tubeStage.tubePositions.get(i).b_4;
      float objectScale = tubeStage.objectScale;
      float offset;
      if (TubeStage.settings.ads.levelInfo.isSpecial(i)) {
        // The row index is specialCount - 4, so a special tube needs at least 4 special tubes in
        // the level.
        int row = specialCount - 4;
        x = tubeStage.segmentPositions.get(row)[segment].a;
        y = tubeStage.segmentPositions.get(row)[segment].b_4;
        segment++;
        // A special tube that has to move vertically waits longer the later it comes: the first
        // waits 0.7, the second 0.9.
        if (tubeStage.tubes[i].k_2 != y) {
          offset = segment * 0.2F + 0.5F;
        } else {
          offset = 0.5F;
        }
        tubeStage.labels[i].c(1.0F, 1.0F, 1.0F, tubeStage.labels[i].s.d);
        tubeStage.labels[i].h_3 = true;
        tubeStage.updateLabel(i, startMode);
        objectScale = 1.0F;
      } else {
        offset = 0.0F;
      }
      float countdownDelay = (tubeStage.liquids[i].fillColor.d > 0.0F) ?
          0.5F : 0.0F;
      int activeLevel;
      if (tubeStage.liquids[i].fillColor.d > 0.0F) {
        activeLevel = 16;
      } else {
        activeLevel = tubeStage.levels[i];
      }
      tubeStage.objekts[i].b(true);
      tubeStage.liquids[i].b(true);
      // Tubes beyond the level's tube count are hidden and never count down.
      if (i >= TubeStage.settings.ads.levelInfo.tubeCount) {
        tubeStage.objekts[i].b(false);
        tubeStage.liquids[i].b(false);
        activeLevel = tubeStage.levels[i];
        countdownDelay = 0.0F;
      }
      // Any mode other than NONE pours straight to the stored level without a countdown.
      if (startMode != LevelController.StartMode.NONE) {
        activeLevel = tubeStage.levels[i];
        countdownDelay = 0.0F;
      }
      tubeStage.pourLiquid(i, countdownDelay, activeLevel, tubeStage.levels[i]);
      if (tubeStage.levels[i] != 16) {
        tubeStage.labels[i].a(a.d.b.a_2.b(
            a.d.b.a_2.a(offset + 1.0F),
            a.d.b.a_2.b(1.0F)));
      } else {
        tubeStage.labels[i].a(a.d.b.a_2.b(
            a.d.b.a_2.a(0.5F),
            a.d.b.a_2.c(1.0F)));
      }
      tubeStage.tubes[i].t = new b.b.a.u.m(x, y);
      tubeStage.tubes[i].a(a.d.b.a_2.b(
          a.d.b.a_2.a(0.5F, b.b.a.u.g.k), a.d.b.a_2.a(offset),
          a.d.b.a_2.a(a.d.b.a_2.c(objectScale, objectScale, 0.5F, b.b.a.u.g.p),
              a.d.b.a_2.b(x, y, 0.5F, b.b.a.u.g.k))));
    }
    if (startMode != LevelController.StartMode.FROM_SAVEPOINT) {
      LevelInfo info = TubeStage.settings.ads.levelInfo;
      if (info.completed && info.number <= TubeStage.settings.maxLevel) {
        // Hide the last special tube and reveal it later.
        b.b.a.y.m special = info.specialTubes;
        int last = special.d(special.b_4 - 1);
        tubeStage.objekts[last].b(false);
        b.b.a.x.a.j.o reveal = a.d.b.a_2.b(a.d.b.a_2.a(4.5F),
            a.d.b.a_2.a(new TubeRevealTask(tubeStage, last)));
        tubeStage.stage.stage.d.a(reveal);
      }
    }
    for (int i = 0; i < tubeStage.bubbles.length; i++) {
      tubeStage.bubbles[i] = new AnimatedActor(
          TubeStage.settings.game.textureManager.a(
              "liquid_bubble", -1));
      AnimatedActor bubble = tubeStage.bubbles[i];
      float size = tubeStage.liquidScale / 8.0F;
      bubble.b(size, size);
      tubeStage.bubbles[i].blendingEnabled = true;
      b.b.a.x.a.j.o drop = a.d.b.a_2.b(
          a.d.b.a_2.a((float) b.b.a.u.h.c(i)),
          a.d.b.a_2.a(new ColumnDropAction(tubeStage, i)));
      tubeStage.stage.stage.d.a(drop);
    }
    float doorDelay = 0.0F;
    for (int i = 0; i < game.ads.doors.length; i++) {
      if (game.ads.doors[i].stateId == 0) {
        game.ads.doors[i].clearState();
        game.ads.doors[i].c(-1);
      }
      if (game.ads.doors[i].doorState != DoorActor.DoorState.NONE &&
          game.ads.doors[i].doorState != DoorActor.DoorState.CLOSED) {
        // Open doors are toggled one after another.
        doorDelay = BoardScreen.flipDuration / 1.5F + doorDelay;
        b.b.a.x.a.j.o toggle = a.d.b.a_2.b(
            a.d.b.a_2.a(orthoDelay1 + doorDelay),
            a.d.b.a_2.a(new LockToggleTask(this, i)));
        stage.d.a(toggle);
      } else {
        game.ads.doors[i].c(-1);
      }
    }
    // The start runnable, the input timer and the hint overlay all wait for this offset, so they
    // follow the last door toggle.
    float offset = orthoDelay1 + doorDelay;
    game.game.playSound(game.game.levelStartSound, Assets.context.preferences.soundVolume / 5.0F, 1.2F, 0.0F);
    levelBoard.swapper.setEnabled(true);
    // Runs after the door toggles plus orthoDelay2, using the startMode passed into this call.
    b.b.a.x.a.j.o start = a.d.b.a_2.b(a.d.b.a_2.a(offset + orthoDelay2), a.d.b.a_2.a(new Runnable() {
      @Override
      public void run() {
        GameScreen.this.characterGroup.show(false);
        GameScreen.this.levelBoard.doorController.begin(startMode);
      }
    }));
    stage.d.a(start);
    // The default badge case breaks out of this block, skipping the backdrop animation but still
    // reaching the timer and hint code after it.
    showLevelBanner:
    {
      if (nextLevel > 1) {
        LevelHud banner = levelBanner;
        float travel = LevelHud.context.unitSize * 2.0F;
        b.b.a.x.a.b_2 caption = banner.captionLabel;
        float height = caption.m;
        // The gap is 40% of the caption height; caption and number then move apart by half the
        // travel plus half the gap each.
        float gap = height - height * 0.6F;
        caption.i();
        banner.numberLabel.i();
        banner.dimmer.i();
        banner.container.i();
        banner.captionLabel.a((CharSequence) "[GOLD]Level");
        banner.captionLabel.d(0.6F);
        banner.captionLabel.c(1.0F, 1.0F, 1.0F, 0.0F);
        caption = banner.captionLabel;
        caption.h_3 = true;
        caption.a(0.0F, banner.container.m / 2.0F - gap);
        caption = banner.captionLabel;
        b.b.a.x.a.j.c_2 wait = a.d.b.a_2.a(0.3F);
        float halfGap = gap / 2.0F;
        caption.a(a.d.b.a_2.b(wait,
            a.d.b.a_2.a(a.d.b.a_2.a(0.0F, travel / 2.0F + halfGap, 2.2F, b.b.a.u.g.k),
                a.d.b.a_2.c(1.3F, 1.3F, 2.2F, b.b.a.u.g.k), a.d.b.a_2.b(0.4F),
                a.d.b.a_2.b(a.d.b.a_2.a(1.5F), a.d.b.a_2.c(0.3F)))));
        banner.numberLabel.a((CharSequence) ("[GOLD]" + nextLevel));
        banner.numberLabel.d(0.6F);
        banner.numberLabel.c(1.0F, 1.0F, 1.0F, 0.0F);
        b.b.a.x.a.b_2 number = banner.numberLabel;
        number.h_3 = true;
        number.a(0.0F, banner.container.m / 2.0F - number.m + gap);
        banner.numberLabel.a(a.d.b.a_2.b(a.d.b.a_2.a(0.3F),
            a.d.b.a_2.a(a.d.b.a_2.a(0.0F, -travel / 2.0F - halfGap, 2.2F, b.b.a.u.g.k),
                a.d.b.a_2.c(1.5F, 1.5F, 2.2F, b.b.a.u.g.k), a.d.b.a_2.b(0.4F),
                a.d.b.a_2.b(a.d.b.a_2.a(1.5F), a.d.b.a_2.c(0.3F)))));
        b.b.a.x.a.b_2 dimmer = banner.dimmer;
        dimmer.c(0.0F, 0.0F, 0.0F, banner.container.h_3 ? dimmer.s.d : 0.0F);
        dimmer = banner.dimmer;
        float scale;
        if (banner.container.h_3) {
          scale = dimmer.p_2;
        } else {
          scale = 1.0F;
        }
        dimmer.p_2 = scale;
        dimmer.q = scale;
        banner.dimmer.a(a.d.b.a_2.a(a.d.b.a_2.c(0.7F, 0.7F, 2.5F, b.b.a.u.g.f),
            a.d.b.a_2.b(a.d.b.a_2.a(0.6F, 0.3F), a.d.b.a_2.a(1.2F), a.d.b.a_2.c(1.0F))));
        b.b.a.x.a.b_2 container = banner.container;
        container.h_3 = true;
        container.a(a.d.b.a_2.b(a.d.b.a_2.a(2.5F), a.d.b.a_2.b()));
        banner.titleLabel.a((CharSequence) "Level");
        b.b.a.x.a.b_2 title = banner.titleLabel;
        title.s.d = 0.0F;
        title.a(a.d.b.a_2.a(a.d.b.a_2.c(0.2F), a.d.b.a_2.a(2.8F), a.d.b.a_2.b(0.6F),
            a.d.b.a_2.c(0.6F), a.d.b.a_2.a(new LevelNumberTask(banner, nextLevel)), a.d.b.a_2.b(0.6F)));
        LevelInfo.Badge badge = LevelHud.context.ads.levelInfo.badge;
        if (badge == null) {
          b.b.a.x.a.b_2 backdrop = banner.backdrop;
          if (backdrop.h_3) {
            backdrop.a(a.d.b.a_2.b(a.d.b.a_2.c(0.0F, 0.0F, 1.0F, b.b.a.u.g.o), a.d.b.a_2.b()));
          }
        } else {
          banner.backdrop.points = 0;
          // Points depend on the badge's ordinal, so reordering the Badge constants changes the
          // points awarded.
          switch (badge.ordinal()) {
            case 0:
              banner.backdrop.points = 200;
              break;
            case 1:
              banner.backdrop.points = 110;
              break;
            case 2:
              banner.backdrop.points = 120;
              break;
            default:
              break showLevelBanner;
          }
          b.b.a.x.a.b_2 backdrop = banner.backdrop;
          float width = backdrop.l_2;
          b.b.a.x.a.b_2 counter = banner.counterLabel;
          float targetY = counter.m / 2.0F + counter.k_2 - backdrop.m / 2.0F;
          backdrop.a(LevelHud.context.screenWidth / 2.0F - width / 2.0F,
              LevelHud.context.screenHeight / 2.0F - banner.titleLabel.m);
          backdrop = banner.backdrop;
          backdrop.p_2 = 1.0F;
          backdrop.q = 1.0F;
          float step = LevelHud.context.purchases.spacing;
          // Curve from the screen center to the counter label.
          b.b.a.u.m[] path = {new b.b.a.u.m(banner.backdrop.j, banner.backdrop.k_2),
              new b.b.a.u.m(banner.backdrop.j - step * 2.0F, banner.backdrop.k_2 + step),
              new b.b.a.u.m(width / 10.0F, targetY)};
          banner.backdrop.b(-1);
          banner.backdrop.c(1.0F, 1.0F, 1.0F, 0.0F);
          banner.backdrop.o();
          banner.backdrop.a(a.d.b.a_2.b(a.d.b.a_2.a(0.5F), a.d.b.a_2.i(),
              a.d.b.a_2.a(a.d.b.a_2.b(0.5F), a.d.b.a_2.c(3.0F, 3.0F, 1.0F, b.b.a.u.g.m)),
              a.d.b.a_2.a(BezierActions.follow(new b.b.a.u.b_2<b.b.a.u.m>(path), 2.0F),
                  a.d.b.a_2.a(0.8F, 2.0F), a.d.b.a_2.c(1.0F, 1.0F, 2.0F))));
        }
      }
    }
    // Level 1 uses a fixed short timer and never schedules the hint overlay.
    if (game.ads.levelInfo.number == 1) {
      game.input.startTimer(0.1F, false);
    } else {
      // The LAYER hint is demoted to BUTTON when the timer call returns true, on the max level, or
      // on a completed level.
      if (game.input.startTimer(offset, true) || nextLevel == game.maxLevel ||
          game.ads.levelInfo.completed) {
        if (hintOverlay.mode == FortuneWheel.Mode.LAYER) {
          hintOverlay.mode = FortuneWheel.Mode.BUTTON;
        }
      }
      hintOverlay.showAfter(orthoDelay2 * 2.0F + offset);
    }
  }

  /**
   * Tints the sky by the current sector, or restores its normal colors.
   */
  public void updateSkyFade(boolean instant) {
    int targetSector = game.ads.sector;
    if (targetSector < 5) {
      if (skyImage.s.c > 0.3F) {
        // Sector 2 gives luminance 0.5 and green about 0.417. The mountain stage gets 0.1 more in
        // both, and the blur sprite gets green 0.4.
        float luminance = targetSector * 0.1F + 0.3F;
        float green = luminance / 1.2F;
        skyImage.a(a.d.b.a_2.a(
            new b.b.a.s.a_2(1.0F, green, luminance,
                skyImage.s.d),
            1.0F));
        skyStage.a(a.d.b.a_2.a(
            new b.b.a.s.a_2(1.0F, green + 0.1F, 0.1F + luminance, skyStage.s.d),
            1.0F));
        blurSprite.a(a.d.b.a_2.a(
            new b.b.a.s.a_2(1.0F, 0.8F * luminance, luminance,
                blurSprite.s.d),
            1.0F));
      }
    } else if (skyImage.s.b_4 < 1.0F || instant) {
      skyImage.a(a.d.b.a_2.a(
          new b.b.a.s.a_2(1.0F, 1.0F, 1.0F,
              skyImage.s.d),
          1.0F));
      skyStage.a(a.d.b.a_2.a(
          new b.b.a.s.a_2(1.0F, 1.0F, 1.0F,
              skyStage.s.d),
          1.0F));
      blurSprite.a(a.d.b.a_2.a(
          new b.b.a.s.a_2(0.16F, 0.8F, 1.0F,
              blurSprite.s.d),
          1.0F));
    }
  }

  /**
   * {@inheritDoc}
   * Reopens the game scene from the save point unless a star scene takes over.
   */
  @Override
  public void reloadScene(boolean override) {
    super.reloadScene(false);
    if (gameOver) {
      exitScene();
    } else if (!checkNewStar(false)) {
      MainGame manager = this.sceneManager;
      // The constructor of the new game scene uses FROM_SAVEPOINT to restore open doors as closed.
      manager.transitionReason = LevelController.StartMode.FROM_SAVEPOINT;
      manager.switchScene(SceneId.SCENE_GAME, true);
    }
  }

}
