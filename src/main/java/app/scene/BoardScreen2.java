package app.scene;

import java.util.Iterator;

public class BoardScreen2 extends b.b.a.x.a.e {
	public final GameScreen stage;

	public final GameConfig game;
	public final DoorActor[] tiles;
	public StarNode swapActor;
	public final b.b.a.u.m touchDownPos;
	public final b.b.a.u.m dragOffset;
    public int selectedIndex;
	public final AnimatedActor selectionMarker;
    public boolean dragging;
	/**
	 * These capacities fit the 36 cells of the 6x6 board.
	 */
	public final b.b.a.y.x<Integer> matchedCells = new b.b.a.y.x<Integer>(36, 0.8f);
	public final b.b.a.y.x<Integer> matchedTypes = new b.b.a.y.x<Integer>(51, 0.8f);
	public final b.b.a.y.a_2<int[]> matches = new b.b.a.y.a_2<int[]>(true, 6*6);
    public final int[] clearedTypes = new int[6*6];
	public int comboCount = 0;
	public boolean offeredReset = false;
	
	public BoardScreen2(GameScreen stage, b.b.a.x.a.e objectLayer, b.b.a.x.a.e renderLayer) {
		this.game = GameConfig.Holder.INSTANCE;
		this.stage = stage;
		this.tiles = game.board.tiles;
		// Despite its name, this is a quarter tile: the finger must move this far before a drag
		// starts. For example, a tile size of 80 gives 20.
		final float halfSize = game.metrics.tileSize / 4;
		touchDownPos = new b.b.a.u.m();
		dragOffset = new b.b.a.u.m();
		selectedIndex = -1;
		for (int i=0; i < tiles.length; i++) {
			b(tiles[i]);
			objectLayer.b(tiles[i].background);
			objectLayer.b(tiles[i].foreground);
		}
		selectionMarker = new AnimatedActor(game.assets.atlas.a("mark", -1));
		selectionMarker.b(0, 0, tiles[0].l_2, tiles[0].l_2);
		selectionMarker.a(1);
		selectionMarker.c(1, 1, 1, 0.4f);
		selectionMarker.blendingEnabled = true;
		selectionMarker.b(false);
		selectionMarker.i();
		renderLayer.b(selectionMarker);
		clearSelection();
		g_3 = b.b.a.x.a.i.disabled;
		a(new b.b.a.x.a.g() {

			@Override
			public boolean a(b.b.a.x.a.f event, float x, float y, int pointer, int button) {
				// Only the first pointer selects or drags. Other pointers are consumed without
				// effect.
				if (pointer != 0)
					return true;
				float x2 = x / game.metrics.tileSize;
				float y2 = y / game.metrics.tileSize;
				
				int i2 = b.b.a.u.h.d(x2);
				int i1 = b.b.a.u.h.d(y2);

				// Cells are indexed column + row*6 on the 6x6 board, so 0..35 are the only valid
				// cells and any touch outside the board is ignored.
				int i = i2+i1*6;
				if (i >=0 && i < game.board.tiles.length) {
					PowerUpBar powerUps = stage.powerUps;
					PowerUpBar.Power power = powerUps.power;
					// An armed power-up only acts on a non-empty tile. After use it disarms, turns
					// off input and refreshes the board state.
					if (power != PowerUpBar.Power.NONE && tiles[i].type > 0) {
						// An armed power-up is applied to the touched tile instead of selecting it.
						if (power == PowerUpBar.Power.FIREBALL) {
							PowerUpBar.game.board.tiles[i].cancelEffects();
							PowerUpBar.game.board.tiles[i].releaseNode();
							DoorActor[] boardTiles = PowerUpBar.game.board.tiles;
							boardTiles[i].type = 100;
							boardTiles[i].refresh(false);
						}
						else if (power == PowerUpBar.Power.CAT) {
							PowerUpBar.game.board.tiles[i].cancelEffects();
							PowerUpBar.game.board.tiles[i].releaseNode();
							DoorActor[] boardTiles = PowerUpBar.game.board.tiles;
							boardTiles[i].type = 170;
							boardTiles[i].refresh(false);
						}
						else if (power == PowerUpBar.Power.FIREFIVE) {
							BoardModel board = PowerUpBar.game.board;
							board.applyEffect(board.tiles[i].cell.a, board.tiles[i].cell.b_4, BoardModel.Effect.FORTUNE_FIVE);
							board = PowerUpBar.game.board;
							board.applyEffect(board.tiles[i].cell.a - 1, board.tiles[i].cell.b_4, BoardModel.Effect.FORTUNE_FIVE);
							board = PowerUpBar.game.board;
							board.applyEffect(board.tiles[i].cell.a + 1, board.tiles[i].cell.b_4, BoardModel.Effect.FORTUNE_FIVE);
							board = PowerUpBar.game.board;
							board.applyEffect(board.tiles[i].cell.a, board.tiles[i].cell.b_4 - 1, BoardModel.Effect.FORTUNE_FIVE);
							board = PowerUpBar.game.board;
							board.applyEffect(board.tiles[i].cell.a, board.tiles[i].cell.b_4 + 1, BoardModel.Effect.FORTUNE_FIVE);
						}
						else if (power == PowerUpBar.Power.JOKER_HORIZONTAL) {
							// Every tile in the touched tile's row, including the touched one,
							// becomes type 130.
							for (int col=0; col<6; col++) {
								DoorActor[] boardTiles = PowerUpBar.game.board.tiles;
								int target = boardTiles[i].cell.b_4 * 6 + col;
								boardTiles[i].cancelEffects();
								PowerUpBar.game.board.tiles[target].releaseNode();
								DoorActor[] targetTiles = PowerUpBar.game.board.tiles;
								targetTiles[target].type = 130;
								targetTiles[target].refresh(false);
							}
						}
						else if (power == PowerUpBar.Power.JOKER_VERTICAL) {
							// Every tile in the touched tile's column becomes type 130.
							for (int row=0; row<6; row++) {
								DoorActor[] boardTiles = PowerUpBar.game.board.tiles;
								int target = row * 6 + boardTiles[i].cell.a;
								boardTiles[i].cancelEffects();
								PowerUpBar.game.board.tiles[target].releaseNode();
								DoorActor[] targetTiles = PowerUpBar.game.board.tiles;
								targetTiles[target].type = 130;
								targetTiles[target].refresh(false);
							}
						}
						powerUps.screen.levelBoard.setInteractive(false);
						powerUps.screen.showPowerUpOverlay(false);
						powerUps.power = PowerUpBar.Power.NONE;
						powerUps.selection = PowerUpBar.Selection.NONE;
						PowerUpBar.game.board.updateState(false);
						powerUps.refresh();
						powerUps.screen.levelBoard.hint.setState(BoardScreen.HINT_IDLE);
						return true;
					}
					// This is the touch position inside the tile, so the dragged copy keeps the
					// same grip. For example, x = 170 with a tile size of 80 gives column 2 and an
					// offset of 10.
					dragOffset.a = x-i2*game.metrics.tileSize;
					dragOffset.b_4 = y-i1*game.metrics.tileSize;
					touchDownPos.a = x;
					touchDownPos.b_4 = y;
					// While a tile is already selected, a touch on another tile only returns true.
					// The swap itself is decided on release.
					if (selectedIndex != -1) {
						if (selectedIndex == i) {
							swapTiles(BoardScreen2.this, i, i);
							return false;
						}
						return true;
					}
					if (isSwappable(BoardScreen2.this, i)) {
						clearSelection();
						selectedIndex = i;
						BoardModel board = game.board;
						swapActor = board.createNode(i, board.tiles[i].type, board.tiles[i].level, true, true, false);
						swapActor.blendingEnabled = true;
						swapActor.dragged = true;
						selectionMarker.o();
						selectionMarker.i();
						selectionMarker.p_2 = selectionMarker.q = 1;
						selectionMarker.a(tiles[i].position.a, tiles[i].position.b_4);
						selectionMarker.a(a.d.b.a_2.a(a.d.b.a_2.b(a.d.b.a_2.c(1.3f, 1.3f, 1, b.b.a.u.g.k),
								a.d.b.a_2.c(1, 1, 1, b.b.a.u.g.j))));
						selectionMarker.b(true);
					}
					else if (selectedIndex == i || tiles[i].type == 120 && tiles[i].state == DoorActor.DoorState.NONE) {
						// Swap with self!
						swapTiles(BoardScreen2.this, i, i);
						return false;
					}
					else {
						return false;
					}
				}
				return true;
			}
			
			@Override
			public void b(b.b.a.x.a.f event, float x, float y, int pointer) {
				if (pointer != 0)
					return;
				if (selectedIndex == -1) return;
				// A touch-down position of -1 marks a tap that was released without a drag, so
				// moving later does nothing until the next touch. Once a drag starts, it stays a
				// drag until release.
				if (touchDownPos.a != -1 && (dragging || Math.abs(x-touchDownPos.a) > halfSize || Math.abs(y-touchDownPos.b_4) > halfSize)) {
					dragging = true;
					float tmpX = x-dragOffset.a;
					float tmpY = y-dragOffset.b_4;
					swapActor.a(tmpX, tmpY);
					// Calculate where the dragged tile sits relative to fixed tiles...
					int markerX = b.b.a.u.h.a(Math.round(tmpX/game.metrics.tileSize), 0, 6-1);	
					int markerY = b.b.a.u.h.a(Math.round(tmpY/game.metrics.tileSize), 0, 6-1);
					selectionMarker.a(Math.round(markerX*game.metrics.tileSize), Math.round(markerY*game.metrics.tileSize));
					tiles[selectedIndex].setContentVisible(false);
					if (!isSwappable(BoardScreen2.this, markerX+markerY*6)) {
						selectionMarker.c(1, 0, 0, 0.4f);
					}
					else {
						selectionMarker.c(1, 1, 1, 0.4f);
					}
				}
			}
			
			@Override
			public void b(b.b.a.x.a.f event, float x, float y, int pointer, int button) {
				if (pointer != 0)
					return;
				if (selectedIndex == -1) return;
				int selectionX, selectionY;
				if (!dragging) {
					selectionX = b.b.a.u.h.d(x/game.metrics.tileSize);	
					selectionY = b.b.a.u.h.d(y/game.metrics.tileSize);
				}
				else {	// dragging
					// Adding half a tile before flooring picks the cell nearest to the marker's
					// corner.
					selectionX = b.b.a.u.h.d((selectionMarker.j + game.metrics.tileSize/2)/game.metrics.tileSize);	
					selectionY = b.b.a.u.h.d((selectionMarker.k_2 + game.metrics.tileSize/2)/game.metrics.tileSize);
				}
				selectionX = b.b.a.u.h.a(selectionX, 0, 6-1);	
				selectionY = b.b.a.u.h.a(selectionY, 0, 6-1);
				int selection = selectionX + selectionY * 6;
					
				if (dragging) {
					if (!isSwappable(BoardScreen2.this, selection)) 
						swapTiles(BoardScreen2.this, selectedIndex, selectedIndex);
					else 
						swapTiles(BoardScreen2.this, selectedIndex, selection);
				}
				else {
					if (selectedIndex != selection) {
						if (!isSwappable(BoardScreen2.this, selection)) {
							// Selection is fixed
							swapTiles(BoardScreen2.this, selectedIndex, selectedIndex);
						}
						else {
							swapTiles(BoardScreen2.this, selectedIndex, selection);
						}
					}
					else {
                        // A plain tap on the selected tile keeps it selected for a second tap.
                        // Type 120 tiles do not get selected; a tap on one activates it instead.
                        if (tiles[selection].type == 120) {
                            swapTiles(BoardScreen2.this, selection, selection);
                        }
                        else {
							selectionMarker.c(1, 1, 1, 0.4f);
							touchDownPos.a = -1;
							touchDownPos.b_4 = -1;
                        }
					}
				}
			}});
	}

	/**
	 * This only drops tiles and does not refill, because populate is false. It also leads to
	 * another resolve once the drops finish.
	 */
	public void runAfterDelay(float time) {
		stage.sceneStage.d.a(a.d.b.a_2.b(a.d.b.a_2.a(time),
				a.d.b.a_2.a(new Runnable() {
					@Override
					public void run() {
						updateBoard(false, false, BoardModel.StartMode.NONE);
					}
		})));
	}
	
	public void clearSelection() {
		// A new selection always starts with no drag and no selected cell.
		dragging = false;
		selectedIndex = -1;
		selectionMarker.i();
		selectionMarker.a(a.d.b.a_2.b(a.d.b.a_2.a(a.d.b.a_2.c(0.2f), a.d.b.a_2.c(1, 1, 0.2f)), a.d.b.a_2.b()));
	}
	
	public static void swapTiles(BoardScreen2 lbs, int from, int to) {
		lbs.clearSelection();
		BoardScreen bscreen = lbs.stage.levelBoard;
		bscreen.setInteractive(false);
        // An empty target, or a target of the same type, turns the move into a self-swap by
        // setting to = from. Types 100, 150 and 180 are the exceptions: two of those may be
        // swapped even when they are equal.
        if (bscreen.tiles[to].type == 0 || 
            (bscreen.tiles[from].type == bscreen.tiles[to].type && 
             bscreen.tiles[to].type != 100 && 
             bscreen.tiles[to].type != 150 && 
             bscreen.tiles[to].type != 180 )) {
            to = from;
        }
        TutorialManager tutorial = bscreen.game.tutorial;
        // A real swap puts back any actions the tutorial had held back on tiles and resets their
        // scale to 1.
        tutorial.suppressed = from != to;
        if (tutorial.suppressed) {
            // Put back the actions the tutorial had taken off the tiles.
            b.b.a.y.w pending = tutorial.pendingActions;
            if (pending.a > 0) {
                Iterator iterator = pending.iterator_2();
                while (iterator.hasNext()) {
                    b.b.a.y.w.b_2 entry = (b.b.a.y.w.b_2) iterator.next();
                    tutorial.game.board.tiles[((Integer) entry.a).intValue()].b((b.b.a.x.a.a_2) entry.b);
                    b.b.a.x.a.b_2 tile = tutorial.game.board.tiles[((Integer) entry.a).intValue()];
                    tile.p_2 = 1.0f;
                    tile.q = 1.0f;
                }
                tutorial.pendingActions.clear();
            }
        }
		// With no moves left, the swap stops here after clearing the selection and turning off
		// input.
		if (bscreen.game.board.movesLeft > 0) {
			if (bscreen.tiles[from].type != 120 && 
				bscreen.tiles[to].type != 120
				) {
	            if (from != to) {
	                switch (bscreen.tiles[to].type) {
	                case 170: {
	                    bscreen.tiles[to].setFacing(1);
	                    BoardState particles = bscreen.particles;
	                    b.b.a.x.a.b_2 rt = particles.game.board.overlayNode();
	                    particles.tiles[from].releaseNode();
	                    particles.game.assets.playCat();
	                    // The cat jump task fires after about 0.42 s, and the fade starts after
	                    // 1/3 s. Both run together with a 0.5 s move to the target, and
	                    // CatLandTask runs only after all of them and the last step are done.
	                    b.b.a.x.a.j.o jump = a.d.b.a_2.b(a.d.b.a_2.a(0.41666666f), a.d.b.a_2.a(new CatJumpTask(particles, to)));
	                    b.b.a.x.a.j.o fade = a.d.b.a_2.b(a.d.b.a_2.a(1/3f),
	                            a.d.b.a_2.c(0, 0, 0.25f, b.b.a.u.g.k));
	                    rt.a(a.d.b.a_2.b(a.d.b.a_2.a(
	                                    jump,
	                                    fade,
	                                    a.d.b.a_2.b(particles.tiles[to].position.a, particles.tiles[to].position.b_4, 0.5f, b.b.a.u.g.k)
	                                    ),
	                            a.d.b.a_2.b(),
	                            a.d.b.a_2.a(new CatLandTask(particles, to))));
	                }
	                    break;
	                case 190: {
	                    bscreen.beginMove();
	                    bscreen.screen.characterGroup.reset();
	                    LevelState levelState = bscreen.levelState;
	                    int type = levelState.tiles[from].type;
	                    levelState.effectNodes.clear();
	                    // Every other tile of the dragged tile's type is marked as hit. Its node
	                    // is detached in hit order, so effectNodes.get(effects) below pairs each
	                    // hit with its own node.
	                    for (int i=0; i<levelState.tiles.length; i++) {
	                        levelState.hit[i] = false;
	                        if (levelState.tiles[i].type == type && i != from) {
	                            levelState.hit[i] = true;
	                            levelState.effectNodes.add(levelState.game.board.detachNode(i));
	                            levelState.tiles[i].releaseNode();
	                        }
	                    }
	                    levelState.tiles[from].releaseNode();
	                    levelState.tiles[to].releaseNode();
	                    float helpAnimDuration = 0.5f;
	                    int effects = 0;
	                    for (int i=0; i<levelState.tiles.length; i++) {
	                        if (levelState.hit[i]) {
	                            int j = effects;
	                            StarNode effectNode = levelState.effectNodes.get(j);
	                            StarNode helpNode = levelState.game.board.spawnNode(to, 190);
	                            helpNode.setAnimation(AnimationFactory.createAnimation(AnimationFactory.AnimationType.butterflyActionAnimation));
	                            helpNode.a(levelState.tiles[to].position.a, levelState.tiles[to].position.b_4);
	                            helpNode.blendingEnabled = true;
	                            float tileSize = levelState.game.metrics.tileSize;
	                            float co = tileSize/2;
	                            // Each helper starts 0.1 s later per hit. It flies to its tile,
	                            // plays there for 0.5 s, waits 0.15 s per index, and then leaves
	                            // in 0.5 s. For example, hit 2 takes 0.533+0.5+0.3+0.5 = 1.83 s.
	                            // The effect node is timed to leave together with it.
	                            float timeForCorrect = j*0.1f + 1/3f;
	                            float targetX = levelState.tiles[i].position.a;
	                            float targetY = levelState.tiles[i].position.b_4 + co;
	                            float tx2 = b.b.a.u.h.b(0.0f, 3.0f) * tileSize +
	                                    (levelState.tiles[i].position.b_4 + co);
	                            // 1. fly to target tile.
	                            // 2. at target tile, start the target effect animation.
	                            // 3. fly to edge of screen.
	                            float targetX2;
	                            // Tiles in columns 0..2 send their effect off the left edge, and
	                            // columns 3..5 off the right edge.
	                            if (levelState.tiles[i].cell.a < 3)
	                                targetX2 = -levelState.screen.levelBoard.group.j - levelState.game.metrics.tileSize;
	                            else
	                                targetX2 = levelState.screen.levelBoard.group.j + levelState.game.width;
	                            helpNode.a(
	                                    a.d.b.a_2.b(
	                                            a.d.b.a_2.b(targetX, targetY, timeForCorrect),
	                                            a.d.b.a_2.b(levelState.tiles[i].position.a, levelState.tiles[i].position.b_4+co, 0.5f, b.b.a.u.g.j),
	                                            a.d.b.a_2.a(0.15f*j),
	                                            a.d.b.a_2.b(targetX2, co+tx2, 0.5f, b.b.a.u.g.j),
	                                            a.d.b.a_2.b()
	                                    )
	                            );
	                            effectNode.a(a.d.b.a_2.b(a.d.b.a_2.a(timeForCorrect+0.5f+0.15f*j),
	                                    a.d.b.a_2.a(new ButterflyHitTask(levelState, i)),
	                                    a.d.b.a_2.b(targetX2, tx2, 0.5f, b.b.a.u.g.j),
	                                    a.d.b.a_2.b()));
	                            helpAnimDuration = Math.max(
	                                    helpAnimDuration,
	                                    timeForCorrect+0.15f*j+0.5f+0.5f);
	                            effects++;
	                        }
					}
	                    levelState.effectNodes.clear();
	                    b.b.a.x.a.b_2 rt = levelState.game.board.findNode(to, 190);
	                    b.b.a.x.a.b_2 rtFire = levelState.game.board.overlayNode();
	                    rt.a(a.d.b.a_2.b(a.d.b.a_2.c(0.5f), a.d.b.a_2.b()));
	                    rtFire.a(a.d.b.a_2.b(
	                                    a.d.b.a_2.a(a.d.b.a_2.b(levelState.tiles[to].position.a, levelState.tiles[to].position.b_4, 0.5f, b.b.a.u.g.k),
	                                            a.d.b.a_2.c(0, 0, 0.5f, b.b.a.u.g.j), a.d.b.a_2.c(0.5f)),
	                                    a.d.b.a_2.b()
	                            ));
	                    Assets assets = levelState.game.assets;
	                    if (effects > 0)
	                        assets.play(assets.hitSound, Assets.game.profile.soundVolume/2.5f, 1.6f-effects/30f, 0);
	                    assets.play(assets.butterflySound, Assets.game.profile.soundVolume/2, 1, 0);
	                    bscreen.finishMove(helpAnimDuration);
	                }
	                    break;
	                default: {
	                    bscreen.beginMove();
	                    bscreen.screen.characterGroup.reset();
	                    // A swapped special of type 100, 150 or 180 is set to level 4 before the
	                    // swap is played.
	                    if (bscreen.tiles[from].type == 100 || 
	                        bscreen.tiles[from].type == 150 || 
	                        bscreen.tiles[from].type == 180) {
	                        bscreen.tiles[from].level = 4;
	                    }
	                    if (bscreen.tiles[to].type == 100 || 
	                        bscreen.tiles[to].type == 150 || 
	                        bscreen.tiles[to].type == 180) {
	                        bscreen.tiles[to].level = 4;
	                    }
	                    bscreen.finishMove(bscreen.swap(from, to));
	                }
	                break;
	                }
	            }
	            else {
	                float duration = bscreen.swap(from, from);
	                b.b.a.x.a.h sceneStage = bscreen.screen.sceneStage;
	                // A self-swap still plays its swap animation, and SelfSwapTask runs 0.01 s
	                // after it ends.
	                b.b.a.x.a.j.o delayAction = a.d.b.a_2.b(a.d.b.a_2.a(duration + 0.01f), a.d.b.a_2.a(new SelfSwapTask(bscreen)));
	                sceneStage.d.a(delayAction);
	            }
			}
			else {
	            bscreen.beginMove();
	            bscreen.screen.characterGroup.reset();
	            bscreen.flash.start(bscreen.tiles[from].type == 120 ? from : to);
	            // A swap that involves type 120 flashes the 120 tile and waits at least 0.3 s.
	            // Only a real swap moves tiles back to their places.
	            float duration = Math.max(0.3f, 
	                    from != to ? 
	                    bscreen.swap(from, from) :
	                    0);
	            bscreen.finishMove(duration);
			}
		}
	}
	
	public static boolean isSwappable(BoardScreen2 screen, int i) {
		int selectedIndex = screen.selectedIndex;
		DoorActor[] tiles = screen.tiles;
		// A swappable target is any tile other than the selected one that is not empty, not of
		// type 110 or 120, idle and ready. Tiles of the same type as the selection are allowed
		// only for specials (type above 12).
		return (i != selectedIndex && 
                tiles[i].type != 0 && 
                tiles[i].type != 110 &&
                tiles[i].type != 120 &&
                tiles[i].state == DoorActor.DoorState.NONE &&
                tiles[i].ready &&
                (selectedIndex == -1 || tiles[i].type != tiles[selectedIndex].type || tiles[i].type > 12)); // allowed for same type
    }

    // Finds horizontal and vertical runs of three or more, scores them and clears their tiles.
	public void resolveBoard(final BoardModel.StartMode mode) {
		matches.clear();
		matchedTypes.clear();
		matchedCells.clear();
		Integer firstCell;
		for (int i=0; i<tiles.length; i+=1) {
			// Only types 1..12 can form runs. Empty cells (0) and specials (above 12) are skipped.
			if (tiles[i].type == 0 || tiles[i].type > 12) {
				continue;
			}
			// The run may only use the cells left in this row (6 minus the column), so a
			// horizontal run never wraps into the next row. For example, a tile in column 4 can
			// reach at most 2 cells.
			int matchX = 6-tiles[i].cell.a;
			int repetitions = 1;
			for (int j=1; j<matchX && tiles[i+j].type == tiles[i].type; j++) {
				repetitions++;
			}
			if (repetitions >= 3) {
				// comboCount grows with every match across cascades in one move. It goes back to 0
				// only once the board settles with nothing left to clear.
				comboCount++;
				// Each match is stored as {first, last, step, points, combo}, and step is 1 for
				// rows. Points are POINTS[type] times the length times the combo. For example,
				// POINTS of 10, a run of 4 and combo 2 give 80.
				matches.add(new int[]{i, i+repetitions-1, 1, GameScreen.POINTS[tiles[i].type]*repetitions*comboCount, comboCount});
				matchedTypes.add(tiles[i].type);
			}
			// This skips past the run just measured, so a run of 4 is recorded once rather than
			// again from its second cell.
			i += repetitions-1;
		}
		for (int i=0; i<tiles.length; i+=1) {
			if (tiles[i].type == 0 || tiles[i].type > 12) {
				continue;
			}
			if (matchedCells.contains(i)) {
				continue;
			}
			// A cell already inside an earlier vertical scan never starts a new one. This plays
			// the same role as the skip in the horizontal pass, so a run is scored only from its
			// lowest index.
			matchedCells.add(i);
			int matchY = 6-tiles[i].cell.b_4;
			int repetitions = 1;
			for (int j=1; j<matchY; j++) {
				firstCell = i +j*6;
				matchedCells.add(firstCell);
				if (tiles[firstCell].type == tiles[i].type) {
					repetitions++;
				}
				else {
					// The cell that ends the run is taken out of the set again.
					b.b.a.y.x<Integer> cells = matchedCells;
					int hashCode = firstCell.hashCode();
					int index = cells.g & hashCode;
					if (firstCell.equals(cells.b_4[index])) {
						cells.b_4[index] = null;
						cells.a--;
					}
					else {
						index = cells.e(hashCode);
						if (firstCell.equals(cells.b_4[index])) {
							cells.b_4[index] = null;
							cells.a--;
						}
						else {
							index = cells.f(hashCode);
							if (firstCell.equals(cells.b_4[index])) {
								cells.b_4[index] = null;
								cells.a--;
							}
							else {
								Object[] keys = cells.b_4;
								int stashStart = cells.c;
								int stashEnd = cells.d + stashStart;
								for (int s=stashStart; s<stashEnd; s++) {
									if (firstCell.equals(keys[s])) {
										cells.g(s);
										cells.a--;
										break;
									}
								}
							}
						}
					}
					break;
				}
			}
			if (repetitions >= 3) {
				comboCount++;
				int points = repetitions*GameScreen.POINTS[tiles[i].type]*comboCount;
				// Vertical matches step by 6, so last is first + (length-1)*6. For example, a run
				// of 3 starting at cell 8 ends at cell 20.
				matches.add(new int[]{i, i+(repetitions-1)*6, 6, points, comboCount});
				matchedTypes.add(tiles[i].type);
			}
		}
		if (matches.b_4 == 0) {
			for (int i=0; i<tiles.length; i+=1) {
				stage.levelBoard.setTileActive(i, false);
			}
			TubeStage tmpTube = stage.tube;
			int count = 0;
			for (int j=0; j<tmpTube.slots.length; j++) {
				// If 12 or more tube slots have reached level 16, the next settled board is
				// treated as the end of the stage.
				if (tmpTube.levels[j] >= 16) {
					count++;
				}
			}
			updateBoard(count >= 12, true, mode);
		}
		else {
			int[][] recipe;
			for (Integer type : matchedTypes) {
				int recipeCount = game.assets.recipes.b_4;
				done: for (int k=0; k < recipeCount; k++) {
					recipe = game.assets.recipes.get(k);
					for (int i=0; i<tiles.length; i+=1) {
						// Every row of a recipe is bounds-checked against recipe[0].length. Every
						// row must therefore be no wider than the first, or the index below can
						// leave the board.
						if (tiles[i].cell.b_4+recipe.length <= 6 &&
								tiles[i].cell.a+recipe[0].length <= 6) {
							boolean fits = true;
							for (int x=0; x<recipe.length; x++) {
								for (int y=0; y<recipe[x].length; y++) {
									if (recipe[x][y] <= 0)
										continue;
									// Only positive recipe cells must hold this type. Entries of
									// zero or less are holes the shape does not care about.
									if (tiles[i+x*6+y].type != type) {
										fits = false;
										break;
									}
								}
								if (!fits)
									break;
							}
							if (fits) {
								for (int x=0; x<recipe.length; x++) {
									for (int y=0; y<recipe[x].length; y++) {
										if (recipe[x][y] <= 0)
											continue;
										tiles[i+x*6+y].bonus = recipe[x][y];
									}
								}
								// Each matched type takes the first recipe, in list order, at the
								// first cell where it fits. Later recipes are not tried for that
								// type.
								break done;
							}
						}
					}
				}
			}
			int points2 = 0;
			float longestAnimation = 0.05f;
			for (int[] match : matches) {
				points2 += match[3];
				game.board.score += match[3];
				BoardScreen bscreen = stage.levelBoard;
				int first = match[0];
				int last = match[1];
				int step = match[2];
				int points = match[3];
				int combo = match[4];
				for (int c=first; c<=last; c+=step) {
					// A cell shared by a horizontal and a vertical match is cleared and counted
					// only once. clearedTypes[c] keeps the cleared type until it is reset at the
					// end of this method.
					if (clearedTypes[c] > 0)
						continue;
					clearedTypes[c] = bscreen.tiles[c].type;
					int bonus = bscreen.tiles[c].bonus;
					StarNode node = bscreen.game.board.detachNode(c);
					bscreen.tiles[c].releaseNode();
					// A bonus below 2 means the node shrinks and fades. Bonus values of 2 and up
					// keep the node so it can morph into a special.
					if (bonus < 2) {
						node.a(a.d.b.a_2.b(a.d.b.a_2.c(1.1f, 1.1f, 0.3809524f, b.b.a.u.g.k),
								a.d.b.a_2.c(0, 0, 0.1904762f, b.b.a.u.g.j), a.d.b.a_2.b()));
					}
					if (bonus > 0) {
						// Use the first glow that is not showing.
						int glow = 0;
						while (glow < bscreen.glows.length && bscreen.glows[glow].h_3) {
							glow++;
						}
						if (glow < bscreen.glows.length) {
							AnimatedActor[] glows = bscreen.glows;
							float inset = (bscreen.game.metrics.tileSize - bscreen.tiles[c].l_2) / 2;
							glows[glow].a(bscreen.tiles[c].position.a - inset, bscreen.tiles[c].position.b_4 - inset);
							bscreen.glows[glow].c(1, 1, 1, 0);
							glows[glow].p_2 = 1;
							glows[glow].q = 1;
							glows[glow].b(true);
							bscreen.glows[glow].a(a.d.b.a_2.b(a.d.b.a_2.a(a.d.b.a_2.b(a.d.b.a_2.b(0.4f), a.d.b.a_2.c(0.6f)),
									a.d.b.a_2.c(1.5f, 1.5f, 1)), a.d.b.a_2.b()));
						}
						// Bonus values from 2 on turn the tile into a special tile.
						int specialType;
						int minLevel;
						if (bonus == 2) {
							specialType = 100;
							minLevel = bscreen.game.tier2MinLevel;
						}
						else if (bonus == 3) {
							specialType = 150;
							minLevel = bscreen.game.tier3MinLevel;
						}
						else if (bonus == 4) {
							specialType = 180;
							minLevel = bscreen.game.tier4MinLevel;
						}
						else if (bonus == 5) {
							specialType = 190;
							minLevel = bscreen.game.tier5MinLevel;
						}
						else {
							specialType = 0;
							minLevel = 0;
						}
						if (specialType != 0) {
							// Below the level that unlocks a tier, the node only morphs visually
							// and the tile keeps its type. From that level on, the tile itself
							// becomes the special type.
							if (bscreen.game.board.level.number < minLevel) {
								node.morph(specialType, 0.5714286f);
							}
							else {
								DoorActor tile = bscreen.tiles[c];
								tile.type = specialType;
								tile.setImage(specialType);
								node.morphAt(c, specialType, 0.5714286f);
							}
						}
					}
					bscreen.tiles[c].clearBonus();
				}
				DoorActor[] boardTiles = bscreen.tiles;
				float tileSize = bscreen.game.metrics.tileSize;
				// This is the on-screen span of the match. For example, a horizontal run of 3 with
				// a tile size of 80 gives 240 by 80.
				float width = boardTiles[last].position.a - boardTiles[first].position.a + tileSize;
				float height = boardTiles[last].position.b_4 - boardTiles[first].position.b_4 + tileSize;
				GameScreen screen = bscreen.screen;
				b.b.a.x.a.b_2 boardGroup = screen.levelBoard.group;
				float centerX = width / 2 + (boardGroup.j + boardTiles[first].position.a);
				float centerY = height / 2 + (boardGroup.k_2 + boardTiles[first].position.b_4);
				if (points != -1) {
					ScorePanel panel = screen.scorePanel;
					int label = 0;
					// The first hidden point label is used. When all are showing, label 0 is taken
					// over.
					while (true) {
						if (label >= panel.pointLabels.length) {
							label = 0;
							break;
						}
						if (!panel.pointLabels[label].h_3) {
							break;
						}
						label++;
					}
					// The key is the rounded centre of the match. It lets the loop below see that
					// another visible label is at the same spot, and that label then rises
					// downward instead.
					panel.pointLabels[label].key = Math.round(centerX) + ":" + Math.round(centerY);
					FloatingLabel[] labels = panel.pointLabels;
					float labelX = centerX - labels[label].l_2 / 2;
					float labelY = centerY - labels[label].m / 2;
					labels[label].i();
					panel.pointLabels[label].a((CharSequence) String.valueOf(points));
					panel.pointLabels[label].a(labelX, labelY);
					panel.pointLabels[label].a(b.b.a.s.a_2.e);
					panel.pointLabels[label].d(1);
					// Rise the other way when another label shows at the same spot.
					float rise = ScorePanel.game.metrics.tileSize / 2;
					for (int other=0; other<panel.pointLabels.length; other++) {
						if (other != label && panel.pointLabels[other].h_3 && panel.pointLabels[other].key.equals(panel.pointLabels[label].key)) {
							rise = -rise;
							break;
						}
					}
					labels = panel.pointLabels;
					labels[label].h_3 = true;
					labels[label].a(a.d.b.a_2.b(a.d.b.a_2.a(a.d.b.a_2.c(2.4f, 2.4f, 1.5f, b.b.a.u.g.k),
							a.d.b.a_2.a(0, rise, 1.5f, b.b.a.u.g.j), a.d.b.a_2.b(a.d.b.a_2.a(1.1f), a.d.b.a_2.c(0.5f))),
							a.d.b.a_2.b()));
					float labelTop = centerY - panel.pointLabels[label].m / 2;
					// Combo text starts at the third match of a move and is capped at level 8. For
					// example, combo 5 shows the "yippiee3" text. It is skipped when every combo
					// label is busy.
					int comboLevel = combo - 2;
					if (comboLevel >= 1) {
						if (comboLevel > 8) {
							comboLevel = 8;
						}
						int comboLabel = 0;
						while (true) {
							if (comboLabel >= panel.comboLabels.length) {
								comboLabel = -1;
								break;
							}
							if (!panel.comboLabels[comboLabel].h_3) {
								break;
							}
							comboLabel++;
						}
						if (comboLabel != -1) {
							panel.comboLabels[comboLabel].i();
							panel.comboLabels[comboLabel].d(1);
							panel.comboLabels[comboLabel].a((CharSequence) ScorePanel.game.texts.get("yippiee" + comboLevel));
							FloatingLabel[] combos = panel.comboLabels;
							float comboX = centerX - combos[comboLabel].l_2 / 2;
							float comboY = labelTop - combos[comboLabel].m;
							combos[comboLabel].a(comboX, ScorePanel.game.unit / 2 + comboY);
							combos = panel.comboLabels;
							combos[comboLabel].h_3 = true;
							combos[comboLabel].a(a.d.b.a_2.a(a.d.b.a_2.c(1.2f, 1.2f, 1, b.b.a.u.g.k),
									a.d.b.a_2.a(0, -ScorePanel.game.unit, 1, b.b.a.u.g.k),
									a.d.b.a_2.b(a.d.b.a_2.b(0.2f), a.d.b.a_2.a(0.4f), a.d.b.a_2.c(0.2f), a.d.b.a_2.b())));
						}
					}
				}
				bscreen.screen.matchEffects.show(centerX, centerY, width, height, clearedTypes[first]);
				bscreen.game.assets.playCombo(combo);
				// Any match at all fixes the wait at about 0.62 s before tiles start to fall.
				longestAnimation = 0.05f+4/7f; // needs some time for everything to finish.
			}
			for (int i=0; i<tiles.length; i++) {
				if (clearedTypes[i] <= 0)
					continue;
				stage.tube.add(clearedTypes[i], 1);
			}
			for (int i=0; i<tiles.length; i++) {
				// Cleared cells stay inactive until the refill; every other cell is made active
				// again. clearedTypes must be all zero before the next resolve.
				stage.levelBoard.setTileActive(i, clearedTypes[i] <= 0);
				clearedTypes[i] = 0;
			}
			if (points2 > 0) {
				stage.scorePanel.addPoints(points2);
				stage.tube.animate(0.5f);
			}
			runAfterDelay(longestAnimation);
		}
	}

	// Move tiles down and (optionally) spawn new ones.
	public void updateBoard(boolean largeStar, boolean populate, final BoardModel.StartMode gameStartMode) {
		b.b.a.y.w<Integer, Integer> tileList = new b.b.a.y.w<Integer, Integer>(6, 0.8f);
		b.b.a.y.w<Integer, Float> spawnedTiles = new b.b.a.y.w<Integer, Float>(6, 0.8f);
		float tmpDelay = 0;
		boolean spawned = false;
		
		for (int i=0; i<tiles.length; i++) {
			if (tiles[i].type == 0) {
				boolean done = false;
				// This scans the cells above cell i in the same column; indices grow by 6 per row,
				// up to row 5. The first non-empty tile ends the scan. If that tile is busy (state
				// not NONE), nothing falls into i and nothing is spawned there.
				int firstCell = i+6;
				int lastCell = i+(6-tiles[i].cell.b_4)*6;
				for (int j=firstCell; j < lastCell; j+=6) {
					if (tiles[j].type > 0) {
						if (tiles[j].state == DoorActor.DoorState.NONE) {
							stage.levelBoard.dropTile(i, j);
							tileList.b(j, i);
						}
						done = true;
						break;
					}
				}
				if (!done && populate) {
					// Take the next queued manner of this column, else a random type.
					MannerSpawner spawner = stage.spawner;
					int column = tiles[i].cell.a;
					int[] newTile = null;
					// A queued manner in this column is used first, from the lowest row, and its
					// row sets how high above the board it starts. When none is queued, a random
					// type starts one row above the top (row 6).
					for (int row=0; row<6; row++) {
						int index = row*6 + column;
						int queued = spawner.manners[index].type;
						if (queued > 0) {
							spawner.manners[index].type = 0;
							newTile = new int[]{queued, row};
							break;
						}
					}
					if (newTile == null) {
						newTile = new int[]{spawner.randomType(), 6};
					}
					tiles[i].releaseNode();
					tiles[i].type = newTile[0];
					MannerSpawner spawner2 = stage.spawner;
					b.b.a.x.a.b_2 spawnPoint = spawner2.spawnPoint;
					b.b.a.x.a.b_2 boardGroup = spawner2.screen.levelBoard.group;
					b.b.a.u.m offset = spawner2.tmp;
					offset.a = 0;
					offset.b_4 = spawner2.cellSize / 2 * newTile[1];
					spawnPoint.a(offset);
					b.b.a.x.a.b_2 parent = boardGroup.b_4;
					if (parent != null) {
						parent.c(offset);
					}
					boardGroup.b(offset);
					// Each spawn stores a start offset shifted by half the size difference between
					// a board tile and a queue cell, so the new tile lines up with the queue cell
					// it came from.
					spawnedTiles.b(i, spawner2.tmp.b_4 - (MannerSpawner.game.metrics.tileSize - spawner2.cellSize) / 2);
					if (tiles[i].type == 160)
						game.board.dischargerSpawned = true;
					spawned = true;
				}
			}
		}

		BoardScreen bscreen = stage.levelBoard;
		// Move tiles
		if (tileList.a > 0) {
			Iterator iterator = tileList.iterator_2();
			while (iterator.hasNext()) {
				b.b.a.y.w.b_2 entry = (b.b.a.y.w.b_2) iterator.next();
				int to = ((Integer) entry.b).intValue();
				float move_delay = bscreen.animateDrop(((Integer) entry.a).intValue(), to, bscreen.tiles[to].type, 0);
				if (move_delay > tmpDelay) {
					tmpDelay = move_delay;
				}
			}
		}
		
		// Spawn new tiles	
		if (spawnedTiles.a > 0) {
			Iterator iterator = spawnedTiles.iterator_2();
			while (iterator.hasNext()) {
				b.b.a.y.w.b_2 entry = (b.b.a.y.w.b_2) iterator.next();
				int target = ((Integer) entry.a).intValue();
				float sp_delay = bscreen.animateDrop(target, target, bscreen.tiles[target].type, ((Float) entry.b).floatValue());
				if (sp_delay > tmpDelay) {
					tmpDelay = sp_delay;
				}
			}
		}
		// Refill the manners queue after tiles have been spawned
		if (spawned) {
			float mannerSpawningDelay = tmpDelay;
			MannerSpawner spawner = stage.spawner;
			for (int i=0; i<spawner.manners.length; i+=1) {
			    if (spawner.manners[i].type == 0) {
					// Tile is empty
					int pos = -1;
					int start = i + 6;
					int end = i + (6-spawner.manners[i].cell.b_4)*6;
					// The manner queue is compacted per column. An empty slot takes the nearest
					// manner above it, and that manner's slot becomes empty. With nothing above, a
					// random type fills the slot.
					for (int j=start; j < end; j+=6) {
						if (spawner.manners[j].type > 0) {
							pos = j;
							break;
						}
					}
					// No tiles, empty above = spawn new
					if (pos == -1) {
						spawner.manners[i].type = spawner.randomType();
					}
					else {
						spawner.manners[i].type = spawner.manners[pos].type;
						spawner.manners[pos].type = 0;
					}
					// The first third of the board's drop time is a wait. The fall takes 0.05 s
					// per row crossed, is at least 0.1 s, and is then capped at the remaining two
					// thirds, so the cap wins if the drop is very short. For example, a drop of
					// 0.6 s gives a 0.2 s wait and a fall of at most 0.4 s.
					float effectTime = mannerSpawningDelay / 3;
					if (spawner.manners[i].cell.b_4 != 5) { // Animate only if not already in its place.
						float targetY;
						float fallingDuration;
						if (pos == -1) {
							targetY = spawner.cellSize / 2 * 5;
							fallingDuration = (5-spawner.manners[i].cell.b_4)*0.05f;
						}
						else {
							targetY = spawner.manners[pos].position.b_4;
							fallingDuration = (spawner.manners[pos].cell.b_4-spawner.manners[i].cell.b_4-1)*0.05f;
						}
						if (fallingDuration < 0.1f)
							fallingDuration = 0.1f;
						if (fallingDuration > mannerSpawningDelay - effectTime)
							fallingDuration = mannerSpawningDelay - effectTime;
						spawner.manners[i].a(spawner.manners[i].position.a, targetY);
						spawner.manners[i].setFacing(-1);
						spawner.manners[i].a(a.d.b.a_2.b(a.d.b.a_2.a(effectTime), 
								a.d.b.a_2.b(spawner.manners[i].position.a, spawner.manners[i].position.b_4, fallingDuration, b.b.a.u.g.k)));
						// After ending up at the bottom, flicker.
						if (pos == -1 || spawner.manners[pos].cell.b_4 == 5) {
							spawner.manners[i].c(1, 1, 1, 0);
							spawner.manners[i].a(a.d.b.a_2.b(
									a.d.b.a_2.a(effectTime),
									a.d.b.a_2.a(0.85f, fallingDuration)));
						}
					}
			    }
			}
		}
		// When nothing moved and refilling was allowed, the board is settled, so specials are
		// resolved next. When something did move, resolveBoard runs again after the longest drop.
		if (tmpDelay == 0 && populate) {
			float longestClearAmount = stage.levelBoard.resolveSpecials(gameStartMode);
			// A positive time means specials are still clearing. The board is checked again after
			// that time without ending the move.
			if (longestClearAmount > 0) {
				game.board.updateState(false);
				runAfterDelay(longestClearAmount);
			}
			else {
				game.board.dischargerSpawned = false;
				comboCount = 0;
				game.board.updateState(false);
				if (game.board.movesLeft == 0) {
					stage.gameOver = true;
					stage.levelBoard.setInteractive(false);
					Profile profile = Main.game.profile;
					profile.savedState = "";
					profile.save();
                    BoardScreen levelBoard = stage.levelBoard;
                    for (int i=0; i<levelBoard.tiles.length; i++) {
                        levelBoard.tiles[i].a(a.d.b.a_2.a(b.b.a.s.a_2.i, 0.9f));
                    }
                    b.b.a.s.r.o.b_2 flareRegion = GameHolder.game.assets.atlas.a("flare", -1);
                    AnimatedActor flare = new AnimatedActor(flareRegion);
                    flare.b(0, 0, GameHolder.game.width, GameHolder.game.height);
                    flare.a(1);
                    flare.p_2 = flare.q = 10;
                    flare.c(1, 1, 1, 0);
                    flare.blendingEnabled = true;
                    stage.sceneStage.d.b(flare);
                    float desiredSize = GameHolder.game.unit*11;
                    b.b.a.s.r.o.b_2 catRegion = GameHolder.game.assets.atlas.a("cat", -1);
                    AnimatedActor anim = new AnimatedActor(catRegion);
                    anim.b(desiredSize,
                            anim.m/(anim.l_2/desiredSize));
                    anim.a(GameHolder.game.width, GameHolder.game.height/1.75f);
                    anim.r();
                    stage.sceneStage.d.b(anim);
                    flare.a(a.d.b.a_2.b(
                            a.d.b.a_2.a(1.8f, b.b.a.u.g.j),
                            a.d.b.a_2.c(30, 30, 0.5f, b.b.a.u.g.j),
                            a.d.b.a_2.a(new BoardClearedTask(stage))));
                    anim.a(a.d.b.a_2.b(GameHolder.game.width/2 - anim.l_2/1.8f, anim.k_2, 1.6f, b.b.a.u.g.p));
                    Assets assets = GameHolder.game.assets;
					assets.play(assets.clearSound, Assets.game.profile.soundVolume/2, 0.65f, 0);
				}
				else if (!largeStar) {
					if (!offeredReset) {
						int colors = tiles.length;
						// The array is sized so any tile type up to 210 can be counted.
						int[] typeAllocs = new int[211];
						countColors: {
							for (int i=0; i<tiles.length; i++) {
								if (tiles[i].state != DoorActor.DoorState.NONE ||
                                    tiles[i].type == 0 || 
                                    tiles[i].type == 110 || 
                                    tiles[i].type == 210) {
									colors--;
								}
								else if (tiles[i].type != 120) {
									// Usable tiles are counted per type: a second tile of a type
									// takes one off, and a third tile leaves the block without an
									// offer. Tiles of type 120 stay counted. The reset offer
									// appears at most once, and only when no type appears three
									// times and fewer than 5 counts remain.
									if (typeAllocs[tiles[i].type] == 1) {
										colors -= 1;
									}
									else if (typeAllocs[tiles[i].type] > 1) {
										break countColors;
									}
									typeAllocs[tiles[i].type] += 1;
								}
							}
							if (colors < 5) {
								offeredReset = true;
								game.assets.toast.show(
										"" + game.texts.get("offer_level_reset").replace("%LEVEL%",  "" + game.profile.bestLevel), 1, 0);
							}
						}
					}
					// Remember whether type 160 is on the board or queued.
					game.board.hasDischarger = false;
					// The manners array is read with the same index as the tiles, so it must be at
					// least as long as the tile array.
					for (int i=0; i<game.board.tiles.length; i+=1) {
						if (game.board.tiles[i].type == 160) {
                            game.board.hasDischarger = true;
                            break;
                        }
						if (game.board.manners[i].type == 160) {
                            game.board.hasDischarger = true;
                            break;
                        }
					}
					// Make sure at least 3 manners of each allowed type are queued.
					int[] camera = new int[12];
					for (int i=0; i<game.board.manners.length; i+=1) {
						if (game.board.manners[i].type <= 12)
							camera[game.board.manners[i].type-1]++;
					}
					for (int type=0; type<12; type+=1) {
						if (camera[type] >= 3 || !game.board.level.allowsType(type))
							continue;
						int toAdd = 3-camera[type];
						for (int j=0; j<toAdd; j+=1) {
							int index = b.b.a.u.h.c(5) + 30;
							game.board.manners[index].type = type+1;
						}
					}
					stage.levelBoard.setInteractive(true);
				}
				else {
					// stage end...
					GameScreen screen = stage;
					BoardModel board = Main.game.board;
					int moves = board.movesLeft;
					int score = board.score;
					int levelNumber = board.levelNumber;
					// The end-of-stage score adds moves times level, then multiplier times level.
					// For example, a score of 100, 5 moves, level 3 and multiplier 2 give 100+15+6
					// = 121.
					board.score = moves * levelNumber + score;
					board.score = board.multiplier * levelNumber + board.score;
					board.levelNumber = levelNumber + 1;
					board.level = board.loadLevel(board.levelNumber);
					board.startMode = BoardModel.StartMode.GO_NEXT_LEVEL;
					if (board.level.starCount > 0) {
						int nextLevel = board.levelNumber;
						Profile profile = board.game.profile;
						// bestLevel only moves forward, and only when the new level has stars.
						if (nextLevel > profile.bestLevel) {
							profile.bestLevel = nextLevel;
							board.startMode = BoardModel.StartMode.FROM_NEW_STAR;
						}
					}
					// The multiplier grows by one per finished stage and never goes above 10.
					board.multiplier++;
					if (board.multiplier > 10) {
						board.multiplier = 10;
					}
					board.finished = false;
					board.movesLeft = 16;
					if (board.level.hasIntro && board.levelNumber <= board.game.assets.tutorialInfo.lastLevel) {
						board.updateState(true);
					}
					else {
						board.updateState(false);
					}
					board.start(board.startMode);

					// Fly one star per remaining move to the score panel.
					CharacterGroup characters = screen.characterGroup;
					int finishedLevel = Main.game.board.levelNumber - 1;
					ScorePanel starPanel = characters.screen.scorePanel;
					b.b.a.x.a.b_2 panelActor = starPanel.panel;
					float panelWidth = starPanel.panel.l_2;
					float panelHalfHeight = starPanel.panel.m / 2;
					float starTargetY = starPanel.energyLabel.m / 6 + panelHalfHeight;
					b.b.a.u.m starTarget = new b.b.a.u.m(panelWidth / 2 - panelWidth / 7, starTargetY);
					panelActor.a(starTarget);
					b.b.a.x.a.b_2 firstStar = characters.stars[0];
					b.b.a.x.a.b_2 starParent = firstStar.b_4;
					if (starParent != null) {
						starParent.c(starTarget);
					}
					firstStar.b(starTarget);
					b.b.a.x.a.k.e[] stars = characters.stars;
					float starX = starTarget.a - stars[0].l_2 / 2;
					float starY = starTarget.b_4 - stars[0].m / 2;
					float starDelay = 0;
					// One star flies per remaining move, each 0.1 s after the previous one, after
					// a 0.8 s wait. characters.stars must hold at least movesLeft entries.
					for (int i=0; i<moves; i++) {
						characters.stars[i].i();
						characters.stars[i].a(a.d.b.a_2.b(a.d.b.a_2.a(0.8f + starDelay),
								a.d.b.a_2.a(
										a.d.b.a_2.b(
												a.d.b.a_2.a(a.d.b.a_2.b(starX, starY, 0.5f), a.d.b.a_2.b(0.5f, b.b.a.u.g.g)),
												a.d.b.a_2.a(new StarFlyTask(characters, i, finishedLevel))),
										a.d.b.a_2.b(a.d.b.a_2.a(0.4f), a.d.b.a_2.c(0.2f)))));
						starDelay += 0.1f;
					}

					// Show the level bonus on the score panel.
					ScorePanel scorePanel = screen.scorePanel;
					// The bonus display lasts four times the star stagger, but at least 6 s. For
					// example, 5 moves give 2 s, raised to 6 s; 16 moves give 6.4 s.
					float duration = b.b.a.u.h.a(starDelay * 4, 6, 999);
					float unit = ScorePanel.game.unit;
					// The multiplier and the level number were already advanced above, so
					// subtracting one shows the values that were just used in the score.
					String bonusText = ScorePanel.game.texts.get("level_points_bonus") + "\n" + (ScorePanel.game.board.multiplier - 1) + " x " + (ScorePanel.game.board.level.number - 1);
					String bonusLine = ScorePanel.game.board.multiplier < 2 ? ScorePanel.game.texts.get("level_points_bonus") + "\n-" : bonusText;
					FloatingLabel energyLabel = scorePanel.energyLabel;
					float energyHeight = energyLabel.m;
					energyLabel.a((CharSequence) (ScorePanel.game.texts.get("level_points_energy") + "\n0 x " + (ScorePanel.game.board.level.number - 1)));
					scorePanel.energyLabel.d(0.4f);
					scorePanel.energyLabel.c(1, 1, 1, 0);
					b.b.a.x.a.b_2 energyActor = scorePanel.energyLabel;
					energyActor.h_3 = true;
					float panelMiddle = scorePanel.panel.m / 2;
					// The labels are scaled to 0.4, and this is half the height that the scaling
					// removes. For example, a height of 50 gives 15.
					float shrink = (energyHeight - energyHeight * 0.4f) / 2;
					energyActor.a(0, panelMiddle - shrink);
					b.b.a.x.a.b_2 energyActor2 = scorePanel.energyLabel;
					b.b.a.x.a.j.c_2 energyDelay = a.d.b.a_2.a(0.3f);
					b.b.a.x.a.j.e energyMove = a.d.b.a_2.a(0, unit + shrink, duration, b.b.a.u.g.k);
					float growTime = duration + 0.3f;
					b.b.a.x.a.j.n energyScale = a.d.b.a_2.c(1, 1, growTime, b.b.a.u.g.k);
					b.b.a.x.a.j.a_2 energyFade = a.d.b.a_2.b(0.3f);
					float fadeOutDelay = duration - 0.9f;
					energyActor2.a(a.d.b.a_2.b(energyDelay,
							a.d.b.a_2.a(energyMove, energyScale, energyFade,
									a.d.b.a_2.b(a.d.b.a_2.a(fadeOutDelay), a.d.b.a_2.c(0.5f)))));
					scorePanel.bonusLabel.a((CharSequence) bonusLine);
					scorePanel.bonusLabel.d(0.4f);
					scorePanel.bonusLabel.c(1, 1, 1, 0);
					b.b.a.x.a.b_2 bonusActor = scorePanel.bonusLabel;
					bonusActor.h_3 = true;
					bonusActor.a(0, scorePanel.panel.m / 2 - bonusActor.m + shrink);
					scorePanel.bonusLabel.a(a.d.b.a_2.b(a.d.b.a_2.a(0.6f),
							a.d.b.a_2.a(a.d.b.a_2.a(0, -unit - shrink, duration, b.b.a.u.g.k),
									a.d.b.a_2.c(1, 1, growTime, b.b.a.u.g.k), a.d.b.a_2.b(0.3f),
									a.d.b.a_2.b(a.d.b.a_2.a(fadeOutDelay), a.d.b.a_2.c(0.5f)))));
					// The flash and the panel hide stay up until 0.9 s after the bonus labels
					// finish. LevelCompleteTask runs at duration + 0.6.
					float flashTime = 0.9f + duration;
					scorePanel.flashOverlay.c(0, 0, 0, 0);
					b.b.a.x.a.b_2 flashActor = scorePanel.flashOverlay;
					flashActor.p_2 = 0.1f;
					flashActor.q = 0.1f;
					flashActor.a(a.d.b.a_2.a(a.d.b.a_2.c(1, 1, flashTime, b.b.a.u.g.f),
							a.d.b.a_2.b(a.d.b.a_2.a(0.6f, 0.3f), a.d.b.a_2.a(flashTime - 0.3f - 1),
									a.d.b.a_2.c(1))));
					scorePanel.shade.c(0, 0, 0, 0.6f);
					b.b.a.x.a.b_2 shadeActor = scorePanel.shade;
					shadeActor.p_2 = 0.1f;
					shadeActor.q = 0.1f;
					float shadeTime = flashTime / 1.2f;
					shadeActor.a(a.d.b.a_2.a(a.d.b.a_2.c(1, 1, shadeTime, b.b.a.u.g.p),
							a.d.b.a_2.b(shadeTime - 0.3f, b.b.a.u.g.g)));
					b.b.a.x.a.b_2 panel = scorePanel.panel;
					panel.h_3 = true;
					panel.a(a.d.b.a_2.b(a.d.b.a_2.a(flashTime), a.d.b.a_2.b()));
					b.b.a.x.a.h sceneStage = screen.sceneStage;
					b.b.a.x.a.j.o endAction = a.d.b.a_2.b(a.d.b.a_2.a(duration + 0.6f), a.d.b.a_2.a(new LevelCompleteTask(screen)));
					sceneStage.d.a(endAction);
				}
			}
		}
		else {
			for (int i=0; i<tiles.length; i+=1) {
				stage.levelBoard.setTileActive(i, false);
			}
			b.b.a.x.a.j.o delayAction = a.d.b.a_2.b(a.d.b.a_2.a(tmpDelay), a.d.b.a_2.a(new Runnable() {

				@Override
				public void run() {
					resolveBoard(gameStartMode);
				}
			}));
			stage.sceneStage.d.a(delayAction);
		}
	}
}
