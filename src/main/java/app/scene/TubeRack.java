/*
 * Builds a rack of twelve tube groups and animates their liquid levels, corks, labels, objects and
 * rising bubbles. The constructor takes its sizes from the screen height in portrait or from the
 * layout's main bounds in landscape. It then creates the per-tube actors, the tube positions,
 * three rows of slot positions and a pool of bubble images, all inside one root group. queueFill
 * collects fill amounts in pendingFills, and update moves them into levels through applyPending,
 * which clamps each level to 0..16 and schedules pourLiquid to animate the change. A tube that
 * reaches 16 in update gets liftCork, spark moves and up to four bubbles from launchBubble.
 * Bubbles re-arm themselves through chained actions, and bubbleTargets and bubbleCounts track
 * which tube each pooled bubble belongs to.
 */
package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;

public class TubeRack
{
    /**
     * One shared configuration instance, read by every method here for layout, resources,
     * preferences and the current level's active tubes.
     */
    public static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;

    public final GameScreen screen;

    /**
     * Set once in the constructor and reused by launchBubble, pourLiquid and liftCork, so bubble
     * paths, fill heights and cork drops all use the same geometry.
     */
    public final float tubeWidth, liquidHeight, corkY, tubeScale, objectSize;

    public final Group[] tubes;
    public final Image[] objects;
    public final AnimatedImage[] liquids;
    public final Image[] corks;
    public final WrappedLabel[] labels;

    /**
     * Amounts queued by queueFill and not yet applied. applyPending adds them to levels and resets
     * the entry to zero.
     */
    public final int[] pendingFills;
    /**
     * Fill level per tube. It is kept in 0..16 by the clamp in applyPending, and 16 is a full
     * tube.
     */
    public final int[] levels;

    public final Group root;

    /**
     * Bottom-left corner of each tube group, worked out so that the group is centred on its column
     * in portrait or its row in landscape.
     */
    public final Array<Vector2> tubePositions;
    /**
     * Three rows of slot corners, each row with one entry per tube index. They are only computed
     * here.
     */
    public final Array<Vector2[]> segmentPositions;

    public final AnimatedImage[] bubbles;
    /**
     * Running number of bubbles assigned to each tube, raised in launchBubble and lowered when
     * update cancels bubbles for a full tube.
     */
    public final int[] bubbleCounts;
    /**
     * Tube index each pooled bubble is assigned to, or -1 when the slot is free.
     */
    public final int[] bubbleTargets;

    public TubeRack(GameScreen screen, float rootY, float landscapeWidth, float screenHeight)
    {
        this.screen = screen;

        float rootWidth = config.screenWidth;
        // In portrait the tubes sit a quarter of the screen height up, and the tube height is what
        // remains above that offset.
        float tubeOffset = screenHeight / 4f;
        // Portrait sizes come from screenHeight: at 800, tubeOffset is 200 and tubeHeight is 594.
        float tubeHeight = screenHeight - 1.03f * tubeOffset;
        // Landscape replaces screenHeight with the layout's main bounds height, so from here on
        // the root height no longer depends on the argument.
        if (config.isLandscape)
        {
            screenHeight = config.layout.mainBounds.height;
            tubeOffset = screenHeight / 12f / 1.085f;
            tubeHeight = screenHeight / 5.5f;
            rootWidth = landscapeWidth;
        }

        // A third of the tube height becomes the label strip in portrait and the label height in
        // both modes.
        float gap = tubeHeight / 3f;
        float tubeBottomGap;
        // Portrait reserves a strip of height gap below the tube, and the label is placed at 0,0
        // inside it. Landscape reserves none and rotates the label.
        if (config.isLandscape)
            tubeBottomGap = 0f;
        else
            tubeBottomGap = gap;

        // Width of each tube group. Every child is centred horizontally within it.
        float tubeImageWidth = tubeHeight / 1.6216216f;
        // The tube image fills the height above the label strip, less a margin. Liquid, cork and
        // object sizes all derive from it.
        float liquidAreaHeight = (tubeHeight - tubeBottomGap) / 1.154f;

        float labelHeight = gap / 1.2f;
        // Scales the standard font so its cap height equals labelHeight.
        float labelImageScale = labelHeight / config.resources.stdLabelStyle.font.getData().capHeight;

        // At a height of 800: gap is 198, liquidAreaHeight 343.15, tubeWidth about 244.2 and
        // liquidHeight about 292.3.
        tubeWidth = liquidAreaHeight / 1.4053f;
        liquidHeight = liquidAreaHeight / 1.174f;

        float corkHeight = liquidAreaHeight / 4.1967f;

        // The cork is placed so that part of it overlaps the top of the tube image: the tube top
        // minus corkHeight / 1.6486.
        corkY = tubeBottomGap + liquidAreaHeight - corkHeight / 1.6486f;

        tubeScale = tubeOffset / liquidAreaHeight / 1.1322f;
        objectSize = tubeWidth / (config.preferences.objectStyle == 2 ? 1.52f : 1.45f);

        // At a height of 800, tubeScale is about 0.515 and scaledTubeWidth about 125.7.
        float scaledTubeWidth = tubeWidth * tubeScale;

        // Create tubes
        tubes = new Group[12];
        // All per-tube arrays share tubes.length, and index i refers to tube i in every one of
        // them.
        objects = new Image[tubes.length];
        liquids = new AnimatedImage[tubes.length];
        corks = new Image[tubes.length];
        labels = new WrappedLabel[tubes.length];

        pendingFills = new int[tubes.length];
        levels = new int[tubes.length];

        // Create root group, hidden while it is being filled
        root = new Group();
        // A disabled Group skips hit detection for itself and its children, so no tube, label or
        // bubble receives input.
        root.setTouchable(Touchable.disabled);
        root.setVisible(false);
        root.setBounds(0f, rootY, rootWidth, screenHeight);

        // Ordered arrays, so index i in tubePositions and in each row of segmentPositions is tube
        // i.
        tubePositions = new Array<>(true, tubes.length);
        segmentPositions = new Array<>(true, 3);

        float gapHeight;
        float y;
        float gapWidth;
        float x;
        if (config.isLandscape)
        {
            // Landscape stacks the tubes top to bottom, one twelfth of the height apart.
            gapHeight = -screenHeight / 12f;
            // Landscape tubes share one x, half a scaled tube plus one unit in from the left edge.
            x = scaledTubeWidth / 2f + config.unitSize;
            y = screenHeight;
            gapWidth = 0f;
        }
        else
        {
            // Portrait places the 12 tubes in equal columns across the root, each centred in its
            // column. With a width of 1200, tube 0 is centred at 50 and tube 11 at 1150.
            gapWidth = rootWidth / 12f;
            y = tubeOffset;
            gapHeight = 0f;
            x = 0f;
        }
        for (int i = 0; i < tubes.length; i++)
        {
            // Subtracting half the group width and height turns each column or row centre into the
            // group's corner. In landscape with a height of 1200, tube 0 is centred at y 1150 and
            // tube 11 at y 50.
            tubePositions.add(new Vector2(gapWidth / 2f + (i * gapWidth + x) - tubeImageWidth / 2f,
                    gapHeight / 2f + (i * gapHeight + y) - tubeHeight / 2f));
        }

        // Each row uses the same centring formula as tubePositions but with its own spacing.
        for (int row = 0; row < 3; row++)
        {
            Vector2[] rowSlots = new Vector2[tubes.length];

            float rowX;
            float rowGapHeight;
            float rowY;
            float rowGapWidth;
            if (config.isLandscape)
            {
                float unit = config.unitSize;
                rowX = unit / 2f + (tubeImageWidth / 2f + (scaledTubeWidth / 2f + x));
                float rootHeight = root.getHeight();
                // Row r spaces its slots by the root's size divided by r + 4, so each later row is
                // tighter.
                rowGapHeight = -rootHeight / (row + 4);
                rowY = unit / 2f + rootHeight;
                rowGapWidth = 0f;
            }
            else
            {
                // Portrait row r centres slot i at (i + 0.5) * width / (r + 4), so with a width of
                // 1200 row 0 puts slot 0 at 150 and slot 1 at 450.
                rowGapWidth = root.getWidth() / (row + 4);
                rowY = tubeHeight / 2f + tubeOffset;
                rowX = 0f;
                rowGapHeight = 0f;
            }
            for (int i = 0; i < tubes.length; i++)
            {
                float offset;
                if (config.isLandscape)
                {
                    // Alternate slots sideways, but keep them inside the root
                    float alternate = (i + 1) % 2 * tubeImageWidth;
                    float width = root.getWidth();
                    // If the shifted slot would pass the root's right edge, the offset is reduced
                    // so the slot ends exactly at that edge.
                    offset = rowX + alternate + tubeImageWidth > width ? width - tubeImageWidth - rowX : alternate;
                }
                else
                {
                    offset = 0f;
                }
                rowSlots[i] = new Vector2(rowGapWidth / 2f + (i * rowGapWidth + (offset + rowX)) - tubeImageWidth / 2f,
                        rowGapHeight / 2f + (i * rowGapHeight + rowY) - tubeHeight / 2f);
            }

            segmentPositions.add(rowSlots);
        }

        for (int i = 0; i < tubes.length; i++)
        {
            // Create tube
            Image tube = new Image(config.resources.textureManager.findRegion("tube", -1));
            // The tube image is centred in the group and stands on top of the label strip.
            tube.setBounds((tubeImageWidth - tubeWidth) / 2f, tubeBottomGap, tubeWidth, liquidAreaHeight);

            liquids[i] = new AnimatedImage(config.resources.textureManager.findRegion("tube_liquid", -1));
            // Tube i takes palette entry i + 1 and asset variant i + 1, so palette entry 0 is not
            // used here.
            liquids[i].setColor(MenuFactory.palette[i + 1].r, MenuFactory.palette[i + 1].g, MenuFactory.palette[i + 1].b, 0.8f);
            liquids[i].clipEnabled = true;
            // scissorBounds and clipArea are created together here. The clip rectangle's initial
            // values are replaced below, once the liquid has its final size and position.
            if (liquids[i].scissorBounds == null)
            {
                liquids[i].scissorBounds = new Rectangle();
                (liquids[i].clipArea = new Rectangle()).set(liquids[i].getX(), liquids[i].getY(), liquids[i].getWidth(), liquids[i].getHeight());
            }
            // The liquid has the full tube width but is shorter than the tube image, so a full
            // level stays below the cork.
            liquids[i].setSize(tubeWidth, liquidHeight);
            liquids[i].setPosition((tubeImageWidth / 2f) - (tubeWidth / 2f), tubeBottomGap);

            // Clip the liquid to its full bounds
            Rectangle clip = liquids[i].clipArea;
            clip.x = liquids[i].getX();
            clip.y = liquids[i].getY();
            clip.width = liquids[i].getWidth();
            clip.height = liquids[i].getHeight();

            corks[i] = new Image(config.resources.textureManager.findRegion("tube_cork", -1));
            // Kept hidden until liftCork shows it and drops it into place.
            corks[i].setVisible(false);

            corks[i].setSize(tubeWidth / 2.4239f, corkHeight);
            // The cork's x is relative to the tube image, so it follows the tube's centring.
            corks[i].setPosition((tubeWidth / 3.2319f) + tube.getX(), corkY);

            // The label starts at 16, the number of fills left in an empty tube.
            labels[i] = new WrappedLabel(String.valueOf(16), config.resources.stdLabelStyle, tubeImageWidth, gap, labelImageScale, false);
            // The label starts fully transparent.
            labels[i].setColor(1f, 1f, 1f, 0f);
            labels[i].setPosition(0f, 0f);
            labels[i].autoFit = false;

            if (config.isLandscape)
            {
                // In landscape the label is resized and moved to the right of the tube image, not
                // into a bottom strip.
                labels[i].resetSize();
                labels[i].setPosition(tube.getWidth(), 0f);
            }

            // Layout mode 3 uses the small object asset. Mode 2 shrinks the object more, dividing
            // tubeWidth by 1.52 instead of 1.45.
            if (config.preferences.objectStyle == 3)
                objects[i] = new Image(config.resources.textureManager.findRegion("objekt_small", i + 1));
            else
                objects[i] = new Image(config.resources.textureManager.findRegion("objekt", i + 1));
            // Objects are square. Their y changes later in pourLiquid, between the liquid base and
            // a quarter of the object size above it.
            objects[i].setSize(objectSize, objectSize);
            objects[i].setPosition((tubeImageWidth / 2f) - objects[i].getWidth() / 2f, tubeBottomGap);
            // Origin value 1 is Align.center, so the object scales and rotates about its centre.
            objects[i].setOrigin(1);

            tubes[i] = new Group();
            tubes[i].setSize(tubeImageWidth, tubeHeight);
            // Origin value 4 is Align.bottom, so tubeScale shrinks each group toward its bottom
            // centre, and the group's corner stays where tubePositions puts it.
            tubes[i].setOrigin(4);
            tubes[i].setScale(tubeScale);
            tubes[i].setPosition(tubePositions.get(i).x, tubePositions.get(i).y);
            // Tube groups start fully transparent.
            tubes[i].setColor(1f, 1f, 1f, 0f);

            // Adding order sets drawing order: the tube image first, then cork and liquid over it,
            // then the object and the label on top.
            tubes[i].addActor(tube);
            tubes[i].addActor(corks[i]);
            tubes[i].addActor(liquids[i]);
            tubes[i].addActor(objects[i]);
            tubes[i].addActor(labels[i]);

            root.addActor(tubes[i]);
        }

        // Pool of 22 bubble images shared by all tubes. launchBubble moves each one into the group
        // of the tube it is sent to.
        bubbles = new AnimatedImage[22];
        // bubbleCounts is indexed by tube, not by bubble, even though it takes the bubble pool's
        // size. The pool must stay at least as large as tubes (22 >= 12).
        bubbleCounts = new int[bubbles.length];
        bubbleTargets = new int[bubbles.length];

        for (int i = 0; i < bubbles.length; i++)
        {
            // A target of -1 marks a free bubble slot. update and launchBubble use it to find
            // slots and to release them.
            bubbleTargets[i] = -1;
            bubbles[i] = new AnimatedImage(config.resources.textureManager.findRegion("liquid_bubble", -1));
            // Each bubble image has blendingEnabled set to true.
            bubbles[i].blendingEnabled = true;
            bubbles[i].setVisible(false);
        }

        // The root is shown only after every tube has been built and added.
        root.setVisible(true);

    }

    /**
     * Fill tube with x levels
     * @param tube tube number
     * @param amount levels to add
     */
    public void queueFill(int tube, int amount)
    {
        // tube is 1-based here, while levels and pendingFills use 0-based indices. Fills are only
        // queued while the tube is below 16, and the sum is applied in applyPending.
        int tubeIndex = tube - 1;
        // A full tube ignores new amounts, but a tube below 16 accepts any amount. At level 14 a
        // queued 5 is kept in full and applyPending clamps the result to 16.
        if (levels[tubeIndex] < 16)
            pendingFills[tube - 1] += amount;
    }

    public final void update(float delta)
    {
        int previous;

        // Only the current level's active tubes are processed. Amounts queued for other tubes stay
        // in pendingFills.
        for (int i = 0; i < config.levelController.currentLevel.tubes.size; i++)
        {
            int tubeIndex = config.levelController.currentLevel.tubes.get(i);

            // previous must be read before applyPending moves the pending fills into levels.
            previous = levels[tubeIndex];

            // Passing the frame delta as duration makes the pour last as long as this frame's
            // delta, starting with no delay.
            applyPending(tubeIndex, 0f, delta);

            // The spark bonus goes only to a tube that reached 16 in this call, not to one that
            // was already full. Sparks rise by 4 and are capped at 16, so 14 becomes 18 and is set
            // back to 16. At 17 or more nothing is added and no spark is pulled.
            if (levels[tubeIndex] >= 16 && levels[tubeIndex] > previous)
            {
                LevelController levelController = config.levelController;
                int sparks = levelController.moves;
                if (sparks <= 16)
                {
                    sparks += 4;
                    levelController.moves = sparks;
                    if (sparks > 16)
                        levelController.moves = 16;
                    // The spark bar is refreshed only when moves was actually changed.
                    screen.sparkBar.update(false);
                }
            }

            if (levels[tubeIndex] != previous)
            {
                if (levels[tubeIndex] == 16)
                {
                    // The cork drops with success set, so it also plays the closing sound.
                    liftCork(tubeIndex, true);

                    // Fade out bubbles still heading to this tube
                    for (int k = 0; k < bubbles.length; k++)
                    {
                        if (bubbleTargets[k] == tubeIndex)
                        {
                            // Cancelled bubbles give back their count and their slot before any
                            // new bubbles are assigned to this tube.
                            bubbleCounts[tubeIndex]--;
                            bubbleTargets[k] = -1;
                            // Clearing stops the bubble's path and its chained actions, and the
                            // short fade then hides it in place.
                            bubbles[k].clearActions();
                            bubbles[k].addAction(Actions.sequence(Actions.fadeOut(0.1f), Actions.hide()));
                        }
                    }

                    // Launch up to four bubbles into the full tube
                    int bubblesCreated = 0;
                    // Free slots are scanned from index 0, so the lowest free bubbles are reused
                    // first.
                    for (int slot = 0; slot < bubbles.length; slot++)
                    {
                        if (bubbleTargets[slot] == -1)
                        {
                            bubbles[slot].clearActions();
                            // The slot is claimed now, though the launch runs later, so the rest
                            // of this loop and later callers skip it.
                            bubbleTargets[slot] = tubeIndex;

                            // Bubbles start at 0, 0.15, 0.3 and 0.45 s.
                            screen.stage.getRoot().addAction(Actions.sequence(Actions.delay(bubblesCreated * 0.15f), Actions.run(new LaunchBubbleIntoTubeAction(this, slot, tubeIndex))));

                            // Fewer than four start when the pool has fewer free slots.
                            if (++bubblesCreated >= 4) break;
                        }
                    }
                }

                // The bottle sound is played with the new level on every change, whether the tube
                // rose, fell or just became full.
                config.resources.playBottleSound(levels[tubeIndex]);
            }
        }
    }

    /**
     * tube is 0-based here, unlike queueFill. delay postpones the pour, and duration is handed to
     * pourLiquid as its animation time.
     */
    public void applyPending(final int tube, float delay, final float duration)
    {
        // Don't overfill!
        final int previous = levels[tube];
        levels[tube] += pendingFills[tube];
        levels[tube] = MathUtils.clamp(levels[tube], 0, 16);
        // Clearing the queue makes each queued amount apply exactly once.
        pendingFills[tube] = 0;

        // With no change the display is redrawn at once, without scheduling an action.
        if (previous == levels[tube])
        {
            // The unchanged level is redrawn through pourLiquid with duration 0, which sets clip
            // height and object y directly.
            pourLiquid(tube, 0f, previous, levels[tube]);
            return;
        }

        // The pour starts after delay and reads levels[tube] only when it runs, so changes made
        // in between are shown.
        objects[tube].addAction(Actions.sequence(Actions.delay(delay), Actions.run(new MenuFactory.IndexedRunnable(tube)
        {
            @Override
            public void run()
            {
                // previous is captured at call time, so the animation starts from the level this
                // call replaced.
                pourLiquid(value, duration, previous, levels[value]);
            }
        })));
    }

    public final void updateLabel(int tube, LevelController.StartMode mode)
    {
        // The label counts the fills left, so level 5 shows 11.
        int remaining = 16 - levels[tube];
        labels[tube].setText(String.valueOf(remaining));

        // At zero, a restore from a savepoint sets the label's end state at once instead of
        // running the 0.3 s action.
        if (remaining == 0)
        {
            // Clearing stops the step-by-step text changes and any earlier fade before the final
            // state is set.
            labels[tube].clearActions();
            if (mode == LevelController.StartMode.FROM_SAVEPOINT)
                labels[tube].setColor(1f, 1f, 1f, 0f);
            else
                labels[tube].addAction(Actions.fadeOut(0.3f));
        }
    }

    /**
     * Sends a bubble up through the liquid of a tube.
     * A target of -1 picks a random active tube.
     */
    public static void launchBubble(TubeRack rack, int slot, int target)
    {
        // Randomly select target, if one is not supplied
        int sourceTube;
        if (target == -1)
        {
            IntArray activeTubes = config.levelController.currentLevel.tubes;
            // Picks uniformly among the current level's active tubes. Both bounds of
            // MathUtils.random(int, int) are inclusive.
            sourceTube = activeTubes.get(MathUtils.random(0, activeTubes.size - 1));
        }
        else
        {
            sourceTube = target;
        }

        // Stored as a float because it feeds straight into the fill fraction and the height sums
        // below.
        float level = rack.levels[sourceTube];

        // Retry later if the tube is nearly empty or already has enough bubbles
        if (target == -1 && (level < 3f || rack.bubbleCounts[sourceTube] > 3))
        {
            // The same slot is retried after one second, and no count or target is recorded for
            // this attempt.
            rack.screen.stage.getRoot().addAction(Actions.sequence(Actions.delay(1f), Actions.run(new RetryBubbleLaunchAction(rack, slot))));
        }
        else
        {
            // Sized so that a leg as long as the liquid height takes about 2 s before the random
            // factor.
            float baseSpeed = 2f / rack.liquidHeight;
            // speed is time per unit of distance: each leg lasts its length times speed. With
            // liquidHeight 292.3, a leg of that length takes 2 to 2.1 s.
            float speed = MathUtils.random(1f, 1.05f) * baseSpeed;

            // One level is 1/16 of the liquid height, so level 8 gives a fill of 0.5.
            float fill = 0.0625f * level;
            float liquidHeight = rack.liquidHeight;
            float liquidLevel = liquidHeight * fill;
            // Width of the surface opening the bubble drifts into. It shrinks as the tube fills,
            // so at level 8 it is half of liquid width / 1.02.
            float surfaceLevel = (1f - fill) * (rack.liquids[sourceTube].getWidth() / 1.02f);
            // With liquidHeight 292.3 the bubble is about 20.9 to 36.5 wide.
            float bubbleWidth = liquidHeight / MathUtils.random(8f, 14f);

            float tubeWidth = rack.tubeWidth;
            float center = rack.tubes[sourceTube].getWidth() / 2f;
            float halfSpread = tubeWidth / 1.4295f / 2f;
            // Left edge of a span of surfaceLevel width centred on the tube. surfaceExit is the
            // tube's centre line.
            float surfaceEntrance = rack.tubes[sourceTube].getWidth() / 2f - surfaceLevel / 2f;
            float surfaceExit = rack.tubes[sourceTube].getWidth() / 2f;
            float liquidLeft = rack.liquids[sourceTube].getX() / 1.6f;
            float wallX = tubeWidth / 2.6235f + rack.liquids[sourceTube].getX();
            float halfBubble = bubbleWidth / 2f;

            // The start lies in the left half of the spread. With tubeWidth 244.2 and a group
            // width of 366.3, halfSpread is about 85.4, so startX falls between about 97.7 and
            // 183.15 minus half the bubble.
            float startX = MathUtils.random(0f, halfSpread - halfBubble) + (center - halfSpread);
            if (target != -1)
            {
                // Explicit targets move 1.5 times faster and start between wallX and the tube's
                // centre.
                speed /= 1.5f;
                startX = MathUtils.random(wallX, surfaceExit);
            }
            // The drift target never lies left of the start or of the surface opening, and never
            // right of the centre line.
            float driftTargetX = MathUtils.random(Math.max(startX, surfaceEntrance), surfaceExit);

            float startHeight = rack.liquids[sourceTube].getY();
            float liquidTop = rack.liquidHeight + startHeight;
            // The rise stops at the liquid top. It stops lower for bubbles that start near
            // liquidLeft: each unit to the right of it allows 2.3 units of rise above startHeight.
            float riseLimit = Math.min(liquidTop, (startX - liquidLeft) * 2.3f + startHeight);
            float groupHeight = rack.tubes[sourceTube].getHeight();

            float launchX = startX - halfBubble;
            float driftX = driftTargetX - halfBubble;
            float riseY = riseLimit - bubbleWidth;
            float liquidTopY = liquidTop - halfBubble;
            // In a full tube the bubble stops one whole width below the surface, otherwise half a
            // width.
            float surfaceY = liquidLevel + startHeight - bubbleWidth / (level == 16f ? 1f : 2f);
            // Leaving the bubble half a width below the group's top edge.
            float exitY = groupHeight - halfBubble;
            // Bubbles launched at or to the right of wallX head straight for the surface.
            if (launchX >= wallX)
                riseY = surfaceY;

            // assign bubble to target
            rack.bubbleCounts[sourceTube]++;
            rack.bubbleTargets[slot] = sourceTube;

            rack.bubbles[slot].clearActions();
            rack.bubbles[slot].setSize(bubbleWidth, bubbleWidth);

            // Lighter tint of the liquid colour, starting transparent
            Color tint = new Color(rack.liquids[sourceTube].getColor());
            tint.r += 0.6f;
            tint.g += 0.6f;
            tint.b += 0.6f;
            tint.a += 0f;
            // clamp keeps each channel at or below 1 after adding 0.6, so a red of 0.7 becomes 1.
            tint.clamp();
            rack.bubbles[slot].getColor().set(tint);
            // Alpha is forced to 0 so the fade-in at the start of each path can bring the bubble
            // in.
            rack.bubbles[slot].getColor().a = 0f;
            rack.bubbles[slot].setVisible(true);
            // addActor removes the bubble from any previous parent, so a pooled bubble only ever
            // sits inside one tube.
            rack.tubes[sourceTube].addActor(rack.bubbles[slot]);

            // Every path ends by hiding the bubble and running ReleaseBubbleAction for this tube
            // and slot. After 1 to 3 s, LaunchBubbleAction runs again for the same slot, so a slot
            // keeps cycling.
            SequenceAction finish = Actions.sequence(Actions.hide(), Actions.run(new ReleaseBubbleAction(rack, sourceTube, slot)),
                    Actions.delay(MathUtils.random(1f, 3f)), Actions.run(new LaunchBubbleAction(rack, slot)));

            // A full tube gives a short path: rise, slide to just below the surface, then a small
            // push sideways while fading.
            if (level == 16f)
            {
                // randomSign returns -1 or 1 with equal chance and decides whether the path is
                // mirrored and which way the final push goes.
                int bounceDirection = MathUtils.randomSign();
                float wallClearanceX;
                if (bounceDirection == -1)
                {
                    // Mirroring uses width - x - bubbleWidth so the bubble's right edge lands
                    // where its left edge was, which keeps it inside the tube.
                    launchX = rack.tubes[sourceTube].getWidth() - launchX - bubbleWidth;
                    wallClearanceX = rack.tubes[sourceTube].getWidth() - driftX - bubbleWidth;
                    driftX = rack.tubes[sourceTube].getWidth() - driftX - bubbleWidth;
                }
                else
                {
                    wallClearanceX = driftX;
                }

                // A full tube ends with a short push, a sixth to a quarter of a bubble width, in
                // the bounce direction.
                float innerEdgeX = MathUtils.random(bubbleWidth / 6f, bubbleWidth / 4f) * bounceDirection + driftX;

                Vector2 first = new Vector2(launchX, startHeight);
                Vector2 second = new Vector2(launchX, riseY);
                Vector2 third = new Vector2(wallClearanceX, surfaceY);
                Vector2 fourth = new Vector2(innerEdgeX, surfaceY);

                // Each leg's duration is its length times speed, so longer legs take longer at the
                // same pace.
                float upwardTime = first.dst(second) * speed;
                float fallTime = second.dst(third) * speed;
                rack.bubbles[slot].setPosition(first.x, first.y);
                // The rise eases in with sineIn and fades in over its first fifth. The 0.2 s push
                // fades out over its last 0.0667 s, after a 0.1333 s delay.
                rack.bubbles[slot].addAction(
                        Actions.sequence(
                                Actions.parallel(Actions.fadeIn(upwardTime / 5f), Actions.moveTo(second.x, second.y, upwardTime, Interpolation.sineIn)),
                                Actions.moveTo(third.x, third.y, fallTime, Interpolation.linear),
                                Actions.parallel(
                                        Actions.moveTo(fourth.x, fourth.y, 0.2f, Interpolation.linear),
                                        Actions.sequence(Actions.delay(0.13333333f), Actions.fadeOut(0.06666667f))
                                ),
                                finish));
            }
            else
            {
                float firstTurnX;
                float secondTurnX;
                // Left of the wall, the bubble slants right toward the wall, and at or past it the
                // whole path stays in the launch column.
                if (launchX < wallX)
                {
                    // The turn moves right by half the vertical gap still to climb, but never past
                    // wallX. With launchX 100, riseY 150 and surfaceY 200 it is 125, unless wallX
                    // is smaller.
                    firstTurnX = Math.min(wallX, (surfaceY - riseY) / 2f + launchX);
                    secondTurnX = Math.max(firstTurnX, wallX);
                }
                else
                {
                    firstTurnX = launchX;
                    secondTurnX = firstTurnX;
                }

                // When the rise limit is above the surface, both turns collapse to one column at
                // max(launchX, wallX).
                if (riseY > surfaceY)
                {
                    firstTurnX = Math.max(launchX, wallX);
                    secondTurnX = firstTurnX;
                }

                // Half the time the whole path is mirrored about the group's centre, using the
                // same width - x - bubbleWidth rule as the full-tube case.
                if (MathUtils.randomSign() == -1)
                {
                    launchX = rack.tubes[sourceTube].getWidth() - launchX - bubbleWidth;
                    firstTurnX = rack.tubes[sourceTube].getWidth() - firstTurnX - bubbleWidth;
                    secondTurnX = rack.tubes[sourceTube].getWidth() - secondTurnX - bubbleWidth;
                }

                // Five points: start, top of the first rise, turn at the surface, liquid top, and
                // the exit near the group's top edge.
                Vector2 first = new Vector2(launchX, startHeight);
                Vector2 second = new Vector2(launchX, riseY);
                Vector2 third = new Vector2(firstTurnX, surfaceY);
                Vector2 fourth = new Vector2(secondTurnX, liquidTopY);
                Vector2 fifth = new Vector2(secondTurnX, exitY);

                // In that case the bubble climbs to the surface first and then on to the rise
                // limit, staying in its launch column.
                if (riseY > surfaceY)
                {
                    second.x = launchX;
                    second.y = surfaceY;
                    third.x = launchX;
                    third.y = riseY;
                }

                // Leg durations are worked out after the possible swap below, so they match the
                // legs actually animated.
                float upwardTime = first.dst(second) * speed;
                float fallTime = second.dst(third) * speed;
                float settleTime = third.dst(fourth) * speed;
                float scoopTime = fourth.dst(fifth) * speed;

                rack.bubbles[slot].setPosition(first.x, first.y);
                // Unlike the full-tube path, the first rise here is linear.
                ParallelAction rise = Actions.parallel(Actions.fadeIn(upwardTime / 5f), Actions.moveTo(second.x, second.y, upwardTime, Interpolation.linear));
                MoveToAction toSurface = Actions.moveTo(third.x, third.y, fallTime, Interpolation.linear);
                MoveToAction toTop = Actions.moveTo(fourth.x, fourth.y, settleTime, Interpolation.linear);
                MoveToAction toExit = Actions.moveTo(fifth.x, fifth.y, scoopTime, Interpolation.linear);
                // The bubble fades during the last quarter of its exit leg.
                float fadeTime = scoopTime / 4f;
                // Legs run one after another, and the exit leg runs in parallel with its delayed
                // fade.
                rack.bubbles[slot].addAction(Actions.sequence(rise, toSurface, toTop,
                        Actions.parallel(toExit, Actions.sequence(Actions.delay(scoopTime - fadeTime), Actions.fadeOut(fadeTime))),
                        finish));
            }
        }
    }

    /**
     * Displays the liquid level of a tube going from the previous to the completed level.
     * @param tubeNumber tube to update
     * @param duration animation time in seconds for updates, 0 to update at once
     */
    public final void pourLiquid(final int tubeNumber, float duration, final int previous, final int completed)
    {
        // Levels become fractions of a full tube, so 4 of 16 is 0.25.
        final float oldLevel = previous * 0.0625f;
        float complete = completed * 0.0625f;

        float progress;
        // Only active tubes move the object with the level. For the others it is held at the
        // liquid's base value.
        if (config.levelController.currentLevel.tubes.contains(tubeNumber))
            progress = liquids[tubeNumber].getY() + liquidHeight * 0.3f * complete;
        else
            progress = liquids[tubeNumber].getY();

        // With objectSize 168.4 and liquidHeight 292.3, the cap is about 42.1 above the base,
        // which an active tube reaches at about level 8, since a full tube would lift it 87.7.
        float newObjectTop = MathUtils.clamp(progress, liquids[tubeNumber].getY(), objects[tubeNumber].getHeight() * 0.25f + liquids[tubeNumber].getY());

        if (duration == 0)
        {
            // Zero duration sets clip height and object y directly, with no glitter and no label
            // animation.
            liquids[tubeNumber].setClipSize(liquids[tubeNumber].getWidth(), liquidHeight * complete);
            objects[tubeNumber].setY(newObjectTop);
        }
        else
        {
            // Bottom centre of the liquid, converted to stage coordinates because the glitter
            // bounds are set from it.
            Vector2 origin = new Vector2(tubes[tubeNumber].getWidth() / 2f, liquids[tubeNumber].getY());
            tubes[tubeNumber].localToStageCoordinates(origin);

            // Show glitter on a free slot while the liquid rises
            FusionEffects effects = screen.effects;

            ParticleEffectActor glitter;
            // Glitter only accompanies a rise; a drop or no change shows none.
            if (!(oldLevel > complete) && oldLevel != complete)
            {
                int slot = -1;
                for (int i = 0; i < effects.tubeGlitters.length; i++)
                {
                    // The first hidden glitter is free, and showing it below claims it. If
                    // every glitter is shown, the pour runs without glitter.
                    if (!effects.tubeGlitters[i].isVisible())
                    {
                        slot = i;
                        break;
                    }
                }

                if (slot != -1)
                {
                    // The glitter starts at the old surface height. Its width shrinks as the tube
                    // gets fuller, and its height is a sixtieth of the tube group's height.
                    effects.tubeGlitters[slot].setBounds(origin.x, liquidHeight * oldLevel + origin.y, (1f - oldLevel) * (liquids[tubeNumber].getWidth() / 1.2f), tubes[tubeNumber].getHeight() / 60f);
                    ParticleEffect effect = effects.tubeGlitters[slot].effect;
                    // Resetting restarts a reused particle effect from the beginning.
                    if (effect != null)
                        effect.reset(false);
                    effects.tubeGlitters[slot].setVisible(true);
                    effects.tubeGlitters[slot].toFront();
                    glitter = effects.tubeGlitters[slot];
                }
                else
                {
                    glitter = null;
                }
            }
            else
            {
                glitter = null;
            }

            // Get number of steps
            float amount = Math.abs(complete - oldLevel) * liquidHeight;
            // Steps are about 4 units tall for durations under half a second, and 2 otherwise.
            // Rising 4 levels with liquidHeight 292.3 covers 73.1 units, so at 0.4 s that is 18
            // steps of 4.06 units, 0.022 s apart.
            int steps = Math.round(amount / (duration < 0.5f ? 4f : 2f));
            float stepCount = steps;
            // Each step waits duration / steps, so the whole pour lasts about duration.
            float durationPerSteps = duration / stepCount;
            // The sign sets the direction. The runnable keeps its own running height, so the steps
            // add up from oldLevel.
            final float pourRate = amount / stepCount * (completed > previous ? 1 : -1);

            liquids[tubeNumber].setVisible(true);
            // The clip is reset to the old height so the stepping starts from the level before the
            // change.
            liquids[tubeNumber].setClipSize(liquids[tubeNumber].getWidth(), liquidHeight * oldLevel);

            final ParticleEffectActor finalGlitter = glitter;
            // Each repeat runs one step and then waits, so the first step happens at once and the
            // last one ends after the full duration.
            Action pour = Actions.repeat(steps, Actions.sequence(Actions.run(new Runnable()
            {
                // Starts from the old surface height. Each run adds pourRate and clamps the result
                // to the liquid's height range.
                float current = liquidHeight * oldLevel;

                @Override
                public void run()
                {
                    float height = current = MathUtils.clamp(current + pourRate, 0f, liquidHeight);
                    liquids[tubeNumber].setClipSize(liquids[tubeNumber].getWidth(), height);
                    // Hidden at zero height. The setVisible(true) above shows it again on the next
                    // pour.
                    if (current == 0) liquids[tubeNumber].setVisible(false);

                    // The glitter moves with the surface by the same step.
                    if (finalGlitter != null) finalGlitter.setPosition(finalGlitter.getX(), finalGlitter.getY() + pourRate);
                }
            }), Actions.delay(durationPerSteps)));

            // Taken from the Actions pool and filled with the repeat action before being attached
            // to the liquid.
            SequenceAction sequence = Actions.action(SequenceAction.class);
            sequence.addAction(pour);
            liquids[tubeNumber].addAction(sequence);

            // The object moves over twice the pour duration with sineIn easing, so it settles
            // after the liquid.
            objects[tubeNumber].addAction(Actions.moveTo(objects[tubeNumber].getX(), newObjectTop, duration * 2f, Interpolation.sineIn));

            // The label counts one fill at a time: count - 1 intermediate texts, then updateLabel
            // writes the exact value. Going from 4 to 7, the label shows 11, then 10, then 9.
            int count = Math.abs(previous - completed);
            // When the change is one level, the repeat runs zero times and only the final
            // updateLabel sets the text.
            labels[tubeNumber].addAction(Actions.sequence(
                    Actions.repeat(count - 1, Actions.sequence(Actions.run(new Runnable()
                    {
                        int level = 0;

                        @Override
                        public void run()
                        {
                            // step grows 1, 2, 3 for a rise or -1, -2 for a fall, and the text is
                            // the fills left after that many steps.
                            int step = level += previous < completed ? 1 : -1;
                            labels[tubeNumber].setText(String.valueOf(16 - previous - step));
                        }
                    }), Actions.delay(duration / count))),
                    Actions.run(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // NONE is not FROM_SAVEPOINT, so a label that reaches zero fades out
                            // over 0.3 s.
                            updateLabel(tubeNumber, LevelController.StartMode.NONE);
                        }
                    })
            ));
        }
    }

    public final void liftCork(final int tubeNumber, final boolean success)
    {
        // The cork starts transparent, one cork height above its resting y, so the drop below
        // moves it down onto the tube.
        corks[tubeNumber].setColor(1f, 1f, 1f, 0f);
        corks[tubeNumber].setY(corkY + corks[tubeNumber].getHeight());
        corks[tubeNumber].setVisible(true);
        // Clearing earlier actions makes a repeated lift restart the drop from the top.
        corks[tubeNumber].clearActions();

        // After 0.3 s the cork drops over 0.8 s with swingOut easing and fades in over 0.2 s. The
        // sound is triggered 0.35 s into the drop.
        corks[tubeNumber].addAction(Actions.sequence(
                Actions.delay(0.3f),
                Actions.parallel(
                        Actions.moveTo(corks[tubeNumber].getX(), corkY, 0.8f, Interpolation.swingOut),
                        Actions.fadeIn(0.2f),
                        Actions.sequence(Actions.delay(0.35f), Actions.run(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Only a successful lift plays the cork sound.
                                if (success)
                                {
                                    ResourceManager resources = config.resources;
                                    // Pitch rises with the tube: tube 0 plays at 0.8 and tube 11
                                    // at about 1.17.
                                    float pitch = tubeNumber * 0.033333335f + 0.8f;
                                    // Plays the closing sound at the preferred sound volume
                                    // divided by 1.66, with the tube's pitch.
                                    resources.playSoundScaled(resources.bottleCloseSound, config.preferences.soundVolume / 1.66f, pitch, 0f);
                                }
                            }
                        }))
                )
        ));
    }
}
