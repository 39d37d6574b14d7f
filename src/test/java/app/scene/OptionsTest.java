/*
 * Plays the options, shop, styles, progress, help and credits scenes through the game's device.
 * Helpers read the device's screen dump, whose lines end in " at x y", find a line by its text and
 * tap those coordinates, while open() taps a menu entry and waits for its scene. Settings and
 * purchases live in the GameConfig singleton shared by every test, so resetSettings() restores the
 * changed preferences after each one. PurchaseManager.resultCode is static too: open() zeroes it,
 * so awaitUnpaid() only sees the answer to a purchase made after the last open(). Products become
 * owned only through UnpaidBilling.grant or setOwned.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import billing.UnpaidBilling;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import device.DeviceSession;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;

/**
 * Options, purchases, styles, progress, help and credits, played from the menu's round buttons and items on the
 * stand-in device; billing answers unpaid and only this test's own grant call buys.
 */
public class OptionsTest extends GameTest {
    /**
     * One instance for the whole run; the assertions read and write its preferences, purchases and
     * resources directly.
     */
    private static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;

    /** The centre of the first on-screen line holding the text, waiting up to the given seconds. */
    private float[] at(String text, float seconds) {
        // Polls in steps of 0.1 s of device time. The screen is scanned before the time check, so
        // a text already shown is found without running the device. For example, the line label
        // "OK" at 240 400 matches label "OK". The part after the last " at " splits into 240 and
        // 400, and since 400 lies within the screen height, {240, 400} is returned.
        for (float t = 0; ; t += 0.1f) {
            for (String line : device.screen()) {
                int i = line.lastIndexOf(" at ");
                // With the closing quote in the text, as label() adds it, label "OK" matches only
                // that exact label and not label "OKAY"; i > 0 skips lines without coordinates.
                if (line.contains(text) && i > 0) {
                    String[] xy = line.substring(i + 4).split(" ");
                    float x = Float.parseFloat(xy[0]), y = Float.parseFloat(xy[1]);
                    // A line whose y lies outside the screen, such as a list row scrolled away, is
                    // ignored, and the wait goes on until it comes into view.
                    if (y >= 0 && y <= DeviceSession.HEIGHT) {
                        return new float[] {x, y};
                    }
                }
            }
            if (t >= seconds) {
                throw new AssertionError("\"" + text + "\" not shown: " + device.screen());
            }
            device.run(0.1f);
        }
    }

    private void tap(String text) {
        // Gives the text five seconds to appear; if it never does, the AssertionError from at()
        // ends the test.
        float[] xy = at(text, 5);
        device.tap(xy[0], xy[1]);
    }

    /** Answers the message dialog once its button has grown in. */
    private void next() {
        device.run(1f);
        tap("label \"Next\"");
        device.run(0.5f);
    }

    private String label(String key) {
        // Wraps the localized string as the screen shows it, so the match holds in whatever
        // language the strings resolve to.
        return "label \"" + config.strings.localize(key) + "\"";
    }

    private void tapActor(Actor actor) {
        // Maps the actor's centre from its own coordinates to the stage and then to screen
        // coordinates, the space device.tap() takes; the actor must be on a stage, since
        // getStage() is null otherwise.
        Vector2 c = actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        device.tap(c.x, c.y);
    }

    /** Taps the menu's item or round button and waits for its scene to settle. */
    private <T extends BaseScreen> T open(String item, Class<T> scene) {
        device.run(1.5f);
        // Cleared before the tap, so a 3 seen later comes from this scene's purchase and not an
        // earlier test's.
        PurchaseManager.resultCode = 0;
        tap("label \"" + item + "\"");
        T shown = await(scene, 5);
        device.run(1f);
        return shown;
    }

    /** Waits until the billing stand-in has answered the purchase as unpaid (the code is static: open() clears it). */
    private void awaitUnpaid() {
        // Checks every 0.05 s of device time for up to 5 s; the assertion after the loop fails if
        // 3 never came.
        for (float t = 0; PurchaseManager.resultCode != 3 && t < 5; t += 0.05f) {
            device.run(0.05f);
        }
        assertEquals(3, PurchaseManager.resultCode);
    }

    /** The settings singleton outlives a test: put back what these tests change. */
    @After
    public void resetSettings() {
        config.preferences.musicVolume = 0.5f;
        config.preferences.objectStyle = 0;
        config.preferences.introSeen = false;
        config.preferences.playerRank = 1;
        // Reloads the style-0 pack so the textures match objectStyle again after a test chose
        // another style.
        config.resources.textureManager.reloadObjectPack(0);
    }

    /** Music off, a country from the list, and back applies the audio settings. */
    @Test
    public void optionsSwitchMusicOffAndPickCountry() {
        OptionsScreen options = open("Options", OptionsScreen.class);
        // Muting takes effect on the tap itself: the volume is checked without running the device.
        tapActor(options.musicButton.getChild(0));
        assertEquals(0f, config.preferences.musicVolume, 0f);
        tapActor(options.countryButton.getChild(0));
        tap("label \"United Kingdom\"");
        // The country is only set once OK is tapped; its code is then GBR and the options screen
        // shows its name.
        tap("label \"OK\"");
        assertEquals("GBR", config.country.originalCode);
        at("label \"United Kingdom\"", 2);
        device.key(KeyEvent.KEYCODE_BACK);
        await(MainMenuScene.class, 5);
        // Going back with the volume at 0 leaves the music file unloaded.
        assertFalse(config.resources.assetManager.isLoaded("sfx/music.mp3"));
    }

    /** A typed code goes to the redeem server, which refuses it; nothing is unlocked. */
    @Test
    public void redeemCodeIsRefused() {
        OptionsScreen options = open("Options", OptionsScreen.class);
        tapActor(options.codeButton.getChild(0));
        device.type("secret");
        device.key(KeyEvent.KEYCODE_ENTER);
        at(label("code_invalid"), 10);
        // After the refusal the typed text stays in the field and nothing is owned.
        assertEquals("secret", options.codeField.getText());
        assertEquals(0, config.purchases.owned.size);
    }

    /** Buying ad-free; the store stand-in answers unpaid, the test pays, the row shows its checkmark. */
    @Test
    public void paidPurchaseShowsItsCheckmark() {
        PurchaseScreen shop = open("Shop", PurchaseScreen.class);
        tapActor(shop.purchaseButtons[0].findActor("price"));
        // The grant comes only after billing has answered unpaid, so the success message can only
        // come from the grant.
        awaitUnpaid();
        assertTrue(UnpaidBilling.grant("skuadfree"));
        at(label("message_purchase_ok"), 3);
        next();
        // Row 0 is the ad-free product: once owned, its checkmark shows and its price hides.
        assertTrue(shop.purchaseButtons[0].findActor("checkmark").isVisible());
        assertFalse(shop.purchaseButtons[0].findActor("price").isVisible());
        assertTrue(config.purchases.isOwned(PurchaseManager.Product.ADFREE));
    }

    /** An unpaid purchase and a restore with nothing to restore leave every product locked. */
    @Test
    public void unpaidPurchaseAndEmptyRestoreUnlockNothing() {
        PurchaseScreen shop = open("Shop", PurchaseScreen.class);
        tapActor(shop.purchaseButtons[3].findActor("price"));
        // No grant follows this purchase, so the unpaid answer ends in the cancel message.
        at(label("message_purchase_cancel"), 5);
        next();
        tapActor(shop.restoreButton);
        at(label("message_purchase_restore_ok"), 5);
        next();
        assertEquals(0, config.purchases.owned.size);
        for (int i = 0; i < shop.purchaseButtons.length; i++) {
            assertTrue(shop.purchaseButtons[i].findActor("price").isVisible());
        }
    }

    /** COMBINED unlocks ad-free and the levels, and its row leaves the shop; an unknown store id unlocks nothing. */
    @Test
    public void combinedProductUnlocksAdFreeAndLevels() {
        // Both grants come before the shop opens, so its rows are built from the resulting
        // ownership; grant returns true even for an id no product has.
        assertTrue(UnpaidBilling.grant("skucombined"));
        assertTrue(UnpaidBilling.grant("skuunknown"));
        PurchaseManager purchases = config.purchases;
        assertTrue(purchases.isOwned(PurchaseManager.Product.ADFREE));
        assertTrue(purchases.isOwned(PurchaseManager.Product.LEVEL));
        // Exactly ADFREE and LEVEL are owned: the unknown id added nothing.
        assertEquals(2, purchases.owned.size);
        PurchaseScreen shop = open("Shop", PurchaseScreen.class);
        assertEquals(6, shop.purchaseButtons.length);
        assertFalse(shop.purchaseButtons[1].findActor("price").isVisible());
        assertTrue(shop.purchaseButtons[3].findActor("price").isVisible());
        assertTrue(device.screen().stream().noneMatch(line -> line.contains("label \"Full pack\"")));
    }

    /** Buying a style from its row, then choosing it points the object pack at that style. */
    @Test
    public void boughtStyleIsChosen() {
        StyleScene styles = open("Styles", StyleScene.class);
        // The row index equals the style number: row 2 sells style 2, store id skustyle2.
        tapActor(styles.styleRows[2].findActor("price"));
        awaitUnpaid();
        assertTrue(UnpaidBilling.grant("skustyle2"));
        at(label("message_purchase_ok_style"), 3);
        next();
        tapActor(styles.styleRows[2].findActor("checkmark"));
        // Tapping the bought row's checkmark sets the style and points the object pack at that
        // style's file.
        assertEquals(2, config.preferences.objectStyle);
        assertEquals("gfx/texturepacks/objects2-std.txt", config.resources.textureManager.getPackPath(SceneAssets.AssetPack.OBJECTS));
        // a style's own folder (key above 99) has no animation for a type its table lacks
        assertNull(AnimationFactory.createAnimationVariant(AnimationFactory.AnimationType.bubbleAnimation, 101));
    }

    /** Only the standard style is free; styles 4 and 5 have no store id, so no grant unlocks them. */
    @Test
    public void stylesStayLockedUntilBought() {
        assertTrue(UnpaidBilling.grant("skustyle4"));
        config.purchases.setOwned(PurchaseManager.Product.STYLE5, true);
        StyleScene styles = open("Styles", StyleScene.class);
        assertTrue(styles.styleRows[0].findActor("checkmark").isVisible());
        // styleRows has STYLE_COUNT + 1 rows, row 0 being the standard style; every other row
        // stays locked despite the grant and setOwned above.
        for (int style = 1; style <= StyleScene.STYLE_COUNT; style++) {
            assertFalse(StyleScene.isOwned(style));
            assertFalse(styles.styleRows[style].findActor("checkmark").isVisible());
            assertTrue(styles.styleRows[style].findActor("price").isVisible());
        }
        // Tapping style 4's price ends in the cancel message and leaves the chosen style at 0.
        tapActor(styles.styleRows[4].findActor("price"));
        at(label("message_purchase_cancel"), 5);
        assertEquals(0, config.preferences.objectStyle);
    }

    /** Locked entries show "?", and after the intro was seen it can be replayed from the list. */
    @Test
    public void progressReplaysTheSeenIntro() {
        // Set before the scene opens, since the replay entry depends on it.
        config.preferences.introSeen = true;
        open("Progress", ItemScene.class);
        at("label \"?\"", 2);
        tap(label("intro_restart"));
        await(IntroScene.class, 5);
    }

    /** Three taps clear the scores, three the saved level, five reset the game to level 1. */
    @Test
    public void helpResetsScoresLevelAndGame() {
        config.preferences.highscores.entries.get(0).name = "bob";
        config.preferences.savedGame = "saved";
        config.preferences.playerRank = 40;
        config.tutorial.shownSteps.add("1");
        HelpScene help = open("Help", HelpScene.class);
        // Six drags from y 700 up to y 100 scroll the help list so the reset rows come into view.
        for (int i = 0; i < 6; i++) {
            device.drag(240, 700, 240, 100);
        }
        device.run(1f);
        String[] rows = {"resethighscores", "reset", "resetgame"};
        for (String row : rows) {
            Actor sign = help.stage.getRoot().findActor("itemImage_" + row);
            // The game reset takes five taps, the other two rows three each.
            for (int tap = 0; tap < (row.equals("resetgame") ? 5 : 3); tap++) {
                tapActor(sign);
            }
        }
        assertEquals("---", config.preferences.highscores.entries.get(0).name);
        assertEquals("", config.preferences.savedGame);
        assertEquals(1, config.preferences.playerRank);
        assertEquals(0, config.tutorial.shownSteps.size);
        at(label("help_resetgame_done"), 1);
    }

    /** Rate and more games open the store pages; opening the credits clears the update badge. */
    @Test
    public void creditsOpenRatingAndMoreGames() {
        // A value unequal to the current update leaves the badge pending before the credits open.
        config.preferences.seenUpdate = "older";
        open("Credits", CreditsScene.class);
        assertEquals(config.preferences.currentUpdate, config.preferences.seenUpdate);
        tap(label("credits_rating"));
        // getNextStartedActivity takes the next recorded intent; the final null shows the two taps
        // started no third activity.
        Intent rate = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(config.strings.localize("ad-shuffle-Android"), rate.getDataString());
        tap(label("credits_moregames"));
        assertTrue(Shadows.shadowOf(launcher).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/dev"));
        assertNull(Shadows.shadowOf(launcher).getNextStartedActivity());
    }
}
