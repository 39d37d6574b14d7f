package app.scene;

import android.content.SharedPreferences;

import ads.di.component.fl1;

import app.game.ads.AdsHelper;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.util.Iterator;
import java.util.Locale;
import java.util.MissingResourceException;

public class MainGame extends b.b.a.e {

    /**
     * Every service slot is filled in the constructor, before any scene is shown.
     */
    public final Game services = Game.Holder.instance;

    public b.b.a.x.a.h stage;
    public b.b.a.s.t.r sceneState;
    public b.b.a.x.a.h transitionStage;
    public b.b.a.x.a.k.e fadeOverlay;

    public StartDestination startMode;

    public boolean transitioning;

    public boolean disposed = false;

    /**
     * Runs 0.5 s after an animated showScene. It clears transitioning, and if a_5 is null it falls
     * back to the menu without animation.
     */
    public final Runnable screenTask = new Runnable() {
        @Override
        public void run() {
            MainGame.this.transitioning = false;
            if (MainGame.this.a_5 != null) {
                ((BaseScreen) MainGame.this.a_5).enableBack();
            } else {
                Gdx.app.log("::::", "::::screen==null");
                showScene(BaseScreen.SceneId.SCENE_MENU, false);
            }
        }
    };

    public LevelController.StartMode transitionReason;

    public boolean exiting = false;

    public enum StartDestination {
        GAME, MENU
    }

    public MainGame(AdsHelper ads, AdsController controller) {
        services.preferences = new PreferenceStore();
        services.audio = new LocalizedStrings();
        String country = "USA";
        try {
            // getISO3Country throws MissingResourceException when the locale has no three-letter
            // code. "USA" is kept in that case.
            country = Locale.getDefault().getISO3Country();
        } catch (MissingResourceException e1) {
            // keeps the default country code
        }
        services.world = new CountryCode(country);
        services.assets = new ConsentManager();
        services.input = new TutorialManager();
        services.game = new ResourceManager();
        services.renderer = new ConstellationView();
        services.purchases = new LayoutMetrics();
        services.ads = new LevelController();
        services.platform = controller;
        services.musicEnabled = false;
        services.isDebug = false;

        transitionReason = LevelController.StartMode.NONE;
    }

    /**
     * Every scene created here is cast to BaseScreen afterwards, so each must extend it. An
     * unlisted id opens the menu.
     */
    public final void showScene(BaseScreen.SceneId sceneId, boolean animate) {
        switch (sceneId) {
            case SCENE_LOAD:
                a(new LoadingScene(this));
                break;
            case SCENE_CONSENT:
                a(new ConsentScene(this, this.startMode));
                break;
            case SCENE_MENU:
                a(new MainMenuScene(this, false));
                break;
            case SCENE_GAME:
                a(new GameScreen(this, this.transitionReason));
                break;
            case SCENE_RETRY:
                a(new MainMenuScene(this, true));
                break;
            case SCENE_LEVELEND:
                // The level end screen is always given SCENE_STARS_NEW.
                a(new LevelCompleteScreen(this, BaseScreen.SceneId.SCENE_STARS_NEW));
                break;
            case SCENE_OPTIONS:
                a(new OptionsScreen(this));
                break;
            case SCENE_PURCHASE:
                a(new PurchaseScreen(this));
                break;
            case SCENE_HELP:
                a(new HelpScene(this));
                break;
            case SCENE_LASTLEVEL:
                a(new LastLevelScreen(this));
                break;
            case SCENE_OUTRO:
                a(new OutroScene(this));
                break;
            case SCENE_STYLES:
                a(new StyleScene(this));
                break;
            case SCENE_30DAYS:
                a(new ItemScene(this));
                break;
            case SCENE_INTRO:
                a(new IntroScene(this));
                break;
            case SCENE_CREDITS:
                a(new CreditsScene(this));
                break;
            case SCENE_HISCORE:
                a(new HighscoreScene(this));
                break;
            case SCENE_OVER:
                a(new GameOverScene(this));
                break;
            case SCENE_INTERSTITIAL:
                a(new InterstitialScene(this));
                break;
            case SCENE_STARS_INTRO:
                a(new StarsScene(this));
                break;
            case SCENE_STARS_LEVEL:
            // Both stars ids open the same scene.
            case SCENE_STARS_NEW:
                a(new HighscoreScene2(this));
                break;
            default:
                a(new MainMenuScene(this, false));
                break;
        }


        // transitioning stays true until screenTask runs 0.5 s later.
        if (animate) {
            this.transitioning = true;
            this.transitionStage.d.i();
            b.b.a.x.a.h target = this.transitionStage;
            b.b.a.x.a.j.o delay = a.d.b.a_2.b(a.d.b.a_2.c(0.5f), a.d.b.a_2.a(screenTask));
            target.d.a(delay);
        } else {
            ((BaseScreen) this.a_5).enableBack();
        }
    }

    /**
     * Disposes the current screen, then unloads packs the new scene does not need and queues those
     * it does. If anything was queued, the scene is shown through changeSceneDeferred instead of
     * at once.
     */
    public void changeScene(final BaseScreen.SceneId scene, final boolean showTransition) {

        if (this.a_5 != null) {
            this.a_5.dispose();
        }

        boolean newMusic = false;

        ResourceManager resources = services.game;
        b.b.a.o.e soundSystem = resources.soundManager;

        if (soundSystem != null) {

            SceneAssets info = resources.textureManager;
            b.b.a.y.a_2<SceneAssets.AssetPack> toLoad = new b.b.a.y.a_2<SceneAssets.AssetPack>(true, 2);
            if (SceneAssets.sceneAtlasMap.a(scene)) {
                toLoad.a(SceneAssets.sceneAtlasMap.b(scene));
            }

            // unload packs that neither stay active nor are needed by the new scene
            Iterator<b.b.a.y.w.b_2<SceneAssets.AssetPack, Boolean>> entries = info.packLoaded.iterator_2();
            while (entries.hasNext()) {
                b.b.a.y.w.b_2<SceneAssets.AssetPack, Boolean> entry = entries.next();
                // A pack is unloaded only if it is marked loaded, is not active, and is not needed
                // by the new scene. For example, moving to SCENE_PROGRESS unloads a loaded
                // ADS_BANNER but keeps OBJECTS.
                if (entry.b && !info.activePacks.a(entry.a, true) && !toLoad.a(entry.a, true)) {
                    ResourceManager owner = info.services.game;
                    String path = info.getPackPath(entry.a);
                    if (owner.soundManager.d(path)) {
                        owner.soundManager.e(path);
                    }
                    info.packLoaded.b(entry.a, false);
                    info.removePackEntries(entry.a);
                }
            }

            if (toLoad.b_4 > 0) {

                Iterator<SceneAssets.AssetPack> iterator = toLoad.iterator();
                while (iterator.hasNext()) {
                    SceneAssets.AssetPack pack = iterator.next();
                    if (!info.packLoaded.b(pack).booleanValue()) {
                        // The pack is marked loaded before it is queued, so a second request does
                        // not queue it again.
                        info.packLoaded.b(pack, true);
                        ResourceManager owner = info.services.game;
                        String path = info.packPaths.b(pack);
                        if (!owner.soundManager.d(path)) {
                            owner.soundManager.b(path, b.b.a.s.r.o.class);
                        }
                    }
                }

                newMusic = true;
            }

            if (scene == BaseScreen.SceneId.SCENE_LOAD) {
                resources.soundManager.j();
            }
        }

        // This flag tells changeSceneDeferred whether packs were queued.
        services.musicEnabled = newMusic;

        if (!services.musicEnabled) {
            showScene(scene, showTransition);
        } else {
            changeSceneDeferred(scene, showTransition);
        }
    }

    public final void changeSceneDeferred(final BaseScreen.SceneId scene, final boolean showTransition) {
        if (!services.musicEnabled) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    showScene(scene, showTransition);
                }
            });
        } else {
            ((b.b.a.y.l0) null).a(new b.b.a.y.l0.a_2() {
                @Override
                public void run() {
                    changeSceneDeferred(scene, showTransition);
                }
            }, 0.05f);
        }
    }

    public void saveGame() {
        exiting = true;
        PreferenceStore store = services.preferences;
        if (store != null) {
            Highscores highscores = store.highscores;
            PreferenceStore shared = Highscores.services.preferences;
            String scores = highscores.entries.a("#");
            b.b.a.m sharedPrefs = shared.prefs;
            String encoded = fl1.b(scores);
            b.b.a.q.a.q androidPrefs = (b.b.a.q.a.q) sharedPrefs;
            if (androidPrefs.b == null) {
                // The editor is created on demand so that putString always has one.
                androidPrefs.b = androidPrefs.a.edit();
            }
            androidPrefs.b.putString("highscores", encoded);
            store.putValue("language", store.services.world.languageCode + "\u00a7" + store.services.world.countryCode);
            store.putValue("music", store.musicSetting + "\u00a7" + store.soundSetting);
            store.putValue("pa", String.valueOf(store.adCounter));
            PurchaseManager purchases = store.services.userSettings;
            StringBuilder builder = new StringBuilder();
            // The product order fixes the field positions in "pp". STYLE5 comes last and is
            // appended without a trailing separator.
            b.a.b.a.a_2.a(purchases.states, PurchaseManager.Product.ADFREE, builder, "\u00a7");
            b.a.b.a.a_2.a(purchases.states, PurchaseManager.Product.LEVEL, builder, "\u00a7");
            b.a.b.a.a_2.a(purchases.states, PurchaseManager.Product.COMBINED, builder, "\u00a7");
            b.a.b.a.a_2.a(purchases.states, PurchaseManager.Product.STYLE1, builder, "\u00a7");
            b.a.b.a.a_2.a(purchases.states, PurchaseManager.Product.STYLE2, builder, "\u00a7");
            b.a.b.a.a_2.a(purchases.states, PurchaseManager.Product.STYLE3, builder, "\u00a7");
            b.a.b.a.a_2.a(purchases.states, PurchaseManager.Product.STYLE4, builder, "\u00a7");
            store.putValue("pp", builder.append(purchases.states.b(PurchaseManager.Product.STYLE5)).toString());
            store.putValue("tutorial", store.services.input.steps.a("#"));
            store.putValue("importantmessage", String.valueOf(store.importantMessage));
            // The "intro" key holds sendReports.
            store.putValue("intro", String.valueOf(store.sendReports));
            store.putValue("fortunetime", String.valueOf(store.fortuneTime));
            store.putValue("graphicset", String.valueOf(store.graphicSet));
            store.putValue("playername", store.playerName);
            store.putValue("consent", String.valueOf(store.consent));
            store.putValue("update", String.valueOf(store.updateNotice));
            store.saveState();
            b.b.a.q.a.q storePrefs = (b.b.a.q.a.q) store.prefs;
            SharedPreferences.Editor editor = storePrefs.b;
            if (editor != null) {
                // apply writes asynchronously. The editor field is cleared so the next save starts
                // a new one.
                editor.apply();
                storePrefs.b = null;
            }
        }

        if (this.a_5 != null) {
            BaseScreen screen = (BaseScreen) this.a_5;
        }
    }

    public void continueGame() {

        boolean loadNewScene = false;
        boolean ignoreSceneLoad = false;

        if (!services.userSettings.isPurchased(PurchaseManager.Product.ADFREE)) {
            // The ad counter only grows for players without ADFREE once playCount exceeds 1.
            if (services.ads.playCount > 1) {
                PreferenceStore info = services.preferences;
                info.adCounter++;

                // Consent is asked from the third counted play on, as long as its status is
                // NOT_SET. Afterwards the game continues via startMode GAME.
                if ((services.assets.getStatus() == ConsentManager.ConsentStatus.NOT_SET) && services.preferences.adCounter > 2) {

                    this.startMode = StartDestination.GAME;
                    loadNewScene = true;
                    ignoreSceneLoad = true;

                    switchScene(BaseScreen.SceneId.SCENE_CONSENT);
                } else {
                    PreferenceStore bonusTime1 = services.preferences;
                    // The interstitial shows once the counter passes 5. Reset to 3, it needs three
                    // more counted plays to reach 6; reset to 2 on iOS, it needs four.
                    if (bonusTime1.adCounter > 5) {
                        // transitionReason still holds the value from the previous run. Coming
                        // from a new star skips the interstitial, and the normal entry flow below
                        // runs.
                        if (transitionReason ==  LevelController.StartMode.FROM_NEW_STAR) {
                            loadNewScene = false;
                        } else {
                            bonusTime1.adCounter = (Gdx.app.getType() == Application.a_2.iOS ? 2 : 3);
                            loadNewScene = true;
                            ignoreSceneLoad = true;
                            switchScene(BaseScreen.SceneId.SCENE_INTERSTITIAL);
                        }
                    }
                }
            }
        }

        if (ignoreSceneLoad) {
            return;
        }

        EntryMode mode = resolveEntryMode();
        BaseScreen.SceneId newScene = BaseScreen.SceneId.SCENE_GAME;
        
        // Default reason. GO_STARS_LEVEL and GO_INTRO keep it.
        transitionReason = LevelController.StartMode.FROM_LAST_LEVEL;

        switch (mode) {
            case FROM_SAVE:
                this.transitionReason = LevelController.StartMode.FROM_SAVEPOINT;
                loadNewScene = true;
                break;
            case FROM_LEVEL:
                loadNewScene = true;
                break;
            case GO_STARS_LEVEL:
                loadNewScene = true;
                newScene = BaseScreen.SceneId.SCENE_STARS_LEVEL;
                break;
            case GO_PURCHASE:
                this.transitionReason = LevelController.StartMode.NONE;
                newScene = BaseScreen.SceneId.SCENE_PURCHASE;
                loadNewScene = true;
                break;
            case GO_INTRO:
                newScene = BaseScreen.SceneId.SCENE_STARS_INTRO;
                loadNewScene = true;
                break;
        }

        if (loadNewScene) {
            this.switchScene(newScene);
        }
    }

    /**
     * Checks run in order and the first match wins. Rank 1 without sendReports gives the intro;
     * rank 666 or more without LEVEL gives purchase; a non-empty playerStatus resumes the save;
     * any other rank above 1 gives the stars level; everything else is FROM_LEVEL. playerStatus
     * must be non-null.
     */
    public EntryMode resolveEntryMode() {
        EntryMode mode = EntryMode.FROM_LEVEL;
        if (services.preferences.playerRank == 1 && !services.preferences.sendReports) {
            mode = EntryMode.GO_INTRO;
        } else if (!services.userSettings.isPurchased(PurchaseManager.Product.LEVEL) && services.preferences.playerRank >= 666) {
            mode = EntryMode.GO_PURCHASE;
        } else if (!services.preferences.playerStatus.isEmpty()) {
            mode = EntryMode.FROM_SAVE;
        } else if (services.preferences.playerRank > 1) {
            mode = EntryMode.GO_STARS_LEVEL;
        }
        return mode;
    }

    public void disposeScreen() {
        // The disposed flag makes repeated calls do nothing.
        if (!disposed) {
            disposed = true;

            if (services.game.musicSound != null && services.game.musicSound.T()) {
                services.game.musicSound.x();
            }

            if (this.a_5 != null) {
                BaseScreen screen = (BaseScreen) this.a_5;
            }

            if (this.transitionStage != null) {
                this.transitionStage.i();
                this.transitionStage.dispose();
            }

            if (this.stage != null) {
                this.stage.i();
                this.stage.dispose();
            }

            if (services.game != null) {
                services.game.soundsLoaded = true;
                if (services.game.atlas != null) {
                    services.game.atlas.dispose();
                }
                if (services.game.soundManager != null) {
                    services.game.soundManager.dispose();
                }
            }

            if (services.userSettings != null) {
                PurchaseManager manager = services.userSettings;
                if (manager.pendingTask != null) {
                    manager.pendingTask.a();
                }
                if (manager.billing != null) {
                    manager.billing.dispose();
                }
            }
        }
    }

    public final void switchScene(final BaseScreen.SceneId sceneId) {
        // Stage state and transitioning are set before the branch, so the retry path and the faded
        // path start alike.
        this.stage.d.g_3 = b.b.a.x.a.i.disabled;

        this.transitioning = true;

        // A retry skips the 0.5 s fade and changes scene at once.
        if (sceneId == BaseScreen.SceneId.SCENE_GAME && GameScreen.isRetry) {
            this.changeScene(sceneId, true);
            return;
        }

        this.transitionStage.d.i();

        b.b.a.x.a.j.o action = a.d.b.a_2.b(
                a.d.b.a_2.a(0.0f, 0.0f, null),
                a.d.b.a_2.b(0.5f),
                a.d.b.a_2.a(
                        new Runnable() {
                            @Override
                            public void run() {
                                MainGame.this.changeScene(sceneId, true);
                            }
                        }));

        this.transitionStage.d.a(action);
    }

    /**
     * The overlay is given the current screen width and height on every call, then added to the
     * cleared transition stage.
     */
    public void showTransition() {
        if (this.transitionStage != null) {
            this.transitionStage.i();

            this.fadeOverlay.b(services.screenWidth, services.screenHeight);
            this.fadeOverlay.a(1);

            this.transitionStage.d.b(this.fadeOverlay);
        }
    }

    public enum EntryMode {
        FROM_SAVE,
        FROM_LEVEL,
        GO_INTRO,
        GO_PURCHASE,
        GO_STARS_LEVEL
    }
}
