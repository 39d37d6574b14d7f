/*
 * Drives the 6 by 6 board on a scene2d stage. The constructor stacks the layer groups under root,
 * playTurn plays the start-of-turn effects and returns how long the caller should wait, and
 * resolveSpecials fires charged tiles. Helpers such as refiller, fairyFlights, ufoCollector and
 * tileMover keep queues that playTurn fills, animates and then empties in the same call, so
 * nothing carries into the next turn. Resolution is a loop: resolveAfter polls until no piece is
 * visible and then calls resolveSpecials, which handles one kind of charged tile and schedules a
 * follow-up. Cannon shots return through AnimatorDone and explosions through shake, both back into
 * resolveAfter, until nothing is charged and tileGroup.runAfterDelay ends the turn. slideTile,
 * dropTile and swapTiles change tile data and animate the matching pieces.
 */
package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

import com.badlogic.gdx.Gdx;

import java.util.Iterator;

public class BoardController {
    public final GameConfig config;
    public final GameScreen screen;
    public final AnimatedImage[] markers;
    public final ExplosionHelper explosionHelper;
    public final RowClearer rowClearer;
    /**
     * The level controller's tile array, indexed as row × 6 + column everywhere below; most
     * effects change the tile data here first and animate separate pieces afterwards.
     */
    public final Tile[] tiles;
    public final Group root;
    public final Group markerLayer;
    public final Group overlayLayer;
    public final TileGroup tileGroup;
    public final CatSwallow catSwallow;
    public final BoardAnimator animator;
    public final TileRefiller refiller;
    public final TileMover tileMover;
    public final UfoCollector ufoCollector;
    public final FairyFlights fairyFlights;
    public final BubblePopper bubblePopper;
    public final ButterflySwap butterflySwap;
    public static float doorTime = 0.8F;

    public BoardController(final GameScreen screen, float x, float y) {
        this.config = GameConfig.SingletonHolder.INSTANCE;
        this.screen = screen;
        // The array is shared, not copied, so writes such as those in swapTiles are seen by the
        // level controller for as long as it keeps this same array.
        this.tiles = this.config.levelController.tiles;
        this.root = new Group();
        float cellSize = this.config.layout.spacing;
        // The board is a 6 by 6 grid, so the root is six cells wide and high; every layer below
        // copies the root's size and sits at its origin.
        this.root.setBounds(x, y, cellSize * 6.0F, cellSize * 6.0F);
        Group tileLayer = new Group();
        tileLayer.setBounds(0.0F, 0.0F, this.root.getWidth(), this.root.getHeight());
        // The tile, overlay and marker layers ignore touches and draw without their own transform,
        // so touch input reaches the board only through tileGroup, which setInputEnabled switches
        // on and off.
        tileLayer.setTouchable(Touchable.disabled);
        tileLayer.setTransform(false);
        this.overlayLayer = new Group();
        this.overlayLayer.setBounds(0.0F, 0.0F, this.root.getWidth(), this.root.getHeight());
        this.overlayLayer.setTouchable(Touchable.disabled);
        this.overlayLayer.setTransform(false);
        this.markerLayer = new Group();
        this.markerLayer.setBounds(0.0F, 0.0F, this.root.getWidth(), this.root.getHeight());
        this.markerLayer.setTouchable(Touchable.disabled);
        this.markerLayer.setTransform(false);
        this.tileGroup = new TileGroup(this.screen, tileLayer, this.markerLayer);
        this.tileGroup.setBounds(0.0F, 0.0F, this.root.getWidth(), this.root.getHeight());
        this.tileGroup.setTransform(false);
        this.explosionHelper = new ExplosionHelper();
        this.rowClearer = new RowClearer();
        this.catSwallow = new CatSwallow();
        this.animator = new BoardAnimator(this.markerLayer);
        this.refiller = new TileRefiller();
        this.tileMover = new TileMover();
        this.ufoCollector = new UfoCollector();
        this.fairyFlights = new FairyFlights();
        this.bubblePopper = new BubblePopper();
        this.butterflySwap = new ButterflySwap();
        // Ten markers are made once, all hidden, and kept on the marker layer for reuse.
        this.markers = new AnimatedImage[10];

        for (int i = 0; i < this.markers.length; ++i) {
            this.markers[i] = new AnimatedImage(this.config.resources.textureManager.findRegion("mark", -1));
            float size = this.config.layout.spacing;
            this.markers[i].setBounds(0.0F, 0.0F, size, size);
            // setOrigin with 1 uses Align.center, so each marker scales and rotates around its
            // middle.
            this.markers[i].setOrigin(1);
            this.markers[i].playing = true;
            this.markers[i].setVisible(false);
            this.markerLayer.addActor(this.markers[i]);
        }

        // The layers join root in this fixed order. The tile group was handed tileLayer and
        // markerLayer before either was added here.
        this.root.addActor(this.tileGroup);
        this.root.addActor(this.overlayLayer);
        this.root.addActor(tileLayer);
        this.root.addActor(this.markerLayer);
        // Children draw in the order they were added, so the row group used by the row blaster
        // draws above every other layer, and tileLayer draws above tileGroup and overlayLayer.
        this.root.addActor(this.rowClearer.rowGroup);
    }

    /**
     * Runs the start-of-turn effects in this order: spins, fairy flights, goal collection and then
     * the rotator. Returns how long the caller should wait, with 0.1s of padding, or 0 when
     * nothing animates. The rotator only runs when none of the earlier effects produced any time.
     */
    public float playTurn(LevelController.StartMode mode) {
        // Only a normal start refills. The spin loop further down reads refiller.refilledCells and
        // refiller.newTypes, so the other start modes spin only what is already queued there.
        if (mode == LevelController.StartMode.NONE) {
            this.refiller.refill(false);
        }

        // Fairy targeting is skipped when resuming from a savepoint, so the pairing is not rebuilt
        // on reload.
        if (mode != LevelController.StartMode.FROM_SAVEPOINT) {
            FairyFlights flights = this.fairyFlights;
            // Both queues are emptied before the scan, so fairies and targets from an earlier turn
            // are never paired again.
            flights.fairyCells.size = 0;
            flights.targetCells.size = 0;
            for (int i = 0; i < flights.tiles.length; i++) {
                // Cells are scanned in index order, row by row, so both lists come out in
                // row-major order and the earliest fairies are matched with the earliest targets.
                int type = flights.tiles[i].type;
                if (type == 200) {
                    // A type-200 tile at level 0 only moves to level 1 this turn and does not fly.
                    // At most eight fairies are queued per turn.
                    if (flights.tiles[i].stepCount == 0) {
                        flights.tiles[i].stepCount = 1;
                    } else {
                        IntArray fairies = flights.fairyCells;
                        if (fairies.size < 8) {
                            fairies.add(i);
                        }
                    }
                }
                if (type == 100 || type == 150 || type == 180 || type == 190) {
                    flights.targetCells.add(i);
                }
            }
            IntArray fairies = flights.fairyCells;
            int fairyCount = fairies.size;
            int targetCount;
            // Fairies and targets are paired by list position, so fairy i always flies to target
            // i.
            if (fairyCount > 0 && (targetCount = flights.targetCells.size) > 0) {
                // Drop the fairies that have no target left
                if (fairyCount > targetCount) {
                    // When fairies outnumber targets, the extra fairies are dropped from the end
                    // of the list. For example, 5 fairies and 3 targets give removed 2 and newSize
                    // 3. The removed range always runs to the end of the list, so both copy
                    // branches move zero elements and the effect is a truncation to targetCount.
                    int end = fairyCount - 1;
                    // Here end is fairyCount − 1 and targetCount is below fairyCount, so neither
                    // bounds check can throw in this branch.
                    if (end >= fairyCount) {
                        throw new IndexOutOfBoundsException(new StringBuilder("end can't be >= size: ").append(end).append(" >= ")
                                .append(fairies.size).toString());
                    }
                    if (targetCount > end) {
                        throw new IndexOutOfBoundsException("start can't be > end: " + targetCount + " > " + end);
                    }
                    int removed = end - targetCount + 1;
                    int newSize = fairyCount - removed;
                    if (fairies.ordered) {
                        int[] items = fairies.items;
                        int from = removed + targetCount;
                        System.arraycopy(items, from, items, targetCount, fairyCount - from);
                    } else {
                        int from = Math.max(newSize, end + 1);
                        int[] items = fairies.items;
                        System.arraycopy(items, from, items, targetCount, fairyCount - from);
                    }
                    fairies.size = newSize;
                }
                // When targets outnumber fairies, the extra targets stay in the list but are
                // neither cleared nor flown to, because this loop and the flight loop read only up
                // to fairyCells.size, and the list is emptied after the flights.
                for (int i = 0; i < flights.fairyCells.size; i++) {
                    // The target's type is saved before the tile is cleared, so the flight can
                    // still take the old piece by that type.
                    flights.targetTypes[flights.targetCells.get(i)] = flights.tiles[flights.targetCells.get(i)].type;
                    // Both tiles are emptied in the data at once, long before the flight plays;
                    // the pieces seen flying are spawned further down from type 200 and from the
                    // saved target type.
                    flights.tiles[flights.fairyCells.get(i)].clearState();
                    flights.tiles[flights.targetCells.get(i)].clearState();
                }
            } else {
                // Without at least one fairy and one target, both lists are emptied and no flight
                // happens.
                flights.fairyCells.size = 0;
                flights.targetCells.size = 0;
            }
        }

        // The collector's queues are reset on every call, including savepoint resumes, unlike the
        // fairy lists, which are skipped then.
        UfoCollector collector = this.ufoCollector;
        collector.ufoCells.size = 0;
        collector.tubeSlots.size = 0;
        // Only the first row is checked for collectable tiles
        for (int i = 0; i < 6; i++) {
            float best = 0.0F;
            if (collector.tiles[i].type == 210) {
                TubeRack tubeRack = collector.screen.tubeRack;
                // This first loop only checks that some slot has 1 to 15 items left. Pending fills
                // are not looked at until the choosing loop, so open can be true while chosen
                // stays -1.
                boolean open = false;
                for (int slot = 0; slot < tubeRack.tubes.length; slot++) {
                    int[] remaining = tubeRack.levels;
                    // Only a goal slot with 1 to 15 items remaining can take a collected piece.
                    if (remaining[slot] > 0 && remaining[slot] < 16) {
                        open = true;
                        break;
                    }
                }
                if (open) {
                    TubeRack rack = collector.screen.tubeRack;
                    int chosen = -1;
                    // Ties keep the earlier slot, because a later slot must be strictly greater
                    // than best to replace it. For remaining counts 3, 7 and 7 with nothing
                    // pending, slot 1 is chosen.
                    for (int slot = 0; slot < rack.tubes.length; slot++) {
                        int[] remaining = rack.levels;
                        // The slot with the most remaining items under 16 and nothing pending is
                        // chosen. best is reset for each tile, so two tiles in the row can pick
                        // the same slot only if it is still not pending after adjust.
                        if (remaining[slot] > best && remaining[slot] < 16 && rack.pendingFills[slot] == 0) {
                            best = remaining[slot];
                            chosen = slot;
                        }
                    }
                    if (chosen > -1) {
                        // The goal panel's slots are numbered from 1 here, hence chosen + 1.
                        rack.queueFill(chosen + 1, -99);
                    }
                    // When no slot qualifies, the type-210 tile is neither queued nor cleared, so
                    // it stays on the board for a later call.
                    if (chosen > -1) {
                        collector.ufoCells.add(i);
                        collector.tubeSlots.add(chosen);
                        collector.tiles[i].clearState();
                    }
                }
            }
        }

        TileRefiller refiller = this.refiller;
        int spinIndex = 0;
        float longest = 0.0F;
        IntArray spinCells;
        while (true) {
            spinCells = refiller.refilledCells;
            if (spinIndex >= spinCells.size) {
                break;
            }
            // Each refilled cell spawns a type-130 piece over its tile, and showType(-1) hides the
            // tile's own drawing while the piece spins.
            int cell = spinCells.get(spinIndex);
            // refilledCells and newTypes are parallel lists read at the same index, and newType is
            // handed to every frame task for this cell.
            int newType = refiller.newTypes.get(spinIndex);
            ResourceManager resources = refiller.config.resources;
            // Every spin's sound starts at once, one per refilled cell, since no delay is applied
            // to it.
            resources.playSoundScaled(resources.jokerSound, ResourceManager.config.preferences.soundVolume / 10.0F, 1.3F, 0.0F);
            Piece piece = refiller.config.levelController.spawnPiece(cell, 130);
            refiller.tiles[cell].showType(-1);
            // Each spin starts on a randomly chosen frame of a 24-frame cycle and wraps back to 0.
            int frame = MathUtils.random(23);
            float delay = 0.0F;
            for (int step = 0; step < 24; step++) {
                frame++;
                if (frame >= 24) {
                    frame = 0;
                }
                // The delay is raised only after a task is queued, so the first two tasks both
                // fire at 0s, the third at 0.006s and the fourth at 0.018s.
                piece.addAction(Actions.sequence(Actions.delay(delay),
                        Actions.run(new SpinFrameTask(refiller, step, frame, piece, newType, cell))));
                // The gap between frames grows by 0.006s per step. Over 24 steps this adds up to
                // 0.006 × 276 = 1.656s, so a spin lasts 1.956s including the 0.3s tail.
                delay = (float) (step * 2.0F * 0.003 + delay);
            }
            float duration = delay + 0.3F;
            // toFront draws the piece over its siblings, so the scaled or turning piece is not
            // covered by neighbouring pieces.
            piece.toFront();
            int style = refiller.config.preferences.objectStyle;
            // The objectStyle preference picks the decoration. Style 0 grows the piece to 1.2 over
            // 0.6s, style 1 turns it by −720 degrees over duration / 1.2, about 1.63s for a 1.956s
            // spin, and styles 2 and 3 make one turn in a random direction. Any other style adds
            // nothing. Each turn ends with rotateTo(0), so the piece is upright again.
            if (style == 0) {
                piece.addAction(Actions.scaleTo(1.2F, 1.2F, 0.6F, Interpolation.swingOut));
            } else if (style == 1) {
                piece.addAction(Actions.sequence(Actions.rotateBy(-720.0F, duration / 1.2F, Interpolation.circle), Actions.rotateTo(0.0F)));
            } else if (style == 2) {
                piece.addAction(Actions.sequence(Actions.rotateBy(MathUtils.randomSign() * 360, MathUtils.random(duration / 1.3F, duration / 1.2F),
                        MathUtils.randomSign() == -1 ? Interpolation.circleOut : Interpolation.swingOut), Actions.rotateTo(0.0F)));
            } else if (style == 3) {
                piece.addAction(Actions.sequence(Actions.rotateBy(MathUtils.randomSign() * 360, MathUtils.random(duration / 1.3F, duration / 1.2F),
                        MathUtils.randomSign() == -1 ? Interpolation.circleOut : Interpolation.swingOut), Actions.rotateTo(0.0F)));
            }
            // Only the longest spin counts, because all spins run at the same time.
            if (duration > longest) {
                longest = duration;
            }
            spinIndex++;
        }
        // The queues are emptied here, so the next turn starts with no leftover spins.
        spinCells.size = 0;
        refiller.newTypes.size = 0;

        FairyFlights flights = this.fairyFlights;
        int flightIndex = 0;
        float flightDelay = 0.0F;
        IntArray fairyCells;
        while (true) {
            fairyCells = flights.fairyCells;
            if (flightIndex >= fairyCells.size) {
                break;
            }
            // Every flight waits for all spins to finish, and each fairy leaves 1.2s after the one
            // before it.
            float start = longest + flightDelay;
            int fairyCell = fairyCells.get(flightIndex);
            // targetCells is read at the fairy's own list index, which the truncation above keeps
            // in range.
            int targetCell = flights.targetCells.get(flightIndex);
            // The prey is taken by its saved type, because the target tile was already cleared
            // when the pairs were built.
            Piece prey = flights.config.levelController.spawnPiece(targetCell, flights.targetTypes[targetCell]);
            Piece fairy = flights.config.levelController.spawnPiece(fairyCell, 200);
            fairy.playing = true;
            // The fairy loops its flight animation for the whole trip.
            fairy.setAnimation(AnimationFactory.createAnimation(AnimationFactory.AnimationType.fairyAnimationFlight));
            fairy.animation.setPlayMode(Animation.PlayMode.LOOP);
            float cellSize = flights.config.layout.spacing;
            // lift is two thirds of a cell, for example 48 for a spacing of 72, and raises the
            // arrival point above the target tile.
            float lift = cellSize / 1.5F;
            float targetX = flights.tiles[targetCell].position.x;
            float targetY = flights.tiles[targetCell].position.y + lift;
            // hoverY lies a random 0 to 3 cells above the arrival height and is chosen per fairy;
            // the exit leg ends at hoverY + lift.
            float hoverY = MathUtils.random(0.0F, 3.0F) * cellSize + targetY;
            // The first control point is one cell along x from the fairy: minus spacing when the
            // fairy's column is greater than the target's, plus spacing otherwise, the same column
            // included. The second control point is one cell along y by the same rule for rows.
            float firstX = flights.tiles[fairyCell].position.x
                    + (flights.tiles[fairyCell].gridPosition.x > flights.tiles[targetCell].gridPosition.x
                    ? -flights.config.layout.spacing : flights.config.layout.spacing);
            float firstY = flights.tiles[fairyCell].position.y;
            float secondX = flights.tiles[fairyCell].position.x;
            float secondY = flights.tiles[fairyCell].position.y
                    + (flights.tiles[fairyCell].gridPosition.y > flights.tiles[targetCell].gridPosition.y
                    ? -flights.config.layout.spacing : flights.config.layout.spacing);
            // Leave the board on the side closer to the target
            float exitX = flights.tiles[targetCell].gridPosition.x < 3
                    ? -flights.screen.boardController.root.getX() - flights.config.layout.spacing
                    : flights.screen.boardController.root.getX() + flights.config.screenWidth;
            // The four points form a cubic Bézier from the fairy's tile to the raised target
            // point; the middle two only bend the curve and are not passed through.
            Vector2[] points = {
                    new Vector2(flights.tiles[fairyCell].position.x, flights.tiles[fairyCell].position.y),
                    new Vector2(firstX, firstY),
                    new Vector2(secondX, secondY),
                    new Vector2(targetX, targetY)};
            // The fairy's door opens as soon as the flight is queued, not when its delayed flight
            // begins.
            flights.tiles[fairyCell].openDoor();
            // After its start delay each fairy plays a sound, follows the curve for 1.2s, runs
            // CarryPreyTask, moves for 0.6s towards exitX and is hidden.
            fairy.addAction(Actions.sequence(Actions.delay(start), Actions.run(new FairySoundTask(flights, fairy)),
                    PathAction.create(new Bezier<Vector2>(points), 1.2F),
                    Actions.run(new CarryPreyTask(flights, targetCell, prey, fairy, exitX, hoverY, 0.6F)),
                    Actions.moveTo(exitX, hoverY + lift, 0.6F), Actions.hide()));
            int style = flights.config.preferences.objectStyle;
            // Styles 1 to 3 add a bob that runs forever alongside the flight, half a unit down and
            // back up every 0.2s.
            if (style == 1 || style == 2 || style == 3) {
                fairy.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0.0F, -flights.config.unitSize / 2.0F, 0.1F),
                        Actions.moveBy(0.0F, flights.config.unitSize / 2.0F, 0.1F))));
            }
            // Departures are 1.2s apart. With three fairies they leave at longest, longest + 1.2
            // and longest + 2.4, and flightDelay ends at 3.6.
            flightDelay += 1.2F;
            flightIndex++;
        }
        fairyCells.size = 0;
        flights.targetCells.size = 0;
        // A 0.1s gap is added after the flights only if at least one fairy flew.
        float afterFlights = longest + flightDelay + (flightDelay > 0.0F ? 0.1F : 0.0F);

        // For example, a 1.956s spin and three fairies give afterFlights = 1.956 + 3.6 + 0.1 =
        // 5.656s, and with no fairies afterFlights equals longest.
        int collectIndex = 0;
        float collectTime = 0.0F;
        IntArray sources;
        while (true) {
            sources = collector.ufoCells;
            if (collectIndex >= sources.size) {
                break;
            }
            int tileIndex = sources.get(collectIndex);
            // ufoCells and tubeSlots are parallel lists, filled together when the slots were
            // chosen.
            int slot = collector.tubeSlots.get(collectIndex);
            // Collections start after the spins and are 0.5s apart. They run in parallel with the
            // fairy flights, not after them.
            float start = collectIndex * 0.5F + longest;
            // The piece is spawned as type 210 over a tile that was already cleared in the data
            // when its slot was chosen.
            Piece piece = collector.config.levelController.spawnPiece(tileIndex, 210);
            Actor parent = piece.getParent();
            TubeRack tubeRack = collector.screen.tubeRack;
            Group[] slots = tubeRack.tubes;
            // The slot's stored point is shifted in place to the slot's top centre, then converted
            // out of the goal container and into the piece's parent.
            Vector2 point = (Vector2) slots[slot].getUserObject();
            float halfWidth = slots[slot].getWidth() / 2.0F;
            float height = slots[slot].getHeight();
            point.x += halfWidth;
            point.y += height;
            // Convert the slot's top centre into the piece's parent coordinates
            tubeRack.root.localToStageCoordinates(point);
            // The stage round trip leaves the point in the grandparent's space, and
            // parentToLocalCoordinates then takes it into the parent's space, which the piece's
            // own position uses. With no grandparent, the point is still in stage coordinates when
            // that last step runs.
            Actor grandParent = parent.getParent();
            if (grandParent != null) {
                grandParent.stageToLocalCoordinates(point);
            }
            parent.parentToLocalCoordinates(point);
            // Half a cell is subtracted so the piece's corner lands where its centre should be.
            float offset = -collector.config.layout.spacing / 2.0F;
            point.x += offset;
            point.y += offset;
            // The control points go two cells down in y from the tile and then to the slot's x at
            // the tile's own height, so the piece swings out before it heads for the slot.
            Vector2 above = new Vector2(collector.tiles[tileIndex].position.x,
                    collector.tiles[tileIndex].position.y - collector.config.layout.spacing);
            Vector2[] points = {
                    new Vector2(collector.tiles[tileIndex].position.x, collector.tiles[tileIndex].position.y),
                    new Vector2(above.x, above.y - collector.config.layout.spacing),
                    new Vector2(point.x, above.y + collector.config.layout.spacing),
                    new Vector2(point.x, point.y)};
            // The slot pulses at the moment the 1.2s path ends.
            collector.screen.tubeRack.applyPending(slot, start + 1.2F, 0.1F);
            // Java evaluates these arguments left to right, so BottleSoundTask still receives the
            // zero-based slot and only the colour lookups use ++slot, the one-based palette index.
            // The colour is that palette entry with 0.7 added to each channel and clamped to 1.
            piece.addAction(Actions.sequence(Actions.delay(start), Actions.run(new UfoSoundTask(collector, tileIndex, piece)),
                    PathAction.create(new Bezier<Vector2>(points), 1.2F),
                    Actions.run(new BottleSoundTask(collector, tileIndex, slot)),
                    Actions.parallel(Actions.scaleTo(1.4F, 1.4F, 0.6F),
                    Actions.color(new Color(MathUtils.clamp(MenuFactory.palette[++slot].r + 0.7F, 0.0F, 1.0F),
                    MathUtils.clamp(MenuFactory.palette[slot].g + 0.7F, 0.0F, 1.0F),
                    MathUtils.clamp(MenuFactory.palette[slot].b + 0.7F, 0.0F, 1.0F), 1.0F), 0.6F)),
                    Actions.run(new UfoFlightSoundTask(collector)), Actions.moveTo(point.x, collector.config.screenHeight, 0.6F),
                    Actions.hide()));
            // Collection time is a fixed 2.4s, whatever the number of pieces collected.
            collectTime = 2.4F;
            collectIndex++;
        }
        sources.size = 0;
        collector.tubeSlots.size = 0;

        // Spins, flights and collections overlap, so the turn lasts as long as the latest of the
        // three.
        float max = Math.max(Math.max(longest, afterFlights), longest + collectTime);
        // For example, 1.956s of spins, no fairies and one collection give max(1.956, 1.956,
        // 4.356) = 4.356, and the caller waits 4.456s. Returning here skips the rotator block, so
        // a rotator keeps rotatorUsed false and can act on a later call.
        if (max > 0.0F) {
            return max + 0.1F;
        }

        // Only a normal start searches for a rotator.
        if (mode == LevelController.StartMode.NONE) {
            LevelController board = this.config.levelController;
            // Only one rotator acts per board, and only once, because rotatorUsed is set as
            // soon as a type-160 tile is found.
            if (board.rotatorPresent && !board.rotatorUsed) {
                TileMover rotator = this.tileMover;
                // pivot stays -1 when no type-160 tile is found, and the animation step below then
                // does nothing.
                rotator.pivot = -1;
                for (int i = 0; i < rotator.tiles.length; i++) {
                    if (rotator.tiles[i].type == 160) {
                        rotator.config.levelController.rotatorUsed = true;
                        rotator.pivot = i;
                        rotator.tiles[i].advanceStep(1);
                        // The rotator is cleared from its tile at level 4, but it still turns this
                        // time.
                        if (rotator.tiles[i].stepCount >= 4) {
                            rotator.tiles[i].clearState();
                        }
                        int pivotIndex = rotator.pivot;
                        // For each direction find the next free direction to move the neighbour to
                        for (int dir = 0; dir < 4; dir++) {
                            // Each entry holds steps, from index, to index, moved type and moved
                            // level. A steps value of -1 means that neighbour does not move.
                            rotator.moves[dir] = new int[]{-1, -1, -1, -1, 1};
                            // canMove decides whether the neighbour in direction dir takes part.
                            // The inner loop looks for the next direction in index order, wrapping
                            // after 3, that can also move. If directions 0 and 1 can move, the
                            // dir-0 neighbour takes one step into the dir-1 cell. If only
                            // direction 0 can move, it takes four steps back to its own cell.
                            if (rotator.canMove(dir, pivotIndex)) {
                                // step runs 1 to 4, and (dir + 4) % 4 is dir itself, so a
                                // neighbour whose direction is free can always at least return to
                                // its own cell.
                                for (int step = 1; step < 5; step++) {
                                    int next = (dir + step) % 4;
                                    if (rotator.canMove(next, pivotIndex)) {
                                        int[][] moves = rotator.moves;
                                        moves[dir][0] = step;
                                        // offsets[dir] added to the pivot index gives the
                                        // neighbour's cell, and offsets[next] gives the cell it
                                        // moves to.
                                        moves[dir][1] = rotator.offsets[dir] + pivotIndex;
                                        moves[dir][2] = rotator.offsets[next] + pivotIndex;
                                        moves[dir][3] = rotator.tiles[moves[dir][1]].type;
                                        moves[dir][4] = rotator.tiles[moves[dir][1]].stepCount;
                                        break;
                                    }
                                }
                            }
                        }
                        // All moves are recorded before any tile is written, so every move reads
                        // its neighbour's original type and level, not one already overwritten by
                        // another move.
                        for (int dir = 0; dir < 4; dir++) {
                            int[][] moves = rotator.moves;
                            if (moves[dir][0] != -1) {
                                rotator.tiles[moves[dir][2]].type = moves[dir][3];
                                rotator.tiles[moves[dir][2]].stepCount = moves[dir][4];
                            }
                        }
                        break;
                    }
                }
            }
        }

        TileMover mover = this.tileMover;
        // pivot is only set by the search above, so the animation plays on the same call that
        // rotated the data. It is reset to -1 at once, so a later call does not play it again.
        int center = mover.pivot;
        float rotateTime;
        if (center == -1) {
            rotateTime = 0.0F;
        } else {
            mover.pivot = -1;
            // The rotator piece is taken off the board before the neighbours are placed, so its
            // tile can be rebuilt.
            Piece centerPiece = mover.config.levelController.spawnPiece(center, 160);
            mover.tiles[center].setVisible(false);
            mover.tiles[center].setCounterVisible(true);
            for (int dir = 0; dir < 4; dir++) {
                int[][] moves = mover.moves;
                if (moves[dir][0] != -1) {
                    int from = moves[dir][1];
                    int to = moves[dir][2];
                    int steps = moves[dir][0];
                    LevelController board = mover.config.levelController;
                    // The moving piece is built at its old cell from the destination tile's new
                    // type and level, because the tile data was already rotated above.
                    Piece piece = board.placePiece(from, mover.tiles[to].type, mover.tiles[to].stepCount, true, false, true);
                    mover.tiles[to].showType(-1);
                    if (mover.config.preferences.objectStyle == 0) {
                        if (mover.tiles[to].type == 100) {
                            // In style 0 a moving type-100 piece takes the destination tile's
                            // colour, so its tint matches the tile it lands on.
                            piece.getColor().set(mover.tiles[to].getColor());
                        }
                    }
                    // The piece keeps the animation time of the tile it leaves, so its frames
                    // carry on instead of starting over.
                    piece.stateTime = mover.tiles[from].stateTime;
                    DelayAction wait = Actions.delay(0.0F);
                    float fromX = mover.tiles[from].position.x;
                    float fromY = mover.tiles[from].position.y;
                    float radius = mover.config.layout.spacing;
                    Interpolation interpolation = Interpolation.sine;
                    // Circular move around the rotator, a quarter turn per step
                    Pool pool = Pools.get(OrbitAction.class);
                    OrbitAction arc = (OrbitAction) pool.obtain();
                    arc.setPool(pool);
                    arc.radiusX = radius;
                    arc.radiusY = radius;
                    // steps quarter-turns are stored as negative turns. The start angle is (90 −
                    // dir·90) degrees in radians, for example π/2 for dir 0 and 0 for dir 1.
                    float startAngle = arc.phase = Math.signum(-(arc.turns = -(steps * 0.25F))) * (90 - dir * 90) / 360.0F * MathUtils.PI2;
                    // signum(−turns) is always 1, since steps is at least 1 and turns is negative,
                    // so only dir sets the angle: dir 2 gives −π/2 and dir 3 gives −π. The offsets
                    // are minus the radius times the cosine and sine of that angle, so dir 0 gives
                    // (0, −radius) and dir 1 gives (−radius, 0).
                    arc.offsetX = MathUtils.cos(startAngle) * -arc.radiusX;
                    arc.offsetY = MathUtils.sin(arc.phase) * -arc.radiusY;
                    arc.baseX = fromX;
                    arc.baseY = fromY;
                    arc.alignRotation = false;
                    arc.setDuration(0.6F);
                    arc.setInterpolation(interpolation);
                    // turns is always negative here, so angleOffset is always 360.
                    arc.angleOffset = Math.signum(arc.turns) > 0.0F ? -360.0F : 360.0F;
                    // The zero delay starts the 0.6s sine-eased orbit on the next act, and
                    // PieceSettleTask then settles the piece on its destination cell.
                    piece.addAction(Actions.sequence(wait, arc, Actions.run(new PieceSettleTask(piece, to))));
                }
            }
            // If the rotator left its tile empty, its piece spins and fades out. Otherwise it
            // spins in place and is set back on the tile.
            if (mover.tiles[center].type == 0) {
                GameConfig config = mover.config;
                if (config.preferences.objectStyle == 1) {
                    // In style 1 the leaving rotator piece switches to the "space" region before
                    // it spins out.
                    centerPiece.setSprite(config.resources.textureManager.findRegion("space", 2));
                }
                // Spinning out takes 0.5s and staying takes 0.6s, and both fit in the 0.6s
                // reported below.
                centerPiece.addAction(Actions.sequence(Actions.delay(0.0F), Actions.parallel(Actions.rotateBy(-360.0F, 0.5F), Actions.fadeOut(0.5F)),
                        Actions.hide()));
            } else {
                centerPiece.addAction(Actions.sequence(Actions.delay(0.0F), Actions.rotateBy(-360.0F, 0.6F), Actions.run(new PieceSettleTask(centerPiece, center))));
            }
            // SaveGameTask is queued with a zero delay, so it runs on the piece's next act, while
            // the moves are still playing but after the tile data was rotated.
            centerPiece.addAction(Actions.sequence(Actions.delay(0.0F), Actions.run(new SaveGameTask(mover))));
            // The rotation always reports 0.6s, matching the arc and spin durations.
            rotateTime = 0.6F;
        }

        // The rotator gets the same 0.1s padding as the other effects; a start with nothing to
        // animate returns 0.
        if (rotateTime > 0.0F) {
            return rotateTime + 0.1F;
        }
        return 0.0F;
    }

    /**
     * Tiles of type 100 that reach level 4 or more explode in resolveSpecials.
     */
    public final void raiseLevels() {
        // A type-100 tile at level 3 reaches 4 here and explodes the next time resolveSpecials
        // runs; tiles of other types keep their level.
        for (int i = 0; i < this.tiles.length; ++i) {
            if (this.tiles[i].type == 100) {
                this.tiles[i].advanceStep(1);
            }
        }
    }

    /**
     * Only type and level change places. Lock, armor and position stay with the tile.
     */
    public void swapTiles(int first, int second) {
        // Swapping the same pair twice restores both tiles, and first equal to second changes
        // nothing.
        int type = this.tiles[first].type;
        int level = this.tiles[first].stepCount;
        this.tiles[first].type = this.tiles[second].type;
        this.tiles[first].stepCount = this.tiles[second].stepCount;
        this.tiles[second].type = type;
        this.tiles[second].stepCount = level;
    }

    /**
     * Waits until no piece is busy and no delay remains, then resolves specials. It polls at
     * intervals of at least 0.05s, so a zero delay with busy pieces does not spin on the same
     * frame.
     */
    public void resolveAfter(float delay) {
        LevelController board = this.config.levelController;
        boolean idle = true;

        // The board counts as busy while any piece in the level controller's list is visible.
        // Effect pieces end their actions with hide(), which is what lets the poll finish.
        for (int i = 0; i < board.pieces.size; ++i) {
            if (((Piece) board.pieces.get(i)).isVisible()) {
                idle = false;
                break;
            }
        }

        // Both conditions are needed. A positive delay always waits first, so shake's 0.6s passes
        // before resolving even when the board is idle.
        if (idle && delay == 0.0F) {
            this.resolveSpecials();
        } else {
            Stage stage = this.screen.stage;
            // A delay of 0.6 waits 0.6s. A zero delay on a busy board waits 0.05s and then checks
            // again through a fresh call with zero delay.
            SequenceAction action = Actions.sequence(Actions.delay(Math.max(delay, 0.05F)), Actions.run(new Runnable() {
                @Override
                public void run() {
                    BoardController.this.resolveAfter(0.0F);
                }
            }));
            // The poll runs on the stage root, so clearActions on the board's own groups does not
            // remove it.
            stage.getRoot().addAction(action);
        }
    }

    /**
     * Handles one kind of event per call, in priority order: a charged cannon, then a charged row
     * blaster, then explosions, and otherwise the turn ends. Each branch returns after scheduling
     * its follow-up.
     */
    public void resolveSpecials() {
        BoardAnimator animator = this.animator;
        float duration = 0.0F;
        // Fire the first charged cannon, scanning from the last tile
        for (int i = 0; i < animator.tiles.length; i++) {
            int cannon = animator.tiles.length - 1 - i;
            // Only a type-180 tile at level 4 or more fires, and the break at the end of this loop
            // body means at most one cannon fires per call; other charged cannons fire on later
            // calls.
            if (animator.tiles[cannon].type != 180 || animator.tiles[cannon].stepCount < 4) {
                continue;
            }
            // The cannon tile is emptied in the data and hidden at once, and the lanes take their
            // start point from its position.
            animator.tiles[cannon].clearState();
            animator.tiles[cannon].setVisible(false);
            // Every lane is reset for the shot: lane.index picks an offset from the cannon's
            // position that depends on the style, the actor is moved there and shown, and its old
            // events are dropped.
            for (int laneIndex = animator.slots.size - 1; laneIndex >= 0; laneIndex--) {
                BoardAnimator.StoneSlot lane = animator.slots.get(laneIndex);
                float x = animator.tiles[cannon].position.x;
                float y = animator.tiles[cannon].position.y;
                float raisedY;
                if (lane.index == 0) {
                    raisedY = animator.config.layout.spacing / 1.4222F + y;
                } else if (lane.index != 1) {
                    raisedY = y;
                } else {
                    raisedY = animator.config.layout.spacing / 2.5346F + y;
                }
                GameConfig config = animator.config;
                int style = config.preferences.objectStyle;
                // Style 2 offsets every lane, style 3 offsets lanes with index 0 and 1 and brings
                // index 0 to the front, and any other style uses raisedY, which lifts index 0 by
                // spacing / 1.4222 and index 1 by spacing / 2.5346.
                if (style == 2) {
                    if (lane.index == 2) {
                        float cellSize = config.layout.spacing;
                        x += cellSize / 64.0F;
                        y -= cellSize / 23.2727F;
                    } else if (lane.index != 1) {
                        float cellSize = config.layout.spacing;
                        x += cellSize / 4.7407F;
                        y += cellSize / 2.3704F;
                    } else {
                        x += config.layout.spacing / 2.4854F;
                    }
                } else if (style != 3) {
                    y = raisedY;
                } else if (lane.index != 2) {
                    if (lane.index != 1) {
                        float cellSize = config.layout.spacing;
                        x += cellSize / 4.923077F;
                        y += cellSize / 2.3925233F;
                        lane.actor.toFront();
                    } else {
                        x += config.layout.spacing / 2.9425287F;
                    }
                }
                Vector2 target = lane.position;
                target.x = x;
                target.y = y;
                int currentStyle = animator.config.preferences.objectStyle;
                if ((currentStyle == 2 || currentStyle == 3) && lane.index < 2) {
                    float bounce = animator.config.unitSize;
                    // In styles 2 and 3, lanes with index 0 and 1 get a random sway of half a unit
                    // to a full unit in either direction.
                    lane.sway = MathUtils.random(bounce / 2.0F, bounce) * MathUtils.randomSign();
                }
                lane.actor.setPosition(x, y);
                Actor actor = lane.actor;
                // Colour, scale and rotation are reset, so nothing from an earlier shot shows on
                // the lane's actor.
                actor.getColor().set(Color.WHITE);
                actor.setScaleX(1.0F);
                actor.setScaleY(1.0F);
                actor.setRotation(0.0F);
                lane.actor.setVisible(true);
                animator.slots.get(laneIndex).events.clear();
            }
            // Plan each lane's path up the cannon's column
            for (int laneIndex = 0; laneIndex < animator.slots.size; laneIndex++) {
                // A cannon in the top row has nothing above it, so each lane gets only a FALL_END
                // event at the cannon's own cell.
                if (animator.tiles[cannon].gridPosition.y != 0) {
                    for (int row = 1; row <= animator.tiles[cannon].gridPosition.y; row++) {
                        GridPoint2 cell = animator.tiles[cannon].gridPosition;
                        // Walks up the cannon's column one row at a time. For example, a cannon at
                        // row 4, column 2 (index 26) checks index 20 first, then 14.
                        int above = cell.y * 6 + cell.x - row * 6;
                        if (animator.tiles[above].doorState != Tile.DoorState.NONE) {
                            BoardAnimator.StoneSlot.addEvent(animator.slots.get(laneIndex), BoardAnimator.StoneEvent.BOUNCE_LOCK, above);
                            // The lock is removed when hit, so the next lane carries on past this
                            // tile.
                            animator.tiles[above].doorState = Tile.DoorState.NONE;
                            break;
                        }
                        int type = animator.tiles[above].type;
                        // A type-100 tile is left in the data, so every lane stops on it with
                        // VANISH.
                        if (type == 100) {
                            BoardAnimator.StoneSlot.addEvent(animator.slots.get(laneIndex), BoardAnimator.StoneEvent.VANISH, above);
                            break;
                        }
                        // A type-110 tile is cleared when the first lane hits it, so the later
                        // lanes find it empty after their PAUSE and carry on up the column.
                        if (type == 110) {
                            BoardAnimator.StoneSlot.addEvent(animator.slots.get(laneIndex), BoardAnimator.StoneEvent.BOUNCE_DIAMOND, above);
                            animator.savedTypes[above] = animator.tiles[above].type;
                            animator.tiles[above].clearState();
                            // Later lanes pause on this tile so they stay in step with the lane
                            // that cleared it.
                            for (int later = laneIndex + 1; later < animator.slots.size; later++) {
                                BoardAnimator.StoneSlot.addEvent(animator.slots.get(later), BoardAnimator.StoneEvent.PAUSE, above);
                            }
                            break;
                        }
                        // Unlike the other types, a type-120 tile does not stop the lane, so it
                        // keeps going up the column.
                        if (type == 120) {
                            BoardAnimator.StoneSlot.addEvent(animator.slots.get(laneIndex), BoardAnimator.StoneEvent.BOUNCE_BUBBLE, above);
                            animator.savedTypes[above] = animator.tiles[above].type;
                            animator.tiles[above].clearState();
                            for (int later = laneIndex + 1; later < animator.slots.size; later++) {
                                BoardAnimator.StoneSlot.addEvent(animator.slots.get(later), BoardAnimator.StoneEvent.PAUSE, above);
                            }
                        } else {
                            // Types 150, 160 and 170 stay in the data, so every lane stops on
                            // them.
                            if (type == 150 || type == 160 || type == 170) {
                                BoardAnimator.StoneSlot.addEvent(animator.slots.get(laneIndex), BoardAnimator.StoneEvent.VANISH, above);
                                break;
                            }
                            if (type == 180) {
                                BoardAnimator.StoneSlot.addEvent(animator.slots.get(laneIndex), BoardAnimator.StoneEvent.VANISH, above);
                                // A hit type-180 tile is set to level 4 so that it fires on a
                                // later call, which chains the cannons.
                                animator.tiles[above].stepCount = 4;
                                break;
                            }
                            // Any other positive type is crushed and cleared and the lane keeps
                            // going, while an empty tile adds no event.
                            if (animator.tiles[above].type > 0) {
                                BoardAnimator.StoneSlot.addEvent(animator.slots.get(laneIndex), BoardAnimator.StoneEvent.CRUSH, above);
                                animator.savedTypes[above] = animator.tiles[above].type;
                                animator.tiles[above].clearState();
                                for (int later = laneIndex + 1; later < animator.slots.size; later++) {
                                    BoardAnimator.StoneSlot.addEvent(animator.slots.get(later), BoardAnimator.StoneEvent.PAUSE, above);
                                }
                            }
                        }
                        // Reaching the top row ends the lane's path.
                        if (animator.tiles[above].gridPosition.y == 0) {
                            BoardAnimator.StoneSlot.addEvent(animator.slots.get(laneIndex), BoardAnimator.StoneEvent.FALL_END, above);
                        }
                    }
                } else {
                    BoardAnimator.StoneSlot.addEvent(animator.slots.get(laneIndex), BoardAnimator.StoneEvent.FALL_END, cannon);
                }
            }
            duration = 0.0F;
            for (int laneIndex = 0; laneIndex < animator.slots.size; laneIndex++) {
                // Earlier actions are cleared, so the lane's actor plays only this shot's
                // timeline.
                animator.slots.get(laneIndex).actor.clearActions();
                Iterator<BoardAnimator.QueuedEvent> iterator = animator.slots.get(laneIndex).events.iterator();
                // Each lane starts 0.05s after the previous one, and each step adds its own time.
                float time = laneIndex * 0.05F;
                // For example, lane 2 starts at 0.1s, and after two events of 0.4s each its time
                // is 0.9s, so its end is 1.3s.
                float stepTime = 0.0F;
                while (iterator.hasNext()) {
                    BoardAnimator.QueuedEvent step = iterator.next();
                    int index = step.tileIndex;
                    // The cases follow the ordinal of each queued event. Every case starts with a
                    // 0.4s bounce at time, and stepTime sets how much later the lane's next event
                    // starts; a stepTime of 0 lets the next event start at the same moment.
                    switch (step.event.ordinal()) {
                        case 0:
                            animator.animateBounce(laneIndex, index, 0.4F, time, false);
                            // Here the added time comes from runEvent, which is given the hit
                            // tile's current type.
                            stepTime = animator.runEvent(laneIndex, index, 0.4F, time + 0.4F, animator.tiles[index].type);
                            break;
                        case 1: {
                            animator.animateBounce(laneIndex, index, 0.4F, time, false);
                            float landTime = time + 0.4F;
                            animator.slots.get(laneIndex).actor
                                    .addAction(Actions.sequence(Actions.delay(landTime),
                                    Actions.moveTo(animator.slots.get(laneIndex).position.x, animator.tiles[index].position.y, 0.4F, Interpolation.sineIn)));
                            // The debris piece takes its type from savedTypes, because the tile
                            // was cleared while the path was planned.
                            Actor debris = animator.config.levelController.spawnPiece(index, animator.savedTypes[index]);
                            DelayAction wait = Actions.delay(landTime);
                            AlphaAction fade = Actions.fadeOut(0.4F, Interpolation.sineIn);
                            ScaleToAction shrink = Actions.scaleTo(1.0F, 0.0F, 0.4F, Interpolation.sineIn);
                            debris.addAction(Actions.sequence(Actions.sequence(wait,
                                    Actions.parallel(fade, shrink,
                                    Actions.moveTo(animator.tiles[index].position.x,
                                    animator.tiles[index].position.y - animator.config.layout.spacing / 2.0F, 0.4F,
                                    Interpolation.sineIn))), Actions.hide()));
                            stepTime = 0.4F;
                            break;
                        }
                        case 2: {
                            animator.animateBounce(laneIndex, index, 0.4F, time, false);
                            float landTime = time + 0.4F;
                            // This case and the next pass runEvent a fixed type, 9999 or 110,
                            // rather than the tile's current one, which planning already cleared.
                            animator.runEvent(laneIndex, index, 0.4F, landTime, 9999);
                            animator.animateFall(laneIndex, index, 0.4F, landTime, false);
                            stepTime = 0.0F;
                            break;
                        }
                        case 3: {
                            animator.animateBounce(laneIndex, index, 0.4F, time, false);
                            float landTime = time + 0.4F;
                            animator.runEvent(laneIndex, index, 0.4F, landTime, 110);
                            animator.animateFall(laneIndex, index, 0.4F, landTime, false);
                            stepTime = 0.4F;
                            break;
                        }
                        case 4:
                            animator.animateBounce(laneIndex, index, 0.4F, time, false);
                            // runEvent starts at time + 0.3636s, just before the 0.4s bounce ends.
                            animator.runEvent(laneIndex, index, 0.4F, time + 0.36363637F, 120);
                            stepTime = 0.4F;
                            break;
                        case 5:
                            animator.animateBounce(laneIndex, index, 0.4F, time, false);
                            stepTime = 0.4F;
                            break;
                        case 6:
                            animator.animateBounce(laneIndex, index, 0.4F, time, true);
                            animator.animateFall(laneIndex, index, 0.4F, time + 0.4F, true);
                            break;
                        default:
                            break;
                    }
                    time += stepTime;
                }
                // Every lane gets 0.4s more after its last step. The whole shot lasts as long as
                // the longest lane.
                float end = time + 0.4F;
                if (end > duration) {
                    duration = end;
                }
            }
            break;
        }
        // duration stays 0 when no cannon was charged, so the search goes on to the row blaster.
        if (duration > 0.0F) {
            Stage stage = animator.screen.stage;
            // AnimatorDone runs after the whole shot, and the next resolve happens from there.
            SequenceAction action = Actions.sequence(Actions.delay(duration), Actions.run(new AnimatorDone(animator)));
            stage.getRoot().addAction(action);
            return;
        }

        RowClearer clearer = this.rowClearer;
        // Only a type-150 tile at level 4 or more clears its row. Only the first one found acts
        // per call.
        for (int blaster = 0; blaster < clearer.tiles.length; blaster++) {
            if (clearer.tiles[blaster].type != 150 || clearer.tiles[blaster].stepCount < 4) {
                continue;
            }
            // The shake is a tenth of a cell, for example 7.2 for a spacing of 72.
            float shake = clearer.config.layout.spacing / 10.0F;
            Actor group = clearer.rowGroup;
            float groupHeight = group.getHeight();
            // Old actions on the row group are dropped, so an earlier shake or hide cannot play
            // over this one.
            group.clearActions();
            // The row group and its clip area are moved to the blaster's row, so its pieces shake
            // around that row.
            clearer.rowGroup.setPosition(0.0F, clearer.tiles[blaster].position.y);
            ClippedTransformGroup rowGroup = clearer.rowGroup;
            float rowY = clearer.tiles[blaster].position.y;
            // Only the clip rectangle's position is set here; useClip turns clipping on, and
            // toFront draws the row group above the other layers.
            Rectangle clip = rowGroup.clipRect;
            clip.x = 0.0F;
            clip.y = rowY;
            rowGroup.useClip = true;
            rowGroup.toFront();
            // Lift the whole row into the row group and let it fall away
            for (int column = 0; column < 6; column++) {
                // The row is gridPosition.y of the blaster, and each index is row × 6 + column.
                int index = clearer.tiles[blaster].gridPosition.y * 6 + column;
                // Every tile in the row is hidden, type-170 tiles included, although those keep
                // their data.
                clearer.tiles[index].setVisible(false);
                // Type-170 tiles stay in place and are not lifted with the row.
                if (clearer.tiles[index].type != 170) {
                    LevelController board = clearer.config.levelController;
                    // The piece is built from the tile's type and level before clearState below
                    // empties the tile.
                    Piece piece = board.placePiece(index, board.tiles[index].type, board.tiles[index].stepCount, false, false, true);
                    // The piece takes the position of the tile at index column, in row 0, inside
                    // the moved row group.
                    Vector2 position = clearer.tiles[column].position;
                    piece.setPosition(position.x, position.y);
                    clearer.rowGroup.addActor(piece);
                    piece.setVisible(true);
                    clearer.tiles[index].setVisible(false);
                    clearer.tiles[index].clearState();
                    // The other pieces fade and drop by the group's height, while the blaster
                    // itself only scales out.
                    if (index != blaster) {
                        // The fall lasts 0.6857s and drops by the group's height while the colour
                        // fades to MenuFactory.transparentColor.
                        piece.addAction(Actions.sequence(Actions.parallel(Actions.color(MenuFactory.transparentColor, 0.68571436F),
                                Actions.moveBy(0.0F, -groupHeight, 0.68571436F)), Actions.hide()));
                        // Motion trail while the piece falls
                        piece.trailSlots = new int[4];
                        piece.animateTrail = true;
                        piece.drawOriginalLast = false;
                        piece.trailStepTime = 0.033F;
                        // trailSpacing is the number of frames in 0.033s. At 60 fps it is 1.98,
                        // the trail holds ceil(1.98 × 5) = 10 entries, and the slots become 8, 6,
                        // 4 and 2.
                        float frames = piece.trailSpacing = Gdx.graphics.getFramesPerSecond() * 0.033F;
                        float length = 5;
                        // The trail has frames × 5 entries, but never fewer than 4.
                        int count = MathUtils.ceil(frames * length);
                        if (count < 4) {
                            count = 4;
                        }
                        piece.trailPositions = new Vector2[count];
                        piece.trailSizes = new Vector2[count];
                        piece.trailScales = new Vector2[count];
                        piece.trailRotations = new float[count];
                        piece.trailStateTimes = new float[count];
                        piece.trailAlphas = new float[count];
                        for (int k = 0; k < 4; k++) {
                            // The first four trail entries fade as 0.8, 0.6, 0.4 and 0.2.
                            piece.trailAlphas[k] = 1.0F / length * (4 - k);
                        }
                        for (int k = 0; k < piece.trailSlots.length; k++) {
                            piece.trailSlots[k] = Math.round((piece.trailSlots.length - k + 0.0F) * piece.trailSpacing);
                        }
                        // Every trail entry starts at the piece's current pose, so no ghost is
                        // drawn from an old position.
                        for (int k = 0; k < piece.trailPositions.length; k++) {
                            if (piece.trailPositions[k] == null) {
                                piece.trailPositions[k] = new Vector2();
                                piece.trailSizes[k] = new Vector2();
                                piece.trailScales[k] = new Vector2();
                            }
                            Vector2 trailPosition = piece.trailPositions[k];
                            trailPosition.x = piece.getX();
                            trailPosition.y = piece.getY();
                            Vector2 trailSize = piece.trailSizes[k];
                            trailSize.x = piece.getWidth();
                            trailSize.y = piece.getHeight();
                            Vector2 trailScale = piece.trailScales[k];
                            trailScale.x = piece.getScaleX();
                            trailScale.y = piece.getScaleY();
                            piece.trailRotations[k] = piece.getRotation();
                            piece.trailStateTimes[k] = piece.stateTime;
                        }
                        // The trail starts drawing here. At 60 fps the delay queued below is 0.033
                        // × 10 × 1.98 + 0.6857, about 1.339s, before stopTrailTask runs.
                        piece.trailEnabled = true;
                        piece.nextTrailSlot = 0;
                        // The trail ends once its full length has played out after the 0.686s
                        // fall.
                        piece.addAction(Actions.sequence(Actions.delay(piece.trailStepTime * piece.trailPositions.length * piece.trailSpacing + 0.68571436F),
                                Actions.run(piece.stopTrailTask)));
                    } else {
                        // The blaster's own piece fades out in place over the same 0.6857s.
                        piece.addAction(Actions.sequence(Actions.fadeOut(0.68571436F), Actions.hide()));
                    }
                }
            }
            Actor shaken = clearer.rowGroup;
            Action[] actions = new Action[7];
            float left = -shake;
            // Four moves of 0.1714s each add up to the 0.686s the pieces take to fall, so
            // RowClearDone fires just after they finish.
            actions[0] = Actions.moveBy(left / 2.0F, 0.0F, 0.17142859F);
            actions[1] = Actions.moveBy(shake, 0.0F, 0.17142859F);
            actions[2] = Actions.moveBy(left, 0.0F, 0.17142859F);
            actions[3] = Actions.moveBy(shake, 0.0F, 0.17142859F);
            actions[4] = Actions.delay(0.01F);
            // RowClearDone is the blaster's follow-up, and the row group hides right after it.
            actions[5] = Actions.run(new RowClearDone(clearer));
            actions[6] = Actions.hide();
            shaken.addAction(Actions.sequence(actions));
            ResourceManager resources = clearer.config.resources;
            // The move sound plays once for the whole row, at half the volume preference.
            resources.playSoundScaled(resources.moveSound, ResourceManager.config.preferences.soundVolume / 2.0F, 1.0F, 0.0F);
            return;
        }

        ExplosionHelper finder = this.explosionHelper;
        for (int i = 0; i < finder.tiles.length; i++) {
            // Types are saved before any explosion changes them, so every piece can be removed by
            // its type from before the blast.
            finder.savedTypes[i] = finder.tiles[i].type;
        }
        boolean exploded = false;
        for (int i = 0; i < finder.tiles.length; i++) {
            // Every charged type-100 tile blasts in this same call, unlike cannons and blasters,
            // which act one per call.
            if (finder.tiles[i].type == 100 && finder.tiles[i].stepCount >= 4) {
                finder.blastCell(i);
                exploded = true;
            }
        }
        if (exploded) {
            // New mark arrays for each explosion keep marks from one blast out of the next sweep.
            finder.inRowRun = new boolean[finder.tiles.length];
            finder.columnVisited = new boolean[finder.tiles.length];
            finder.runs.clear();
            for (int i = 0; i < finder.tiles.length; i++) {
                // Row runs go from the cell after the exploded one to the row end, which is
                // exclusive. For example, i = 8 (row 1, column 2) gives end 12. The loop then
                // jumps past the returned index. The last column is skipped because nothing lies
                // to its right.
                if (finder.tiles[i].type == 999 && i % 6 != 5) {
                    i = finder.sweepLine(i + 1, 6 - finder.tiles[i].gridPosition.x + i, true) + 1;
                }
            }
            for (int i = 0; i < finder.tiles.length; i++) {
                if (finder.tiles[i].type == 999 && !finder.columnVisited[i]) {
                    // Column runs end past the bottom row, exclusive. For example, i = 8 (row 1)
                    // gives end (6 − 1 − 1) × 6 + 9 = 33, one past index 32 in the bottom row.
                    // columnVisited keeps a cell from starting a second column run.
                    finder.sweepLine(i, (6 - finder.tiles[i].gridPosition.y - 1) * 6 + i + 1, false);
                }
            }
            // Each run holds first index, last index and stride
            for (int[] run : finder.runs) {
                int first = run[0];
                int last = run[1];
                int stride = run[2];
                // The run's type is read from its first tile before the loop clears it, and it is
                // passed to the fusion effect.
                int type = finder.tiles[first].type;
                for (int k = first; k <= last; k += stride) {
                    // A locked tile in the run opens its door and is then cleared like the rest.
                    if (finder.tiles[k].doorState != Tile.DoorState.NONE) {
                        finder.tiles[k].openDoor();
                    }
                    // Only tiles with armor below 2 lose their piece with an animation, but every
                    // tile in the run is cleared.
                    if (finder.tiles[k].bonus < 2) {
                        // A saved type of 999 is looked up as 100, since the piece on the board
                        // still has that type.
                        if (finder.savedTypes[k] == 999) {
                            finder.savedTypes[k] = 100;
                        }
                        finder.config.levelController.spawnPiece(k, finder.savedTypes[k])
                                .addAction(Actions.sequence(Actions.scaleTo(1.1F, 1.1F, 0.3809524F, Interpolation.sineOut),
                                Actions.scaleTo(0.0F, 0.0F, 0.1904762F, Interpolation.sineIn), Actions.hide()));
                    }
                    finder.tiles[k].clearState();
                }
                // The blast area covers the run from its first tile to its last plus one cell, and
                // is centred on the board panel.
                float spanX = finder.tiles[last].position.x - finder.tiles[first].position.x;
                // For a row run, first and last share a y, so areaHeight is one cell; a column run
                // shares an x, so areaWidth is one cell.
                float cellSize = finder.config.layout.spacing;
                float areaWidth = spanX + cellSize;
                float areaHeight = finder.tiles[last].position.y - finder.tiles[first].position.y + cellSize;
                GameScreen finderScreen = finder.screen;
                Actor panel = finderScreen.boardController.root;
                // The root's position is added, so the centre is in the root's parent coordinates,
                // not the board's own.
                float centerX = areaWidth / 2.0F + (panel.getX() + finder.tiles[first].position.x);
                float centerY = areaHeight / 2.0F + (panel.getY() + finder.tiles[first].position.y);
                finderScreen.effects.spawnFusion(centerX, centerY, areaWidth, areaHeight, type);
                finder.config.resources.playExplosionSoundSoft();
                ResourceManager resources = finder.config.resources;
                // The blast sound plays at most once per 100ms, even when many runs go off
                // together. The rumble plays for every run.
                if (resources.nextExplosionSoundTime < System.currentTimeMillis()) {
                    resources.nextExplosionSoundTime = System.currentTimeMillis() + 100L;
                    resources.playSoundScaled(resources.explosionSound, ResourceManager.config.preferences.soundVolume / 2.0F, 1.0F, 0.0F);
                }
            }
            // shake waits 0.6s and then calls resolveAfter, so anything the blasts charged is
            // handled on the next pass.
            finder.screen.boardController.shake(0.6F);
            return;
        }

        // Nothing charged is left to fire, so the turn ends.
        this.tileGroup.runAfterDelay(0.05F);
    }

    /**
     * Returns the move time plus 0.1s. When from differs from target, an existing piece slides
     * from its source tile; when they are equal, a new piece drops onto the tile from startY.
     */
    public final float slideTile(int from, final int target, int type, float startY) {
        // The time grows by 0.05s per row moved. It is kept between 0.1s for a slide between
        // tiles, or 0.4s for a piece that enters at its own tile, and 40s.
        float duration = MathUtils.clamp((this.tiles[from].gridPosition.y - this.tiles[target].gridPosition.y) * 0.05F,
                (from != target ? 2.0F : 8.0F) * 0.05F, 40.0F);
        // For example, a from row 5 greater than the target row takes 0.25s, a difference of 2
        // rows or less, zero or negative, gets the 0.1s floor, and a new piece at its own tile
        // gets 0.4s.
        Piece piece;
        if (from != target) {
            // The moving piece is built at the source cell with the given type but with the target
            // tile's level.
            piece = this.config.levelController.placePiece(from, type, this.tiles[target].stepCount, true, false, true);
            piece.setPosition(this.tiles[from].position.x, this.tiles[from].position.y);
            this.tiles[target].showType(-1);
        } else {
            piece = this.config.levelController.spawnPiece(target, type);
            this.tiles[target].showType(-1);
            // A new piece starts at the target's x and at startY, scaled to the gem group's scale,
            // and grows to 1 over the first half of the move.
            piece.setPosition(this.tiles[target].position.x, startY);
            piece.setScale(this.screen.gemGroup.gemScale);
            piece.addAction(Actions.scaleTo(1.0F, 1.0F, duration / 2.0F, Interpolation.sineIn));
        }

        // The final copy lets the landing callback reach the piece.
        final Piece slid = piece;
        piece.addAction(Actions.sequence(Actions.moveTo(this.tiles[target].position.x, this.tiles[target].position.y, duration, Interpolation.sineOut),
                Actions.run(new PieceSettleTask(piece, target)), Actions.run(new Runnable() {
            @Override
            public void run() {
                ResourceManager resources = BoardController.this.config.resources;
                // The drop sound plays at most once per 100ms, so many landings in one cascade do
                // not stack.
                if (resources.nextFallSoundTime < System.currentTimeMillis()) {
                    resources.nextFallSoundTime = System.currentTimeMillis() + 100L;
                    float pitch = MathUtils.random() * 0.2F + 1.4F;
                    resources.playSoundScaled(resources.fallSound, ResourceManager.config.preferences.soundVolume / 20.0F, pitch, 0.0F);
                }
                slid.settleOnTile(target);
                BoardController board = BoardController.this;
                // Bounce the tiles above the landing spot, weaker the higher they are
                for (int i = 0; i <= board.tiles[target].gridPosition.y; ++i) {
                    // For a landing in row 3 the factors are 4/4, 3/4, 2/4 and 1/4 of unit / 5.5
                    // for rows 3, 2, 1 and 0, so the landing tile bounces most. The walk stops at
                    // a type-110 or type-100 tile or a locked one, the landing tile included.
                    GridPoint2 cell = board.tiles[target].gridPosition;
                    int above = cell.y * 6 + cell.x - i * 6;
                    if (board.tiles[above].type == 110 || board.tiles[above].type == 100 || board.tiles[above].doorState != Tile.DoorState.NONE) {
                        break;
                    }

                    float bounce = board.config.unitSize / 5.5F / (board.tiles[target].gridPosition.y + 1) * (board.tiles[target].gridPosition.y - i + 1);
                    Tile tile = board.tiles[above];
                    Vector2 position = tile.position;
                    MoveToAction lift = Actions.moveTo(position.x, position.y - bounce, 0.1F);
                    // Each tile's y drops by its amount over 0.1s and returns over 0.05s.
                    tile.addAction(Actions.sequence(lift, Actions.moveTo(position.x, position.y, 0.05F)));
                }
            }
        })));
        return duration + 0.1F;
    }

    /**
     * Returns the move time without the 0.1s padding that slideTile adds. It returns 0 when a
     * piece is dropped back on its own tile and is already there.
     */
    public final float dropTile(int from, final int to) {
        this.config.resources.playMoveSoundRandomPitch();
        // The dragged piece is the level controller's selected piece when there is one.
        Piece piece = this.config.levelController.findSelectedPiece();
        if (piece == null) {
            // With no selected piece, a new one is made from the source tile's type.
            piece = this.config.levelController.obtainPiece(this.config.preferences.objectStyle, this.tiles[from].type);
        }

        piece.isSelected = false;
        piece.playing = false;
        float duration = 0.5F;
        // Dropped on its own tile, the piece eases back over 0.5s, or takes 0s when it never
        // moved; either way PieceSettleTask puts it back on the tile.
        if (from == to) {
            if (this.tiles[from].position.x == piece.getX() && this.tiles[from].position.y == piece.getY()) {
                duration = 0.0F;
            }

            piece.addAction(Actions.sequence(Actions.moveTo(this.tiles[from].position.x, this.tiles[from].position.y, duration, Interpolation.sineOut),
                    Actions.run(new PieceSettleTask(piece, from))));
        } else {
            LevelController board = this.config.levelController;
            // The destination's piece is built from that tile's data before swapTiles exchanges
            // it.
            Piece other = board.placePiece(to, board.tiles[to].type, board.tiles[to].stepCount, true, false, false);
            // The tile data is swapped before the slots are reset, so each tile shows the other's
            // piece when the moves finish.
            this.swapTiles(from, to);
            this.tiles[from].showType(-1);
            this.tiles[to].showType(-1);
            // The dragged piece draws over the one it trades places with.
            piece.toFront();
            other.addAction(Actions.moveTo(this.tiles[from].position.x, this.tiles[from].position.y, 0.5F, Interpolation.sineOut));
            // Both pieces settle only after the dragged piece's 0.5s move, which is as long as the
            // other piece's move.
            piece.addAction(Actions.sequence(Actions.moveTo(this.tiles[to].position.x, this.tiles[to].position.y, 0.5F, Interpolation.sineOut),
                    Actions.run(new PieceSettleTask(piece, to)), Actions.run(new PieceSettleTask(other, from)),
                    Actions.run(new Runnable() {
                @Override
                public void run() {
                    Tile[] tiles = BoardController.this.tiles;
                    // Landing on a type-12 tile plays an extra animation. Only style 0 chooses at
                    // random between two short variants.
                    if (tiles[to].type == 12) {
                        // After the swap, to holds the dragged piece's type, so the check looks at
                        // what was dropped there.
                        Tile tile = tiles[to];
                        if (tile.type == 12) {
                            Animation<TextureAtlas.AtlasRegion> animation;
                            if (Tile.config.preferences.objectStyle != 0) {
                                animation = AnimationFactory.createAnimation(AnimationFactory.AnimationType.LAST_OBJECT);
                            } else {
                                animation = AnimationFactory.createAnimation(MathUtils.random.nextBoolean() ? AnimationFactory.AnimationType.LAST_OBJECT_SHORT_1
                                        : AnimationFactory.AnimationType.LAST_OBJECT_SHORT_2);
                            }

                            if (animation != null) {
                                tile.setAnimation(animation);
                            }
                        }
                    }
                }
            })));
        }

        return duration;
    }

    public void highlightTile(int index, boolean selected) {
        // Empty tiles, type 0, never change tint.
        if (this.tiles[index].type != 0) {
            if (selected) {
                // Selecting fades the tile to its selected tint over 0.3s; deselecting restores
                // only tiles whose alpha is below 1.
                this.tiles[index].addAction(Actions.color(this.tiles[index].buildTint(true), 0.3F));
            } else if (this.tiles[index].getColor().a < 1.0F || this.tiles[index].getColor().a < 1.0F) {
                this.tiles[index].addAction(Actions.color(this.tiles[index].buildTint(false), 0.3F, Interpolation.sineOut));
            }
        }
    }

    /**
     * Shakes the board sideways for the given time and brings it back to its place; the turn then
     * goes on as after the other specials.
     */
    public void shake(float duration) {
        // For a spacing of 72 the moves are −3.6, +7.2, −7.2 and +3.6, which add up to zero, each
        // taking duration / 4, so 0.15s for a 0.6s shake.
        float amount = this.config.layout.spacing / 10.0F;
        this.root.addAction(Actions.sequence(Actions.moveBy(-amount / 2.0F, 0.0F, duration / 4.0F), Actions.moveBy(amount, 0.0F, duration / 4.0F),
                Actions.moveBy(-amount, 0.0F, duration / 4.0F), Actions.moveBy(amount / 2.0F, 0.0F, duration / 4.0F)));
        // resolveAfter gets the same duration, so the next resolve waits until the shake has
        // ended.
        this.resolveAfter(duration);
    }

    public void setInputEnabled(boolean enabled) {
        // Turning input off changes only tileGroup; the tiles' ready flags keep their last values.
        this.tileGroup.setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
        if (enabled) {
            for (int i = 0; i < this.tiles.length; ++i) {
                // ready is set on every tile first and then cleared on the blocked ones, so a tile
                // unlocked since the last call becomes selectable again.
                this.tiles[i].ready = true;
                // Tiles of type 110 or 210 and any locked tile are never selectable, even while
                // input is on.
                if (this.tiles[i].type == 110 || this.tiles[i].type == 210 || this.tiles[i].doorState != Tile.DoorState.NONE) {
                    this.tiles[i].ready = false;
                }
            }

            // The hint timer restarts each time input is turned back on.
            this.config.tutorial.updateTutorial(0.0F, false);
        }
    }
}
