/*
 * Tests loading, the main menu and the entry flow that Continue and Start lead through.
 * resolveEntryMode picks among intro, level map, save and purchase from rank, intro flag, save and
 * owned products, and continueGame counts plays toward ads. Consent and interstitial scenes come
 * between the menu and the next scene when that counter and the consent status call for them.
 * Labels are found by their text on screen and tapped at their centre.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import adservice.AdService;

import app.game.ads.AdBanner;
import app.game.ads.AdsManager;

import org.junit.Test;

/**
 * Loading, the main menu, the continue/start decisions, consent, interstitial, dialogs and the back key.
 */
public class MenuTest extends GameTest {
    private static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;

    private void tap(String text) {
        float[] xy = centre(text, 0);
        device.tap(xy[0], xy[1]);
    }

    private AdBanner banner() {
        // The banner belongs to the platform object, which the tests treat as an AdsManager.
        return ((AdsManager) config.platform).banner;
    }

    /** The loading steps read the data, load the banner and hand over to the menu. */
    @Test
    public void loadingFillsTheGameAndOpensTheMenu() {
        assertTrue(config.resources.quotes.length > 0);
        assertTrue(config.resources.itemStates.size > 0);
        assertTrue(config.constellationView.constellations.size > 0);
        // By the time the menu is shown, the banner is already loaded and the transition stage
        // exists.
        assertTrue(banner().loaded);
        assertTrue(game.transitionStage != null);
        device.run(3f);
        assertTrue(device.screen().stream().anyMatch(l -> l.contains("Start the game")));
    }

    /** A menu item and a round button open their scenes; back on another scene returns to the menu. */
    @Test
    public void menuItemsAndRoundButtonsOpenTheirScenes() {
        device.run(3f);
        tap("Help");
        await(HelpScene.class, 5);
        device.run(1f);
        device.key(KeyEvent.KEYCODE_BACK);
        // After returning, 4 s of frames pass before the next tap, so the menu's items are in
        // place again.
        await(MainMenuScene.class, 5);
        device.run(4f);
        tap("Credits");
        await(CreditsScene.class, 5);
    }

    /** Holding Continue for 3 s clears the save, and the game starts fresh instead of at the save point. */
    @Test
    public void holdingContinueClearsTheSave() {
        config.preferences.introSeen = true;
        // The menu is expected to show this save as "Continue level 7".
        config.preferences.savedGame = "a\u00a7b\u00a7c\u00a7d\u00a77";
        // The menu is opened again so it reads the introSeen flag and the save just set.
        game.changeScene(BaseScreen.SceneId.SCENE_MENU, false);
        device.run(3f);
        float[] xy = centre("Continue level 7", 0);
        // Touches go straight to the stage, so the press is held through 3.5 s of frames, longer
        // than the 3 s hold.
        game.stage.touchDown((int) xy[0], (int) xy[1], 0, 0);
        device.run(3.5f);
        game.stage.touchUp((int) xy[0], (int) xy[1], 0, 0);
        await(GameScreen.class, 5);
        // A fresh start after the held press is entered FROM_LAST_LEVEL, not from the save.
        assertEquals(LevelController.StartMode.FROM_LAST_LEVEL, game.transitionReason);
    }

    /** The ad gate counts plays, and the entry mode follows rank, intro, purchase and save. */
    @Test
    public void continueDecidesBetweenAdsIntroPurchaseSaveAndLevel() {
        PreferenceStore prefs = config.preferences;
        PurchaseManager purchases = config.purchases;
        prefs.playerRank = 1;
        // Each step changes one value. Rank 1 without the intro gives GO_INTRO, and once the intro
        // is seen FROM_LEVEL. Rank 5 without a save gives GO_STARS_LEVEL, and with a save
        // FROM_SAVE. Rank 666 gives GO_PURCHASE until the LEVEL product is owned.
        assertEquals(MainGame.EntryMode.GO_INTRO, game.resolveEntryMode());
        prefs.introSeen = true;
        assertEquals(MainGame.EntryMode.FROM_LEVEL, game.resolveEntryMode());
        prefs.playerRank = 5;
        assertEquals(MainGame.EntryMode.GO_STARS_LEVEL, game.resolveEntryMode());
        prefs.savedGame = "saved";
        assertEquals(MainGame.EntryMode.FROM_SAVE, game.resolveEntryMode());
        prefs.playerRank = 666;
        assertEquals(MainGame.EntryMode.GO_PURCHASE, game.resolveEntryMode());
        purchases.setOwned(PurchaseManager.Product.LEVEL, true);
        assertEquals(MainGame.EntryMode.FROM_SAVE, game.resolveEntryMode());

        // the entry flow of a rank above 1 without a save opens the last level with FROM_LAST_LEVEL
        prefs.savedGame = "";
        prefs.playerRank = 5;
        prefs.adCounter = 1;
        // Level 1 does not count, so adCounter stays 1; level 2 raises it to 2.
        config.levelController.levelNumber = 1;
        game.continueGame();
        assertEquals(1, prefs.adCounter);
        config.levelController.levelNumber = 2;
        game.continueGame();
        assertEquals(2, prefs.adCounter);
        assertEquals(null, game.startMode);
        assertEquals(LevelController.StartMode.FROM_LAST_LEVEL, game.transitionReason);
        config.consent.setStatus(ConsentManager.ConsentStatus.PERSONALIZED);
        // With personalized consent, counter 5 becomes 6 and the reason FROM_NEW_STAR is replaced
        // by FROM_LAST_LEVEL.
        prefs.adCounter = 5;
        game.transitionReason = LevelController.StartMode.FROM_NEW_STAR;
        game.continueGame();
        assertEquals(6, prefs.adCounter);
        assertEquals(LevelController.StartMode.FROM_LAST_LEVEL, game.transitionReason);
        purchases.setOwned(PurchaseManager.Product.ADFREE, true);
        game.transitionReason = LevelController.StartMode.NONE;
        // Owning ADFREE leaves the counter at 6.
        game.continueGame();
        assertEquals(6, prefs.adCounter);
        assertEquals(LevelController.StartMode.FROM_LAST_LEVEL, game.transitionReason);
        purchases.setOwned(PurchaseManager.Product.ADFREE, false);
        game.transitionReason = LevelController.StartMode.NONE;
        // Without ADFREE, the same call turns the counter from 6 to 3 and leaves the reason NONE,
        // and the interstitial scene follows.
        game.continueGame();
        assertEquals(3, prefs.adCounter);
        assertEquals(LevelController.StartMode.NONE, game.transitionReason);
        await(InterstitialScene.class, 5);
    }

    /** After two counted plays without consent the choice is asked; it loads the banner, and OK continues. */
    @Test
    public void consentChoiceLoadsTheBannerAndOkContinues() {
        config.levelController.levelNumber = 2;
        // Counter 2 at a counted level, with no consent status set, brings up the consent scene;
        // rank 666 sends OK on to the purchase screen.
        config.preferences.adCounter = 2;
        config.preferences.playerRank = 666;
        device.run(3f);
        tap("Start the game");
        await(ConsentScene.class, 5);
        device.run(1f);
        // Back does not leave the consent scene.
        device.key(KeyEvent.KEYCODE_BACK);
        device.run(1f);
        assertTrue(game.getScreen() instanceof ConsentScene);
        // The banner is marked unloaded, so the later check shows that the choice loaded it again.
        banner().loaded = false;
        // after = -1 taps the line just above the "General ads" label.
        float[] icon = centre("General ads", -1);
        device.tap(icon[0], icon[1]);
        device.run(0.5f);
        assertEquals(ConsentManager.ConsentStatus.NON_PERSONALIZED, config.consent.getStatus());
        assertTrue(banner().loaded);
        // The last ad request the service received asks for non-personalized ads.
        assertTrue(AdService.lastRequest.request.getBoolean("non_personalized"));
        tap("OK");
        await(PurchaseScreen.class, 5);
    }

    /** The interstitial shows after five counted plays, closes itself and the entry flow goes on. */
    @Test
    public void interstitialClosesAndTheGameContinues() {
        // Consent already given skips the consent scene, and counter 5 at a counted level leads to
        // the interstitial.
        config.consent.setStatus(ConsentManager.ConsentStatus.PERSONALIZED);
        config.levelController.levelNumber = 2;
        config.preferences.adCounter = 5;
        config.preferences.playerRank = 666;
        device.run(3f);
        tap("Start the game");
        await(InterstitialScene.class, 5);
        // The flag is false while the interstitial shows and true once it has closed and handed
        // over to the purchase screen.
        assertFalse(config.interstitialClosed);
        await(PurchaseScreen.class, 5);
        assertTrue(config.interstitialClosed);
    }

    /** Dialogs: a purchase result shows a message; its button closes it. */
    @Test
    public void messageDialogShowsAndCloses() {
        device.run(3f);
        tap("Shop");
        await(PurchaseScreen.class, 5);
        device.run(1f);
        tap("No price yet");
        device.run(3f);
        // With no price available, the tap ends in the "purchase was cancelled" message.
        assertTrue(device.screen().stream().anyMatch(l -> l.contains("The purchase was cancelled.")));
        tap("Next");
        device.run(0.5f);
        assertFalse(device.screen().stream().anyMatch(l -> l.contains("The purchase was cancelled.")));
    }

    /** Back on the menu ends the app. */
    @Test
    public void backOnTheMenuExits() {
        device.run(1f);
        device.key(KeyEvent.KEYCODE_BACK);
        // Back on the menu makes the launcher activity finish.
        assertTrue(launcher.isFinishing());
    }
}
