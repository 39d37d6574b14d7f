/*
 * Runs the game with the locale property set to de-DE for the whole class. It checks that a German
 * quote is loaded and uses the options screen's language row to switch the texts to English and
 * back, judged by the label lines on screen. The property is cleared after the class so that later
 * classes start without it.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import device.DeviceSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A phone set to Germany (the stand-in device's locale option): the German texts and the language row that switches
 * them.
 */
public class GermanPhoneTest extends GameTest {
    @BeforeClass
    public static void phoneInGermany() {
        // @BeforeClass runs before the base class's @Before, so the session in startGame is
        // created with this locale.
        System.setProperty(DeviceSession.LOCALE, "de-DE");
    }

    @AfterClass
    public static void phoneBackInTheUnitedStates() {
        System.clearProperty(DeviceSession.LOCALE);
    }

    private boolean shown(String text) {
        // Matches the label with its quotes, so "Sprache" does not also match a longer label that
        // contains the word.
        return device.screen().stream().anyMatch(l -> l.contains("label \"" + text + "\""));
    }

    /** Taps the screen line that lies the given number of lines after the first label showing the text. */
    private void tap(String text, int after) {
        // Two seconds of frames come first, so the labels are on screen before their lines are
        // read.
        device.run(2f);
        float[] xy = centre("label \"" + text + "\"", after);
        device.tap(xy[0], xy[1]);
    }

    /** Options, Language: the menu's texts turn English, and the row turns them German again. */
    @Test
    public void languageSwitchesTheTextsBetweenGermanAndEnglish() {
        assertEquals("Ein wenig Geduld verwandelt Blei in Gold.", GameConfig.SingletonHolder.INSTANCE.resources.quotes[0][0]);
        tap("Optionen", 0);
        await(OptionsScreen.class, 5);
        assertTrue(shown("deutsch") && shown("Germany"));
        // after = -1 taps the screen line just above the "Sprache" label, not the label itself.
        tap("Sprache", -1);
        assertTrue(shown("english"));
        device.key(KeyEvent.KEYCODE_BACK);
        await(MainMenuScene.class, 5);
        tap("Options", 0);
        await(OptionsScreen.class, 5);
        // The same row, now labelled in English; this second tap turns the texts German again, and
        // the menu's "Spiel starten" confirms it.
        tap("Language", -1);
        device.key(KeyEvent.KEYCODE_BACK);
        await(MainMenuScene.class, 5);
        device.run(2f);
        assertTrue(shown("Spiel starten"));
    }
}
