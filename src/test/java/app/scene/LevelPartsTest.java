/*
 * Plays levels from the main menu to test the fortune wheel, the tubes, the house ads, effect
 * blending and the landscape tube layout. play goes through the menu and the last-level map, while
 * enter switches straight to the game scene. Tests find targets in the screen text lines from
 * waitFor, tap by label or by actor centre, and use settle to wait until the board takes input.
 * Each test sets lastFortuneDay first, because that value decides whether the wheel appears.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.game.ads.AdsManager;

import billing.UnpaidBilling;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import device.GdxRobolectric;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;

/** The level's parts: the fortune wheel, the tubes and the house ads, played on the stand-in device. */
public class LevelPartsTest extends GameTest {
    private static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
    /**
     * year * 1000 + day of year, so day 45 of year y gives y * 1000 + 45; TODAY - 1 makes the last
     * fortune day earlier than today.
     */
    private static final int TODAY = Calendar.getInstance().get(Calendar.YEAR) * 1000 + Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

    /** A tap on the wheel's yes, a weak fling that only wobbles, a strong one that stops on a fireball to play. */
    @Test
    public void theWheelAcceptedAndFlungGivesAPrizeToPlay() throws Exception {
        // Last fortune day set to the day before, so the wheel is offered on level 8.
        config.preferences.lastFortuneDay = TODAY - 1;
        GameScreen scene = play(8);
        waitFor(config.strings.localize("fortune_question"));
        device.run(1);
        tapOn(config.strings.localize("yes"));
        // Saying yes stores today's value, so the wheel is not offered again today.
        assertEquals(TODAY, config.preferences.lastFortuneDay);
        // A short swipe with 20 ms between touches only wobbles the wheel, and the game asks for a
        // better turn.
        fling(25, 20);
        waitFor(config.strings.localize("fortune_turnbetter"));
        // The seed is fixed before the strong fling, so the wheel stops in the same place on every
        // run; the test expects the fireball prize.
        MathUtils.random.setSeed(4);
        fling(100, 10);
        assertEquals(FortuneWheel.SpinState.PLACE, scene.fortuneWheel.state);
        waitFor(config.strings.localize("fortune_fireball"));
        tapOn(config.strings.localize("more"));
        settle(scene);
        int tile = 0;
        // The first plain tile receives the prize; its type is then awaited until it becomes 100.
        while (!plain(config.levelController.tiles[tile])) {
            tile++;
        }
        tap(config.levelController.tiles[tile]);
        Tile placed = config.levelController.tiles[tile];
        until(() -> placed.type == 100, 10);
        assertEquals(100, config.levelController.tiles[tile].type);
    }

    /** Three equal pieces brought into a line pour into their tube; a tube that gets full is corked and gives energy. */
    @Test
    public void aMatchFillsATube() {
        // Today's value keeps the wheel away, so the board is free as soon as it settles.
        config.preferences.lastFortuneDay = TODAY;
        GameScreen scene = play(3);
        settle(scene);
        Tile[] t = config.levelController.tiles;
        // Looks for a pair t[i], t[i+1] of one kind followed by a plain t[i+2] of another kind. i
        // % 6 > 3 skips starts in the last two columns of a six-wide row: i = 4 is skipped because
        // i + 2 = 6 would wrap to the next row.
        for (int i = 0; i < 34; i++) {
            int kind = t[i].type;
            if (i % 6 > 3 || !plain(t[i]) || !plain(t[i + 2]) || t[i + 1].type != kind || t[i + 2].type == kind) {
                continue;
            }
            // Any other plain tile j of the same kind, outside the pair, is tapped and then
            // t[i+2]; the test expects this to bring the third piece into the line.
            for (int j = 0; j < 36; j++) {
                if (t[j].type == kind && plain(t[j]) && j != i && j != i + 1) {
                    // The tube starts at 15, so the match brings it to 16, where the cork is
                    // expected to show.
                    scene.tubeRack.levels[kind - 1] = 15;
                    tap(t[j]);
                    tap(t[i + 2]);
                    until(scene.tubeRack.corks[kind - 1]::isVisible, 10);
                    assertEquals(16, scene.tubeRack.levels[kind - 1]);
                    assertTrue(scene.tubeRack.corks[kind - 1].isVisible());
                    assertEquals(16, config.levelController.moves);
                    return;
                }
            }
        }
        throw new AssertionError("no match on the board");
    }

    /** Started without a connection, no banner loads: a tap on the house ad below the board opens the ad's address. */
    @Test
    public void aTapOnAHouseAdOpensItsAddress() throws Exception {
        config.preferences.lastFortuneDay = TODAY;
        // The network is turned off before the restart, so the restarted launcher loads no banner
        // and shows house ads.
        device.network(false);
        launcher = device.restart();
        game = launcher.game;
        await(MainMenuScene.class, 20);
        play(2);
        // The ad's name is the second word of its image line, so a line "image ad-x 120 700" gives
        // "ad-x".
        String ad = waitFor("image ad-").trim().split("\\s+")[1];
        tapOn(ad);
        // The opened address is the localized string for the ad's name followed by "-Android".
        assertEquals(List.of(config.strings.localize(ad + "-Android")), device.opened());
    }

    /** Energy grows by 4 up to 20; a filled tube is the emptiest one, the first of a tie; neither stays armed. */
    @Test
    public void prizesTakeEffectAtOnce() {
        config.preferences.lastFortuneDay = TODAY - 1;
        GameScreen scene = play(8);
        waitFor(config.strings.localize("fortune_question"));
        device.run(5);
        FortuneWheel wheel = scene.fortuneWheel;
        // Starting at 18, ENERGY adds 4 but stops at 20: 18 + 4 = 22 is held at 20.
        config.levelController.moves = 18;
        wheel.prize = FortuneWheel.Prize.ENERGY;
        wheel.awardPrize(FortuneWheel.Prize.ENERGY);
        assertEquals(20, config.levelController.moves);
        assertEquals(FortuneWheel.Prize.NONE, wheel.prize);
        // Levels {9, 4, 4, 12}: the emptiest value 4 is at indices 1 and 2. The first of the tie,
        // index 1, fills to 16 and index 2 stays below.
        System.arraycopy(new int[] {9, 4, 4, 12}, 0, scene.tubeRack.levels, 0, 4);
        wheel.prize = FortuneWheel.Prize.FILLTUBE;
        wheel.awardPrize(FortuneWheel.Prize.FILLTUBE);
        assertEquals(FortuneWheel.Prize.NONE, wheel.prize);
        until(() -> scene.tubeRack.levels[1] == 16, 10);
        assertEquals(16, scene.tubeRack.levels[1]);
        assertTrue(scene.tubeRack.levels[2] < 16);
    }

    /** The wheel comes once a day and after the bubble level; house ads from level 2 on, not when ad-free. */
    @Test
    public void theWheelAndHouseAdsKeepTheirConditions() {
        config.preferences.lastFortuneDay = TODAY;
        // With today's date stored the wheel stays off. On the bubble level it stays off even when
        // due, and on the level after it the wheel appears.
        assertEquals(FortuneWheel.SpinState.NONE, enter(8).fortuneWheel.state);
        config.preferences.lastFortuneDay = TODAY - 1;
        assertEquals(FortuneWheel.SpinState.NONE, enter(config.bubbleLevel).fortuneWheel.state);
        assertNotEquals(FortuneWheel.SpinState.NONE, enter(config.bubbleLevel + 1).fortuneWheel.state);
        ((AdsManager) config.platform).banner.loaded = false;
        // The banner is marked not loaded, so house ads may be used; level 1 still gets none, and
        // after the ad-free grant level 2 gets none either.
        assertNull(enter(1).adView);
        assertTrue(UnpaidBilling.grant("skuadfree"));
        assertNull(enter(2).adView);
    }

    /** An effect whose emitter blends premultiplied, none additive, leaves plain alpha blending for what is drawn after it. */
    @Test
    public void effectsRestorePlainBlending() {
        // The loaded emitter is set to premultiplied, non-additive only while the actor is built,
        // then set back. The draw therefore depends on what the actor took when it was built.
        ParticleEmitter loaded = config.resources.assetManager.get("gfx/particle/water.p", ParticleEffect.class).getEmitters().get(0);
        loaded.setAdditive(false);
        loaded.setPremultipliedAlpha(true);
        ParticleEffectActor water = new ParticleEffectActor("water");
        loaded.setAdditive(true);
        loaded.setPremultipliedAlpha(false);
        SpriteBatch batch = new SpriteBatch();
        batch.begin();
        water.draw(batch, 1);
        batch.end();
        // After the draw the batch must be back to SRC_ALPHA and ONE_MINUS_SRC_ALPHA, so later
        // drawing blends plainly.
        assertEquals(GL20.GL_SRC_ALPHA, batch.getBlendSrcFunc());
        assertEquals(GL20.GL_ONE_MINUS_SRC_ALPHA, batch.getBlendDstFunc());
        batch.dispose();
    }

    /** On a turned phone the tubes stand one above the other, each centre inside the tube column. */
    @Test
    public void landscapeTubesStayInTheirColumn() {
        config.preferences.lastFortuneDay = TODAY;
        // The device is rotated before the level opens, so the tube layout is built in landscape.
        device.rotate();
        TubeRack tubes = enter(3).tubeRack;
        assertTrue(config.isLandscape);
        for (int i = 0; i < tubes.tubes.length; i++) {
            // The centre is y plus half the height; it must lie strictly between 0 and the root's
            // height.
            float centre = tubes.tubePositions.get(i).y + tubes.tubes[i].getHeight() / 2;
            assertTrue("tube " + i + " at " + centre, centre > 0 && centre < tubes.root.getHeight());
        }
    }

    /** Continues from the menu at the given level, through the last-level star map. */
    private GameScreen play(int level) {
        // The rank decides which level the last-level map offers under "level " plus the number.
        config.preferences.playerRank = level;
        device.run(3);
        tapOn(config.strings.localize("menu_newgame_first"));
        await(LastLevelScreen.class, 10);
        device.run(2);
        tapOn("level " + level);
        return await(GameScreen.class, 10);
    }

    /** Opens the level straight from the current scene and lets it start. */
    private GameScreen enter(int level) {
        config.preferences.playerRank = level;
        game.transitionReason = LevelController.StartMode.FROM_LAST_LEVEL;
        Object before = game.getScreen();
        game.switchScene(BaseScreen.SceneId.SCENE_GAME);
        // The same wait as in CoreTest, at most 100 steps of 0.05 s, followed by 1.5 s for the
        // level to start.
        for (int i = 0; i < 100 && game.getScreen() == before; i++) {
            device.run(0.05f);
        }
        device.run(1.5f);
        return (GameScreen) game.getScreen();
    }

    private String waitFor(String text) {
        // Checks the screen up to 100 times, 0.2 s of game time apart, about 20 s in all, before
        // failing with the current lines.
        for (int i = 0; i < 100; i++) {
            for (String line : device.screen()) {
                if (line.contains(text)) {
                    return line;
                }
            }
            device.run(0.2f);
        }
        throw new AssertionError(text + " is not on " + device.screen());
    }

    private void tapOn(String text) {
        String[] words = waitFor(text).trim().split("\\s+");
        // The tap point is the line's last two words, its screen x and y.
        device.tap(Float.parseFloat(words[words.length - 2]), Float.parseFloat(words[words.length - 1]));
    }

    private void tap(Actor actor) {
        // The actor's centre goes from local to stage coordinates and then to screen pixels, which
        // is what device.tap takes.
        Vector2 at = actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        device.tap(at.x, at.y);
    }

    private static boolean plain(Tile tile) {
        // A tile type from 1 to 12, with no door and ready to move.
        return tile.type > 0 && tile.type < 13 && tile.doorState == Tile.DoorState.NONE && tile.ready;
    }

    /** Waits until the board takes input again. */
    private void settle(GameScreen scene) {
        device.run(1);
        // The board's tile group being touchable again is the sign that it takes input.
        until(() -> scene.boardController.tileGroup.getTouchable() == Touchable.enabled, 20);
    }

    /** A sideways swipe of the given length whose touches all land within one frame, as a fling does. */
    private void fling(float length, long pause) throws InterruptedException {
        View view = GdxRobolectric.graphics().getView();
        long down = SystemClock.uptimeMillis();
        // Five events: down, three moves, up, spread evenly from x = 100 at y = 300. With length
        // 100 they land at 100, 125, 150, 175, 200. pause is the host sleep between dispatches.
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down, action, 100 + length * i / 4, 300, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
            Thread.sleep(pause);
        }
        // 0.3 s of frames, so the game processes the swipe before the test checks.
        device.run(0.3f);
    }
}
