/*
 * Checks that state written before a pause survives a full restart, and that every scene id can be
 * opened and run. The first test fills preferences, consent and tutorial marks through the shared
 * GameConfig, restarts the launcher and reads them back from the fresh start. The second switches
 * to each id in turn and checks the shown screen's sceneId.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;

import org.junit.Test;

public class CoreTest extends GameTest {
    private static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;

    /** Pause saves, resume draws on, finishing disposes; a fresh start reads the saved state back. */
    @Test
    public void savedStateComesBackAfterARestart() throws Exception {
        PreferenceStore store = config.preferences;
        store.playerRank = 42;
        store.musicVolume = 0.25f;
        store.highscores.entries.get(0).score = 5000;
        store.highscores.entries.get(0).name = "Ann";
        config.consent.setStatus(ConsentManager.ConsentStatus.NON_PERSONALIZED);
        config.tutorial.markSeen("tutorial_game4b");
        // Pause and resume come before any frame is drawn, so the saved state goes through the
        // pause path while the game keeps running.
        device.controller.pause();
        device.controller.resume();
        device.run(0.5f);
        assertTrue(device.screen().stream().anyMatch(line -> line.startsWith("label")));

        // restart hands back a new launcher, so launcher and game are both replaced; await reads
        // game, and the old one is disposed.
        launcher = device.restart();
        assertTrue(game.disposed);
        game = launcher.game;
        await(MainMenuScene.class, 20);
        // Read again from the config rather than reusing the earlier reference, so the checks see
        // the store the fresh start loaded.
        store = config.preferences;
        assertEquals(42, store.playerRank);
        assertTrue(device.screen().stream().anyMatch(line -> line.contains("level 42")));
        assertEquals(0.25f, store.musicVolume, 0f);
        assertEquals("5000\u00a7Ann", store.highscores.entries.get(0).toString());
        assertEquals(ConsentManager.ConsentStatus.NON_PERSONALIZED, config.consent.getStatus());
        // The mark above used the full name and this check uses the short one; both must reach the
        // same entry for the test to pass.
        assertTrue(config.tutorial.isSeen("4b"));
    }

    /** Every scene id opens the scene that declares it, and the scene runs; loading hands over to the menu. */
    @Test
    public void everySceneIdOpensItsScene() {
        config.preferences.playerRank = 3;
        for (BaseScreen.SceneId id : BaseScreen.SceneId.values()) {
            if (id == BaseScreen.SceneId.SCENE_MENU_START) {
                continue;
            }
            Screen before = game.getScreen();
            // Set again before every switch, so each scene is entered with the same reason
            // whatever the previous one left there.
            game.transitionReason = LevelController.StartMode.FROM_LAST_LEVEL;
            game.switchScene(id);
            // At most 100 steps of 0.05 s, so about 5 s of game time, until the screen object
            // changes.
            for (int i = 0; i < 100 && game.getScreen() == before; i++) {
                device.run(0.05f);
            }
            assertEquals(id, ((BaseScreen) game.getScreen()).sceneId);
            // The loading scene moves on to the menu by itself, so the menu is awaited before the
            // next id is switched to.
            if (id == BaseScreen.SceneId.SCENE_LOAD) {
                await(MainMenuScene.class, 20);
            }
            device.run(1.5f);
        }
    }
}
