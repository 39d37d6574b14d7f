package app.scene;

import com.badlogic.gdx.Gdx;

import java.util.Iterator;

public class BoardScreen {
    public final Game game;
    public final GameScreen screen;
    public final Marker[] markers;
    public final MatchFinder matchFinder;
    public final SideHud sideHud;
    public final Tile[] tiles;
    public final b.b.a.x.a.e root;
    public final b.b.a.x.a.e markerLayer;
    public final b.b.a.x.a.e overlayLayer;
    public final PieceGroup pieceGroup;
    public final ParticleSystem particles;
    public final Animator animator;
    public final Swapper swapper;
    public final FairyController fairyController;
    public final CloudLayer cloudLayer;
    public final Sequencer sequencer;
    public final Cascade cascade;
    public final Flash flash;
    public static float factor = 0.8F;

    public BoardScreen(final GameScreen screen, float x, float y) {
        this.game = Game.Holder.INSTANCE;
        this.screen = screen;
        this.tiles = this.game.board.tiles;
        this.root = new b.b.a.x.a.e();
        float cellSize = this.game.metrics.cellSize;
        // The board is a 6 by 6 grid, so the root is six cells wide and high; every layer below
        // copies the root's size and sits at its origin.
        this.root.b(x, y, cellSize * 6.0F, cellSize * 6.0F);
        b.b.a.x.a.e tileLayer = new b.b.a.x.a.e();
        b.b.a.x.a.b_2 bounds = this.root;
        tileLayer.b(0.0F, 0.0F, bounds.l_2, bounds.m);
        tileLayer.g_3 = b.b.a.x.a.i.disabled;
        tileLayer.y = false;
        this.overlayLayer = new b.b.a.x.a.e();
        b.b.a.x.a.b_2 area = this.root;
        this.overlayLayer.b(0.0F, 0.0F, area.l_2, area.m);
        this.overlayLayer.g_3 = b.b.a.x.a.i.disabled;
        this.overlayLayer.y = false;
        this.markerLayer = new b.b.a.x.a.e();
        area = this.root;
        this.markerLayer.b(0.0F, 0.0F, area.l_2, area.m);
        this.markerLayer.g_3 = b.b.a.x.a.i.disabled;
        this.markerLayer.y = false;
        this.pieceGroup = new PieceGroup(this.screen, tileLayer, this.markerLayer);
        area = this.root;
        this.pieceGroup.b(0.0F, 0.0F, area.l_2, area.m);
        this.pieceGroup.y = false;
        this.matchFinder = new MatchFinder();
        this.sideHud = new SideHud();
        this.particles = new ParticleSystem();
        this.animator = new Animator(this.markerLayer);
        this.swapper = new Swapper();
        this.fairyController = new FairyController();
        this.cloudLayer = new CloudLayer();
        this.sequencer = new Sequencer();
        this.cascade = new Cascade();
        this.flash = new Flash();
        // Ten markers are made once, all hidden, and kept on the marker layer for reuse.
        this.markers = new Marker[10];

        for (int i = 0; i < this.markers.length; ++i) {
            this.markers[i] = new Marker(this.game.assets.atlas.a("mark", -1));
            area = this.markers[i];
            float size = this.game.metrics.cellSize;
            area.b(0.0F, 0.0F, size, size);
            this.markers[i].setAlignment(1);
            this.markers[i].autoAnimate = true;
            this.markers[i].b(false);
            this.markerLayer.b(this.markers[i]);
        }

        // The layers join root in this fixed order. The piece group was handed tileLayer and
        // markerLayer before either was added here.
        this.root.b(this.pieceGroup);
        this.root.b(this.overlayLayer);
        this.root.b(tileLayer);
        this.root.b(this.markerLayer);
        this.root.b(this.sideHud.rowGroup);
    }

    /**
     * Runs the start-of-turn effects in this order: spins, fairy flights, goal collection and then
     * the rotator. Returns how long the caller should wait, with 0.1s of padding, or 0 when
     * nothing animates. The rotator only runs when none of the earlier effects produced any time.
     */
    public float playTurn(Board.Mode mode) {
        if (mode == Board.Mode.NONE) {
            this.swapper.prepare(false);
        }

        // Fairy targeting is skipped when resuming from a savepoint, so the pairing is not rebuilt
        // on reload.
        if (mode != Board.Mode.FROM_SAVEPOINT) {
            Cascade cascade = this.cascade;
            cascade.fairyCells.b_4 = 0;
            cascade.targetCells.b_4 = 0;
            for (int i = 0; i < cascade.tiles.length; i++) {
                int type = cascade.tiles[i].type;
                if (type == 200) {
                    // A type-200 tile at level 0 only moves to level 1 this turn and does not fly.
                    // At most eight fairies are queued per turn.
                    if (cascade.tiles[i].level == 0) {
                        cascade.tiles[i].level = 1;
                    } else {
                        b.b.a.y.m fairies = cascade.fairyCells;
                        if (fairies.b_4 < 8) {
                            fairies.a(i);
                        }
                    }
                }
                if (type == 100 || type == 150 || type == 180 || type == 190) {
                    cascade.targetCells.a(i);
                }
            }
            b.b.a.y.m fairies = cascade.fairyCells;
            int fairyCount = fairies.b_4;
            int targetCount;
            // Fairies and targets are paired by list position, so fairy i always flies to target
            // i.
            if (fairyCount > 0 && (targetCount = cascade.targetCells.b_4) > 0) {
                // Drop the fairies that have no target left
                if (fairyCount > targetCount) {
                    // When fairies outnumber targets, the extra fairies are dropped from the end
                    // of the list. For example, 5 fairies and 3 targets give removed 2 and newSize
                    // 3. The removed range always runs to the end of the list, so both copy
                    // branches move zero elements and the effect is a truncation to targetCount.
                    int end = fairyCount - 1;
                    if (end >= fairyCount) {
                        throw new IndexOutOfBoundsException(b.a.b.a_2.a("end can't be >= size: ", end, " >= ")
                                .append(fairies.b_4).toString());
                    }
                    if (targetCount > end) {
                        throw new IndexOutOfBoundsException("start can't be > end: " + targetCount + " > " + end);
                    }
                    int removed = end - targetCount + 1;
                    int newSize = fairyCount - removed;
                    if (fairies.c) {
                        int[] items = fairies.a;
                        int from = removed + targetCount;
                        System.arraycopy(items, from, items, targetCount, fairyCount - from);
                    } else {
                        int from = Math.max(newSize, end + 1);
                        int[] items = fairies.a;
                        System.arraycopy(items, from, items, targetCount, fairyCount - from);
                    }
                    fairies.b_4 = newSize;
                }
                for (int i = 0; i < cascade.fairyCells.b_4; i++) {
                    // The target's type is saved before the tile is cleared, so the flight can
                    // still take the old piece by that type.
                    cascade.targetTypes[cascade.targetCells.d(i)] = cascade.tiles[cascade.targetCells.d(i)].type;
                    cascade.tiles[cascade.fairyCells.d(i)].clearContent();
                    cascade.tiles[cascade.targetCells.d(i)].clearContent();
                }
            } else {
                // Without at least one fairy and one target, both lists are emptied and no flight
                // happens.
                cascade.fairyCells.b_4 = 0;
                cascade.targetCells.b_4 = 0;
            }
        }

        Sequencer sequencer = this.sequencer;
        sequencer.sources.b_4 = 0;
        sequencer.slots.b_4 = 0;
        // Only the first row is checked for collectable tiles
        for (int i = 0; i < 6; i++) {
            float best = 0.0F;
            if (sequencer.tiles[i].type == 210) {
                GoalPanel goals = sequencer.screen.goals;
                boolean open = false;
                for (int slot = 0; slot < goals.slots.length; slot++) {
                    int[] remaining = goals.remaining;
                    // Only a goal slot with 1 to 15 items remaining can take a collected piece.
                    if (remaining[slot] > 0 && remaining[slot] < 16) {
                        open = true;
                        break;
                    }
                }
                if (open) {
                    GoalPanel panel = sequencer.screen.goals;
                    int chosen = -1;
                    for (int slot = 0; slot < panel.slots.length; slot++) {
                        int[] remaining = panel.remaining;
                        // The slot with the most remaining items under 16 and nothing pending is
                        // chosen. best is reset for each tile, so two tiles in the row can pick
                        // the same slot only if it is still not pending after adjust.
                        if (remaining[slot] > best && remaining[slot] < 16 && panel.pending[slot] == 0) {
                            best = remaining[slot];
                            chosen = slot;
                        }
                    }
                    if (chosen > -1) {
                        // The goal panel's slots are numbered from 1 here, hence chosen + 1.
                        panel.adjust(chosen + 1, -99);
                    }
                    if (chosen > -1) {
                        sequencer.sources.a(i);
                        sequencer.slots.a(chosen);
                        sequencer.tiles[i].clearContent();
                    }
                }
            }
        }

        Swapper swapper = this.swapper;
        int spinIndex = 0;
        float longest = 0.0F;
        b.b.a.y.m spinCells;
        while (true) {
            spinCells = swapper.cells;
            if (spinIndex >= spinCells.b_4) {
                break;
            }
            int cell = spinCells.d(spinIndex);
            int partner = swapper.partners.d(spinIndex);
            Assets assets = swapper.game.assets;
            assets.playSound(assets.spinSound, Assets.options.sound.volume / 10.0F, 1.3F, 0.0F);
            Piece piece = swapper.game.board.pieceAt(cell, 130);
            swapper.tiles[cell].setSlot(-1);
            // Each spin starts on a randomly chosen frame of a 24-frame cycle and wraps back to 0.
            int frame = b.b.a.u.h.c(23);
            float delay = 0.0F;
            for (int step = 0; step < 24; step++) {
                frame++;
                if (frame >= 24) {
                    frame = 0;
                }
                piece.a(a.d.b.a_2.b(a.d.b.a_2.a(delay),
                        a.d.b.a_2.a(new SpinStep(swapper, step, frame, piece, partner, cell))));
                // The gap between frames grows by 0.006s per step. Over 24 steps this adds up to
                // 0.006 × 276 = 1.656s, so a spin lasts 1.956s including the 0.3s tail.
                delay = (float) (step * 2.0F * 0.003 + delay);
            }
            float duration = delay + 0.3F;
            piece.o();
            int style = swapper.game.config.style;
            if (style == 0) {
                piece.a(a.d.b.a_2.c(1.2F, 1.2F, 0.6F, b.b.a.u.g.r));
            } else if (style == 1) {
                piece.a(a.d.b.a_2.b(a.d.b.a_2.b(-720.0F, duration / 1.2F, b.b.a.u.g.n), a.d.b.a_2.d(0.0F)));
            } else if (style == 2) {
                piece.a(a.d.b.a_2.b(a.d.b.a_2.b(b.b.a.u.h.b() * 360, b.b.a.u.h.b(duration / 1.3F, duration / 1.2F),
                        b.b.a.u.h.b() == -1 ? b.b.a.u.g.p : b.b.a.u.g.r), a.d.b.a_2.d(0.0F)));
            } else if (style == 3) {
                piece.a(a.d.b.a_2.b(a.d.b.a_2.b(b.b.a.u.h.b() * 360, b.b.a.u.h.b(duration / 1.3F, duration / 1.2F),
                        b.b.a.u.h.b() == -1 ? b.b.a.u.g.p : b.b.a.u.g.r), a.d.b.a_2.d(0.0F)));
            }
            // Only the longest spin counts, because all spins run at the same time.
            if (duration > longest) {
                longest = duration;
            }
            spinIndex++;
        }
        // The queues are emptied here, so the next turn starts with no leftover spins.
        spinCells.b_4 = 0;
        swapper.partners.b_4 = 0;

        Cascade cascade = this.cascade;
        int flightIndex = 0;
        float flightDelay = 0.0F;
        b.b.a.y.m fairyCells;
        while (true) {
            fairyCells = cascade.fairyCells;
            if (flightIndex >= fairyCells.b_4) {
                break;
            }
            // Every flight waits for all spins to finish, and each fairy leaves 1.2s after the one
            // before it.
            float start = longest + flightDelay;
            int fairyCell = fairyCells.d(flightIndex);
            int targetCell = cascade.targetCells.d(flightIndex);
            // The prey is taken by its saved type, because the target tile was already cleared
            // when the pairs were built.
            Piece prey = cascade.game.board.takePiece(targetCell, cascade.targetTypes[targetCell]);
            Piece fairy = cascade.game.board.pieceAt(fairyCell, 200);
            fairy.autoAnimate = true;
            fairy.setAnimation(Animations.get(Animations.Id.fairyAnimationFlight));
            b.b.a.s.r.a_2.a_3 loop = b.b.a.s.r.a_2.a_3.LOOP;
            fairy.animation.e = loop;
            float cellSize = cascade.game.metrics.cellSize;
            float lift = cellSize / 1.5F;
            float targetX = cascade.tiles[targetCell].position.a;
            float targetY = cascade.tiles[targetCell].position.b_4 + lift;
            float hoverY = b.b.a.u.h.b(0.0F, 3.0F) * cellSize + targetY;
            float firstX = cascade.tiles[fairyCell].position.a
                    + (cascade.tiles[targetCell].cell.a > cascade.tiles[targetCell].cell.a
                    ? -cascade.game.metrics.cellSize : cascade.game.metrics.cellSize);
            float firstY = cascade.tiles[fairyCell].position.b_4;
            float secondX = cascade.tiles[fairyCell].position.a;
            float secondY = cascade.tiles[fairyCell].position.b_4
                    + (cascade.tiles[targetCell].cell.b_4 > cascade.tiles[targetCell].cell.b_4
                    ? -cascade.game.metrics.cellSize : cascade.game.metrics.cellSize);
            // Leave the board on the side closer to the target
            float exitX = cascade.tiles[targetCell].cell.a < 3
                    ? -cascade.screen.boardPanel.group.j - cascade.game.metrics.cellSize
                    : cascade.screen.boardPanel.group.j + cascade.game.offscreenX;
            b.b.a.u.m[] points = {
                    new b.b.a.u.m(cascade.tiles[fairyCell].position.a, cascade.tiles[fairyCell].position.b_4),
                    new b.b.a.u.m(firstX, firstY),
                    new b.b.a.u.m(secondX, secondY),
                    new b.b.a.u.m(targetX, targetY)};
            cascade.tiles[fairyCell].unlock();
            fairy.a(a.d.b.a_2.a(a.d.b.a_2.a(start), a.d.b.a_2.a(new FairyPickup(cascade, fairy)),
                    PathAction.of(new b.b.a.u.b_2<b.b.a.u.m>(points), 1.2F),
                    a.d.b.a_2.a(new FairyDrop(cascade, targetCell, prey, fairy, exitX, hoverY, 0.6F)),
                    a.d.b.a_2.b(exitX, hoverY + lift, 0.6F), a.d.b.a_2.b()));
            int style = cascade.game.config.style;
            if (style == 1 || style == 2 || style == 3) {
                fairy.a(a.d.b.a_2.a(a.d.b.a_2.b(a.d.b.a_2.a(0.0F, -cascade.game.bounceHeight / 2.0F, 0.1F),
                        a.d.b.a_2.a(0.0F, cascade.game.bounceHeight / 2.0F, 0.1F))));
            }
            flightDelay += 1.2F;
            flightIndex++;
        }
        fairyCells.b_4 = 0;
        cascade.targetCells.b_4 = 0;
        // A 0.1s gap is added after the flights only if at least one fairy flew.
        float afterFlights = longest + flightDelay + (flightDelay > 0.0F ? 0.1F : 0.0F);

        int collectIndex = 0;
        float collectTime = 0.0F;
        b.b.a.y.m sources;
        while (true) {
            sources = sequencer.sources;
            if (collectIndex >= sources.b_4) {
                break;
            }
            int tileIndex = sources.d(collectIndex);
            int slot = sequencer.slots.d(collectIndex);
            // Collections start after the spins and are 0.5s apart. They run in parallel with the
            // fairy flights, not after them.
            float start = collectIndex * 0.5F + longest;
            Piece piece = sequencer.game.board.pieceAt(tileIndex, 210);
            b.b.a.x.a.b_2 parent = piece.b_4;
            GoalPanel goals = sequencer.screen.goals;
            b.b.a.x.a.e[] slots = goals.slots;
            // The slot's stored point is shifted in place to the slot's top centre, then converted
            // out of the goal container and into the piece's parent.
            b.b.a.u.m point = (b.b.a.u.m) slots[slot].t;
            float halfWidth = slots[slot].l_2 / 2.0F;
            float height = slots[slot].m;
            point.a += halfWidth;
            point.b_4 += height;
            // Convert the slot's top centre into the piece's parent coordinates
            goals.container.a(point);
            b.b.a.x.a.b_2 grandParent = parent.b_4;
            if (grandParent != null) {
                grandParent.c(point);
            }
            parent.b(point);
            // Half a cell is subtracted so the piece's corner lands where its centre should be.
            float offset = -sequencer.game.metrics.cellSize / 2.0F;
            point.a += offset;
            point.b_4 += offset;
            b.b.a.u.m above = new b.b.a.u.m(sequencer.tiles[tileIndex].position.a,
                    sequencer.tiles[tileIndex].position.b_4 - sequencer.game.metrics.cellSize);
            b.b.a.u.m[] points = {
                    new b.b.a.u.m(sequencer.tiles[tileIndex].position.a, sequencer.tiles[tileIndex].position.b_4),
                    new b.b.a.u.m(above.a, above.b_4 - sequencer.game.metrics.cellSize),
                    new b.b.a.u.m(point.a, above.b_4 + sequencer.game.metrics.cellSize),
                    new b.b.a.u.m(point.a, point.b_4)};
            // The slot pulses at the moment the 1.2s path ends.
            sequencer.screen.goals.pulse(slot, start + 1.2F, 0.1F);
            piece.a(a.d.b.a_2.a(a.d.b.a_2.a(start), a.d.b.a_2.a(new CollectStart(sequencer, tileIndex, piece)),
                    PathAction.of(new b.b.a.u.b_2<b.b.a.u.m>(points), 1.2F),
                    a.d.b.a_2.a(new CollectArrive(sequencer, tileIndex, slot)),
                    a.d.b.a_2.a(a.d.b.a_2.c(1.4F, 1.4F, 0.6F),
                    a.d.b.a_2.a(new b.b.a.s.a_2(b.b.a.u.h.a(Palette.slotColors[++slot].a + 0.7F, 0.0F, 1.0F),
                    b.b.a.u.h.a(Palette.slotColors[slot].b_4 + 0.7F, 0.0F, 1.0F),
                    b.b.a.u.h.a(Palette.slotColors[slot].c + 0.7F, 0.0F, 1.0F), 1.0F), 0.6F)),
                    a.d.b.a_2.a(new CollectFinish(sequencer)), a.d.b.a_2.b(point.a, sequencer.game.offscreenY, 0.6F),
                    a.d.b.a_2.b()));
            // Collection time is a fixed 2.4s, whatever the number of pieces collected.
            collectTime = 2.4F;
            collectIndex++;
        }
        sources.b_4 = 0;
        sequencer.slots.b_4 = 0;

        // Spins, flights and collections overlap, so the turn lasts as long as the latest of the
        // three.
        float max = Math.max(Math.max(longest, afterFlights), longest + collectTime);
        if (max > 0.0F) {
            return max + 0.1F;
        }

        if (mode == Board.Mode.NONE) {
            Board board = this.game.board;
            // Only one rotator acts per board, and only once, because rotatorUsed is set as soon
            // as a type-160 tile is found.
            if (board.rotatorsActive && !board.rotatorUsed) {
                FairyController rotator = this.fairyController;
                rotator.activeIndex = -1;
                for (int i = 0; i < rotator.tiles.length; i++) {
                    if (rotator.tiles[i].type == 160) {
                        rotator.game.board.rotatorUsed = true;
                        rotator.activeIndex = i;
                        rotator.tiles[i].addLevel(1);
                        // The rotator is cleared from its tile at level 4, but it still turns this
                        // time.
                        if (rotator.tiles[i].level >= 4) {
                            rotator.tiles[i].clearContent();
                        }
                        int pivotIndex = rotator.activeIndex;
                        // For each direction find the next free direction to move the neighbour to
                        for (int dir = 0; dir < 4; dir++) {
                            // Each entry holds steps, from index, to index, moved type and moved
                            // level. A steps value of -1 means that neighbour does not move.
                            rotator.moves[dir] = new int[]{-1, -1, -1, -1, 1};
                            if (rotator.canMove(dir, pivotIndex)) {
                                // step runs 1 to 4, and (dir + 4) % 4 is dir itself, so a
                                // neighbour whose direction is free can always at least return to
                                // its own cell.
                                for (int step = 1; step < 5; step++) {
                                    int next = (dir + step) % 4;
                                    if (rotator.canMove(next, pivotIndex)) {
                                        int[][] moves = rotator.moves;
                                        moves[dir][0] = step;
                                        moves[dir][1] = rotator.offsets[dir] + pivotIndex;
                                        moves[dir][2] = rotator.offsets[next] + pivotIndex;
                                        moves[dir][3] = rotator.tiles[moves[dir][1]].type;
                                        moves[dir][4] = rotator.tiles[moves[dir][1]].level;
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
                                rotator.tiles[moves[dir][2]].level = moves[dir][4];
                            }
                        }
                        break;
                    }
                }
            }
        }

        FairyController controller = this.fairyController;
        int center = controller.activeIndex;
        float rotateTime;
        if (center == -1) {
            rotateTime = 0.0F;
        } else {
            controller.activeIndex = -1;
            // The rotator piece is taken off the board before the neighbours are placed, so its
            // tile can be rebuilt.
            Piece centerPiece = controller.game.board.takePiece(center, 160);
            controller.tiles[center].detachContent();
            controller.tiles[center].setSpent(true);
            for (int dir = 0; dir < 4; dir++) {
                int[][] moves = controller.moves;
                if (moves[dir][0] != -1) {
                    int from = moves[dir][1];
                    int to = moves[dir][2];
                    int steps = moves[dir][0];
                    Board board = controller.game.board;
                    // The moving piece is built at its old cell from the destination tile's new
                    // type and level, because the tile data was already rotated above.
                    Piece piece = board.createPiece(from, controller.tiles[to].type, controller.tiles[to].level, true, false, true);
                    controller.tiles[to].setSlot(-1);
                    if (controller.game.config.style == 0) {
                        if (controller.tiles[to].type == 100) {
                            b.b.a.s.a_2 color = controller.tiles[to].s;
                            piece.s.b(color);
                        }
                    }
                    piece.depth = controller.tiles[from].depth;
                    b.b.a.x.a.j.c_2 wait = a.d.b.a_2.a(0.0F);
                    float fromX = controller.tiles[from].position.a;
                    float fromY = controller.tiles[from].position.b_4;
                    float radius = controller.game.metrics.cellSize;
                    b.b.a.u.g interpolation = b.b.a.u.g.i;
                    // Circular move around the rotator, a quarter turn per step
                    b.b.a.y.z pool = b.b.a.y.a0.a(ArcAction.class);
                    ArcAction arc = (ArcAction) pool.b();
                    arc.c = pool;
                    arc.radiusX = radius;
                    arc.radiusY = radius;
                    // steps quarter-turns are stored as negative turns. The start angle is (90 −
                    // dir·90) degrees in radians, for example π/2 for dir 0 and 0 for dir 1.
                    float startAngle = arc.startAngle = Math.signum(-(arc.turns = -(steps * 0.25F))) * (90 - dir * 90) / 360.0F * 6.2831855F;
                    float negativeRadiusX = -arc.radiusX;
                    arc.offsetX = b.b.a.u.h.b(startAngle) * negativeRadiusX;
                    float negativeRadiusY = -arc.radiusY;
                    arc.offsetY = b.b.a.u.h.g(arc.startAngle) * negativeRadiusY;
                    arc.centerX = fromX;
                    arc.centerY = fromY;
                    arc.j = false;
                    arc.d = 0.6F;
                    arc.f = interpolation;
                    arc.spin = Math.signum(arc.turns) > 0.0F ? -360.0F : 360.0F;
                    piece.a(a.d.b.a_2.b(wait, arc, a.d.b.a_2.a(new PlacePiece(piece, to))));
                }
            }
            // If the rotator left its tile empty, its piece spins and fades out. Otherwise it
            // spins in place and is set back on the tile.
            if (controller.tiles[center].type == 0) {
                Game owner = controller.game;
                if (owner.config.style == 1) {
                    centerPiece.setRegion(owner.assets.atlas.a("space", 2));
                }
                centerPiece.a(a.d.b.a_2.b(a.d.b.a_2.a(0.0F), a.d.b.a_2.a(a.d.b.a_2.c(-360.0F, 0.5F), a.d.b.a_2.c(0.5F)),
                        a.d.b.a_2.b()));
            } else {
                b.b.a.x.a.j.c_2 wait = a.d.b.a_2.a(0.0F);
                b.b.a.x.a.j.k spin = a.d.b.a_2.c(-360.0F, 0.6F);
                centerPiece.a(a.d.b.a_2.b(wait, spin, a.d.b.a_2.a(new PlacePiece(centerPiece, center))));
            }
            centerPiece.a(a.d.b.a_2.b(a.d.b.a_2.a(0.0F), a.d.b.a_2.a(new RotationDone(controller))));
            // The rotation always reports 0.6s, matching the arc and spin durations.
            rotateTime = 0.6F;
        }

        if (rotateTime > 0.0F) {
            return rotateTime + 0.1F;
        }
        return 0.0F;
    }

    /**
     * Tiles of type 100 that reach level 4 or more explode in resolveMatches.
     */
    public final void raiseLevels() {
        for (int i = 0; i < this.tiles.length; ++i) {
            if (this.tiles[i].type == 100) {
                this.tiles[i].addLevel(1);
            }
        }
    }

    /**
     * Only type and level change places. Lock, armor and position stay with the tile.
     */
    public void swapTiles(int first, int second) {
        int type = this.tiles[first].type;
        int level = this.tiles[first].level;
        this.tiles[first].type = this.tiles[second].type;
        this.tiles[first].level = this.tiles[second].level;
        this.tiles[second].type = type;
        this.tiles[second].level = level;
    }

    /**
     * Waits until no piece is busy and no delay remains, then resolves matches. It polls at
     * intervals of at least 0.05s, so a zero delay with busy pieces does not spin on the same
     * frame.
     */
    public void runIn(float delay) {
        Board board = this.game.board;
        boolean idle = true;

        for (int i = 0; i < board.pieces.b_4; ++i) {
            if (((Piece) board.pieces.get(i)).busy) {
                idle = false;
                break;
            }
        }

        if (idle && delay == 0.0F) {
            this.resolveMatches();
        } else {
            b.b.a.x.a.h stage = this.screen.stage;
            b.b.a.x.a.j.o action = a.d.b.a_2.b(a.d.b.a_2.a(Math.max(delay, 0.05F)), a.d.b.a_2.a(new Runnable() {
                @Override
                public void run() {
                    BoardScreen.this.runIn(0.0F);
                }
            }));
            stage.d.a(action);
        }
    }

    /**
     * Handles one kind of event per call, in priority order: a charged cannon, then a charged row
     * blaster, then explosions, and otherwise the turn ends. Each branch returns after scheduling
     * its follow-up.
     */
    public void resolveMatches() {
        Animator animator = this.animator;
        float duration = 0.0F;
        // Fire the first charged cannon, scanning from the last tile
        for (int i = 0; i < animator.tiles.length; i++) {
            int cannon = animator.tiles.length - 1 - i;
            if (animator.tiles[cannon].type != 180 || animator.tiles[cannon].level < 4) {
                continue;
            }
            animator.tiles[cannon].clearContent();
            animator.tiles[cannon].b(false);
            for (int laneIndex = animator.lanes.b_4 - 1; laneIndex >= 0; laneIndex--) {
                Animator.Lane lane = animator.lanes.get(laneIndex);
                float x = animator.tiles[cannon].position.a;
                float y = animator.tiles[cannon].position.b_4;
                float raisedY;
                if (lane.kind == 0) {
                    raisedY = animator.game.metrics.cellSize / 1.4222F + y;
                } else if (lane.kind != 1) {
                    raisedY = y;
                } else {
                    raisedY = animator.game.metrics.cellSize / 2.5346F + y;
                }
                Game game = animator.game;
                int style = game.config.style;
                if (style == 2) {
                    if (lane.kind == 2) {
                        float cellSize = game.metrics.cellSize;
                        x += cellSize / 64.0F;
                        y -= cellSize / 23.2727F;
                    } else if (lane.kind != 1) {
                        float cellSize = game.metrics.cellSize;
                        x += cellSize / 4.7407F;
                        y += cellSize / 2.3704F;
                    } else {
                        x += game.metrics.cellSize / 2.4854F;
                    }
                } else if (style != 3) {
                    y = raisedY;
                } else if (lane.kind != 2) {
                    if (lane.kind != 1) {
                        float cellSize = game.metrics.cellSize;
                        x += cellSize / 4.923077F;
                        y += cellSize / 2.3925233F;
                        lane.actor.o();
                    } else {
                        x += game.metrics.cellSize / 2.9425287F;
                    }
                }
                b.b.a.u.m target = lane.target;
                target.a = x;
                target.b_4 = y;
                int currentStyle = animator.game.config.style;
                if ((currentStyle == 2 || currentStyle == 3) && lane.kind < 2) {
                    float bounce = animator.game.bounceHeight;
                    lane.jitter = b.b.a.u.h.b(bounce / 2.0F, bounce) * b.b.a.u.h.b();
                }
                lane.actor.a(x, y);
                b.b.a.x.a.b_2 actor = lane.actor;
                b.b.a.s.a_2 white = b.b.a.s.a_2.e;
                actor.s.b(white);
                actor.p_2 = 1.0F;
                actor.q = 1.0F;
                actor.c(0.0F);
                lane.actor.b(true);
                animator.lanes.get(laneIndex).steps.clear();
            }
            // Plan each lane's path up the cannon's column
            for (int laneIndex = 0; laneIndex < 3; laneIndex++) {
                if (animator.tiles[cannon].cell.b_4 != 0) {
                    for (int row = 1; row <= animator.tiles[cannon].cell.b_4; row++) {
                        b.b.a.u.f cell = animator.tiles[cannon].cell;
                        // Walks up the cannon's column one row at a time. For example, a cannon at
                        // row 4, column 2 (index 26) checks index 20 first, then 14.
                        int above = cell.b_4 * 6 + cell.a - row * 6;
                        if (animator.tiles[above].lock != Tile.Lock.NONE) {
                            Animator.Lane.addStep(animator.lanes.get(laneIndex), Animator.StepType.BOUNCE_LOCK, above);
                            // The lock is removed when hit, so the next lane carries on past this
                            // tile.
                            animator.tiles[above].lock = Tile.Lock.NONE;
                            break;
                        }
                        int type = animator.tiles[above].type;
                        if (type == 100) {
                            Animator.Lane.addStep(animator.lanes.get(laneIndex), Animator.StepType.VANISH, above);
                            break;
                        }
                        if (type == 110) {
                            Animator.Lane.addStep(animator.lanes.get(laneIndex), Animator.StepType.BOUNCE_DIAMOND, above);
                            animator.removedTypes[above] = animator.tiles[above].type;
                            animator.tiles[above].clearContent();
                            // Later lanes pause on this tile so they stay in step with the lane
                            // that cleared it.
                            for (int later = laneIndex + 1; later < 3; later++) {
                                Animator.Lane.addStep(animator.lanes.get(later), Animator.StepType.PAUSE, above);
                            }
                            break;
                        }
                        // Unlike the other types, a type-120 tile does not stop the lane, so it
                        // keeps going up the column.
                        if (type == 120) {
                            Animator.Lane.addStep(animator.lanes.get(laneIndex), Animator.StepType.BOUNCE_BUBBLE, above);
                            animator.removedTypes[above] = animator.tiles[above].type;
                            animator.tiles[above].clearContent();
                            for (int later = laneIndex + 1; later < 3; later++) {
                                Animator.Lane.addStep(animator.lanes.get(later), Animator.StepType.PAUSE, above);
                            }
                        } else {
                            if (type == 150 || type == 160 || type == 170) {
                                Animator.Lane.addStep(animator.lanes.get(laneIndex), Animator.StepType.VANISH, above);
                                break;
                            }
                            if (type == 180) {
                                Animator.Lane.addStep(animator.lanes.get(laneIndex), Animator.StepType.VANISH, above);
                                // A hit type-180 tile is set to level 4 so that it fires on a
                                // later call, which chains the cannons.
                                animator.tiles[above].level = 4;
                                break;
                            }
                            if (animator.tiles[above].type > 0) {
                                Animator.Lane.addStep(animator.lanes.get(laneIndex), Animator.StepType.CRUSH, above);
                                animator.removedTypes[above] = animator.tiles[above].type;
                                animator.tiles[above].clearContent();
                                for (int later = laneIndex + 1; later < 3; later++) {
                                    Animator.Lane.addStep(animator.lanes.get(later), Animator.StepType.PAUSE, above);
                                }
                            }
                        }
                        // Reaching the top row ends the lane's path.
                        if (animator.tiles[above].cell.b_4 == 0) {
                            Animator.Lane.addStep(animator.lanes.get(laneIndex), Animator.StepType.FALL_END, above);
                        }
                    }
                } else {
                    Animator.Lane.addStep(animator.lanes.get(laneIndex), Animator.StepType.FALL_END, cannon);
                }
            }
            duration = 0.0F;
            for (int laneIndex = 0; laneIndex < 3; laneIndex++) {
                animator.lanes.get(laneIndex).actor.i();
                Iterator<Animator.Step> iterator = animator.lanes.get(laneIndex).steps.iterator();
                // Each lane starts 0.05s after the previous one, and each step adds its own time.
                float time = laneIndex * 0.05F;
                float stepTime = 0.0F;
                while (iterator.hasNext()) {
                    Animator.Step step = iterator.next();
                    int index = step.index;
                    switch (step.type.ordinal()) {
                        case 0:
                            animator.flyTo(laneIndex, index, 0.4F, time, false);
                            stepTime = animator.hitTile(laneIndex, index, 0.4F, time + 0.4F, animator.tiles[index].type);
                            break;
                        case 1: {
                            animator.flyTo(laneIndex, index, 0.4F, time, false);
                            float landTime = time + 0.4F;
                            animator.lanes.get(laneIndex).actor
                                    .a(a.d.b.a_2.b(a.d.b.a_2.a(landTime),
                                    a.d.b.a_2.b(animator.lanes.get(laneIndex).target.a, animator.tiles[index].position.b_4, 0.4F, b.b.a.u.g.j)));
                            b.b.a.x.a.b_2 debris = animator.game.board.takePiece(index, animator.removedTypes[index]);
                            b.b.a.x.a.j.c_2 wait = a.d.b.a_2.a(landTime);
                            b.b.a.x.a.j.a_2 fade = a.d.b.a_2.b(0.4F, b.b.a.u.g.j);
                            b.b.a.x.a.j.n shrink = a.d.b.a_2.c(1.0F, 0.0F, 0.4F, b.b.a.u.g.j);
                            debris.a(a.d.b.a_2.b(a.d.b.a_2.b(wait,
                                    a.d.b.a_2.a(fade, shrink,
                                    a.d.b.a_2.b(animator.tiles[index].position.a,
                                    animator.tiles[index].position.b_4 - animator.game.metrics.cellSize / 2.0F, 0.4F,
                                    b.b.a.u.g.j))), a.d.b.a_2.b()));
                            stepTime = 0.4F;
                            break;
                        }
                        case 2: {
                            animator.flyTo(laneIndex, index, 0.4F, time, false);
                            float landTime = time + 0.4F;
                            animator.hitTile(laneIndex, index, 0.4F, landTime, 9999);
                            animator.finishHit(laneIndex, index, 0.4F, landTime, false);
                            stepTime = 0.0F;
                            break;
                        }
                        case 3: {
                            animator.flyTo(laneIndex, index, 0.4F, time, false);
                            float landTime = time + 0.4F;
                            animator.hitTile(laneIndex, index, 0.4F, landTime, 110);
                            animator.finishHit(laneIndex, index, 0.4F, landTime, false);
                            stepTime = 0.4F;
                            break;
                        }
                        case 4:
                            animator.flyTo(laneIndex, index, 0.4F, time, false);
                            animator.hitTile(laneIndex, index, 0.4F, time + 0.36363637F, 120);
                            stepTime = 0.4F;
                            break;
                        case 5:
                            animator.flyTo(laneIndex, index, 0.4F, time, false);
                            stepTime = 0.4F;
                            break;
                        case 6:
                            animator.flyTo(laneIndex, index, 0.4F, time, true);
                            animator.finishHit(laneIndex, index, 0.4F, time + 0.4F, true);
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
        if (duration > 0.0F) {
            b.b.a.x.a.h stage = animator.screen.stage;
            // AnimatorDone runs after the whole shot, and the next resolve happens from there.
            b.b.a.x.a.j.o action = a.d.b.a_2.b(a.d.b.a_2.a(duration), a.d.b.a_2.a(new AnimatorDone(animator)));
            stage.d.a(action);
            return;
        }

        SideHud hud = this.sideHud;
        // Only a type-150 tile at level 4 or more clears its row. Only the first one found acts
        // per call.
        for (int blaster = 0; blaster < hud.tiles.length; blaster++) {
            if (hud.tiles[blaster].type != 150 || hud.tiles[blaster].level < 4) {
                continue;
            }
            float shake = hud.game.metrics.cellSize / 10.0F;
            b.b.a.x.a.b_2 group = hud.rowGroup;
            float groupHeight = group.m;
            group.i();
            // The row group is moved to the blaster's row and pivots there, so its pieces shake
            // around that row.
            hud.rowGroup.a(0.0F, hud.tiles[blaster].position.b_4);
            RowGroup rowGroup = hud.rowGroup;
            float pivotY = hud.tiles[blaster].position.b_4;
            b.b.a.u.l pivot = rowGroup.pivot;
            pivot.a = 0.0F;
            pivot.b_4 = pivotY;
            rowGroup.pivotEnabled = true;
            rowGroup.o();
            // Lift the whole row into the row group and let it fall away
            for (int column = 0; column < 6; column++) {
                // The row is cell.b_4 of the blaster, and each index is row × 6 + column.
                int index = hud.tiles[blaster].cell.b_4 * 6 + column;
                hud.tiles[index].detachContent();
                // Type-170 tiles stay in place and are not lifted with the row.
                if (hud.tiles[index].type != 170) {
                    Board board = hud.game.board;
                    Piece piece = board.createPiece(index, board.tiles[index].type, board.tiles[index].level, false, false, true);
                    b.b.a.u.m position = hud.tiles[column].position;
                    piece.a(position.a, position.b_4);
                    hud.rowGroup.b(piece);
                    piece.busy = true;
                    hud.tiles[index].b(false);
                    hud.tiles[index].clearContent();
                    // The other pieces fade and drop by the group's height, while the blaster
                    // itself only scales out.
                    if (index != blaster) {
                        piece.a(a.d.b.a_2.b(a.d.b.a_2.a(a.d.b.a_2.a(Palette.fadeColor, 0.68571436F),
                                a.d.b.a_2.a(0.0F, -groupHeight, 0.68571436F)), a.d.b.a_2.b()));
                        // Motion trail while the piece falls
                        piece.trailSteps = new int[4];
                        piece.trailEnabled = true;
                        piece.trailFade = false;
                        piece.trailInterval = 0.033F;
                        float frames = piece.trailFrames = ((b.b.a.q.a.j) Gdx.graphics).n * 0.033F;
                        float length = 5;
                        // The trail has frames × 5 entries, but never fewer than 4.
                        int count = b.b.a.u.h.a(frames * length);
                        if (count < 4) {
                            count = 4;
                        }
                        piece.trailPositions = new b.b.a.u.m[count];
                        piece.trailSizes = new b.b.a.u.m[count];
                        piece.trailScales = new b.b.a.u.m[count];
                        piece.trailRotations = new float[count];
                        piece.trailDepths = new float[count];
                        piece.trailAlphas = new float[count];
                        for (int k = 0; k < 4; k++) {
                            // The first four trail entries fade as 0.8, 0.6, 0.4 and 0.2.
                            piece.trailAlphas[k] = 1.0F / length * (4 - k);
                        }
                        for (int k = 0; k < piece.trailSteps.length; k++) {
                            piece.trailSteps[k] = Math.round((piece.trailSteps.length - k + 0.0F) * piece.trailFrames);
                        }
                        // Every trail entry starts at the piece's current pose, so no ghost is
                        // drawn from an old position.
                        for (int k = 0; k < piece.trailPositions.length; k++) {
                            if (piece.trailPositions[k] == null) {
                                piece.trailPositions[k] = new b.b.a.u.m();
                                piece.trailSizes[k] = new b.b.a.u.m();
                                piece.trailScales[k] = new b.b.a.u.m();
                            }
                            b.b.a.u.m trailPosition = piece.trailPositions[k];
                            trailPosition.a = piece.j;
                            trailPosition.b_4 = piece.k_2;
                            b.b.a.u.m trailSize = piece.trailSizes[k];
                            trailSize.a = piece.l_2;
                            trailSize.b_4 = piece.m;
                            b.b.a.u.m trailScale = piece.trailScales[k];
                            trailScale.a = piece.p_2;
                            trailScale.b_4 = piece.q;
                            piece.trailRotations[k] = piece.r_2;
                            piece.trailDepths[k] = piece.depth;
                        }
                        piece.trailActive = true;
                        piece.trailIndex = 0;
                        // The trail ends once its full length has played out after the 0.686s
                        // fall.
                        piece.a(a.d.b.a_2.b(a.d.b.a_2.a(piece.trailInterval * piece.trailPositions.length * piece.trailFrames + 0.68571436F),
                                a.d.b.a_2.a(piece.trailEnd)));
                    } else {
                        piece.a(a.d.b.a_2.b(a.d.b.a_2.c(0.68571436F), a.d.b.a_2.b()));
                    }
                }
            }
            b.b.a.x.a.b_2 shaken = hud.rowGroup;
            b.b.a.x.a.a_2[] actions = new b.b.a.x.a.a_2[7];
            float left = -shake;
            // Four moves of 0.1714s each add up to the 0.686s the pieces take to fall, so
            // RowClearDone fires just after they finish.
            actions[0] = a.d.b.a_2.a(left / 2.0F, 0.0F, 0.17142859F);
            actions[1] = a.d.b.a_2.a(shake, 0.0F, 0.17142859F);
            actions[2] = a.d.b.a_2.a(left, 0.0F, 0.17142859F);
            actions[3] = a.d.b.a_2.a(shake, 0.0F, 0.17142859F);
            actions[4] = a.d.b.a_2.a(0.01F);
            actions[5] = a.d.b.a_2.a(new RowClearDone(hud));
            actions[6] = a.d.b.a_2.b();
            shaken.a(a.d.b.a_2.a(actions));
            Assets assets = hud.game.assets;
            assets.playSound(assets.shakeSound, Assets.options.sound.volume / 2.0F, 1.0F, 0.0F);
            return;
        }

        MatchFinder finder = this.matchFinder;
        for (int i = 0; i < finder.tiles.length; i++) {
            // Types are saved before any explosion changes them, so every piece can be removed by
            // its type from before the blast.
            finder.savedTypes[i] = finder.tiles[i].type;
        }
        boolean exploded = false;
        for (int i = 0; i < finder.tiles.length; i++) {
            if (finder.tiles[i].type == 100 && finder.tiles[i].level >= 4) {
                finder.explode(i);
                exploded = true;
            }
        }
        if (exploded) {
            finder.rowVisited = new boolean[36];
            finder.colVisited = new boolean[36];
            finder.runs.clear();
            for (int i = 0; i < finder.tiles.length; i++) {
                // Row runs go from the cell after the exploded one to the row end, which is
                // exclusive. For example, i = 8 (row 1, column 2) gives end 12. The loop then
                // jumps past the returned index. The last column is skipped because nothing lies
                // to its right.
                if (finder.tiles[i].type == 999 && i % 6 != 5) {
                    i = finder.collectRun(i + 1, 6 - finder.tiles[i].cell.a + i, true) + 1;
                }
            }
            for (int i = 0; i < finder.tiles.length; i++) {
                if (finder.tiles[i].type == 999 && !finder.colVisited[i]) {
                    // Column runs end past the bottom row, exclusive. For example, i = 8 (row 1)
                    // gives end (6 − 1 − 1) × 6 + 9 = 33, one past index 32 in the bottom row.
                    // colVisited keeps a cell from starting a second column run.
                    finder.collectRun(i, (6 - finder.tiles[i].cell.b_4 - 1) * 6 + i + 1, false);
                }
            }
            // Each run holds first index, last index and stride
            for (int[] run : finder.runs) {
                int first = run[0];
                int last = run[1];
                int stride = run[2];
                int type = finder.tiles[first].type;
                for (int k = first; k <= last; k += stride) {
                    if (finder.tiles[k].lock != Tile.Lock.NONE) {
                        finder.tiles[k].unlock();
                    }
                    // Only tiles with armor below 2 lose their piece with an animation, but every
                    // tile in the run is cleared.
                    if (finder.tiles[k].armor < 2) {
                        // A saved type of 999 is looked up as 100, since the piece on the board
                        // still has that type.
                        if (finder.savedTypes[k] == 999) {
                            finder.savedTypes[k] = 100;
                        }
                        finder.game.board.takePiece(k, finder.savedTypes[k])
                                .a(a.d.b.a_2.b(a.d.b.a_2.c(1.1F, 1.1F, 0.3809524F, b.b.a.u.g.k),
                                a.d.b.a_2.c(0.0F, 0.0F, 0.1904762F, b.b.a.u.g.j), a.d.b.a_2.b()));
                    }
                    finder.tiles[k].clearContent();
                }
                // The blast area covers the run from its first tile to its last plus one cell, and
                // is centred on the board panel.
                float spanX = finder.tiles[last].position.a - finder.tiles[first].position.a;
                float cellSize = finder.game.metrics.cellSize;
                float areaWidth = spanX + cellSize;
                float areaHeight = finder.tiles[last].position.b_4 - finder.tiles[first].position.b_4 + cellSize;
                GameScreen finderScreen = finder.screen;
                b.b.a.x.a.b_2 panel = finderScreen.boardPanel.group;
                float centerX = areaWidth / 2.0F + (panel.j + finder.tiles[first].position.a);
                float centerY = areaHeight / 2.0F + (panel.k_2 + finder.tiles[first].position.b_4);
                finderScreen.blastEffects.spawn(centerX, centerY, areaWidth, areaHeight, type);
                finder.game.assets.rumble(1.0F);
                Assets assets = finder.game.assets;
                // The blast sound plays at most once per 100ms, even when many runs go off
                // together. The rumble plays for every run.
                if (assets.lastBlastTime < System.currentTimeMillis()) {
                    assets.lastBlastTime = System.currentTimeMillis() + 100L;
                    assets.playSound(assets.blastSound, Assets.options.sound.volume / 2.0F, 1.0F, 0.0F);
                }
            }
            finder.screen.boardPanel.shake(0.6F);
            return;
        }

        // Nothing charged is left to fire, so the turn ends.
        this.pieceGroup.finishTurn(0.05F);
    }

    public final float slideTile(int from, final int target, int type, float startY) {
        // The time grows by 0.05s per row moved. It is kept between 0.1s for a slide between
        // tiles, or 0.4s for a piece that enters at its own tile, and 40s.
        float duration = b.b.a.u.h.a((this.tiles[from].cell.b_4 - this.tiles[target].cell.b_4) * 0.05F,
                (from != target ? 2.0F : 8.0F) * 0.05F, 40.0F);
        Piece piece;
        if (from != target) {
            piece = this.game.board.createPiece(from, type, this.tiles[target].level, true, false, true);
            piece.a(this.tiles[from].position.a, this.tiles[from].position.b_4);
            this.tiles[target].setSlot(-1);
        } else {
            piece = this.game.board.takePiece(target, type);
            this.tiles[target].setSlot(-1);
            piece.a(this.tiles[target].position.a, startY);
            piece.q = piece.p_2 = this.screen.layout.pieceScale;
            piece.a(a.d.b.a_2.c(1.0F, 1.0F, duration / 2.0F, b.b.a.u.g.j));
        }

        final Piece slid = piece;
        piece.a(a.d.b.a_2.b(a.d.b.a_2.b(this.tiles[target].position.a, this.tiles[target].position.b_4, duration, b.b.a.u.g.k),
                a.d.b.a_2.a(new PlacePiece(piece, target)), a.d.b.a_2.a(new Runnable() {
            @Override
            public void run() {
                Assets assets = BoardScreen.this.game.assets;
                // The drop sound plays at most once per 100ms, so many landings in one cascade do
                // not stack.
                if (assets.lastDropTime < System.currentTimeMillis()) {
                    assets.lastDropTime = System.currentTimeMillis() + 100L;
                    float pitch = b.b.a.u.h.a() * 0.2F + 1.4F;
                    assets.playSound(assets.dropSound, Assets.options.sound.volume / 20.0F, pitch, 0.0F);
                }
                slid.settleAt(target);
                BoardScreen board = BoardScreen.this;
                // Bounce the tiles above the landing spot, weaker the higher they are
                for (int i = 0; i <= board.tiles[target].cell.b_4; ++i) {
                    b.b.a.u.f cell = board.tiles[target].cell;
                    int above = cell.b_4 * 6 + cell.a - i * 6;
                    if (board.tiles[above].type == 110 || board.tiles[above].type == 100 || board.tiles[above].lock != Tile.Lock.NONE) {
                        break;
                    }

                    float bounce = board.game.bounceHeight / 5.5F / (board.tiles[target].cell.b_4 + 1) * (board.tiles[target].cell.b_4 - i + 1);
                    Tile tile = board.tiles[above];
                    b.b.a.u.m position = tile.position;
                    b.b.a.x.a.j.f lift = a.d.b.a_2.b(position.a, position.b_4 - bounce, 0.1F);
                    b.b.a.u.m rest = tile.position;
                    tile.a(a.d.b.a_2.b(lift, a.d.b.a_2.b(rest.a, rest.b_4, 0.05F)));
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
        this.game.assets.refresh();
        Piece piece = this.game.board.selectedPiece();
        if (piece == null) {
            // With no selected piece, a new one is made from the source tile's type.
            piece = this.game.board.newPiece(this.game.config.style, this.tiles[from].type);
        }

        piece.locked = false;
        piece.autoAnimate = false;
        float duration = 0.5F;
        if (from == to) {
            if (this.tiles[from].position.a == piece.j && this.tiles[from].position.b_4 == piece.k_2) {
                duration = 0.0F;
            }

            piece.a(a.d.b.a_2.b(a.d.b.a_2.b(this.tiles[from].position.a, this.tiles[from].position.b_4, duration, b.b.a.u.g.k),
                    a.d.b.a_2.a(new PlacePiece(piece, from))));
        } else {
            Board board = this.game.board;
            Piece other = board.createPiece(to, board.tiles[to].type, board.tiles[to].level, true, false, false);
            // The tile data is swapped before the slots are reset, so each tile shows the other's
            // piece when the moves finish.
            this.swapTiles(from, to);
            this.tiles[from].setSlot(-1);
            this.tiles[to].setSlot(-1);
            piece.o();
            other.a(a.d.b.a_2.b(this.tiles[from].position.a, this.tiles[from].position.b_4, 0.5F, b.b.a.u.g.k));
            piece.a(a.d.b.a_2.b(a.d.b.a_2.b(this.tiles[to].position.a, this.tiles[to].position.b_4, 0.5F, b.b.a.u.g.k),
                    a.d.b.a_2.a(new PlacePiece(piece, to)), a.d.b.a_2.a(new PlacePiece(other, from)),
                    a.d.b.a_2.a(new Runnable() {
                @Override
                public void run() {
                    Tile[] tiles = BoardScreen.this.tiles;
                    // Landing on a type-12 tile plays an extra animation. Only style 0 chooses at
                    // random between two short variants.
                    if (tiles[to].type == 12) {
                        Tile tile = tiles[to];
                        if (tile.type == 12) {
                            b.b.a.s.r.a_2<b.b.a.s.r.o.b_2> animation;
                            if (Tile.game.config.style != 0) {
                                animation = Animations.get(Animations.Id.LAST_OBJECT);
                            } else {
                                animation = Animations.get(b.b.a.u.h.a.nextBoolean() ? Animations.Id.LAST_OBJECT_SHORT_1
                                        : Animations.Id.LAST_OBJECT_SHORT_2);
                            }

                            if (animation != null) {
                                tile.playAnimation(animation);
                            }
                        }
                    }
                }
            })));
        }

        return duration;
    }

    public void highlightTile(int index, boolean selected) {
        if (this.tiles[index].type != 0) {
            if (selected) {
                this.tiles[index].a(a.d.b.a_2.a(this.tiles[index].highlightColor(true), 0.3F));
            } else if (this.tiles[index].s.a < 1.0F || this.tiles[index].s.d < 1.0F) {
                this.tiles[index].a(a.d.b.a_2.a(this.tiles[index].highlightColor(false), 0.3F, b.b.a.u.g.k));
            }
        }
    }

    public void setInputEnabled(boolean enabled) {
        this.pieceGroup.g_3 = enabled ? b.b.a.x.a.i.enabled : b.b.a.x.a.i.disabled;
        if (enabled) {
            for (int i = 0; i < this.tiles.length; ++i) {
                this.tiles[i].selectable = true;
                // Tiles of type 110 or 210 and any locked tile are never selectable, even while
                // input is on.
                if (this.tiles[i].type == 110 || this.tiles[i].type == 210 || this.tiles[i].lock != Tile.Lock.NONE) {
                    this.tiles[i].selectable = false;
                }
            }

            // The hint timer restarts each time input is turned back on.
            this.game.hints.restart(0.0F, false);
        }
    }
}
