/*
 * Drives game over, the score check and the high-score lists through the device. It finds text in
 * the screen dump and taps the coordinates that end each line. CheckScoresScene.points is static
 * and must be set before switching to a scene that reads it. The score server and the preferences
 * outlive a test, so tests that submit call freshScores() first. device.network(false) cuts the
 * connection, after which sends and list loads fail.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;

import scoreserver.ScoreServer;

/**
 * Game over, checking and submitting a score, and the high-score lists, played on the stand-in device against
 * the stand-in score server.
 */
public class ScoresTest extends GameTest {
    /** The line of the screen that holds the text, or null. */
    private String find(String text) {
        return device.screen().stream().filter(line -> line.contains(text)).findFirst().orElse(null);
    }

    /** Waits up to the given seconds for the text to show. */
    private String awaitText(String text, float seconds) {
        // Checks every 0.1 s of device time; after the loop, the text is searched again for both
        // the assertion and the result.
        for (float t = 0; find(text) == null && t < seconds; t += 0.1f) {
            device.run(0.1f);
        }
        assertTrue("expected \"" + text + "\" on " + device.screen(), find(text) != null);
        return find(text);
    }

    /** Taps the centre of what shows the text. */
    private void tap(String text, float seconds) {
        // The last two words of the line are read as its x and y, so only lines ending in
        // coordinates can be tapped.
        String[] w = awaitText(text, seconds).trim().split("\\s+");
        device.tap(Float.parseFloat(w[w.length - 2]), Float.parseFloat(w[w.length - 1]));
    }

    /** Taps the right end of the name field (cursor at the end), types the text, then deletes. */
    private void type(String letters, int deletes) {
        // The first line containing field " is taken as the name field; the tap 150 px right of
        // its centre is what sets the cursor after any text.
        String[] w = awaitText("field \"", 5).trim().split("\\s+");
        device.tap(Float.parseFloat(w[w.length - 2]) + 150, Float.parseFloat(w[w.length - 1]));
        device.type(letters);
        for (int i = 0; i < deletes; i++) {
            device.key(KeyEvent.KEYCODE_DEL);
        }
    }

    /** A fresh install's name and local list (the settings singleton outlives a test). */
    private void freshScores() {
        ScoreServer.clear();
        BaseScreen.config.preferences.highscoreName = "";
        BaseScreen.config.preferences.highscores.reset();
    }

    @Test
    public void gameOverShowsQuoteAndLeadsToScoreCheck() {
        // as GameScreen.goBack does when the moves are used up
        CheckScoresScene.points = 5000;
        game.switchScene(BaseScreen.SceneId.SCENE_GAMEOVER);
        await(GameOverScene.class, 5);
        awaitText("image cat_sad", 2);
        // The sad cat and a label opening with a parenthesis are shown before Next is offered.
        awaitText("label \"(", 5);
        tap("label \"Next\"", 3);
        await(CheckScoresScene.class, 3);
    }

    @Test
    public void submittedScoreShowsInEveryList() {
        freshScores();
        CheckScoresScene.points = 5000;
        game.switchScene(BaseScreen.SceneId.SCENE_CHECKSCORES);
        await(CheckScoresScene.class, 5);
        // With empty lists, 5000 points take place 1 locally, in the country and in the world.
        awaitText("Place 1 on this device / Place 1 in your country / Place 1 in the world", 5);
        // Save stays hidden until a name is typed.
        assertTrue(find("label \"Save\"") == null);
        type("bob", 0);
        tap("label \"Save\"", 2);
        await(HighscoreScene.class, 10);
        assertEquals("bob", ScoreServer.scores().get(0).name);
        ScoreTable table = BaseScreen.config.preferences.highscores;
        // The local table keeps 100 entries, with the submitted name on top.
        assertEquals(100, table.entries.size);
        assertEquals("bob", table.entries.get(0).name);
        // the lists as the menu opens them
        device.run(1);
        device.key(KeyEvent.KEYCODE_BACK);
        await(MainMenuScene.class, 5);
        device.run(3);
        tap("label \"High scores\"", 8);
        await(HighscoreScene.class, 5);
        // In the fresh local table, the new score is followed by a placeholder at 1.000 points.
        awaitText("Local[WHITE] /  / 1. bob (5.000) / 2. --- (1.000)", 3);
        tap("label \"Country\"", 2);
        awaitText("[WHITE] /  / 1. bob (5.000) / \"", 5);
        tap("label \"World\"", 2);
        awaitText("World[WHITE] /  / 1. bob (5.000) / \"", 5);
    }

    @Test
    public void emptyNameIsRefused() {
        freshScores();
        CheckScoresScene.points = 3000;
        game.switchScene(BaseScreen.SceneId.SCENE_CHECKSCORES);
        await(CheckScoresScene.class, 5);
        // a name typed and deleted again leaves Save shown; the server answers "noname"
        type("ann", 3);
        awaitText("field \"\"", 1);
        tap("label \"Save\"", 2);
        awaitText("Please choose another name.", 5);
        device.run(1);
        tap("label \"Next\"", 2);
        // A refused name sends nothing: the server's list stays empty until an accepted name is
        // saved.
        assertTrue(ScoreServer.scores().isEmpty());
        type("eve", 0);
        tap("label \"Save\"", 2);
        await(HighscoreScene.class, 10);
        assertEquals("eve", ScoreServer.scores().get(0).name);
    }

    @Test
    public void unreachableServerShowsErrorsAndKeepsLocalOnly() throws Exception {
        freshScores();
        device.network(false);
        // a score equal to the local placeholders earns no place
        CheckScoresScene.points = 1000;
        game.switchScene(BaseScreen.SceneId.SCENE_CHECKSCORES);
        await(CheckScoresScene.class, 5);
        // Allows up to 15 s for the failed send to be reported.
        awaitText("The points could not be sent.", 15);
        tap("label \"No\"", 2);
        String message = awaitText("1.000 points", 2);
        // 1000 points only tie the placeholders, so the message names no place.
        assertFalse(message.contains("Place"));
        tap("label \"OK\"", 2);
        HighscoreScene scores = await(HighscoreScene.class, 5);
        tap("label \"Country\"", 2);
        awaitText("The list could not be loaded.", 15);
        tap("label \"Local\"", 2);
        device.run(0.5f);
        // Returning to the local list removes the load error.
        assertNull(find("The list could not be loaded."));
        // a failure that the loader reports from its own thread reaches the scene on a frame
        Thread loader = new Thread(() -> new ScoreLoadListener(scores, HighscoreScene.ScoreScope.COUNTRY).failed(new java.io.IOException()));
        loader.start();
        loader.join();
        // Right after the thread ends, the message is still absent; it appears only once frames
        // run.
        assertNull(find("The list could not be loaded."));
        awaitText("The list could not be loaded.", 2);
    }
}
