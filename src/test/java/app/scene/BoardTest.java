/*
 * End-to-end board tests that run the game scene frame by frame on a simulated device and set tile
 * types directly. Taps and drags go to actors' centres in screen coordinates, and settle waits
 * until the tile group takes input again. Because the config singleton outlives each test, start
 * and enterFromMenu reset rank, saved game, intro, tutorial steps, today's wheel and tube levels,
 * then enter through the menu's continue button. The board has 36 cells, six to a row, so cell i
 * is in column i % 6 and cell i + 6 is in the next row.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

/** The level's board: swaps by tap and drag, matches, specials, leaving and continuing, stage ends and game over. */
public class BoardTest extends GameTest {
    private static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
    private Tile[] tiles;
    private GameScreen scene;

    /** Two matching swaps (tap, drag), leave and continue, a stage cleared with a new star (the score carries on) and one in place, game over. */
    @Test
    public void aLevelIsPlayedToItsEnd() {
        start();
        int score = config.levelController.score;
        lineUp();
        tap(tiles[2]);
        tap(tiles[8]);
        // A new level 1 starts with 16 moves, so one matching swap leaves 15.
        assertEquals(15, config.levelController.moves);
        settle();
        assertTrue(config.levelController.score > score);
        // The match raised the first tube from the zero that lineUp set.
        assertTrue(scene.tubeRack.levels[0] > 0);
        score = config.levelController.score;
        int moves = config.levelController.moves;
        lineUp();
        drag(tiles[2], tiles[8]);
        assertEquals(moves - 1, config.levelController.moves);
        settle();
        assertTrue(config.levelController.score > score);

        // Snapshot of the board before leaving, compared after continuing from the save point.
        int[] board = types();
        tap(scene.menuButton);
        await(MainMenuScene.class, 5);
        // The save must hold the current score and moves as §-separated fields with a 1 between
        // them.
        assertTrue(config.preferences.savedGame.contains("\u00a7" + config.levelController.score + "\u00a71\u00a7" + config.levelController.moves + "\u00a7"));
        enterFromMenu();
        assertEquals(LevelController.StartMode.FROM_SAVEPOINT, scene.entryMode);
        assertTrue(Arrays.equals(board, types()));

        clearStage();
        // Clearing level 1 reaches the completion screen and raises the player rank to 2.
        await(LevelCompleteScreen.class, 15);
        assertEquals(2, config.preferences.playerRank);
        int carried = config.levelController.score;
        nextUntilPlaying();
        scene = await(GameScreen.class, 10);
        settle();
        assertEquals(2, config.levelController.levelNumber);
        // Level 2 starts from level 1's score, and the HUD shows the same value.
        assertTrue(carried > 0 && config.levelController.score >= carried);
        assertEquals(config.levelController.score, scene.levelHud.score);
        clearStage();
        // Up to 15 seconds for level 3 to load and take input; the GameScreen instance from level
        // 2 stays current.
        for (int i = 0; i < 150 && (config.levelController.levelNumber != 3 || !ready()); i++) {
            device.run(0.1f);
        }
        assertTrue(ready());
        assertEquals(3, config.levelController.levelNumber);
        assertTrue(scene == game.getScreen());
        // With one move left any swap ends the game; the final score reaches the scores scene and
        // the save is emptied.
        config.levelController.moves = 1;
        anySwap();
        await(GameOverScene.class, 15);
        assertEquals(config.levelController.score, CheckScoresScene.points);
        assertEquals("", config.preferences.savedGame);
    }

    /** Runs of three or more in a row (not wrapping into the next row) or column score once; an unswappable target swaps the tile with itself. */
    @Test
    public void matchesAndInvalidSwapsKeepTheRules() {
        start();
        TileGroup group = scene.boardController.tileGroup;
        put(0, 1);
        put(1, 2);
        put(2, 1);
        put(3, 120);
        int[] before = types();
        // Cells 0 and 2 are not neighbours, so the second tap only clears the selection.
        tap(tiles[0]);
        tap(tiles[2]);
        assertEquals(-1, group.selectedIndex);
        // Tapping the same tile twice selects and deselects it without spending a move.
        tap(tiles[0]);
        tap(tiles[0]);
        assertTrue(ready());
        Vector2 a = centre(tiles[0]);
        Vector2 b = centre(tiles[2]);
        Vector2 c = centre(tiles[1]);
        scene.stage.touchDown((int) a.x, (int) a.y, 0, 0);
        scene.stage.touchDragged((int) b.x, (int) b.y, 0);
        // The marker's green channel is 0 over a non-neighbour and 1 over neighbour cell 1.
        assertEquals(0f, group.selectionMarker.getColor().g, 0f);
        scene.stage.touchDragged((int) c.x, (int) c.y, 0);
        assertEquals(1f, group.selectionMarker.getColor().g, 0f);
        // Releasing over non-neighbour cell 2 swaps the tile with itself: no move is spent and the
        // board stays unchanged.
        scene.stage.touchDragged((int) b.x, (int) b.y, 0);
        scene.stage.touchUp((int) b.x, (int) b.y, 0, 0);
        settle();
        assertEquals(16, config.levelController.moves);
        assertTrue(Arrays.equals(before, types()));
        assertFalse(TileGroup.isSwappable(group, 3));

        for (int i = 0; i < 36; i++) {
            // Each cell gets (column + 2 * row) % 4 + 1, e.g. row 0 reads 1 2 3 4 1 2 and row 1
            // reads 3 4 1 2 3 4. Neighbours in a row always differ and a column alternates two
            // values, so the base board has no run of three.
            put(i, (i % 6 + 2 * (i / 6)) % 4 + 1);
        }
        // Cells 4, 5 and 6 now read 2 2 2 across the end of row 0 into row 1, which must not count
        // as a run.
        put(4, 2);
        put(6, 2);
        // Column 3, rows 2 to 4, becomes 1 1 1, with a 2 in row 1 and, once row 5 is set, a 2
        // below.
        for (int i : new int[] {15, 21, 27}) {
            put(i, 1);
        }
        // Row 5, columns 1 to 4, becomes 2 2 2 2 between a 3 and a 4.
        for (int i = 31; i < 35; i++) {
            put(i, 2);
        }
        group.resolveBoard(LevelController.StartMode.NONE);
        assertEquals(2, group.matches.size);
        // Each match starts with its first cell, last cell and step (1 along a row, 6 down a
        // column); the row run comes first.
        assertEquals("[31, 34, 1, 40, 1]", Arrays.toString(group.matches.get(0)));
        assertEquals("[15, 27, 6, 60, 2]", Arrays.toString(group.matches.get(1)));
        settle();
    }

    /** An armed fireball waits for a non-empty tile, becomes that tile, and goes off when swapped; the turn then ends. */
    @Test
    public void anArmedPowerUpActsOnTheNextTile() {
        start();
        scene.fortuneWheel.prize = FortuneWheel.Prize.FIREBALL;
        // An empty cell (type 0) does not take the armed fireball, so the prize stays set.
        put(7, 0);
        tap(tiles[7]);
        assertEquals(FortuneWheel.Prize.FIREBALL, scene.fortuneWheel.prize);
        tap(tiles[14]);
        assertEquals(100, tiles[14].type);
        assertEquals(FortuneWheel.Prize.NONE, scene.fortuneWheel.prize);
        settle();
        assertNotEquals(0, tiles[7].type);
        // Falling pieces may move the fireball, so the search runs from the last cell down to type
        // 100.
        int fireball = 35;
        while (tiles[fireball].type != 100) {
            fireball--;
        }
        tap(tiles[fireball]);
        // Swaps with the right neighbour, or the left one in the last column, e.g. 14 pairs with
        // 15 and 17 with 16.
        tap(tiles[fireball % 6 < 5 ? fireball + 1 : fireball - 1]);
        settle();
        assertTrue(ready());
        // After the blast every cell holds an ordinary type from 1 to 12, so no fireball or empty
        // cell remains.
        for (Tile tile : tiles) {
            assertTrue(Arrays.toString(types()), tile.type > 0 && tile.type < 13);
        }
    }

    /** A joker on a tile takes the lock off every tile of that tile's row or column. */
    @Test
    public void jokersUnlockTheirWholeLine() {
        start();
        // Cell 1 is in row 0, which a horizontal joker on cell 0 reaches.
        lock(1);
        scene.fortuneWheel.prize = FortuneWheel.Prize.JOKER_HORIZONTAL;
        tap(tiles[0]);
        assertTrue(tiles[1].shadowEnabled);
        settle();
        // Cell 15 is in column 3, which a vertical joker on cell 3 reaches.
        lock(15);
        scene.fortuneWheel.prize = FortuneWheel.Prize.JOKER_VERTICAL;
        tap(tiles[3]);
        assertTrue(tiles[15].shadowEnabled);
    }

    /** Level 14's tutorial: OK on the diamond's instruction shows the follow-up message instead of clearing the dialog. */
    @Test
    public void diamondTutorialShowsItsFollowUp() {
        config.preferences.playerRank = 14;
        // The same day code as enterFromMenu (year times 1000 plus day of year), so today's wheel
        // counts as seen.
        config.preferences.lastFortuneDay = Calendar.getInstance().get(Calendar.YEAR) * 1000 + Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        config.tutorial.shownSteps.clear();
        // Step ids separated by #; no level 14 step is listed, so those messages show.
        config.tutorial.markAllSeen("1#2#3#4#4b#5#6#7#8#9#10#11");
        // Enters the game scene directly, as after the last level, without the menu.
        game.transitionReason = LevelController.StartMode.FROM_LAST_LEVEL;
        game.switchScene(BaseScreen.SceneId.SCENE_GAME);
        scene = await(GameScreen.class, 10);
        MessageDialog dialog = config.resources.dialog;
        tapMessagesUntil("tutorial_game14b");
        until(() -> dialog.moreButton.isVisible() && dialog.moreButton.getScaleX() == 1f, 5);
        tap(dialog.moreButton);
        device.run(0.5f);
        assertEquals("tutorial_game14c", dialog.tutorialKey);
        assertTrue(dialog.dialogTable.isVisible());
    }

    /** A new game opens level 1 on its file's board, with no line standing; the tutorial's messages lead to step 4b, whose two pieces swap and melt. */
    @Test
    public void levelOnesTutorialLeadsToTheFirstFusion() {
        config.preferences.playerRank = 1;
        // An empty save and cleared tutorial steps make continue open a new game with every
        // tutorial message.
        config.preferences.savedGame = "";
        config.preferences.introSeen = true;
        config.tutorial.shownSteps.clear();
        device.run(3);
        tap(((MainMenuScene) game.getScreen()).continueButton);
        scene = await(GameScreen.class, 10);
        tiles = config.levelController.tiles;
        MessageDialog dialog = config.resources.dialog;
        tapMessagesUntil("tutorial_game4b");
        device.run(1f);
        assertEquals("tutorial_game4b", dialog.tutorialKey);
        assertEquals(0, config.levelController.score);
        assertNotEquals(tiles[4].type, tiles[7].type);
        tap(dialog.moreButton);
        device.run(0.5f);
        tap(tiles[4]);
        tap(tiles[7]);
        // Up to 10 seconds for the swap to resolve and the tutorial to reach step 5; the fusion
        // also scores.
        for (int i = 0; i < 100 && !config.tutorial.isStepSeen(5); i++) {
            device.run(0.1f);
        }
        assertTrue(config.tutorial.isStepSeen(5));
        assertTrue(config.levelController.score > 0);
    }

    /** A new game at level 1 (the settings singleton outlives a test), its tubes empty so that none fills up on its own. */
    private void start() {
        config.preferences.playerRank = 1;
        config.preferences.savedGame = "";
        enterFromMenu();
        Arrays.fill(scene.tubeRack.levels, 0, 4, 0);
    }

    /** Starts or continues from the menu's first entry, with the intro, the tutorials and today's wheel already seen. */
    private void enterFromMenu() {
        config.preferences.introSeen = true;
        config.preferences.lastFortuneDay = Calendar.getInstance().get(Calendar.YEAR) * 1000 + Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Lists more steps than the level 14 test, so no tutorial message interrupts play.
        config.tutorial.markAllSeen("1#2#3#4#4b#5#6#7#8#9#10#11#33#34#35#36#17");
        // Three seconds let the main menu appear before its continue button is tapped.
        device.run(3);
        tap(((MainMenuScene) game.getScreen()).continueButton);
        scene = await(GameScreen.class, 10);
        tiles = config.levelController.tiles;
        settle();
    }

    /** Row 0 reads 1 1 2 with a 1 above the 2, so swapping cells 2 and 8 lines up three; the tubes are emptied, so none fills up and gives moves. */
    private void lineUp() {
        Arrays.fill(scene.tubeRack.levels, 0, 4, 0);
        put(0, 1);
        put(1, 1);
        put(2, 2);
        put(8, 1);
    }

    /** Fills the four tubes of level 1 and swaps two pieces: the settled board then ends the stage. */
    private void clearStage() {
        Arrays.fill(scene.tubeRack.levels, 0, 4, 16);
        anySwap();
    }

    private void anySwap() {
        put(0, 1);
        put(1, 2);
        tap(tiles[0]);
        tap(tiles[1]);
    }

    private void put(int i, int type) {
        tiles[i].clearState();
        tiles[i].type = type;
        tiles[i].showType(-1);
    }

    /** Taps each tutorial message's button once it has settled, until the given message is shown. */
    private void tapMessagesUntil(String key) {
        MessageDialog dialog = config.resources.dialog;
        // At most 20 seconds; frames run between taps so each message can animate in.
        for (int i = 0; i < 100 && !key.equals(dialog.tutorialKey); i++) {
            if (dialog.moreButton.isVisible() && dialog.moreButton.isTouchable() && dialog.moreButton.getScaleX() == 1f) {
                tap(dialog.moreButton);
            }
            device.run(0.2f);
        }
    }

    /** A lock closes over the tile, as the level's locks do. */
    private void lock(int i) {
        tiles[i].doorState = Tile.DoorState.CLOSED;
        tiles[i].closeDoor();
    }

    private int[] types() {
        return Arrays.stream(tiles).mapToInt(t -> t.type).toArray();
    }

    private boolean ready() {
        return scene.boardController.tileGroup.getTouchable() == Touchable.enabled;
    }

    /** Waits until the board takes input again. */
    private void settle() {
        // Up to 15 seconds of 0.1-second frames, then one more second so trailing effects end
        // before the assertion.
        for (int i = 0; i < 150 && !ready(); i++) {
            device.run(0.1f);
        }
        device.run(1f);
        assertTrue("the board takes no input", ready());
    }

    private Vector2 centre(Actor actor) {
        // Maps the local centre to stage and then to screen coordinates with y from the top, the
        // form device taps and stage.touchDown expect.
        return actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
    }

    private void tap(Actor actor) {
        Vector2 at = centre(actor);
        device.tap(at.x, at.y);
    }

    private void drag(Actor from, Actor to) {
        Vector2 a = centre(from);
        Vector2 b = centre(to);
        device.drag(a.x, a.y, b.x, b.y);
    }

    /** Taps "Next" on the star map until it leads back into the level. */
    private void nextUntilPlaying() {
        for (int i = 0; i < 60 && !(game.getScreen() instanceof GameScreen); i++) {
            // The "Next" label line ends with its x and y. Nothing is tapped while it is not on
            // screen, and half a second runs between tries, for up to 30 seconds.
            device.screen().stream().filter(line -> line.contains("\"Next\"")).findFirst().ifPresent(line -> {
                String[] w = line.trim().split("\\s+");
                device.tap(Float.parseFloat(w[w.length - 2]), Float.parseFloat(w[w.length - 1]));
            });
            device.run(0.5f);
        }
    }
}
