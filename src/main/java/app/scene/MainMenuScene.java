/*
 * Builds the main menu stage: two star backgrounds, a particle field, the static headline group,
 * four bottom buttons and five gold menu items laid out between them. It then starts looping
 * scene2d animations and the music. Every click ends in transitionTo, which disables input on the
 * stage root and runs OpenMenuTargetAction after 0.3 s. enableBack makes all nine buttons visible
 * and schedules MenuSlideInAction. The continue item also has a press-and-hold path that shares
 * holdAction and continueButton's user object with its touchUp handler.
 */
package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.concurrent.Callable;

public class MainMenuScene extends BaseScreen {
  /**
   * Static, so it outlives a single scene. It is rebuilt only when not coming from loading or when
   * it is still null.
   */
  public static Group headline;
  public Group optionsButton, stylesButton, purchasesButton, creditsButton;
  public WrappedLabel constellationsButton, continueButton, highscoresButton, helpButton, progressButton;
  public final Image starSpin = MenuFactory.createMenuBackground(0f);
  public final Image starPulse = MenuFactory.createMenuBackground(0f);
  /**
   * The pending hold action of the continue item. It is set in touchDown and removed again in
   * touchUp.
   */
  public Action holdAction;

  public MainMenuScene(final MainGame mainGame, boolean fromLoading) {
    super(mainGame, BaseScreen.SceneId.SCENE_MENU);

    // Flipped vertically and placed at the top edge, so the mirrored image extends down from the
    // top of the screen.
    starPulse.setScaleX(1);
    starPulse.setScaleY(-1);
    starPulse.setPosition(starSpin.getX(), config.screenHeight);
    // An existing headline is reused, and only its nova and sun sprites are fetched again from the
    // texture manager.
    if (fromLoading && headline != null) {
      ((AnimatedImage) headline.findActor("headlineNova")).setSprite(config.resources.textureManager.findRegion("flare", -1));
      ((AnimatedImage) headline.findActor("headlineSun")).setSprite(config.resources.textureManager.findRegion("background_sonne", -1));
    } else {
      headline = MenuFactory.createHeadlineGroup(1f, config.screenWidth - config.unitSize);
    }
    // The particle field is a square 1.3 times the longer screen side, centred on the screen. At
    // 1080x1920, fieldSize = 2496 and its corner sits at (-708, -288).
    float fieldSize = Math.max(config.screenWidth, config.screenHeight) * 1.3f;
    ParticleField particleField = new ParticleField(config.screenWidth / 2 - fieldSize / 2, config.screenHeight / 2 - fieldSize / 2, fieldSize,
        fieldSize, config.resources.textureManager.findRegion("level_star", -1), headline.findActor("headlineNova").getColor());

    // Add order is draw order: later actors are drawn over earlier ones.
    stage.getRoot().addActor(starSpin);
    stage.getRoot().addActor(starPulse);
    stage.getRoot().addActor(particleField);
    stage.getRoot().addActor(headline);
    creditsButton = createButton("menu_credits", MenuTarget.CREDITS);
    optionsButton = createButton("menu_options", MenuTarget.OPTIONS);
    stylesButton = createButton("menu_styles", MenuTarget.STYLES);
    purchasesButton = createButton("menu_inapppurchases", MenuTarget.PURCHASES);
    // columnWidth is a quarter of the width and left is always 0. The four bottom buttons are centred in
    // quarter columns: at width 1080 the centres are 135, 405, 675 and 945. Every offset uses
    // creditsButton's width.
    float columnWidth = config.screenWidth / 4, halfWidth = config.screenWidth / 2, left = -config.screenWidth / 2 + halfWidth, y = config.offsetBottom;
    creditsButton.setUserObject(left + columnWidth / 2 - creditsButton.getWidth() / 2);
    optionsButton.setUserObject(left + columnWidth * 3 + columnWidth / 2 - creditsButton.getWidth() / 2);
    // Credits starts left of the screen and options right of it, at the column x stored in its user object.
    // Styles and purchases start one button height below the screen.
    creditsButton.setPosition(-creditsButton.getWidth() * 1.2f, y + creditsButton.getHeight() / 12);
    stylesButton.setPosition(left + columnWidth + columnWidth / 2 - creditsButton.getWidth() / 2, -creditsButton.getHeight());
    purchasesButton.setPosition(left + columnWidth * 2 + columnWidth / 2 - creditsButton.getWidth() / 2, -creditsButton.getHeight());
    // This is screenWidth plus a fifth of the button width, just past the right edge: a 200-wide
    // button on a 1080 screen starts at x = 1120.
    optionsButton.setPosition(optionsButton.getWidth() * 1.2f + config.screenWidth - optionsButton.getWidth(), y + creditsButton.getHeight() / 12);

    continueButton = createMenuItem("menu_continue", MenuTarget.STARTGAME);
    helpButton = createMenuItem("menu_help", MenuTarget.TIPS);
    highscoresButton = createMenuItem("menu_highscores", MenuTarget.HIGHSCORES);
    constellationsButton = createMenuItem("menu_constellations", MenuTarget.CONSTELLATIONS);
    progressButton = createMenuItem("menu_progress", MenuTarget.PROGRESS);

    // Array order is top-to-bottom order on screen.
    Group[] items = {continueButton, helpButton, highscoresButton, constellationsButton, progressButton};

    // the menu items fill the space between the bottom buttons and the headline
    y = creditsButton.getHeight() / 12 + y + creditsButton.getHeight();
    // The headline's user object must be a Float, the y it rests at. Four units of margin are kept
    // below it.
    float headlineY = (Float) headline.getUserObject(), space = headlineY - y - config.unitSize * 4;
    float totalHeight = 0;
    final int count = items.length;
    for (int i = 0; i < count; i++) {
      totalHeight += items[i].getHeight();
    }
    float scale = 1;
    // Items are only shrunk, never enlarged. scale = space / totalHeight when their total height
    // exceeds space. Leftover height becomes a gap dy per item.
    if (totalHeight > space) {
      scale = space / totalHeight;
    }
    float scaled = totalHeight * scale;
    float dy = (space - scaled) / count;
    // When scale is 1 the terms reduce to the band top plus unitSize. For example, space = 1000 and
    // totalHeight = 800 give dy = 40, and each item then sits dy/2 below the one above.
    y = (totalHeight - scaled) / 2 + (count * (dy / 2) + (scaled / 2 + (space / 2 + y)) + config.unitSize);
    for (int i = 0; i < count; i++) {
      items[i].setScale(scale);
      // Each item starts 2 px past the right edge.
      items[i].setPosition(config.screenWidth + 2, y - items[i].getHeight() - dy / 2);
      stage.getRoot().addActor(items[i]);
      // The next item goes one item height plus one gap lower.
      y -= items[i].getHeight() + dy;
    }
    // The bottom buttons are added after the items, so they are drawn over them.
    stage.getRoot().addActor(purchasesButton);
    stage.getRoot().addActor(creditsButton);
    stage.getRoot().addActor(optionsButton);
    stage.getRoot().addActor(stylesButton);
    // Seven labels, headlineSubBlend0 to 6, are staggered 0.1 s apart. Each cycle lasts 0.8 + 0.5
    // + 5.7 = 7 s, so the stagger stays fixed.
    for (int i = 0; i < 7; i++) {
      ((WrappedLabel) headline.findActor("headlineSubBlend" + i)).addAction(Actions.sequence(Actions.delay(i * 0.1f)
          , Actions.forever(Actions.sequence(Actions.fadeIn(0.8f, Interpolation.circleOut), Actions.fadeOut(0.5f), Actions.delay(5.7f)))));
    }
    // These actions run in parallel on the nova. The colour loop lasts five colours times 7 s plus
    // a 7 s pause, 42 s, and the rotation makes one turn every 14 s.
    headline.findActor("headlineNova").addAction(Actions.sequence(Actions.delay(1f), Actions.fadeIn(1f), Actions.alpha(0.5f, 1f)));
    headline.findActor("headlineNova").addAction(Actions.forever(Actions.sequence(Actions.fadeIn(1f), Actions.alpha(0.5f, 2f), Actions.delay(4f))));
    headline.findActor("headlineNova").addAction(Actions.sequence(Actions.delay(1f)
        , Actions.forever(Actions.sequence(Actions.color(Color.YELLOW, 7f), Actions.color(Color.CYAN, 7f)
            , Actions.color(Color.MAGENTA, 7f), Actions.color(Color.GREEN, 7f), Actions.color(Color.WHITE, 7f), Actions.delay(7f)))));
    headline.findActor("headlineNova").addAction(Actions.sequence(Actions.delay(1f), Actions.forever(Actions.rotateBy(-360f, 14f))));
    headline.findActor("headlineBlend").addAction(Actions.forever(Actions.sequence(Actions.fadeIn(1f), Actions.fadeOut(1f), Actions.delay(5f))));
    // Alpha cycles every 5 s, while scale cycles every 12 s after a 1.5 s delay.
    starSpin.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.5f, 3f, Interpolation.swing), Actions.fadeOut(2f, Interpolation.swing))));
    starSpin.addAction(Actions.sequence(Actions.delay(1.5f), Actions.forever(Actions.sequence(Actions.scaleTo(0.9f, 1f, 4f)
            , Actions.scaleTo(1f, 1.1f, 3f), Actions.scaleTo(1f, 1f, 5f)))));
    starPulse.addAction(Actions.sequence(Actions.delay(2.9f)
        , Actions.forever(Actions.sequence(Actions.alpha(0.5f, 2f), Actions.fadeOut(2f)))));
    // The negative y scale keeps the image flipped while it pulses.
    starPulse.addAction(Actions.sequence(Actions.delay(2.5f)
        , Actions.forever(Actions.sequence(Actions.scaleTo(0.9f, -1.15f, 6f, Interpolation.sine)
            , Actions.scaleTo(1.1f, -1.1f, 5f, Interpolation.sine), Actions.scaleTo(1f, -1f, 2f, Interpolation.sine)))));
    particleField.addAction(Actions.fadeIn(2f));
    // The particles are activated after 3 s. Because a forever parallel restarts only once all its
    // branches end, the slowest branch (75 s delay plus 5 s) makes the whole loop 80 s long.
    particleField.addAction(Actions.sequence(Actions.delay(3f), Actions.run(particleField.activateAll), Actions.delay(4f)
        , Actions.forever(Actions.parallel(Actions.sequence(Actions.scaleTo(1f, 1f, 4f, Interpolation.sine), Actions.scaleTo(0.15f, 0.15f, 4f, Interpolation.sine)
                , Actions.delay(2f), Actions.scaleTo(1f, 1f, 3f, Interpolation.sine))
            , Actions.sequence(Actions.delay(30f), Actions.scaleTo(1.3f, 1.3f, 10f, Interpolation.sine), Actions.scaleTo(1f, 1f, 10f, Interpolation.sine))
            , Actions.sequence(Actions.rotateBy(-360f, 40f, Interpolation.sine), Actions.rotateBy(720f, 30f, Interpolation.sine))
            , Actions.sequence(Actions.delay(75f), Actions.rotateBy(-360f, 5f, Interpolation.sine))
            , Actions.sequence(Actions.delay(75f), Actions.scaleTo(0.1f, 0.1f, 4f, Interpolation.sine), Actions.scaleTo(1f, 1f, 1f, Interpolation.sine))))));
    config.resources.playMusic();
    // Coming from the loading screen, the headline moves to the y stored in its user object.
    if (fromLoading) {
      // Slides down over 0.75 s.
      headline.addAction(Actions.moveTo(headline.getX(), (Float) headline.getUserObject(), 0.75f, Interpolation.sineIn));
    }
  }

  /**
   * The callback returns false after starting the transition.
   */
  public final Group createButton(final String titleKey, final MenuTarget target) {
    return ButtonFactory.createSizedButton(config.strings.localize(titleKey), config.layout.iconSize, ButtonFactory.config.resources.stdLabelStyle,
        new Callable<Boolean>() {
      @Override
      public Boolean call() {
        transitionTo(MainMenuScene.this, target);
        return false;
      }
    }, false);
  }

  /**
   * Static, so it takes the scene explicitly. Both the bottom buttons and the menu items call it.
   */
  public static void transitionTo(final MainMenuScene scene, MenuTarget target) {
    // Input on the stage root is set to disabled before the delayed OpenMenuTargetAction, so the menu
    // takes no further clicks during the 0.3 s wait.
    scene.stage.getRoot().setTouchable(Touchable.disabled);
    scene.stage.getRoot().addAction(Actions.sequence(Actions.delay(0.3f)
        , Actions.run(new OpenMenuTargetAction(scene, target))));
  }

  @Override
  public void enableBack() {
    backEnabled = true;

    // The slide-in runs 0.5 s later, after the buttons below are made visible.
    stage.getRoot().addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new MenuSlideInAction(this))));

    continueButton.setVisible(true);
    highscoresButton.setVisible(true);
    constellationsButton.setVisible(true);
    helpButton.setVisible(true);
    creditsButton.setVisible(true);
    optionsButton.setVisible(true);
    progressButton.setVisible(true);
    purchasesButton.setVisible(true);
    stylesButton.setVisible(true);

    // When the stored update differs from the seen one, the credits label shows the localized
    // "newupdate" text in gold, pulsing each second. Child index 1 must be a WrappedLabel.
    if (!config.preferences.currentUpdate.equals(config.preferences.seenUpdate)) {
      WrappedLabel creditsLabel = (WrappedLabel) creditsButton.getChildren().get(1);
      creditsLabel.setText(config.strings.localize("newupdate"));
      creditsLabel.setColor(Colors.gold);
      creditsLabel.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f, Interpolation.sineOut),
          Actions.scaleTo(1f, 1f, 0.5f, Interpolation.sineIn))));
    }
  }

  /**
   * For STARTGAME the text depends on the entry mode. If no case matches, "menu_newgame_first"
   * stays.
   */
  public final WrappedLabel createMenuItem(final String titleKey, final MenuTarget target) {
    String text = config.strings.localize(titleKey);
    boolean canContinue = false;
    if (target == MenuTarget.STARTGAME) {
      MainGame.EntryMode entryMode = sceneManager.resolveEntryMode();
      text = config.strings.localize("menu_newgame_first");
      // Switches on ordinal, so reordering EntryMode changes which text is shown. Ordinal 0 needs
      // savedGame to hold at least five fields split by the section sign, with an integer at index
      // 4, or parsing throws.
      switch (entryMode.ordinal()) {
        case 0:
          canContinue = true;
          String[] statusFields = config.preferences.savedGame.split("\u00a7");
          text = config.strings.localize("menu_continue").replace("$LEVEL$"
              , String.valueOf(Integer.parseInt(statusFields[4])));
          break;
        case 1:
          text = config.strings.localize("menu_newgame").replace("$LEVEL$", String.valueOf(config.preferences.playerRank));
          break;
        case 3:
          text = config.strings.localize("menu_newgame_purchase");
          break;
        case 4:
          text = config.strings.localize("menu_newgame").replace("$LEVEL$", String.valueOf(config.preferences.playerRank));
          break;
        default:
          break;
      }
    }
    // In landscape, line breaks become spaces, and a single-line item gets 3.8 units of height
    // instead of 7.4.
    String shownText = config.isLandscape ? text.replace("\n", " ") : text;
    // A final copy so the anonymous listener can read it.
    final boolean continueGame = canContinue;
    final WrappedLabel item = new WrappedLabel(shownText, config.resources.stdLabelStyle, config.screenWidth - 4 * config.unitSize,
        config.unitSize * (shownText.contains("\n") ? 7.4f : 3.8f), false);
    item.setColor(Color.GOLD);
    item.customBlend = true;
    item.setTouchable(Touchable.enabled);
    item.shadowEnabled = true;
    item.shadowOffset = new Vector2();
    item.shadowRatio = new Vector2(0.1f, 0.03f);
    item.shadowAlpha = 0.5f;
    item.keepShadowOffset = false;
    // Runs after the shadow fields are set so the layout uses them.
    item.updateLayout();
    item.addListener(new InputListener() {
      @Override
      public void touchUp(InputEvent e, float x, float y, int other, int button) {
        // holdAction is only ever added to the continue item, which is continueButton, so removing
        // it here cancels a hold released before it fires.
        if (holdAction != null) {
          continueButton.removeAction(holdAction);
        }
        // The user object is set only when the hold action has already fired, which keeps the transition from
        // being triggered twice.
        if (continueButton.getUserObject() != null) {
          return;
        }
        transitionTo(MainMenuScene.this, target);
        config.resources.playButtonSound();
        item.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1f, 0.15f), Actions.scaleTo(1.05f, 1.1f, 0.1f)
            , Actions.scaleTo(1f, 1f, 0.1f)));
        // Flashes the last child through three colours over 0.3 s.
        item.getChildren().peek().addAction(Actions.sequence(Actions.color(new Color(1f, 0.5f, 1f, 1f), 0.1f)
            , Actions.color(new Color(0.5f, 0.5f, 1f, 1f), 0.1f), Actions.color(Color.YELLOW, 0.1f)));
      }

      @Override
      public boolean touchDown(InputEvent e, float x, float y, int other, int button) {
        // Only the continue item arms this. Holding it for 3 s clears savedGame and starts a
        // new game.
        if (continueGame) {
          // After 0.5 s plus 2.5 s of growing, the hold fires: 3 s in all.
          holdAction = Actions.sequence(Actions.delay(0.5f), Actions.scaleTo(1.1f, 1.1f, 2.5f)
              , Actions.run(new Runnable() {
              @Override
              public void run() {
                // Marks the hold as fired, so the following touchUp returns early.
                continueButton.setUserObject(true);
                config.preferences.savedGame = "";
                transitionTo(MainMenuScene.this, MenuTarget.STARTGAME);
              }
            }));
          item.addAction(holdAction);
        }
        // Returning true keeps this listener receiving the matching touchUp.
        return true;
      }
    });
    return item;
  }

  @Override
  public void dispose() {
    // Clears the headline's children, while the static reference itself stays set.
    stage.clear();
    headline.clearChildren();
  }

  public enum MenuTarget {
    OPTIONS, HIGHSCORES, CREDITS, STARTGAME, STYLES, TIPS, PURCHASES, PROGRESS, CONSTELLATIONS
  }
}
