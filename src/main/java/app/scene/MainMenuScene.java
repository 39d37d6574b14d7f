package app.scene;

import java.util.concurrent.Callable;

public class MainMenuScene extends BaseScreen {
  public static b.b.a.x.a.e headline;
  public b.b.a.x.a.e optionsButton, stylesButton, purchasesButton, creditsButton;
  public WrappedLabel constellationsButton, continueButton, highscoresButton, helpButton, progressButton;
  public final b.b.a.x.a.k.e starSpin = MenuFactory.createMenuBackground(0f);
  public final b.b.a.x.a.k.e starPulse = MenuFactory.createMenuBackground(0f);
  public b.b.a.x.a.a_2 clickAction;

  public MainMenuScene(final MainGame key, boolean over) {
    super(key, BaseScreen.SceneId.SCENE_MENU);

    starPulse.p_2 = 1;
    starPulse.q = -1;
    starPulse.a(starSpin.j, game.screenHeight);
    if (over && headline != null) {
      ((Marker) headline.a("headlineNova")).a(game.game.game.a("flare", -1));
      ((Marker) headline.a("headlineSun")).a(game.game.game.a("background_sonne", -1));
    } else {
      headline = MenuFactory.createHeadlineGroup(1f, game.screenWidth - game.unitSize);
    }
    // The particle field is a square 1.3 times the longer screen side, centred on the screen. At
    // 1080x1920, t = 2496 and its corner sits at (-708, -288).
    float t = Math.max(game.screenWidth, game.screenHeight) * 1.3f;
    ParticleField f = new ParticleField(game.screenWidth / 2 - t / 2, game.screenHeight / 2 - t / 2, t,
        t, game.game.game.a("level_star", -1), headline.a("headlineNova").s);

    stage.d.b(starSpin);
    stage.d.b(starPulse);
    stage.d.b(f);
    stage.d.b(headline);
    creditsButton = createButton("menu_credits", MenuTarget.CREDITS);
    optionsButton = createButton("menu_options", MenuTarget.OPTIONS);
    stylesButton = createButton("menu_styles", MenuTarget.STYLES);
    purchasesButton = createButton("menu_inapppurchases", MenuTarget.PURCHASES);
    // k is a quarter of the width and j is always 0. The four bottom buttons are centred in
    // quarter columns: at width 1080 the centres are 135, 405, 675 and 945. Every offset uses
    // creditsButton's width.
    float k = game.screenWidth / 4, o = game.screenWidth / 2, j = -game.screenWidth / 2 + o, y = game.offsetY;
    creditsButton.t = j + k / 2 - creditsButton.l_2 / 2;
    optionsButton.t = j + k * 3 + k / 2 - creditsButton.l_2 / 2;
    // Credits starts left of the screen and options right of it, at the column x stored in t.
    // Styles and purchases start one button height below the screen.
    creditsButton.a(-creditsButton.l_2 * 1.2f, y + creditsButton.m / 12);
    stylesButton.a(j + k + k / 2 - creditsButton.l_2 / 2, -creditsButton.m);
    purchasesButton.a(j + k * 2 + k / 2 - creditsButton.l_2 / 2, -creditsButton.m);
    optionsButton.a(optionsButton.l_2 * 1.2f + game.screenWidth - optionsButton.l_2, y + creditsButton.m / 12);

    continueButton = createMenuItem("menu_continue", MenuTarget.STARTGAME);
    helpButton = createMenuItem("menu_help", MenuTarget.TIPS);
    highscoresButton = createMenuItem("menu_highscores", MenuTarget.HIGHSCORES);
    constellationsButton = createMenuItem("menu_constellations", MenuTarget.CONSTELLATIONS);
    progressButton = createMenuItem("menu_progress", MenuTarget.PROGRESS);

    b.b.a.x.a.e[] elementen = {continueButton, helpButton, highscoresButton, constellationsButton, progressButton};

    // the menu items fill the space between the bottom buttons and the headline
    y = creditsButton.m / 12 + y + creditsButton.m;
    float y_ = (Float) headline.t, v = y_ - y - game.unitSize * 4;
    float w = 0;
    final int ANZ = elementen.length;
    for (int i = 0; i < ANZ; i++) {
      w += elementen[i].m;
    }
    float r = 1;
    // Items are only shrunk, never enlarged. r = v / w when their total height w exceeds v.
    // Leftover height becomes a gap dy per item.
    if (w > v) {
      r = v / w;
    }
    float scaled = w * r;
    float dy = (v - scaled) / ANZ;
    // When r is 1 the terms reduce to the band top plus unitSize. For example, v = 1000 and w =
    // 800 give dy = 40, and each item then sits dy/2 below the one above.
    y = (w - scaled) / 2 + (ANZ * (dy / 2) + (scaled / 2 + (v / 2 + y)) + game.unitSize);
    for (int i = 0; i < ANZ; i++) {
      elementen[i].d(r);
      // Items start just past the right screen edge.
      elementen[i].a(game.screenWidth + 2, y - elementen[i].m - dy / 2);
      stage.d.b(elementen[i]);
      y -= elementen[i].m + dy;
    }
    stage.d.b(purchasesButton);
    stage.d.b(creditsButton);
    stage.d.b(optionsButton);
    stage.d.b(stylesButton);
    // This loop count must match the headlineSubBlend0..6 children. Each piece is delayed by 0.1 s
    // more than the previous one.
    for (int i = 0; i < 7; i++) {
      ((WrappedLabel) headline.a("headlineSubBlend" + i)).a(a.d.b.a_2.b(a.d.b.a_2.a(i * 0.1f)
          , a.d.b.a_2.a(a.d.b.a_2.b(a.d.b.a_2.a(0.8f, b.b.a.u.g.p), a.d.b.a_2.c(0.5f), a.d.b.a_2.a(5.7f)))));
    }
    headline.a("headlineNova").a(a.d.b.a_2.b(a.d.b.a_2.a(1f), a.d.b.a_2.b(1f), a.d.b.a_2.a(0.5f, 1f)));
    headline.a("headlineNova").a(a.d.b.a_2.a(a.d.b.a_2.b(a.d.b.a_2.b(1f), a.d.b.a_2.a(0.5f, 2f), a.d.b.a_2.a(4f))));
    headline.a("headlineNova").a(a.d.b.a_2.b(a.d.b.a_2.a(1f)
        , a.d.b.a_2.a(a.d.b.a_2.a(a.d.b.a_2.a(b.b.a.s.a_2.x, 7f), a.d.b.a_2.a(b.b.a.s.a_2.q, 7f)
            , a.d.b.a_2.a(b.b.a.s.a_2.J, 7f), a.d.b.a_2.a(b.b.a.s.a_2.s, 7f), a.d.b.a_2.a(b.b.a.s.a_2.e, 7f), a.d.b.a_2.a(7f)))));
    headline.a("headlineNova").a(a.d.b.a_2.b(a.d.b.a_2.a(1f), a.d.b.a_2.a(a.d.b.a_2.c(-360f, 14f))));
    headline.a("headlineBlend").a(a.d.b.a_2.a(a.d.b.a_2.b(a.d.b.a_2.b(1f), a.d.b.a_2.c(1f), a.d.b.a_2.a(5f))));
    starSpin.a(a.d.b.a_2.a(a.d.b.a_2.b(a.d.b.a_2.a(0.5f, 3f, b.b.a.u.g.q), a.d.b.a_2.b(2f, b.b.a.u.g.q))));
    starSpin.a(a.d.b.a_2.b(a.d.b.a_2.a(1.5f), a.d.b.a_2.a(a.d.b.a_2.b(a.d.b.a_2.c(0.9f, 1f, 4f)
            , a.d.b.a_2.c(1f, 1.1f, 3f), a.d.b.a_2.c(1f, 1f, 5f)))));
    starPulse.a(a.d.b.a_2.b(a.d.b.a_2.a(2.9f)
        , a.d.b.a_2.a(a.d.b.a_2.b(a.d.b.a_2.a(0.5f, 2f), a.d.b.a_2.c(2f)))));
    starPulse.a(a.d.b.a_2.b(a.d.b.a_2.a(2.5f)
        , a.d.b.a_2.a(a.d.b.a_2.b(a.d.b.a_2.c(0.9f, -1.15f, 6f, b.b.a.u.g.i)
            , a.d.b.a_2.c(1.1f, -1.1f, 5f, b.b.a.u.g.i), a.d.b.a_2.c(1f, -1f, 2f, b.b.a.u.g.i)))));
    f.a(a.d.b.a_2.b(2f));
    f.a(a.d.b.a_2.b(a.d.b.a_2.a(3f), a.d.b.a_2.a(f.activateAll), a.d.b.a_2.a(4f)
        , a.d.b.a_2.a(a.d.b.a_2.a(a.d.b.a_2.b(a.d.b.a_2.c(1f, 1f, 4f, b.b.a.u.g.i), a.d.b.a_2.c(0.15f, 0.15f, 4f, b.b.a.u.g.i)
                , a.d.b.a_2.a(2f), a.d.b.a_2.c(1f, 1f, 3f, b.b.a.u.g.i))
            , a.d.b.a_2.b(a.d.b.a_2.a(30f), a.d.b.a_2.c(1.3f, 1.3f, 10f, b.b.a.u.g.i), a.d.b.a_2.c(1f, 1f, 10f, b.b.a.u.g.i))
            , a.d.b.a_2.b(a.d.b.a_2.b(-360f, 40f, b.b.a.u.g.i), a.d.b.a_2.b(720f, 30f, b.b.a.u.g.i))
            , a.d.b.a_2.b(a.d.b.a_2.a(75f), a.d.b.a_2.b(-360f, 5f, b.b.a.u.g.i))
            , a.d.b.a_2.b(a.d.b.a_2.a(75f), a.d.b.a_2.c(0.1f, 0.1f, 4f, b.b.a.u.g.i), a.d.b.a_2.c(1f, 1f, 1f, b.b.a.u.g.i))))));
    game.game.onMenuLoaded();
    // A headline that was kept from an earlier menu also gets this action.
    if (over) {
      headline.a(a.d.b.a_2.b(headline.j, (Float) headline.t, 0.75f, b.b.a.u.g.j));
    }
  }

  public final b.b.a.x.a.e createButton(final String titel, final MenuTarget ziel) {
    // The callback returns false after starting the transition.
    String a = game.audio.get(titel);
    return ButtonFactory.createSizedButton(a, game.purchases.buttonSize, ButtonFactory.config.game.buttonStyle,
        new Callable<Boolean>() {
      @Override
      public Boolean call() {
        transitionTo(MainMenuScene.this, ziel);
        return false;
      }
    }, false);
  }

  public static void transitionTo(final MainMenuScene src, MenuTarget ziel) {
    // Input on the stage root is set to disabled before the delayed MenuClickAction, so the menu
    // takes no further clicks during the 0.3 s wait.
    src.stage.d.g_3 = b.b.a.x.a.i.disabled;
    src.stage.d.a(a.d.b.a_2.b(a.d.b.a_2.a(0.3f)
        , a.d.b.a_2.a(new MenuClickAction(src, ziel))));
  }

  @Override
  public void enableBack() {
    backEnabled = true;

    stage.d.a(a.d.b.a_2.b(a.d.b.a_2.a(0.5f), a.d.b.a_2.a(new MenuEnableAction(this))));

    continueButton.h_3 = true;
    highscoresButton.h_3 = true;
    constellationsButton.h_3 = true;
    helpButton.h_3 = true;
    creditsButton.h_3 = true;
    optionsButton.h_3 = true;
    progressButton.h_3 = true;
    purchasesButton.h_3 = true;
    stylesButton.h_3 = true;

    // When these names differ, the credits button's second child is relabelled, coloured gold and
    // pulsed. The button needs at least two children.
    if (!game.preferences.roomName.equals(game.preferences.groupName)) {
      WrappedLabel gebackElement = (WrappedLabel) creditsButton.u.get(1);
      gebackElement.a((CharSequence) game.audio.get("newupdate"));
      gebackElement.a(Colors.gold);
      gebackElement.a(a.d.b.a_2.a(a.d.b.a_2.b(a.d.b.a_2.c(1.1f, 1.1f, 0.5f, b.b.a.u.g.k),
          a.d.b.a_2.c(1f, 1f, 0.5f, b.b.a.u.g.j))));
    }
  }

  public final WrappedLabel createMenuItem(final String titel, final MenuTarget ziel) {
    String text = game.audio.get(titel);
    boolean weiter = false;
    if (ziel == MenuTarget.STARTGAME) {
      MainGame.EntryMode status = ScreenManager.getEntryMode();
      text = game.audio.get("menu_newgame_first");
      // Cases follow EntryMode ordinals, so reordering that enum changes the label. Ordinal 2 and
      // any others keep the first-game text.
      switch (status.ordinal()) {
        case 0:
          weiter = true;
          // The level is field 4 of the §-separated status. Fewer fields or a non-number throws
          // here.
          String[] bs = game.preferences.playerStatus.split("\u00a7");
          text = game.audio.get("menu_continue").replace("$LEVEL$"
              , String.valueOf(Integer.parseInt(bs[4])));
          break;
        case 1:
          text = game.audio.get("menu_newgame").replace("$LEVEL$", String.valueOf(game.preferences.playerRank));
          break;
        case 3:
          text = game.audio.get("menu_newgame_purchase");
          break;
        case 4:
          text = game.audio.get("menu_newgame").replace("$LEVEL$", String.valueOf(game.preferences.playerRank));
          break;
        default:
          break;
      }
    }
    // Landscape joins lines. A label that still holds a newline gets 7.4 units of height instead
    // of 3.8.
    String w = game.isLandscape ? text.replace("\n", " ") : text;
    final boolean continueGame = weiter;
    final WrappedLabel ausgabe = new WrappedLabel(w, game.game.menuFont, game.screenWidth - 4 * game.unitSize,
        game.unitSize * (w.contains("\n") ? 7.4f : 3.8f), false);
    ausgabe.a(b.b.a.s.a_2.y);
    ausgabe.wrap = true;
    ausgabe.g_3 = b.b.a.x.a.i.enabled;
    ausgabe.shaded = true;
    ausgabe.shadeOffset = new b.b.a.u.m();
    ausgabe.shadeSpeed = new b.b.a.u.m(0.1f, 0.03f);
    ausgabe.shadeAlpha = 0.5f;
    ausgabe.shadeLoop = false;
    ausgabe.refresh();
    ausgabe.a(new b.b.a.x.a.g() {
      @Override
      public void b(b.b.a.x.a.f e, float x, float y, int other, int button) {
        // Releasing removes the pending hold action, so a short press still takes the normal path.
        if (clickAction != null) {
          continueButton.b(clickAction);
        }
        // t is set only when the hold action has already fired, which keeps the transition from
        // being triggered twice.
        if (continueButton.t != null) {
          return;
        }
        transitionTo(MainMenuScene.this, ziel);
        game.game.playClickSound();
        ausgabe.a(a.d.b.a_2.b(a.d.b.a_2.c(1.1f, 1f, 0.15f), a.d.b.a_2.c(1.05f, 1.1f, 0.1f)
            , a.d.b.a_2.c(1f, 1f, 0.1f)));
        ausgabe.u.c().a(a.d.b.a_2.b(a.d.b.a_2.a(new b.b.a.s.a_2(1f, 0.5f, 1f, 1f), 0.1f)
            , a.d.b.a_2.a(new b.b.a.s.a_2(0.5f, 0.5f, 1f, 1f), 0.1f), a.d.b.a_2.a(b.b.a.s.a_2.x, 0.1f)));
      }

      @Override
      public boolean a(b.b.a.x.a.f e, float x, float y, int other, int button) {
        // Only the continue item arms this. Holding it for 3 s clears playerStatus and starts a
        // new game.
        if (continueGame) {
          clickAction = a.d.b.a_2.b(a.d.b.a_2.a(0.5f), a.d.b.a_2.c(1.1f, 1.1f, 2.5f)
              , a.d.b.a_2.a(new Runnable() {
              @Override
              public void run() {
                continueButton.t = true;
                game.preferences.playerStatus = "";
                transitionTo(MainMenuScene.this, MenuTarget.STARTGAME);
              }
            }));
          ausgabe.a(clickAction);
        }
        return true;
      }
    });
    return ausgabe;
  }

  @Override
  public void dispose() {
    stage.i();
    headline.q();
  }

  public enum MenuTarget {
    OPTIONS, HIGHSCORES, CREDITS, STARTGAME, STYLES, TIPS, PURCHASES, PROGRESS, CONSTELLATIONS
  }
}
