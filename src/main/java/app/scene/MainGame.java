/*
 * Runs the whole game as a libGDX Game. The constructor fills the shared GameConfig singleton with
 * its managers, and create reads the saved state, countries, strings and a first font, then enters
 * the loading scene. A scene change runs switchScene (a fade-in on transitionStage), then
 * changeScene (unload unneeded texture packs, queue the new ones), then showScene, either at once
 * or through changeSceneDeferred polling until render finishes loading; showScene builds the
 * screen and fades the overlay out. saveGame and loadGame mirror each other through
 * PreferenceStore keys. continueGame and enterGame route the player to consent, interstitial,
 * intro, purchase or game.
 */
package app.scene;

import ads.di.component.PreferenceEncoder;

import app.game.ads.AdsHelper;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;
import java.util.MissingResourceException;

public class MainGame extends Game {

    /**
     * Shared singleton: SceneAssets and the scenes read this same instance, so every field set
     * here is seen everywhere.
     */
    public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;

    public Stage stage;
    public ShapeRenderer shapeRenderer;
    /**
     * Drawn over the current scene by render only while transitioning is true; the fade is carried
     * by the alpha of its root. It must exist before any animated scene change, since switchScene
     * and showScene use it without a null check.
     */
    public Stage transitionStage;
    /**
     * Must be assigned before showTransition runs, which sizes it to the screen and adds it to
     * transitionStage.
     */
    public Image fadeOverlay;

    /**
     * The store's billing (gdx-pay); the launcher sets it before the game starts.
     */
    public com.badlogic.gdx.pay.PurchaseManager billing;

    /**
     * Passed to ConsentScene by showScene; continueGame sets GAME before opening the consent
     * scene.
     */
    public StartDestination startMode;

    /**
     * Set by switchScene and by an animated showScene, and cleared by screenTask; render draws
     * transitionStage only while it is true.
     */
    public boolean transitioning;

    /**
     * Guard that makes disposeResources release everything at most once, even if it is called
     * again.
     */
    public boolean disposed = false;

    /**
     * Runs 0.5 s after an animated showScene. It clears transitioning, and if screen is null it
     * falls back to the menu without animation.
     */
    public final Runnable screenTask = new Runnable() {
        @Override
        public void run() {
            MainGame.this.transitioning = false;
            if (MainGame.this.screen != null) {
                ((BaseScreen) MainGame.this.screen).enableBack();
            } else {
                Gdx.app.log("::::", "::::screen==null");
                showScene(BaseScreen.SceneId.SCENE_MENU, false);
            }
        }
    };

    /**
     * Handed to GameScreen by showScene. enterGame sets FROM_LAST_LEVEL, FROM_SAVEPOINT or NONE,
     * and continueGame checks for FROM_NEW_STAR to skip the interstitial.
     */
    public LevelController.StartMode transitionReason;

    /**
     * Set to true by every saveGame call, including the one made from pause.
     */
    public boolean exiting = false;

    /**
     * Tells ConsentScene where to continue once consent is given.
     */
    public enum StartDestination {
        GAME, MENU
    }

    /**
     * Fills every GameConfig slot before create runs, which reads several of them. ads goes into
     * consentInfo and controller into platform.
     */
    public MainGame(AdsHelper ads, AdsController controller) {
        config.preferences = new PreferenceStore();
        config.strings = new LocalizedStrings();
        // Fallback for a default locale with no three-letter country, for which getISO3Country
        // throws MissingResourceException.
        String country = "USA";
        try {
            country = Locale.getDefault().getISO3Country();
        } catch (MissingResourceException e1) {
            // keeps the default country code
        }
        // loadCountries normalizes this code, loadGame may replace it with the saved "language"
        // value, and loadStrings then uses the result.
        config.country = new CountryCode(country);
        config.consentInfo = ads;
        config.consent = new ConsentManager();
        config.tutorial = new TutorialManager();
        config.resources = new ResourceManager();
        config.constellationView = new ConstellationView();
        config.layout = new LayoutMetrics();
        config.levelController = new LevelController();
        config.platform = controller;
        config.packsLoading = false;
        config.fortuneShown = false;

        transitionReason = LevelController.StartMode.NONE;
    }

    /**
     * Builds the stage, reads the saved state, strings and countries, sizes the layout, prepares
     * the font loading and enters the loading scene. The transition stage is built by the loading
     * scene once the black region is loaded.
     */
    @Override
    public void create() {
        stage = new Stage(new ScreenViewport());
        shapeRenderer = new ShapeRenderer();

        // Storage must be set before loadGame calls readPreference.
        config.preferences.storage = Gdx.app.getPreferences("app.scene");
        // billing is read here, so the launcher has to assign it before create.
        config.purchases = new PurchaseManager(billing, "");
        // The order matters: the country list is normalized first, then the saved state may
        // overwrite the code, and only then are strings loaded for the final code.
        loadCountries();
        loadGame();
        config.strings.loadStrings(config.country.code);

        // refresh runs before computeLayout and before config.unitSize is read for the font sizes
        // below.
        config.refresh();
        config.layout.computeLayout();

        // Fonts are loaded from .ttf files through FreeType, with one packer shared by all fonts.
        ResourceManager resources = config.resources;
        AssetManager assets = resources.assetManager;
        assets.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(new InternalFileHandleResolver()));
        assets.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(new InternalFileHandleResolver()));
        resources.fontPacker = new PixmapPacker(1024, 1024, Pixmap.Format.RGBA8888, 2, false);

        // The loading scene writes its text before the loading steps load the fonts, so a first
        // font is loaded here at once; step 8 replaces the label styles.
        FreetypeFontLoader.FreeTypeFontLoaderParameter param = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        param.fontFileName = "font/alchemist.ttf";
        // Size is unitSize * 3.5 rounded and clamped to 12..120; for example unitSize 10 gives 35,
        // and unitSize 2 gives 7, which is raised to 12.
        param.fontParameters.size = MathUtils.clamp(MathUtils.round(config.unitSize * 3.5f), 12, 120);
        param.fontParameters.minFilter = com.badlogic.gdx.graphics.Texture.TextureFilter.Linear;
        param.fontParameters.magFilter = com.badlogic.gdx.graphics.Texture.TextureFilter.Linear;
        param.fontParameters.packer = resources.fontPacker;
        assets.load("startfont.ttf", BitmapFont.class, param);
        // Blocks until this one font is ready, so the loading scene can build its labels on its
        // first frame.
        BitmapFont font = assets.finishLoadingAsset("startfont.ttf");
        resources.clearLabelStyle = new Label.LabelStyle(font, Color.WHITE);
        resources.stdLabelStyle = resources.clearLabelStyle;
        resources.startLabelStyle = resources.clearLabelStyle;
        resources.stdFontScale = config.unitSize * 2.5f / font.getLineHeight();
        resources.clearFontScale = config.unitSize * 1.8109f / font.getLineHeight();

        // Catching these keys keeps the system from acting on them, such as leaving the app on
        // BACK.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        Gdx.input.setCatchKey(Input.Keys.MENU, true);

        // No animation, because transitionStage does not exist yet and showScene would use it. The
        // LOADING pack is queued, so the scene appears through changeSceneDeferred once render
        // clears packsLoading.
        changeScene(BaseScreen.SceneId.SCENE_LOAD, false);
    }

    /**
     * Clears the screen, draws the current scene and, during a scene change, the fade.
     */
    @Override
    public void render() {
        // Opaque black clear each frame, so no frame ever shows the content of the previous one.
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Packs queued by changeScene load a piece per frame; changeSceneDeferred shows the scene
        // once the flag is cleared.
        if (config.packsLoading && config.resources.updateLoading()) {
            config.packsLoading = false;
        }

        // The current screen draws first, so the transition stage drawn next lies on top of it.
        super.render();

        if (this.transitioning && this.transitionStage != null) {
            this.transitionStage.act(Gdx.graphics.getDeltaTime());
            this.transitionStage.draw();
        }
    }

    @Override
    public void pause() {
        // libGDX calls pause when the app goes to the background and before dispose, so the state
        // is saved in both cases.
        saveGame();
        super.pause();
    }

    @Override
    public void dispose() {
        // Game.dispose hides the current screen; disposeResources then frees the shared resources.
        super.dispose();
        disposeResources();
    }

    /**
     * Fills country.entries with the countries the platform knows, keyed by their three-letter code
     * and sorted by name, then normalizes the country codes.
     */
    public void loadCountries() {
        // Each entry starts with index 0; the real index is given after sorting.
        Array<CountryCode.CountryEntry> list = new Array<CountryCode.CountryEntry>();
        for (String iso2 : Locale.getISOCountries()) {
            Locale locale = new Locale("", iso2);
            try {
                list.add(new CountryCode.CountryEntry(0, locale.getISO3Country(), locale.getDisplayCountry(Locale.ENGLISH)));
            } catch (MissingResourceException e) {
                // a country without a three-letter code is left out
            }
        }
        list.sort(new Comparator<CountryCode.CountryEntry>() {
            @Override
            public int compare(CountryCode.CountryEntry a, CountryCode.CountryEntry b) {
                return a.name.compareTo(b.name);
            }
        });
        // OrderedMap keeps the sorted insertion order. Each entry is rebuilt with its position in
        // the name order as index, so the first name alphabetically gets 0.
        OrderedMap<String, CountryCode.CountryEntry> entries = new OrderedMap<String, CountryCode.CountryEntry>(list.size);
        for (int i = 0; i < list.size; i++) {
            entries.put(list.get(i).code, new CountryCode.CountryEntry(i, list.get(i).code, list.get(i).name));
        }
        config.country.entries = entries;
        // Normalizes only after entries is filled.
        config.country.normalize();
    }

    /**
     * Reads back what saveGame and PreferenceStore.saveState write. A key that was never written
     * keeps the default.
     */
    public void loadGame() {
        PreferenceStore store = config.preferences;

        // Each "#" piece is "score§name", split with limit 2 so that a name containing § stays
        // whole. Saved scores beyond the number of entries are ignored; if fewer are saved, the
        // remaining entries keep their defaults.
        String value = store.readPreference("highscores");
        if (!value.isEmpty()) {
            String[] scores = value.split("#");
            for (int i = 0; i < scores.length && i < store.highscores.entries.size; i++) {
                String[] entry = scores[i].split("\u00a7", 2);
                store.highscores.entries.get(i).score = Integer.parseInt(entry[0]);
                store.highscores.entries.get(i).name = entry[1];
            }
        }
        value = store.readPreference("language");
        if (!value.isEmpty()) {
            // Format "code§originalCode", as written by saveGame.
            String[] parts = value.split("\u00a7");
            store.config.country.code = parts[0];
            store.config.country.originalCode = parts[1];
        }
        value = store.readPreference("music");
        if (!value.isEmpty()) {
            // Format "music§sound", such as "0.8§1.0".
            String[] parts = value.split("\u00a7");
            store.musicVolume = Float.parseFloat(parts[0]);
            store.soundVolume = Float.parseFloat(parts[1]);
        }
        value = store.readPreference("pa");
        if (!value.isEmpty()) {
            store.adCounter = Integer.parseInt(value);
        }
        value = store.readPreference("pp");
        if (!value.isEmpty()) {
            // Flag i is applied to the i-th constant of Product.values(). saveGame writes ADFREE,
            // LEVEL, COMBINED and STYLE1 to STYLE5, so the two line up only while the enum
            // declares them in that order.
            String[] flags = value.split("\u00a7");
            PurchaseManager.Product[] products = PurchaseManager.Product.values();
            for (int i = 0; i < flags.length && i < products.length; i++) {
                store.config.purchases.setOwned(products[i], Boolean.parseBoolean(flags[i]));
            }
        }
        // Called even with an empty value; markAllSeen receives the "#"-joined steps that saveGame
        // writes.
        store.config.tutorial.markAllSeen(store.readPreference("tutorial"));
        value = store.readPreference("importantmessage");
        if (!value.isEmpty()) {
            store.importantMessage = Boolean.parseBoolean(value);
        }
        value = store.readPreference("intro");
        if (!value.isEmpty()) {
            store.introSeen = Boolean.parseBoolean(value);
        }
        value = store.readPreference("fortunetime");
        if (!value.isEmpty()) {
            store.lastFortuneDay = Integer.parseInt(value);
        }
        value = store.readPreference("graphicset");
        if (!value.isEmpty()) {
            store.objectStyle = Integer.parseInt(value);
        }
        store.highscoreName = store.readPreference("playername");
        value = store.readPreference("consent");
        if (!value.isEmpty()) {
            // The value must be a constant name, as written by String.valueOf in saveGame;
            // otherwise valueOf throws IllegalArgumentException.
            store.consentStatus = ConsentManager.ConsentStatus.valueOf(value);
        }
        store.seenUpdate = store.readPreference("update");
        value = store.readPreference("pl");
        if (!value.isEmpty()) {
            // Format "rank§roundIndex". saveGame does not write this key; by the loadGame contract
            // it comes from saveState.
            String[] parts = value.split("\u00a7");
            store.playerRank = Integer.parseInt(parts[0]);
            store.roundIndex = Integer.parseInt(parts[1]);
        }
        // An empty savedGame means there is no save; resolveEntryMode tests it with isEmpty.
        store.savedGame = store.readPreference("ppnl");
        // The dialog keys are not kept: with both empty the tutorial resumes at its first unseen
        // step.
        value = store.readPreference("messagestatus");
        if (!value.isEmpty()) {
            String[] parts = value.split("\u00a7");
            // Only the third field is used; with fewer than three parts the tutorial is not
            // suppressed.
            store.config.tutorial.suppressed = parts.length > 2 && Boolean.parseBoolean(parts[2]);
        }
    }

    /**
     * Builds a fresh screen for each call. Game.setScreen hides the old screen and shows the new
     * one, and any id without a case opens the plain menu. When animated, the overlay fades out
     * over 0.5 s and screenTask then re-enables back; otherwise back is enabled at once.
     */
    public final void showScene(BaseScreen.SceneId sceneId, boolean animate) {
        switch (sceneId) {
            case SCENE_LOAD:
                setScreen(new LoadingScene(this));
                break;
            case SCENE_CONSENT:
                setScreen(new ConsentScene(this, this.startMode));
                break;
            case SCENE_MENU:
                setScreen(new MainMenuScene(this, false));
                break;
            case SCENE_GAME:
                setScreen(new GameScreen(this, this.transitionReason));
                break;
            case SCENE_MENU_START:
                setScreen(new MainMenuScene(this, true));
                break;
            case SCENE_STARS_NEW:
                setScreen(new LevelCompleteScreen(this, BaseScreen.SceneId.SCENE_STARS_NEW));
                break;
            case SCENE_OPTIONS:
                setScreen(new OptionsScreen(this));
                break;
            case SCENE_PURCHASE:
                setScreen(new PurchaseScreen(this));
                break;
            case SCENE_TIPS:
                setScreen(new HelpScene(this));
                break;
            case SCENE_STARS_LEVEL:
                setScreen(new LastLevelScreen(this));
                break;
            case SCENE_STARS_OUTRO:
                setScreen(new OutroScene(this));
                break;
            case SCENE_STYLES:
                setScreen(new StyleScene(this));
                break;
            case SCENE_PROGRESS:
                setScreen(new ItemScene(this));
                break;
            case SCENE_STARS_INTRO:
                setScreen(new IntroScene(this));
                break;
            case SCENE_CREDITS:
                setScreen(new CreditsScene(this));
                break;
            case SCENE_HIGHSCORE:
                setScreen(new HighscoreScene(this));
                break;
            case SCENE_GAMEOVER:
                setScreen(new GameOverScene(this));
                break;
            case SCENE_INTERSTITIAL:
                setScreen(new InterstitialScene(this));
                break;
            case SCENE_STARS:
                setScreen(new StarsScene(this));
                break;
            case SCENE_CHECKSCORES:
                setScreen(new CheckScoresScene(this));
                break;
            default:
                setScreen(new MainMenuScene(this, false));
                break;
        }


        // The overlay is expected to be opaque here after the fade-in of switchScene, so the
        // fade-out reveals the new scene.
        if (animate) {
            this.transitioning = true;
            this.transitionStage.getRoot().clearActions();
            this.transitionStage.getRoot().addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(screenTask)));
        } else {
            ((BaseScreen) this.screen).enableBack();
        }
    }

    /**
     * Disposes the old screen, unloads packs that are loaded but neither active nor needed, and
     * queues the packs of the new scene. For example, going from SCENE_STYLES to SCENE_GAME
     * unloads PREVIEW, queues ADS_BANNER and keeps OBJECTS. If the asset manager is null, no pack
     * work is done and the scene is shown at once.
     */
    public void changeScene(final BaseScreen.SceneId scene, final boolean showTransition) {

        if (this.screen != null) {
            this.screen.dispose();
        }

        boolean packsQueued = false;

        ResourceManager resources = config.resources;

        if (resources.assetManager != null) {

            SceneAssets textures = resources.textureManager;
            Array<SceneAssets.AssetPack> toLoad = new Array<SceneAssets.AssetPack>(true, 2);
            if (SceneAssets.sceneAtlasMap.containsKey(scene)) {
                toLoad.addAll(SceneAssets.sceneAtlasMap.get(scene));
            }

            // unload packs that neither stay active nor are needed by the new scene
            Iterator<ObjectMap.Entry<SceneAssets.AssetPack, Boolean>> entries = textures.packLoaded.entries();
            while (entries.hasNext()) {
                ObjectMap.Entry<SceneAssets.AssetPack, Boolean> entry = entries.next();
                // Dropping the cached regions as well keeps findRegion from returning regions of
                // an atlas that is no longer loaded.
                if (entry.value && !textures.activePacks.contains(entry.key, true) && !toLoad.contains(entry.key, true)) {
                    String path = textures.getPackPath(entry.key);
                    if (resources.assetManager.isLoaded(path)) {
                        resources.assetManager.unload(path);
                    }
                    textures.packLoaded.put(entry.key, false);
                    textures.removePackEntries(entry.key);
                }
            }

            if (toLoad.size > 0) {

                Iterator<SceneAssets.AssetPack> iterator = toLoad.iterator();
                while (iterator.hasNext()) {
                    SceneAssets.AssetPack pack = iterator.next();
                    // Never null, because the SceneAssets constructor presets every pack to false.
                    if (!textures.packLoaded.get(pack).booleanValue()) {
                        // Marked true as soon as it is queued, before loading finishes.
                        textures.packLoaded.put(pack, true);
                        String path = textures.packPaths.get(pack);
                        if (!resources.assetManager.isLoaded(path)) {
                            resources.assetManager.load(path, TextureAtlas.class);
                        }
                    }
                }

                // Set whenever the scene lists packs, even if all of them were already loaded, so
                // such scenes still go through changeSceneDeferred.
                packsQueued = true;
            }

            if (scene == BaseScreen.SceneId.SCENE_LOAD) {
                // The loading scene needs its pack at once, so this blocks until every queued
                // asset is loaded.
                resources.assetManager.finishLoading();
            }
        }

        config.packsLoading = packsQueued;

        if (!config.packsLoading) {
            showScene(scene, showTransition);
        } else {
            changeSceneDeferred(scene, showTransition);
        }
    }

    /**
     * Polls every 0.05 s with Timer until render clears packsLoading, then posts showScene to run
     * on the render thread. For example, loading that takes 0.12 s is seen as done after about
     * three polls.
     */
    public final void changeSceneDeferred(final BaseScreen.SceneId scene, final boolean showTransition) {
        if (!config.packsLoading) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    showScene(scene, showTransition);
                }
            });
        } else {
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    changeSceneDeferred(scene, showTransition);
                }
            }, 0.05f);
        }
    }

    public void saveGame() {
        exiting = true;
        PreferenceStore store = config.preferences;
        if (store != null) {
            // loadGame splits this by "#" and each piece by "§", so the toString of the entries
            // has to produce "score§name".
            String scores = store.highscores.entries.toString("#");
            store.storage.putString("highscores", PreferenceEncoder.encode(scores));
            store.writePreference("language", store.config.country.code + "\u00a7" + store.config.country.originalCode);
            store.writePreference("music", store.musicVolume + "\u00a7" + store.soundVolume);
            store.writePreference("pa", String.valueOf(store.adCounter));
            PurchaseManager purchases = store.config.purchases;
            StringBuilder builder = new StringBuilder();
            // Written in the fixed order ADFREE, LEVEL, COMBINED, STYLE1 to STYLE5, which is the
            // position loadGame reads back.
            builder.append(purchases.owned.get(PurchaseManager.Product.ADFREE)).append("\u00a7");
            builder.append(purchases.owned.get(PurchaseManager.Product.LEVEL)).append("\u00a7");
            builder.append(purchases.owned.get(PurchaseManager.Product.COMBINED)).append("\u00a7");
            builder.append(purchases.owned.get(PurchaseManager.Product.STYLE1)).append("\u00a7");
            builder.append(purchases.owned.get(PurchaseManager.Product.STYLE2)).append("\u00a7");
            builder.append(purchases.owned.get(PurchaseManager.Product.STYLE3)).append("\u00a7");
            builder.append(purchases.owned.get(PurchaseManager.Product.STYLE4)).append("\u00a7");
            store.writePreference("pp", builder.append(purchases.owned.get(PurchaseManager.Product.STYLE5)).toString());
            store.writePreference("tutorial", store.config.tutorial.shownSteps.toString("#"));
            store.writePreference("importantmessage", String.valueOf(store.importantMessage));
            // The "intro" key holds introSeen.
            store.writePreference("intro", String.valueOf(store.introSeen));
            store.writePreference("fortunetime", String.valueOf(store.lastFortuneDay));
            store.writePreference("graphicset", String.valueOf(store.objectStyle));
            store.writePreference("playername", store.highscoreName);
            store.writePreference("consent", String.valueOf(store.consentStatus));
            store.writePreference("update", String.valueOf(store.seenUpdate));
            // By the loadGame contract, saveState writes the other keys it reads, such as pl, ppnl
            // and messagestatus.
            store.saveState();
            // flush writes the values put since the last save.
            store.storage.flush();
        }
    }

    /**
     * Without ADFREE and past level 1, each call counts one ad step. With consent NOT_SET and a
     * counter above 2, the consent scene opens. Otherwise a counter above 5 opens the interstitial
     * and resets the counter to 3 (2 on iOS), so the next one comes after 3 more calls (4 on iOS).
     * FROM_NEW_STAR skips the interstitial and lets the counter keep growing.
     */
    public void continueGame() {

        boolean loadNewScene = false;
        boolean ignoreSceneLoad = false;

        if (!config.purchases.isOwned(PurchaseManager.Product.ADFREE)) {
            // The ad counter only grows without ADFREE, once the level number exceeds 1.
            if (config.levelController.levelNumber > 1) {
                config.preferences.adCounter++;

                if ((config.consent.getStatus() == ConsentManager.ConsentStatus.NOT_SET) && config.preferences.adCounter > 2) {

                    this.startMode = StartDestination.GAME;
                    loadNewScene = true;
                    ignoreSceneLoad = true;

                    switchScene(BaseScreen.SceneId.SCENE_CONSENT);
                } else {
                    PreferenceStore store = config.preferences;
                    if (store.adCounter > 5) {
                        if (transitionReason ==  LevelController.StartMode.FROM_NEW_STAR) {
                            loadNewScene = false;
                        } else {
                            store.adCounter = (Gdx.app.getType() == Application.ApplicationType.iOS ? 2 : 3);
                            loadNewScene = true;
                            ignoreSceneLoad = true;
                            switchScene(BaseScreen.SceneId.SCENE_INTERSTITIAL);
                        }
                    }
                }
            }
        }

        // The consent or interstitial scene takes over; InterstitialScene runs enterGame later.
        if (ignoreSceneLoad) {
            return;
        }

        enterGame();
    }

    /**
     * The entry flow after the ad gate of continueGame: InterstitialScene runs it once the
     * interstitial is closed.
     */
    public void enterGame() {
        boolean loadNewScene = false;

        EntryMode mode = resolveEntryMode();
        BaseScreen.SceneId newScene = BaseScreen.SceneId.SCENE_GAME;
        
        // Default reason, kept for FROM_LEVEL, GO_STARS_LEVEL and GO_INTRO.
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

        // Every one of the five modes sets this flag, so one switchScene always follows.
        if (loadNewScene) {
            this.switchScene(newScene);
        }
    }

    /**
     * Checks run in order and the first match wins. Rank 1 without introSeen gives the intro;
     * rank 666 or more without LEVEL gives purchase; a non-empty savedGame resumes the save;
     * any other rank above 1 gives the stars level; everything else is FROM_LEVEL. savedGame
     * must be non-null.
     */
    public EntryMode resolveEntryMode() {
        EntryMode mode = EntryMode.FROM_LEVEL;
        if (config.preferences.playerRank == 1 && !config.preferences.introSeen) {
            mode = EntryMode.GO_INTRO;
        } else if (!config.purchases.isOwned(PurchaseManager.Product.LEVEL) && config.preferences.playerRank >= 666) {
            mode = EntryMode.GO_PURCHASE;
        } else if (!config.preferences.savedGame.isEmpty()) {
            mode = EntryMode.FROM_SAVE;
        } else if (config.preferences.playerRank > 1) {
            mode = EntryMode.GO_STARS_LEVEL;
        }
        return mode;
    }

    /**
     * Releases in order: music, both stages, font packer, asset manager, then the pending purchase
     * task and billing. The null checks let it run even when create did not finish.
     */
    public void disposeResources() {
        if (!disposed) {
            disposed = true;

            if (config.resources.musicSound != null && config.resources.musicSound.isPlaying()) {
                config.resources.musicSound.stop();
            }

            if (this.transitionStage != null) {
                this.transitionStage.clear();
                this.transitionStage.dispose();
            }

            if (this.stage != null) {
                this.stage.clear();
                this.stage.dispose();
            }

            if (config.resources != null) {
                // Set before the asset manager is disposed.
                config.resources.loadingStopped = true;
                if (config.resources.fontPacker != null) {
                    config.resources.fontPacker.dispose();
                }
                if (config.resources.assetManager != null) {
                    config.resources.assetManager.dispose();
                }
            }

            if (config.purchases != null) {
                PurchaseManager manager = config.purchases;
                if (manager.pendingTask != null) {
                    manager.pendingTask.cancel();
                }
                if (manager.billing != null) {
                    manager.billing.dispose();
                }
            }
        }
    }

    /**
     * Disables touches on the current stage for the duration of the change. The overlay is set to
     * alpha 0, faded in over 0.5 s, and then changeScene runs with animation, so the new scene
     * fades back out. A retry into SCENE_GAME skips the fade-in.
     */
    public final void switchScene(final BaseScreen.SceneId sceneId) {
        this.stage.getRoot().setTouchable(Touchable.disabled);

        this.transitioning = true;

        if (sceneId == BaseScreen.SceneId.SCENE_GAME && GameScreen.isRetry) {
            this.changeScene(sceneId, true);
            return;
        }

        this.transitionStage.getRoot().clearActions();

        SequenceAction action = Actions.sequence(
                Actions.alpha(0.0f, 0.0f, null),
                Actions.fadeIn(0.5f),
                Actions.run(
                        new Runnable() {
                            @Override
                            public void run() {
                                MainGame.this.changeScene(sceneId, true);
                            }
                        }));

        this.transitionStage.getRoot().addAction(action);
    }

    public void showTransition() {
        if (this.transitionStage != null) {
            this.transitionStage.clear();

            this.fadeOverlay.setSize(config.screenWidth, config.screenHeight);
            // Alignment 1 is libGDX Align.center, so the origin sits at the middle of the overlay.
            this.fadeOverlay.setOrigin(1);

            this.transitionStage.getRoot().addActor(this.fadeOverlay);
        }
    }

    /**
     * Result of resolveEntryMode; enterGame maps each value to a target scene and a
     * transitionReason.
     */
    public enum EntryMode {
        FROM_SAVE,
        FROM_LEVEL,
        GO_INTRO,
        GO_PURCHASE,
        GO_STARS_LEVEL
    }
}
