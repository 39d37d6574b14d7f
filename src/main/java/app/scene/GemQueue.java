/*
 * Builds the queue above the board and picks the kind of each new object. The constructor fills
 * the level controller's shared gem array with a 6 by 6 block of gems inside a group six cells
 * wide, with the gem size limited by width, height and cell size. nextObjectType draws a base kind
 * from the current level's tube list. Three counters, each compared with its own interval field,
 * can then override it in a fixed order: a special object, then an alien, then the level's own
 * kind. The intervals are plain fields, so one left at 0 makes its step fire on every call.
 */
package app.scene;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.IntArray;

/**
 * Queue of the gems waiting above the board.
 * The class holds the queued gems, one column per board column, and decides which object comes next.
 */
public class GemQueue {
    /**
     * Shortcut to the game instance.
     */
    public static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
    /**
     * Reference to the scene that the object is associated with.
     */
    public final GameScreen scene;
    /**
     * Group instance that holds the queued gems.
     */
    public final Group group;
    /**
     * Edge size of a queued gem on the game scene.
     */
    public float gemSize;
    /**
     * Scale factor of the gem size related to the default cell size.
     */
    public final float gemScale;
    /**
     * Scratch vector for the start position of a newly spawned tile.
     */
    public final Vector2 spawnPosition = new Vector2();
    /**
     * Object sequence counters.
     */
    public int spawnCounter, fairyCounter, bubbleCounter;
    /**
     * This is the same array object as config.levelController.gems, and the constructor needs it
     * to hold at least 36 slots.
     */
    public final Gem[] gems;
    
    /**
     * Number of calls between firings of the matching counter: spawnCounter against spawnInterval,
     * fairyCounter against fairyInterval and bubbleCounter against bubbleInterval.
     */
    public int spawnInterval, fairyInterval, bubbleInterval;

    /**
     * Constructs the queue.
     * <p>
     * The queue is a grid of 6 x 6 {@link Gem} objects.
     *
     * @param scene  Reference to the scene that the object is associated with.
     * @param x      Queue x position.
     * @param y      Queue y position.
     * @param height Queue height.
     */
    public GemQueue(GameScreen scene, float x, float y, float height) {
        this.scene = scene;

        group = new Group();
        group.setTransform(false);
        // The group is always six cells wide, whatever the gem size.
        group.setBounds(x, y, 6 * config.layout.spacing, height);

        //Sets the size of the gems, at most the cell size divided by 1.2.
        gemSize = Math.min(group.getWidth() / 6f, 2 * height / 6);
        // For example, cellSize 120, width 720 and height 600 give min(120, 200) = 120. The cap
        // lowers this to 100, so gemScale is about 0.83.
        if (gemSize > config.layout.spacing / 1.2f)
            gemSize = config.layout.spacing / 1.2f;
        // Because of the cap, gemScale is never above 1/1.2, about 0.83.
        gemScale = gemSize / config.layout.spacing;

        //Creates the objects.
        gems = config.levelController.gems;
        // The gems are written into the shared config.levelController.gems array at row * 6 + col; row 5 fills
        // slots 30 to 35.
        for (int row = 5; row>= 0; row--) {
            for (int col = 0; col < 6; col++) {
                // Example with cell 120 and gem 100: row 2, col 4 gives pos 16, x 4 × 120 + 10 =
                // 490 and y 2 × 50 = 100.
                final int pos = row * 6 + col;
                // Each gem is centred in its cell horizontally. Rows are spaced half a gem apart
                // vertically, so neighbouring rows overlap.
                Gem gem = new Gem(gemSize, col, row,
                        col * config.layout.spacing + (config.layout.spacing - gemSize) / 2, row * (gemSize / 2));

                //Sets initial colors of the objects.
                gem.setColor(1f, 1f, 1f, .85f);
                // Every gem is first made visible; the top-row check below hides row 5 again after
                // the gem has joined the group.
                gem.setVisible(true);
                gems[pos] = gem;
                group.addActor(gems[pos]);
                //The top row starts inactive.
                if (row >= 5) gem.setVisible(false);
            }
        }
    }

    /**
     * Each call counts as one spawn, because it advances the counters as a side effect.
     */
    public final int nextObjectType() {
        // The tube list needs at least one entry, since the index is drawn from 0 to size − 1
        // inclusive. A list of 2, 5 and 7 gives a base kind of 3, 6 or 8.
        IntArray piles = config.levelController.currentLevel.tubes;
        //Picks a random entry of the list as base type.
        int newKind = piles.get(MathUtils.random(piles.size - 1)) + 1;

        //From capacity 2 on, a diamond, bubble or space object may appear at every spawn interval.
        if (config.levelController.currentLevel.number > 1)
            if (++spawnCounter >= spawnInterval) {
            // This counter advances only while capacity is above 1.
            spawnCounter = 0;
            // While a type 160 is on the board or queued, the upper bound drops from 2 to 1.
            int m = MathUtils.random(0, config.levelController.rotatorPresent ? 1 : 2);
            // Each special kind also needs the capacity to reach its own threshold. Otherwise the
            // base kind stays.
            if (m == 0 && config.levelController.currentLevel.number >= config.
                    diamondLevel) {
                newKind = 110;
            } else if (m == 1 && config.levelController.currentLevel.number >= config.bubbleLevel) {
                    newKind = 120;
            } else if (m == 2 && config.levelController.currentLevel.number >= config.spaceLevel) {
                newKind = 160;
            }
        }
        //Defines if the next item is an alien.
        if (config.levelController.currentLevel.number >= config.ufoLevel && config.levelController.currentLevel.kind != ItemState.ItemKind.FAIRY)
            if (++fairyCounter >= fairyInterval) {
            // The alien replaces any diamond, bubble or space chosen above.
            fairyCounter = 0;
            newKind = 210;
        }

        // This counter advances on every call. Its return takes priority over all earlier picks.
        // With an interval of 0 or 1, it fires on every call.
        if (++bubbleCounter >= bubbleInterval) {
            bubbleCounter = 0;
            // If the level kind is none of these three, newKind is returned, but the counter has
            // still been reset to 0.
            if (config.levelController.currentLevel.kind == ItemState.ItemKind.DIAMOND)
                return 110;
            else if (config.levelController.currentLevel.kind == ItemState.ItemKind.BUBBLE)
                return 120;
            else if (config.levelController.currentLevel.kind == ItemState.ItemKind.FAIRY)
                return 200;
        }

        return newKind;
    }
}
