/*
 * Plays the star-map scenes by switching the game to a scene id, waiting for it, then rendering
 * the scene directly to move its timeline on. playerRank, introSeen and purchases in the shared
 * GameConfig decide what each scene shows, so a test sets them before the switch. Screen lines end
 * in " at x y", which tapOn() uses to tap a found item.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;

import org.junit.Test;

/**
 * The star map scenes: new star, last level, intro, outro and the constellation viewer.
 */
public class StarMapTest extends GameTest {
    private final GameConfig config = GameConfig.SingletonHolder.INSTANCE;

    /** Waits for the scene switch and fade-in, then plays the scene's own timeline for the given seconds. */
    private <T extends Screen> T play(Class<T> scene, float seconds) {
        // Waits while a transition runs, at most 300 steps of 0.1 s, once before and once after
        // the scene is awaited, so the fade-in is over before the timeline plays.
        for (int i = 0; i < 300 && game.transitioning; i++) {
            device.run(0.1f);
        }
        T shown = await(scene, 20);
        for (int i = 0; i < 300 && game.transitioning; i++) {
            device.run(0.1f);
        }
        for (float t = 0; t < seconds; t += 0.1f) {
            // Calls render directly in 0.1 s frames, so only this scene's timeline moves; 12
            // seconds means about 120 frames. The device run after it refreshes the screen dump.
            shown.render(0.1f);
        }
        device.run(0.2f);
        return shown;
    }

    /** Taps the first thing on the screen whose line contains the text. */
    private void tapOn(String text) {
        String line = device.screen().stream().filter(l -> l.contains(text)).findFirst().orElseThrow(() -> new AssertionError(text + " not on " + device.screen()));
        // The first matching line wins, and the two words after its last " at " give the tap
        // point.
        String[] at = line.substring(line.lastIndexOf(" at ") + 4).split(" ");
        device.tap(Float.parseFloat(at[0]), Float.parseFloat(at[1]));
    }

    private boolean onScreen(String text) {
        return device.screen().stream().anyMatch(l -> l.contains(text));
    }

    private void fromMenu(int rank, boolean introSeen, String item) {
        // Set before the menu opens, so its entries reflect the rank and whether the intro was
        // seen.
        config.preferences.playerRank = rank;
        config.preferences.introSeen = introSeen;
        game.switchScene(BaseScreen.SceneId.SCENE_MENU);
        play(MainMenuScene.class, 3);
        tapOn(item);
    }

    @Test
    public void constellationViewerHighlightsTogglesAndScrolls() {
        fromMenu(20, true, "Constellations");
        StarsScene stars = play(StarsScene.class, 2);
        // At rank 20, ten stars are cached before any scrolling.
        assertEquals(10, stars.starCache.size);
        tapOn("image level_star");
        assertEquals(0, stars.selectedIndex);
        assertTrue(onScreen("label \"umi\""));
        tapOn("Show lines");
        play(StarsScene.class, 1);
        // Show lines sets the static ConstellationView.showLines and relabels its button Hide
        // lines.
        assertTrue(ConstellationView.showLines && onScreen("Hide lines"));
        tapOn("Show names");
        play(StarsScene.class, 1);
        assertTrue(onScreen("label \"cas\"") && onScreen("Show local names"));
        // Dragging from x 400 to x 100 scrolls the map; after 5 s the scroll is past 0 and fewer
        // than ten stars are cached.
        device.drag(400, 300, 100, 300);
        play(StarsScene.class, 5);
        assertTrue(stars.scrollPane.getScrollX() > 0);
        assertTrue(stars.starCache.size < 10);
        // Key code 4 is Android's back key.
        device.key(4);
        await(MainMenuScene.class, 10);
    }

    @Test
    public void newStarThenMoreContinuesTheGame() {
        config.preferences.playerRank = 14;
        game.switchScene(BaseScreen.SceneId.SCENE_STARS_NEW);
        LevelCompleteScreen screen = play(LevelCompleteScreen.class, 12);
        assertEquals("A constellation is complete!", screen.titleLabel.label.getText().toString());
        // At rank 14 the new star selects index 1, whose name label is cas.
        assertEquals(1, screen.selectedIndex);
        assertTrue(onScreen("label \"cas\""));
        // the constellations after the completed one are still to come
        assertFalse(config.constellationView.nodes.get(2).isVisible());
        tapOn("Next");
        await(LastLevelScreen.class, 10);
    }

    @Test
    public void lastLevelButtonStartsThatLevel() {
        fromMenu(20, true, "New game from level 20");
        play(LastLevelScreen.class, 2);
        tapOn("Continue at level 20");
        await(GameScreen.class, 10);
        // Starting from the last-level button records FROM_LAST_LEVEL as the reason and opens
        // level 20.
        assertEquals(LevelController.StartMode.FROM_LAST_LEVEL, game.transitionReason);
        assertEquals(20, config.levelController.levelNumber);
    }

    @Test
    public void firstIntroCanBeSkippedIntoTheGame() {
        fromMenu(1, false, "Start the game");
        IntroScene intro = play(IntroScene.class, 15);
        // After 15 s the skip button has fully faded in, to alpha 1.
        assertEquals(1f, intro.skipButton.getColor().a, 0f);
        tapOn("Skip");
        await(GameScreen.class, 10);
        // Skipping the first intro marks it seen.
        assertTrue(config.preferences.introSeen);
    }

    @Test
    public void outroLightsEveryStarAndEndsWithMore() {
        // Rank 1618 with LEVEL owned reaches the outro; after 65 s every constellation node is
        // unlocked and visible.
        config.preferences.playerRank = 1618;
        config.purchases.setOwned(PurchaseManager.Product.LEVEL, true);
        game.switchScene(BaseScreen.SceneId.SCENE_STARS_OUTRO);
        OutroScene outro = play(OutroScene.class, 65);
        for (int i = 0; i < config.constellationView.nodes.size; i++) {
            assertTrue(config.constellationView.nodes.get(i).unlocked && config.constellationView.nodes.get(i).isVisible());
        }
        assertTrue(onScreen("cat_lucky"));
        assertEquals("Thank you for playing!", outro.titleLabel.label.getText().toString());
        tapOn("Next");
        await(LastLevelScreen.class, 10);
    }

    private String newStarTitle(int rank) {
        // Switches straight to the new-star scene at the given rank and returns its title after 12
        // s of timeline.
        config.preferences.playerRank = rank;
        game.switchScene(BaseScreen.SceneId.SCENE_STARS_NEW);
        return play(LevelCompleteScreen.class, 12).titleLabel.label.getText().toString();
    }

    @Test
    public void starCountsDecideTheTitles() {
        config.preferences.playerRank = 1;
        game.switchScene(BaseScreen.SceneId.SCENE_STARS);
        StarsScene stars = play(StarsScene.class, 4);
        assertEquals("No constellation yet", stars.titleLabel.label.getText().toString());
        assertFalse(onScreen("Show lines"));
        assertEquals("Your first star!\n2 more stars finish this constellation.", newStarTitle(2));
        assertEquals("Star 6 is yours!\nOne more star finishes this constellation.", newStarTitle(12));
        // This last call leaves its scene showing, so the Next tap below leads from the end of the
        // free levels to the shop.
        assertEquals("You reached the end of the free levels.", newStarTitle(700));
        tapOn("Next");
        await(PurchaseScreen.class, 10);
    }

    @Test
    public void repeatedIntroSkipsToTheMenuOrRestarts() {
        config.preferences.introSeen = true;
        game.switchScene(BaseScreen.SceneId.SCENE_STARS_INTRO);
        // With the intro seen, Skip returns to the menu instead of starting the game.
        play(IntroScene.class, 12);
        tapOn("Skip");
        await(MainMenuScene.class, 10);
        game.switchScene(BaseScreen.SceneId.SCENE_STARS_INTRO);
        // 54 s runs the intro to its end: the start button is hidden, and Watch again opens a new
        // IntroScene instance.
        IntroScene intro = play(IntroScene.class, 54);
        assertFalse(intro.startButton.isVisible());
        tapOn("Watch again");
        assertTrue(play(IntroScene.class, 0) != intro);
    }

    @Test
    public void lastObjectLevelFliesTheNewPieceIn() {
        // A last-level start at maxLevel; after 15 s the new piece objekt#12 is on screen.
        config.preferences.playerRank = config.maxLevel;
        game.transitionReason = LevelController.StartMode.FROM_LAST_LEVEL;
        game.switchScene(BaseScreen.SceneId.SCENE_GAME);
        play(GameScreen.class, 15);
        assertTrue(onScreen("objekt#12"));
    }
}
