/*
 * The game scene builds its backdrop (sky, two mountain layers, a moon image), draws it once into
 * a frame buffer to make a tinted lower sprite, then stacks the gem queue, tube rack, board,
 * flare, effects and HUD actors on the stage. The constructor resets the level controller,
 * restores save-point doors, derives spawn intervals from the level number and picks the fortune
 * wheel state. enableBack then calls setupLevel, which schedules the cork, tube, door, start and
 * level banner animations by delay. goBack, checkNewStar and resetScene choose the next scene. The
 * static isRetry flag is read by the constructor and setupLevel, and cleared at the end of
 * enableBack.
 */
package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.IntArray;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import app.game.ads.AdHideTask;
import app.game.ads.AdShowTask;
import app.game.ads.AdsManager;

import java.util.Calendar;

/**
 * Game scene.
 */
public class GameScreen extends BaseScreen {

  /**
   * Index 0 holds 0 and indices 1 to 12 each hold 10; being static, the table is shared by every
   * instance.
   */
  public static final int[] TILE_POINTS = {0, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10};
  /**
   * When set, the level start animations run without their initial delays.
   */
  public static boolean isRetry = false;

  /**
   * Holds the mountain layers; dimForModal and updateSkyFade recolor it together with the sky and
   * the blur sprite.
   */
  public final Group mountainGroup;
  /**
   * updateSkyFade reads this image's color as state: blue above 0.3 allows the low-move tint,
   * green below 1 means it is tinted or dimmed and needs restoring.
   */
  public final Image skyImage;
  public final BoardController boardController;
  public final GemQueue gemGroup;
  public final SparkBar sparkBar;
  public final TubeRack tubeRack;
  /**
   * A full-width strip centered on the gem queue's y, created transparent and faded in by
   * enableBack.
   */
  public final AnimatedImage flare;
  /**
   * Owned by this screen and released in dispose.
   */
  public final FrameBuffer frameBuffer;
  /**
   * Shows part of the backdrop snapshot under the road line, tinted 0.16/0.8/1; updateSkyFade
   * restores exactly that tint.
   */
  public final AnimatedImage blurSprite;
  public final LevelHud levelHud;
  /**
   * Fortune wheel popup and its button.
   */
  public final FortuneWheel fortuneWheel;

  public final FusionEffects effects;

  /**
   * Copied from the constructor argument; used for the save-point door restore and handleMode,
   * then passed to setupLevel by enableBack.
   */
  public LevelController.StartMode entryMode;
  /**
   * When true, goBack and resetScene lead to the game-over scene instead of the usual path.
   */
  public boolean gameOver;
  /**
   * Created in enableBack only when the platform banner has not loaded, so it may stay null;
   * hideBanner checks for that.
   */
  public HouseAdBanner adView;

  /**
   * Creates the background and board actors and prepares the level state.
   * @param mainGame Scene manager.
   * @param fromMode Mode for entering the game scene.
   */
  public GameScreen(MainGame mainGame, LevelController.StartMode fromMode) {
    super(mainGame, SceneId.SCENE_GAME);
    entryMode = fromMode;
    gameOver = false;
    config.tutorial.suppressed = false;
    // State is reset before the board so resetBoard works on fresh values; it receives this screen
    // and the retry flag, and dispose later calls it with null.
    config.levelController.resetState();
    config.levelController.resetBoard(this, isRetry);
    showMenuButton(true);
    // Gives the tutorial a reference to this screen; the tutorial timer is started later from
    // setupLevel.
    config.tutorial.screen = this;
    // Background actors.
    mountainGroup = new Group();
    // The group stays at the origin with no scale or rotation, so drawing without its own
    // transform gives the same result.
    mountainGroup.setTransform(false);
    mountainGroup.setTouchable(Touchable.disabled);
    mountainGroup.setBounds(0.0F, 0.0F, config.screenWidth, config.screenHeight);
    // Ad height plus the bottom inset; everything from the road line up is lifted by this amount.
    float bannerTop = ((AdsManager) config.platform).getAdHeight() + config.offsetBottom;
    // The road line is the larger of five units and half of columnX, above the banner; for
    // unitSize 40, columnX 300 and bannerTop 100 it is max(200, 150) + 100 = 300.
    float roadY = Math.max(config.unitSize * 5.0F, config.layout.columnX / 2.0F) + bannerTop;
    float unit = config.unitSize;
    // Each layer gets its own scale (unit/120, unit/90, unit/60); only the first two arrays of the
    // result are added to the group.
    ClippedTransformGroup[][] mountains = StarMapScreen.buildMountains(config.screenWidth, roadY, true,
        new float[]{unit / 120.0F, unit / 90.0F, unit / 60.0F});
    for (int i = 0; i < mountains[0].length; i++)
      mountainGroup.addActor(mountains[0][i]);
    for (int i = 0; i < mountains[1].length; i++)
      mountainGroup.addActor(mountains[1][i]);
    // The sky covers the screen from the road line up and reaches 4 pixels past each side edge.
    skyImage = new Image(config.resources.textureManager.findRegion("level_sky", -1));
    skyImage.setBounds(-4.0F, roadY,
        config.screenWidth + 8, config.screenHeight - roadY);
    Actor flareImage = new Image(
        config.resources.loadTextureNoIndex(config.resources.moonRegion));
    // Scales the moon image to width minDimension keeping its aspect ratio; a 512x256 image with
    // minDimension 480 becomes 480 by 256/(512/480) = 240.
    flareImage.setSize(config.minDimension, flareImage.getHeight() /
        (flareImage.getWidth() / config.minDimension));
    // Its left edge sits 1.27 widths in from the right edge, and its top sits at the sky's bottom
    // plus the sky height divided by 1.6.
    flareImage.setPosition(config.screenWidth - flareImage.getWidth() * 1.27F,
        skyImage.getHeight() / 1.6F + skyImage.getY() - flareImage.getHeight());
    flare = new AnimatedImage(
        config.resources.textureManager.findRegion("flare", -1));
    flare.setBounds(0.0F, 0.0F, config.screenWidth, config.unitSize / 1.25F);
    flare.setColor(1.0f, 1.0f, 1.0f, 0.0f);
    // Alignment 1 puts the origin at the center.
    flare.setOrigin(1);
    flare.blendingEnabled = true;
    // Horizontal offset for the board, calculated from the left side.
    float boardX = (config.screenWidth - config.layout.leftInset -
        config.layout.spacing * 6.0F) / 2.0F;
    effects = new FusionEffects(this);
    boardController = new BoardController(this, config.layout.leftInset + boardX,
        config.layout.topInset + config.layout.columnX);
    gemGroup = new GemQueue(this, config.layout.leftInset + boardX,
        config.layout.topInset + config.layout.columnX + config.layout.columnWidth,
        config.layout.trailingWidth);
    tubeRack = new TubeRack(this, config.layout.topInset,
        boardX - config.layout.leftInset,
        config.layout.columnX);
    // Reads the board root's position, so the board controller has to exist first.
    sparkBar = new SparkBar(this, boardController.root.getX(), boardController.root.getY(), config.layout.leftInset);
    levelHud = new LevelHud(this, config.layout.leftInset);
    fortuneWheel = new FortuneWheel(this);
    stage.getRoot().addActor(skyImage);
    stage.getRoot().addActor(mountainGroup);
    stage.getRoot().addActor(flareImage);
    // Render the background once into a frame buffer and reuse it as a tinted snapshot.
    frameBuffer = new FrameBuffer(Pixmap.Format.RGB888, config.screenWidth,
        (int) (config.screenHeight * 0.8F), false);
    // The stage holds only the sky image, the mountain group and the flare image added just above
    // when it is drawn here. The snapshot must be taken before the blur sprite and board actors
    // are added below.
    frameBuffer.begin();
    // Clears leftover contents so only this frame's backdrop is captured.
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    Batch batch = stage.getBatch();
    batch.begin();
    // Draws the whole root at full parent alpha; at this point that is only the backdrop actors.
    stage.getRoot().draw(batch, 1.0F);
    batch.end();
    frameBuffer.end();
    TextureRegion blurredFrame = new TextureRegion(frameBuffer.getColorBufferTexture());
    // The region's height becomes roadY*0.8 texels truncated; with roadY 300 and an 800-pixel
    // buffer V2 is 240/800 = 0.3.
    blurredFrame.setV2((float) (int) (roadY * 0.8F) /
        blurredFrame.getTexture().getHeight());
    // Keeps the region height and moves the window to the last rows of the texture.
    blurredFrame.setRegionY(frameBuffer.getHeight() - blurredFrame.getRegionHeight());
    blurSprite = new AnimatedImage(blurredFrame);
    // The sprite spans the full width and from the bottom up to the road line, rounded up.
    blurSprite.setBounds(0.0F, 0.0F, config.screenWidth,
        MathUtils.ceil(roadY));
    blurSprite.setColor(0.16F, 0.8F, 1.0F, 1.0F);
    blurSprite.setTouchable(Touchable.disabled);
    // Alignment 2 puts the origin at the top center.
    blurSprite.setOrigin(2);
    stage.getRoot().addActor(blurSprite);
    // Later additions draw above earlier ones: background sparks, gem queue, tube rack, board and
    // flare, then the fusion effects and HUD on top.
    effects.screen.stage.getRoot().addActor(effects.backgroundSparks);
    stage.getRoot().addActor(gemGroup.group);
    tubeRack.screen.stage.getRoot().addActor(tubeRack.root);
    stage.getRoot().addActor(boardController.root);
    stage.getRoot().addActor(flare);
    for (int i = 0; i < effects.fusionSparks.length; i++) {
      effects.screen.stage.getRoot().addActor(effects.fusionSparks[i]);
      effects.screen.stage.getRoot().addActor(effects.flares[i]);
    }
    for (int i = 0; i < effects.tubeGlitters.length; i++) {
      effects.screen.stage.getRoot().addActor(effects.tubeGlitters[i]);
    }
    levelHud.screen.stage.getRoot().addActor(levelHud.counterLabel);
    for (int i = 0; i < levelHud.cheerLabels.length; i++)
      levelHud.screen.stage.getRoot().addActor(levelHud.cheerLabels[i]);
    for (int i = 0; i < levelHud.digitLabels.length; i++)
      levelHud.screen.stage.getRoot().addActor(levelHud.digitLabels[i]);
    levelHud.screen.stage.getRoot().addActor(levelHud.titleLabel);
    levelHud.screen.stage.getRoot().addActor(levelHud.kindIcon);
    levelHud.screen.stage.getRoot().addActor(levelHud.container);
    sparkBar.screen.stage.getRoot().addActor(sparkBar.group);
    // Keeps the menu button above every actor added in this constructor.
    menuButton.toFront();
    // The board and gem queue start transparent; enableBack fades them in only when tutorial step
    // 1 was seen or the level is above 1.
    boardController.root.setColor(1.0f, 1.0f, 1.0f, 0.0f);
    gemGroup.group.setColor(1.0f, 1.0f, 1.0f, 0.0f);
    // Centers the flare vertically on the gem queue's y.
    flare.setY(gemGroup.group.getY() - flare.getHeight() / 2.0F);
    config.resources.dialog.show(this);
    config.levelController.handleMode(entryMode);
    // Each gem refreshes its appearance before the level starts.
    for (int i = 0; i < gemGroup.gems.length; i++) gemGroup.gems[i].showType(-1);
    // Timings shrink with the level number, down to fixed minimums.
    gemGroup.spawnInterval = (int) (30.0F - GemQueue.config.levelController.currentLevel.number * 0.006666667F);
    if (gemGroup.spawnInterval < 20) gemGroup.spawnInterval = 20;
    // At level 1200 this is int(64 - 14) = 50, the minimum; later levels are clamped there.
    gemGroup.fairyInterval = (int) (64.0F - GemQueue.config.levelController.currentLevel.number * 0.011666667F);
    if (gemGroup.fairyInterval < 50) gemGroup.fairyInterval = 50;
    // Falls by one per 150 levels, reaching the minimum of 12 at about level 1200.
    gemGroup.bubbleInterval = (int) (20.0F - GemQueue.config.levelController.currentLevel.number * 0.006666667F);
    if (gemGroup.bubbleInterval < 12) gemGroup.bubbleInterval = 12;
    for (int i = 0; i < boardController.tiles.length; i++) {
      // Doors left open at a save point are restored as closed.
      if (entryMode == LevelController.StartMode.FROM_SAVEPOINT &&
          boardController.tiles[i].doorState != Tile.DoorState.NONE &&
          boardController.tiles[i].doorState != Tile.DoorState.CLOSED) {
        // The lock-change open state becomes no door at all; every other open state becomes
        // closed.
        if (boardController.tiles[i].doorState == Tile.DoorState.OPEN_LOCK_CHANGE_TEXTURE) {
          boardController.tiles[i].doorState = Tile.DoorState.NONE;
        } else {
          boardController.tiles[i].doorState = Tile.DoorState.CLOSED;
        }
      }
      // Every tile is refreshed and made visible whatever the start mode.
      boardController.tiles[i].showType(-1);
      boardController.tiles[i].setVisible(true);
    }
    // Date as year * 1000 + day of year.
    int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    // Day of year is at most 366, below 1000, so later dates always give larger numbers; day 45 of
    // year Y gives Y*1000 + 45.
    int today = Calendar.getInstance().get(Calendar.YEAR) * 1000 + day;
    // The fortune wheel is offered at most once per day after the last rewarded day.
    if (today > FortuneWheel.config.preferences.lastFortuneDay) {
      ItemState info = FortuneWheel.config.levelController.currentLevel;
      // Only levels past bubbleLevel get the wheel at all.
      if (info.number > FortuneWheel.config.bubbleLevel) {
        // A name longer than 5 characters, a ready reward or a wheel already shown give the button
        // state; otherwise the state becomes LAYER unless it was already BUTTON.
        if (info.name.length() > 5 || FortuneWheel.config.levelController.rewardReady ||
            FortuneWheel.config.fortuneShown) {
          fortuneWheel.state = FortuneWheel.SpinState.BUTTON;
        }
        if (fortuneWheel.state != FortuneWheel.SpinState.BUTTON) {
          fortuneWheel.state = FortuneWheel.SpinState.LAYER;
        }
      }
    }
    // Save-point and next-level entries keep the current run; every other mode starts it afresh.
    if ((entryMode != LevelController.StartMode.FROM_SAVEPOINT) &&
        (entryMode != LevelController.StartMode.GO_NEXT_LEVEL)) {
      config.levelController.startFresh();
    }
    // The mode is cleared here because the constructor has already copied it into entryMode, which
    // enableBack passes on to setupLevel.
    config.levelController.mode = LevelController.StartMode.NONE;
    config.levelController.rotatorPresent = false;
  }

  /**
   * {@inheritDoc}
   * Switches to the game over scene when the game is over.
   */
  @Override
  public void goBack() {
    // The banner is hidden on both paths, before any scene switch.
    hideBanner();
    if (gameOver) {
      // The score is handed over through a static field that the game-over scene reads.
      CheckScoresScene.points = config.levelController.score;
      sceneManager.switchScene(SceneId.SCENE_GAMEOVER);
      return;
    }
    super.goBack();
  }

  /**
   * {@inheritDoc}
   * Starts the level and shows the ad banner.
   */
  @Override
  public void enableBack() {
    backEnabled = true;
    // Without the LEVEL product, a rank of 666 or more sends the player to the purchase scene;
    // setupLevel is skipped and isRetry stays set.
    if (!config.purchases.isOwned(PurchaseManager.Product.LEVEL) &&
        config.preferences.playerRank >= 666) {
      sceneManager.switchScene(SceneId.SCENE_PURCHASE);
      return;
    }
    // The delays fade the flare in first and the bar, board and gem queue one second later.
    if (config.tutorial.isStepSeen(1) || config.levelController.levelNumber > 1) {
      flare.addAction(Actions.sequence(Actions.delay(0.5F),
          Actions.fadeIn(1.0F)));
      sparkBar.group.addAction(Actions.sequence(Actions.delay(1.5F),
          Actions.fadeIn(1.0F)));
      boardController.root.addAction(Actions.sequence(Actions.delay(1.5F),
          Actions.fadeIn(1.0F)));
      gemGroup.group.addAction(Actions.sequence(Actions.delay(1.5F),
          Actions.fadeIn(1.0F)));
    }
    // Starts the level with the mode saved by the constructor, not the controller's mode, which
    // the constructor reset to NONE.
    setupLevel(entryMode, config.levelController.levelNumber);
    if (!config.purchases.isOwned(PurchaseManager.Product.ADFREE)) {
      // The banner appears only from level 2 on; when no banner has loaded yet, a HouseAdBanner
      // placeholder is created instead.
      if (config.levelController.levelNumber > 1) {
        app.game.ads.AdBanner banner = ((AdsManager) config.platform).banner;
        // The show task is posted to the Android UI thread since the banner belongs to the
        // activity.
        banner.activity.runOnUiThread(new AdShowTask(banner));
        if (!((AdsManager) config.platform).banner.loaded) {
          adView = new HouseAdBanner(this);
        }
      }
    }
    // Cleared only here, after setupLevel has read it, so a retry affects one level start.
    isRetry = false;
  }

  /**
   * Hides the ad banner and its placeholder image.
   */
  public final void hideBanner() {
    // ADFREE owners skip both the placeholder and the platform banner.
    if (!config.purchases.isOwned(PurchaseManager.Product.ADFREE)) {
      HouseAdBanner adView = this.adView;
      if (adView != null) {
        AnimatedImage adImage = adView.adImage;
        if (adImage != null) {
          // Pending actions are cleared first so none can make the image visible again after it is
          // hidden.
          adImage.clearActions();
          adView.adImage.setVisible(false);
          adView.adLabel.setVisible(false);
        }
      }
      app.game.ads.AdBanner banner = ((AdsManager) config.platform).banner;
      // The hide task is posted even when no placeholder exists.
      banner.activity.runOnUiThread(new AdHideTask(banner));
    }
  }

  /**
   * Opens the star scene after a new star, otherwise optionally restarts the level.
   * @return true when a star scene was opened.
   */
  public final boolean checkNewStar(boolean immediate) {
    // The constructor resets this mode to NONE, so this branch needs it to be set again after the
    // screen was built.
    if (config.levelController.mode == LevelController.StartMode.FROM_NEW_STAR) {
      // Level 1618 leads to the outro scene instead of the new-star scene.
      if (config.levelController.levelNumber == 1618) {
        sceneManager.switchScene(SceneId.SCENE_STARS_OUTRO);
      } else {
        sceneManager.switchScene(SceneId.SCENE_STARS_NEW);
      }
      hideBanner();
      return true;
    }
    if (immediate) {
      // The assignment sets the controller's mode to NONE and passes that NONE as the start mode.
      setupLevel(
          config.levelController.mode = LevelController.StartMode.NONE,
          config.levelController.levelNumber);
    }
    return false;
  }

  @Override
  public void dispose() {
    stage.clear();
    // The frame buffer's texture backs blurSprite, so it is released only as the screen goes away.
    frameBuffer.dispose();
    // Detaches the level controller from this screen, undoing the constructor's resetBoard.
    config.levelController.resetBoard(null, false);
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
    // Restoring goes through updateSkyFade(true), so with fewer than 5 moves the low-move tint
    // comes back instead of plain white.
    if (brightness == 1.0F) {
      updateSkyFade(true);
    } else {
      skyImage.addAction(Actions.color(
          new Color(brightness, brightness, brightness,
              skyImage.getColor().a),
          1.0F));
      mountainGroup.addAction(Actions.color(
          new Color(brightness, brightness, brightness,
              mountainGroup.getColor().a),
          1.0F));
      blurSprite.addAction(Actions.color(
          new Color(brightness, brightness, brightness,
              blurSprite.getColor().a),
          1.0F));
    }
    // These three fade by alpha over half a second, while the backdrop is dimmed by color over one
    // second.
    gemGroup.group.addAction(Actions.alpha(
        brightness, 0.5F));
    tubeRack.root.addAction(Actions.alpha(
        brightness, 0.5F));
    sparkBar.group.addAction(Actions.alpha(
        brightness, 0.5F));
  }

  /**
   * Sets up the tubes, doors and level banner animations for a level start.
   */
  public final void setupLevel(LevelController.StartMode startMode, int nextLevel) {
    // Last-level and new-star entries wait 2 seconds before the doors; a retry drops both delays
    // to 0; every other case waits 1 second before resolving.
    float openingDelay = 0.0f;
    float resolveDelay = 1.0f;
    if ((startMode == LevelController.StartMode.FROM_LAST_LEVEL) ||
        (startMode == LevelController.StartMode.FROM_NEW_STAR)) {
      openingDelay = 2.0f;
    } else if (isRetry) {
      openingDelay = 0.0f;
      resolveDelay = 0.0f;
    }
    TubeRack rack = tubeRack;
    int specialCount = TubeRack.config.levelController.currentLevel.tubes.size;
    int segment = 0;
    for (int i = 0; i < rack.tubes.length; i++) {
      rack.corks[i].setY(rack.corkY);
      rack.corks[i].setColor(1.0F, 1.0F, 1.0F, 1.0F);
      // A tube at level 16 keeps its cork; in NONE mode a hidden cork is first lifted into place.
      if (rack.levels[i] == 16) {
        if (startMode == LevelController.StartMode.NONE && !rack.corks[i].isVisible()) {
          rack.liftCork(i, false);
        }
        rack.corks[i].setVisible(true);
      } else {
        rack.corks[i].setVisible(false);
        // In NONE mode the cork is shown, then rises by its own height while fading out over 0.8
        // seconds and is hidden.
        if (startMode == LevelController.StartMode.NONE) {
          rack.corks[i].setVisible(true);
          rack.corks[i].setColor(1.0F, 1.0F, 1.0F, 1.0F);
          rack.corks[i].clearActions();
          Actor cork = rack.corks[i];
          AlphaAction fade = Actions.fadeOut(0.8F);
          Image[] corks = rack.corks;
          cork.addAction(Actions.sequence(
              Actions.parallel(fade, Actions.moveTo(corks[i].getX(), rack.corkY + corks[i].getHeight(), 0.8F, Interpolation.sineIn)),
              Actions.hide()));
        }
      }
      float x = rack.tubePositions.get(i).x;
      float y = rack.tubePositions.get(i).y;
      float objectScale = rack.tubeScale;
      float offset;
      if (TubeRack.config.levelController.currentLevel.isAvailable(i)) {
        // Available tubes take the next slot in the position row picked by the special tube count
        // minus 4, so that row must exist.
        int row = specialCount - 4;
        x = rack.segmentPositions.get(row)[segment].x;
        y = rack.segmentPositions.get(row)[segment].y;
        segment++;
        if (rack.tubes[i].getY() != y) {
          // Only tubes that move are staggered; the counter was already incremented, so the first
          // moving tube waits 0.7 and the second 0.9.
          offset = segment * 0.2F + 0.5F;
        } else {
          offset = 0.5F;
        }
        rack.labels[i].setColor(1.0F, 1.0F, 1.0F, rack.labels[i].getColor().a);
        rack.labels[i].setVisible(true);
        rack.updateLabel(i, startMode);
        objectScale = 1.0F;
      } else {
        // Unavailable tubes get no delay and keep their own position and tubeScale.
        offset = 0.0F;
      }
      // A tube whose liquid is already visible pours from level 16 after half a second; the two
      // blocks below reset both values to the plain level.
      float countdownDelay = (rack.liquids[i].getColor().a > 0.0F) ?
          0.5F : 0.0F;
      int activeLevel;
      if (rack.liquids[i].getColor().a > 0.0F) {
        activeLevel = 16;
      } else {
        activeLevel = rack.levels[i];
      }
      rack.objects[i].setVisible(true);
      rack.liquids[i].setVisible(true);
      // Tubes past the level's tube count are hidden.
      if (i >= TubeRack.config.levelController.currentLevel.tubes.size) {
        rack.objects[i].setVisible(false);
        rack.liquids[i].setVisible(false);
        activeLevel = rack.levels[i];
        countdownDelay = 0.0F;
      }
      if (startMode != LevelController.StartMode.NONE) {
        activeLevel = rack.levels[i];
        countdownDelay = 0.0F;
      }
      rack.pourLiquid(i, countdownDelay, activeLevel, rack.levels[i]);
      if (rack.levels[i] != 16) {
        // Labels of non-16 tubes fade in a second after the tube's stagger; level-16 labels fade
        // out instead.
        rack.labels[i].addAction(Actions.sequence(
            Actions.delay(offset + 1.0F),
            Actions.fadeIn(1.0F)));
      } else {
        rack.labels[i].addAction(Actions.sequence(
            Actions.delay(0.5F),
            Actions.fadeOut(1.0F)));
      }
      // The tube's target position is also stored as its user object.
      rack.tubes[i].setUserObject(new Vector2(x, y));
      // Each tube fades in, waits its stagger, then scales and moves to its target together.
      rack.tubes[i].addAction(Actions.sequence(
          Actions.fadeIn(0.5F, Interpolation.sineOut), Actions.delay(offset),
          Actions.parallel(Actions.scaleTo(objectScale, objectScale, 0.5F, Interpolation.circleOut),
              Actions.moveTo(x, y, 0.5F, Interpolation.sineOut))));
    }
    if (startMode != LevelController.StartMode.FROM_SAVEPOINT) {
      ItemState info = TubeRack.config.levelController.currentLevel;
      // For a completed level within maxLevel, the last listed special tube is hidden and
      // SlotAnimTask runs after 4.5 seconds; this needs the tube list to be non-empty.
      if (info.used && info.number <= TubeRack.config.maxLevel) {
        // Hide the last special tube and reveal it later.
        IntArray special = info.tubes;
        int last = special.get(special.size - 1);
        rack.objects[last].setVisible(false);
        SequenceAction reveal = Actions.sequence(Actions.delay(4.5F),
            Actions.run(new SlotAnimTask(rack, last)));
        rack.screen.stage.getRoot().addAction(reveal);
      }
    }
    for (int i = 0; i < rack.bubbles.length; i++) {
      // Bubbles are recreated on every call, each one liquidHeight/8 square.
      rack.bubbles[i] = new AnimatedImage(
          TubeRack.config.resources.textureManager.findRegion(
              "liquid_bubble", -1));
      AnimatedImage bubble = rack.bubbles[i];
      float size = rack.liquidHeight / 8.0F;
      bubble.setSize(size, size);
      rack.bubbles[i].blendingEnabled = true;
      SequenceAction drop = Actions.sequence(
          Actions.delay((float) MathUtils.random(i)),
          Actions.run(new LaunchBubbleAction(rack, i)));
      rack.screen.stage.getRoot().addAction(drop);
    }
    float doorDelay = 0.0F;
    for (int i = 0; i < config.levelController.tiles.length; i++) {
      // Type-0 tiles have their state cleared.
      if (config.levelController.tiles[i].type == 0) {
        config.levelController.tiles[i].clearState();
        config.levelController.tiles[i].showType(-1);
      }
      if (config.levelController.tiles[i].doorState != Tile.DoorState.NONE &&
          config.levelController.tiles[i].doorState != Tile.DoorState.CLOSED) {
        // Open doors are toggled one after another.
        doorDelay = BoardController.doorTime / 1.5F + doorDelay;
        SequenceAction toggle = Actions.sequence(
            Actions.delay(openingDelay + doorDelay),
            Actions.run(new LockToggleTask(this, i)));
        stage.getRoot().addAction(toggle);
      } else {
        config.levelController.tiles[i].showType(-1);
      }
    }
    // The start runnable, the input timer and the fortune wheel all wait for this offset, so they
    // follow the last door toggle.
    float offset = openingDelay + doorDelay;
    // Volume is a fifth of the stored sound volume, at pitch 1.2 and center pan.
    config.resources.playSoundScaled(config.resources.newLevelSound, ResourceManager.config.preferences.soundVolume / 5.0F, 1.2F, 0.0F);
    // Input stays off while the doors and the start runnable are pending.
    boardController.setInputEnabled(false);
    // Runs after the door toggles plus resolveDelay, using the startMode passed into this call.
    SequenceAction start = Actions.sequence(Actions.delay(offset + resolveDelay), Actions.run(new Runnable() {
      @Override
      public void run() {
        GameScreen.this.sparkBar.update(false);
        // Resolves the board with this call's start mode once the doors are done.
        GameScreen.this.boardController.tileGroup.resolveBoard(startMode);
      }
    }));
    stage.getRoot().addAction(start);
    // The default kind case breaks out of this block, skipping the kind icon animation but still
    // reaching the timer and fortune wheel code after it.
    showLevelBanner:
    {
      // Level 1 gets no banner; the timer code below still runs.
      if (nextLevel > 1) {
        LevelHud banner = levelHud;
        float travel = LevelHud.config.unitSize * 2.0F;
        Actor caption = banner.upperLabel;
        float height = caption.getHeight();
        // The gap is 40% of the caption height; at height 50 it is 20 and halfGap 10.
        float gap = height - height * 0.6F;
        caption.clearActions();
        banner.lowerLabel.clearActions();
        banner.resultIcon.clearActions();
        banner.container.clearActions();
        banner.upperLabel.setText("[GOLD]Level");
        banner.upperLabel.setScale(0.6F);
        banner.upperLabel.setColor(1.0F, 1.0F, 1.0F, 0.0F);
        caption.setVisible(true);
        // The caption starts gap below the container's middle and rises travel/2 + halfGap; with
        // unitSize 40 that is 40 + 10 = 50.
        caption.setPosition(0.0F, banner.container.getHeight() / 2.0F - gap);
        DelayAction wait = Actions.delay(0.3F);
        float halfGap = gap / 2.0F;
        caption.addAction(Actions.sequence(wait,
            Actions.parallel(Actions.moveBy(0.0F, travel / 2.0F + halfGap, 2.2F, Interpolation.sineOut),
                Actions.scaleTo(1.3F, 1.3F, 2.2F, Interpolation.sineOut), Actions.fadeIn(0.4F),
                Actions.sequence(Actions.delay(1.5F), Actions.fadeOut(0.3F)))));
        banner.lowerLabel.setText("[GOLD]" + nextLevel);
        banner.lowerLabel.setScale(0.6F);
        banner.lowerLabel.setColor(1.0F, 1.0F, 1.0F, 0.0F);
        Actor number = banner.lowerLabel;
        number.setVisible(true);
        // The number starts gap above the bottom-aligned middle and moves down by the same
        // distance the caption rises.
        number.setPosition(0.0F, banner.container.getHeight() / 2.0F - number.getHeight() + gap);
        banner.lowerLabel.addAction(Actions.sequence(Actions.delay(0.3F),
            Actions.parallel(Actions.moveBy(0.0F, -travel / 2.0F - halfGap, 2.2F, Interpolation.sineOut),
                Actions.scaleTo(1.5F, 1.5F, 2.2F, Interpolation.sineOut), Actions.fadeIn(0.4F),
                Actions.sequence(Actions.delay(1.5F), Actions.fadeOut(0.3F)))));
        Actor dimmer = banner.resultIcon;
        // If the container is still showing from an earlier banner, the dimmer keeps its alpha and
        // scale; otherwise it starts transparent at scale 1.
        dimmer.setColor(0.0F, 0.0F, 0.0F, banner.container.isVisible() ? dimmer.getColor().a : 0.0F);
        float scale;
        if (banner.container.isVisible()) {
          scale = dimmer.getScaleX();
        } else {
          scale = 1.0F;
        }
        dimmer.setScaleX(scale);
        dimmer.setScaleY(scale);
        banner.resultIcon.addAction(Actions.parallel(Actions.scaleTo(0.7F, 0.7F, 2.5F, Interpolation.pow2Out),
            Actions.sequence(Actions.alpha(0.6F, 0.3F), Actions.delay(1.2F), Actions.fadeOut(1.0F))));
        Actor container = banner.container;
        container.setVisible(true);
        // Matches the 2.5-second dimmer animation, so the container hides when it ends.
        container.addAction(Actions.sequence(Actions.delay(2.5F), Actions.hide()));
        banner.titleLabel.setText("Level");
        Actor title = banner.titleLabel;
        title.getColor().a = 0.0F;
        // The title stays hidden for 3 seconds, shows "Level", fades out, LevelTitleTask runs
        // while it is hidden, then it fades back in.
        title.addAction(Actions.sequence(Actions.fadeOut(0.2F), Actions.delay(2.8F), Actions.fadeIn(0.6F),
            Actions.fadeOut(0.6F), Actions.run(new LevelTitleTask(banner, nextLevel)), Actions.fadeIn(0.6F)));
        ItemState.ItemKind kind = LevelHud.config.levelController.currentLevel.kind;
        if (kind == null) {
          Actor kindIcon = banner.kindIcon;
          if (kindIcon.isVisible()) {
            kindIcon.addAction(Actions.sequence(Actions.scaleTo(0.0F, 0.0F, 1.0F, Interpolation.circleIn), Actions.hide()));
          }
        } else {
          banner.kindIcon.type = 0;
          // The object shown depends on the kind's ordinal, so reordering the ItemKind constants
          // changes it.
          switch (kind.ordinal()) {
            case 0:
              // Ordinals 0, 1 and 2 map to types 200, 110 and 120.
              banner.kindIcon.type = 200;
              break;
            case 1:
              banner.kindIcon.type = 110;
              break;
            case 2:
              banner.kindIcon.type = 120;
              break;
            default:
              break showLevelBanner;
          }
          Actor kindIcon = banner.kindIcon;
          float width = kindIcon.getWidth();
          Actor counter = banner.counterLabel;
          // A y that centers the icon on the counter label.
          float targetY = counter.getHeight() / 2.0F + counter.getY() - kindIcon.getHeight() / 2.0F;
          kindIcon.setPosition(LevelHud.config.screenWidth / 2.0F - width / 2.0F,
              LevelHud.config.screenHeight / 2.0F - banner.titleLabel.getHeight());
          kindIcon.setScaleX(1.0F);
          kindIcon.setScaleY(1.0F);
          float step = LevelHud.config.layout.spacing;
          // Curve from the screen center to the counter label.
          Vector2[] path = {new Vector2(banner.kindIcon.getX(), banner.kindIcon.getY()),
              new Vector2(banner.kindIcon.getX() - step * 2.0F, banner.kindIcon.getY() + step),
              new Vector2(width / 10.0F, targetY)};
          banner.kindIcon.showType(-1);
          banner.kindIcon.setColor(1.0F, 1.0F, 1.0F, 0.0F);
          banner.kindIcon.toFront();
          // The icon appears after 0.5 seconds, grows to 3x, then follows the curve for 2 seconds
          // while shrinking to 1x and settling at alpha 0.8.
          banner.kindIcon.addAction(Actions.sequence(Actions.delay(0.5F), Actions.show(),
              Actions.parallel(Actions.fadeIn(0.5F), Actions.scaleTo(3.0F, 3.0F, 1.0F, Interpolation.exp5Out)),
              Actions.parallel(PathAction.create(new Bezier<Vector2>(path), 2.0F),
                  Actions.alpha(0.8F, 2.0F), Actions.scaleTo(1.0F, 1.0F, 2.0F))));
        }
      }
    }
    // Level 1 uses a fixed short timer and never schedules the fortune wheel.
    if (config.levelController.currentLevel.number == 1) {
      // The level check uses the current level's number, while the banner above uses nextLevel.
      config.tutorial.updateTutorial(0.1F, false);
    } else {
      // The LAYER state is demoted to BUTTON when the timer call returns true, on the max level, or
      // on a completed level.
      if (config.tutorial.updateTutorial(offset, true) || nextLevel == config.maxLevel ||
          config.levelController.currentLevel.used) {
        if (fortuneWheel.state == FortuneWheel.SpinState.LAYER) {
          fortuneWheel.state = FortuneWheel.SpinState.BUTTON;
        }
      }
      // Shown after twice resolveDelay plus the door offset, so in a normal start it comes one
      // second after the board resolves.
      fortuneWheel.showFortune(resolveDelay * 2.0F + offset);
    }
  }

  /**
   * Tints the sky while fewer than 5 moves are left, or restores its normal colors.
   */
  public void updateSkyFade(boolean instant) {
    int moves = config.levelController.moves;
    if (moves < 5) {
      // Blue reaches 0.3 only at zero moves, so after that tint no further color change is queued.
      if (skyImage.getColor().b > 0.3F) {
        // 2 moves give luminance 0.5 and green about 0.417. The mountain group gets 0.1 more in
        // both, and the blur sprite gets green 0.4.
        float luminance = moves * 0.1F + 0.3F;
        float green = luminance / 1.2F;
        skyImage.addAction(Actions.color(
            new Color(1.0F, green, luminance,
                skyImage.getColor().a),
            1.0F));
        mountainGroup.addAction(Actions.color(
            new Color(1.0F, green + 0.1F, 0.1F + luminance, mountainGroup.getColor().a),
            1.0F));
        blurSprite.addAction(Actions.color(
            new Color(1.0F, 0.8F * luminance, luminance,
                blurSprite.getColor().a),
            1.0F));
      }
    } else if (skyImage.getColor().g < 1.0F || instant) {
      skyImage.addAction(Actions.color(
          new Color(1.0F, 1.0F, 1.0F,
              skyImage.getColor().a),
          1.0F));
      mountainGroup.addAction(Actions.color(
          new Color(1.0F, 1.0F, 1.0F,
              mountainGroup.getColor().a),
          1.0F));
      blurSprite.addAction(Actions.color(
          new Color(0.16F, 0.8F, 1.0F,
              blurSprite.getColor().a),
          1.0F));
    }
  }

  /**
   * {@inheritDoc}
   * Reopens the game scene from the save point unless a star scene takes over.
   */
  @Override
  public void resetScene(boolean animated) {
    // The base reset always runs without animation, whatever the argument.
    super.resetScene(false);
    if (gameOver) {
      goBack();
    } else if (!checkNewStar(false)) {
      MainGame manager = this.sceneManager;
      // The new game scene is entered as a save-point start, which restores open doors as closed.
      manager.transitionReason = LevelController.StartMode.FROM_SAVEPOINT;
      manager.switchScene(SceneId.SCENE_GAME);
    }
  }

}
