/*
 * Base for the scene tests. Before each test it opens a new device session, keeps its launcher and
 * game, and waits up to 20 s for the main menu. Tests then step frames with device.run and find
 * things in the text lines device.screen returns. await and until wait on a screen or a condition,
 * and centre turns a shown line into tap coordinates.
 */
package app.scene;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;

import device.DeviceSession;
import device.GdxShadowGLES20;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the launcher on the stand-in device; tests drive it like a player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GdxShadowGLES20.class})
public abstract class GameTest {
    protected DeviceSession device;
    protected AndroidLauncher launcher;
    protected MainGame game;

    @Before
    public void startGame() throws Exception {
        device = new DeviceSession();
        launcher = device.start();
        game = launcher.game;
        await(MainMenuScene.class, 20);
    }

    /** Draws frames until the given scene is shown, at most the given seconds. */
    protected <T extends Screen> T await(Class<T> scene, float seconds) {
        until(() -> scene.isInstance(game.getScreen()), seconds);
        // Checked again after until, because until also returns when the time runs out.
        assertTrue("expected " + scene.getSimpleName() + " but the screen is " + game.getScreen(), scene.isInstance(game.getScreen()));
        return scene.cast(game.getScreen());
    }

    /** Draws frames until the condition holds, at most the given seconds. */
    protected void until(BooleanSupplier done, float seconds) {
        // The limit is host wall-clock time, not game time: each pass draws 0.1 s of game time, so
        // how many frames fit depends on the host's speed.
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            device.run(0.1f);
        }
    }

    /** The centre, in screen pixels, of the screen line that lies the given number of lines after the first one holding the text. */
    protected float[] centre(String text, int after) {
        java.util.List<String> lines = device.screen();
        // Fails with "not shown" when no line holds the text; i is the first line that holds it.
        int i = lines.indexOf(lines.stream().filter(l -> l.contains(text)).findFirst().orElseThrow(() -> new AssertionError(text + " not shown")));
        // The coordinates are the two words after the last " at " on the chosen line, so a line
        // ending "at 240 400" gives {240, 400}. after may be negative to pick a line above the
        // label.
        String[] xy = lines.get(i + after).substring(lines.get(i + after).lastIndexOf(" at ") + 4).split(" ");
        return new float[] {Float.parseFloat(xy[0]), Float.parseFloat(xy[1])};
    }
}
