/*
 * Handles input and resolution for the 6x6 board. A touch listener handles taps, drags and
 * power-up placement, and it passes finished moves to swapTiles, which plays the move and asks
 * BoardController to resolve after it. resolveBoard finds runs of three or more, applies bonus
 * recipes, and scores and clears them. updateBoard drops tiles, spawns new ones from the GemQueue,
 * and then either schedules another resolveBoard or ends the move with a game over, a stage end or
 * a return to input. Both methods call each other through delayed stage actions and share
 * comboCount and the scratch collections.
 */
package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectSet;

import java.util.Iterator;

public class TileGroup extends Group {
	public final GameScreen screen;

	public final GameConfig config;
	/**
	 * This is the same array as the level controller's, so both see the same tiles.
	 */
	public final Tile[] tiles;
	/**
	 * The piece placed for the current selection, which is moved while dragging.
	 */
	public Piece selectedPiece;
	public final Vector2 touchDownPos;
	public final Vector2 dragOffset;
    /**
     * Cell 0..35 of the selected tile, or -1 when nothing is selected.
     */
    public int selectedIndex;
	public final AnimatedImage selectionMarker;
    /**
     * Set once the first pointer moves past the threshold, and cleared by clearSelection.
     */
    public boolean dragging;
	/**
	 * These capacities fit the 36 cells of the 6x6 board.
	 */
	public final ObjectSet<Integer> visitedCells = new ObjectSet<Integer>(36, 0.8f);
	/**
	 * Types that formed at least one match in the current resolve, each stored once, for the
	 * recipe search.
	 */
	public final ObjectSet<Integer> matchedTypes = new ObjectSet<Integer>(51, 0.8f);
	/**
	 * Match records of the current resolveBoard call, cleared when it starts.
	 */
	public final Array<int[]> matches = new Array<int[]>(true, 6*6);
    /**
     * All zero between resolves. resolveBoard fills it and zeroes it again before it schedules the
     * drop.
     */
    public final int[] clearedTypes = new int[6*6];
	/**
	 * The number of matches so far in the current move. Each match's points are multiplied by its
	 * value at the moment the match is found.
	 */
	public int comboCount = 0;
	/**
	 * Makes the reset offer in updateBoard happen only once for this board group.
	 */
	public boolean offeredReset = false;
	
	public TileGroup(GameScreen screen, Group tileLayer, Group markerLayer) {
		this.config = GameConfig.SingletonHolder.INSTANCE;
		this.screen = screen;
		this.tiles = config.levelController.tiles;
		// A quarter tile: the finger must move this far before a drag starts. For example, a tile
		// size of 80 gives 20.
		final float dragThreshold = config.layout.spacing / 4;
		touchDownPos = new Vector2();
		dragOffset = new Vector2();
		selectedIndex = -1;
		// The tiles become children of this group, while each lock and counter goes into
		// tileLayer.
		for (int i=0; i < tiles.length; i++) {
			addActor(tiles[i]);
			tileLayer.addActor(tiles[i].doorImage);
			tileLayer.addActor(tiles[i].counter);
		}
		selectionMarker = new AnimatedImage(config.resources.textureManager.findRegion("mark", -1));
		// The marker is a square as wide as the first tile.
		selectionMarker.setBounds(0, 0, tiles[0].getWidth(), tiles[0].getWidth());
		selectionMarker.setOrigin(1);
		selectionMarker.setColor(1, 1, 1, 0.4f);
		selectionMarker.blendingEnabled = true;
		selectionMarker.setVisible(false);
		selectionMarker.clearActions();
		markerLayer.addActor(selectionMarker);
		// clearSelection also starts a fade that ends with the marker hidden.
		clearSelection();
		// The board takes no touches until something makes this group touchable again.
		setTouchable(Touchable.disabled);
		addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer selects or drags. Other pointers are consumed without
				// effect.
				if (pointer != 0)
					return true;
				// Dividing by the spacing and flooring gives the column and row. For example, x
				// 170 and y 90 with spacing 80 give column 2 and row 1, so cell 8.
				float x2 = x / config.layout.spacing;
				float y2 = y / config.layout.spacing;
				
				int touchCol = MathUtils.floor(x2);
				int touchRow = MathUtils.floor(y2);

				// Cells are indexed column + row*6 on the 6x6 board, so 0..35 are the only valid
				// cells and any touch outside the board is ignored.
				int i = touchCol+touchRow*6;
				if (i >=0 && i < config.levelController.tiles.length) {
					FortuneWheel wheel = screen.fortuneWheel;
					FortuneWheel.Prize prize = wheel.prize;
					// An armed power-up only acts on a non-empty tile. After use it disarms, turns
					// off input and refreshes the board state.
					if (prize != FortuneWheel.Prize.NONE && tiles[i].type > 0) {
						// An armed power-up is applied to the touched tile instead of selecting it.
						if (prize == FortuneWheel.Prize.FIREBALL) {
							// Fireball and cat both remove the touched tile's lock, clear its
							// state, set the new type and spin it in, which redraws it.
							FortuneWheel.config.levelController.tiles[i].hideDoor();
							FortuneWheel.config.levelController.tiles[i].clearState();
							Tile[] boardTiles = FortuneWheel.config.levelController.tiles;
							boardTiles[i].type = 100;
							boardTiles[i].spinIn(false);
						}
						else if (prize == FortuneWheel.Prize.CAT) {
							FortuneWheel.config.levelController.tiles[i].hideDoor();
							FortuneWheel.config.levelController.tiles[i].clearState();
							Tile[] boardTiles = FortuneWheel.config.levelController.tiles;
							boardTiles[i].type = 170;
							boardTiles[i].spinIn(false);
						}
						else if (prize == FortuneWheel.Prize.FIREFIVE) {
							LevelController board = FortuneWheel.config.levelController;
							// The five calls cover the touched cell and its left, right, lower and
							// upper neighbours.
							board.applyEffect(board.tiles[i].gridPosition.x, board.tiles[i].gridPosition.y, LevelController.TileEffect.FORTUNE_FIVE);
							board = FortuneWheel.config.levelController;
							board.applyEffect(board.tiles[i].gridPosition.x - 1, board.tiles[i].gridPosition.y, LevelController.TileEffect.FORTUNE_FIVE);
							board = FortuneWheel.config.levelController;
							board.applyEffect(board.tiles[i].gridPosition.x + 1, board.tiles[i].gridPosition.y, LevelController.TileEffect.FORTUNE_FIVE);
							board = FortuneWheel.config.levelController;
							board.applyEffect(board.tiles[i].gridPosition.x, board.tiles[i].gridPosition.y - 1, LevelController.TileEffect.FORTUNE_FIVE);
							board = FortuneWheel.config.levelController;
							board.applyEffect(board.tiles[i].gridPosition.x, board.tiles[i].gridPosition.y + 1, LevelController.TileEffect.FORTUNE_FIVE);
						}
						else if (prize == FortuneWheel.Prize.JOKER_HORIZONTAL) {
							// Every tile in the touched tile's row, including the touched one,
							// becomes type 130.
							for (int col=0; col<6; col++) {
								Tile[] boardTiles = FortuneWheel.config.levelController.tiles;
								int target = boardTiles[i].gridPosition.y * 6 + col;
								boardTiles[target].hideDoor();
								FortuneWheel.config.levelController.tiles[target].clearState();
								Tile[] targetTiles = FortuneWheel.config.levelController.tiles;
								targetTiles[target].type = 130;
								targetTiles[target].spinIn(false);
							}
						}
						else if (prize == FortuneWheel.Prize.JOKER_VERTICAL) {
							// Every tile in the touched tile's column becomes type 130.
							for (int row=0; row<6; row++) {
								Tile[] boardTiles = FortuneWheel.config.levelController.tiles;
								int target = row * 6 + boardTiles[i].gridPosition.x;
								boardTiles[target].hideDoor();
								FortuneWheel.config.levelController.tiles[target].clearState();
								Tile[] targetTiles = FortuneWheel.config.levelController.tiles;
								targetTiles[target].type = 130;
								targetTiles[target].spinIn(false);
							}
						}
						// This touch returns true without starting a selection. The wheel is taken
						// off the stage and the game is saved before a resolve is queued with no
						// delay, so matches made by the new tiles are played.
						wheel.screen.boardController.setInputEnabled(false);
						wheel.screen.dimForModal(false);
						wheel.prize = FortuneWheel.Prize.NONE;
						wheel.state = FortuneWheel.SpinState.NONE;
						FortuneWheel.config.levelController.saveGame(false);
						wheel.remove();
						wheel.screen.boardController.resolveAfter(0.0F);
						return true;
					}
					// This is the touch position inside the tile, so the dragged copy keeps the
					// same grip. For example, x = 170 with a tile size of 80 gives column 2 and an
					// offset of 10.
					dragOffset.x = x-touchCol*config.layout.spacing;
					dragOffset.y = y-touchRow*config.layout.spacing;
					touchDownPos.x = x;
					touchDownPos.y = y;
					// While a tile is already selected, a touch on another tile only returns true.
					// The swap itself is decided on release.
					if (selectedIndex != -1) {
						// A tap on the selected tile sends a self-swap, which clears the
						// selection. Returning false ends this touch, so this listener gets no
						// drag or up events from it.
						if (selectedIndex == i) {
							swapTiles(TileGroup.this, i, i);
							return false;
						}
						return true;
					}
					// A swappable tile becomes the selection. A piece is placed over it, and the
					// marker pulses between scale 1 and 1.3 every 2 s.
					if (isSwappable(TileGroup.this, i)) {
						clearSelection();
						selectedIndex = i;
						LevelController board = config.levelController;
						selectedPiece = board.placePiece(i, board.tiles[i].type, board.tiles[i].stepCount, true, true, false);
						selectedPiece.blendingEnabled = true;
						selectedPiece.isSelected = true;
						selectionMarker.toFront();
						selectionMarker.clearActions();
						selectionMarker.setScale(1);
						selectionMarker.setPosition(tiles[i].position.x, tiles[i].position.y);
						selectionMarker.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 1, Interpolation.sineOut),
								Actions.scaleTo(1, 1, 1, Interpolation.sineIn))));
						selectionMarker.setVisible(true);
					}
					else if (selectedIndex == i || tiles[i].type == 120 && tiles[i].doorState == Tile.DoorState.NONE) {
						// Swap with self!
						swapTiles(TileGroup.this, i, i);
						return false;
					}
					else {
						// Any other tile that cannot be selected ignores the touch.
						return false;
					}
				}
				// A touch outside the board still returns true. If a tile is selected, touchUp
				// then handles the release with clamped coordinates.
				return true;
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				if (pointer != 0)
					return;
				if (selectedIndex == -1) return;
				// A touch-down position of -1 marks a tap that was released without a drag, so
				// moving later does nothing until the next touch. Once a drag starts, it stays a
				// drag until release.
				if (touchDownPos.x != -1 && (dragging || Math.abs(x-touchDownPos.x) > dragThreshold || Math.abs(y-touchDownPos.y) > dragThreshold)) {
					dragging = true;
					float tmpX = x-dragOffset.x;
					float tmpY = y-dragOffset.y;
					// The piece follows the finger minus the grip offset, so the touch keeps the
					// same spot on the piece.
					selectedPiece.setPosition(tmpX, tmpY);
					// Calculate where the dragged tile sits relative to fixed tiles...
					int markerX = MathUtils.clamp(Math.round(tmpX/config.layout.spacing), 0, 6-1);	
					int markerY = MathUtils.clamp(Math.round(tmpY/config.layout.spacing), 0, 6-1);
					selectionMarker.setPosition(Math.round(markerX*config.layout.spacing), Math.round(markerY*config.layout.spacing));
					// The original tile is hidden while its piece is dragged. A red marker shows
					// that the cell below cannot take the swap.
					tiles[selectedIndex].setVisible(false);
					if (!isSwappable(TileGroup.this, markerX+markerY*6)) {
						selectionMarker.setColor(1, 0, 0, 0.4f);
					}
					else {
						selectionMarker.setColor(1, 1, 1, 0.4f);
					}
				}
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer != 0)
					return;
				if (selectedIndex == -1) return;
				int selectionX, selectionY;
				// Without a drag, the release point picks the cell. With a drag, the marker's
				// position picks it.
				if (!dragging) {
					selectionX = MathUtils.floor(x/config.layout.spacing);	
					selectionY = MathUtils.floor(y/config.layout.spacing);
				}
				else {	// dragging
					// Adding half a tile before flooring picks the cell nearest to the marker's
					// corner.
					selectionX = MathUtils.floor((selectionMarker.getX() + config.layout.spacing/2)/config.layout.spacing);	
					selectionY = MathUtils.floor((selectionMarker.getY() + config.layout.spacing/2)/config.layout.spacing);
				}
				// Clamping puts a release beyond the board on the nearest edge cell.
				selectionX = MathUtils.clamp(selectionX, 0, 6-1);	
				selectionY = MathUtils.clamp(selectionY, 0, 6-1);
				int selection = selectionX + selectionY * 6;
					
				// A drag that ends on a cell unable to take the swap falls back to a self-swap of
				// the selected cell.
				if (dragging) {
					if (!isSwappable(TileGroup.this, selection)) 
						swapTiles(TileGroup.this, selectedIndex, selectedIndex);
					else 
						swapTiles(TileGroup.this, selectedIndex, selection);
				}
				else {
					// A tap on a different cell swaps with it when it can take the swap. Otherwise
					// the move becomes a self-swap.
					if (selectedIndex != selection) {
						if (!isSwappable(TileGroup.this, selection)) {
							// Selection is fixed
							swapTiles(TileGroup.this, selectedIndex, selectedIndex);
						}
						else {
							swapTiles(TileGroup.this, selectedIndex, selection);
						}
					}
					else {
                        // A plain tap on the selected tile keeps it selected for a second tap.
                        // Type 120 tiles do not get selected; a tap on one activates it instead.
                        if (tiles[selection].type == 120) {
                            swapTiles(TileGroup.this, selection, selection);
                        }
                        else {
							selectionMarker.setColor(1, 1, 1, 0.4f);
							touchDownPos.x = -1;
							touchDownPos.y = -1;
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
		// The action runs on the stage root, so clearing this group's own actions does not cancel
		// it.
		screen.stage.getRoot().addAction(Actions.sequence(Actions.delay(time),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						updateBoard(false, false, LevelController.StartMode.NONE);
					}
		})));
	}
	
	public void clearSelection() {
		// A new selection always starts with no drag and no selected cell.
		dragging = false;
		selectedIndex = -1;
		selectionMarker.clearActions();
		// Earlier marker actions are dropped first, which stops the pulse. The marker then fades
		// out and returns to scale 1 over 0.2 s before hiding.
		selectionMarker.addAction(Actions.sequence(Actions.parallel(Actions.fadeOut(0.2f), Actions.scaleTo(1, 1, 0.2f)), Actions.hide()));
	}
	
	/**
	 * Plays one move from cell from to cell to and schedules what follows. When from equals to, it
	 * is a self-swap. The selection is cleared and input is disabled first, so no second move can
	 * start while this one plays.
	 */
	public static void swapTiles(TileGroup group, int from, int to) {
		group.clearSelection();
		BoardController boardController = group.screen.boardController;
		boardController.setInputEnabled(false);
        // An empty target, or a target of the same type, turns the move into a self-swap by
        // setting to = from. Types 100, 150 and 180 are the exceptions: two of those may be
        // swapped even when they are equal.
        if (boardController.tiles[to].type == 0 || 
            (boardController.tiles[from].type == boardController.tiles[to].type && 
             boardController.tiles[to].type != 100 && 
             boardController.tiles[to].type != 150 && 
             boardController.tiles[to].type != 180 )) {
            to = from;
        }
        TutorialManager tutorial = boardController.config.tutorial;
        // A real swap puts back any actions the tutorial had held back on tiles and resets their
        // scale to 1.
        tutorial.suppressed = from != to;
        if (tutorial.suppressed) {
            // Put back the actions the tutorial had taken off the tiles.
            ObjectMap pending = tutorial.pendingActions;
            if (pending.size > 0) {
                Iterator iterator = pending.entries();
                while (iterator.hasNext()) {
                    ObjectMap.Entry entry = (ObjectMap.Entry) iterator.next();
                    boardController.config.levelController.tiles[((Integer) entry.key).intValue()].removeAction((Action) entry.value);
                    Actor tile = boardController.config.levelController.tiles[((Integer) entry.key).intValue()];
                    tile.setScaleX(1.0f);
                    tile.setScaleY(1.0f);
                }
                tutorial.pendingActions.clear();
            }
        }
		// With no moves left, the swap stops here after clearing the selection and turning off
		// input.
		if (boardController.config.levelController.moves > 0) {
			// A move with no type 120 tile goes through the switch on the target's type. A move
			// with any type 120 tile goes to the bubble popper below.
			if (boardController.tiles[from].type != 120 && 
				boardController.tiles[to].type != 120
				) {
	            if (from != to) {
	                // The target's type picks the kind of move. 170 swallows the dragged piece,
	                // 190 hits every tile of the dragged type, and anything else is a plain swap.
	                switch (boardController.tiles[to].type) {
	                case 170: {
	                    // The cat gains a step, which moves its frames and counter on. The dragged
	                    // tile is emptied at once, and its piece is animated into the cat.
	                    boardController.tiles[to].advanceStep(1);
	                    CatSwallow catSwallow = boardController.catSwallow;
	                    Actor piece = catSwallow.config.levelController.findSelectedPiece();
	                    catSwallow.tiles[from].clearState();
	                    catSwallow.config.resources.playCatSwallowSound(0);
	                    // CatSwallowSoundTask fires after about 0.42 s, and the fade starts after
	                    // 1/3 s. Both run together with a 0.5 s move to the target, and
	                    // CatSwallowedTask runs only after all of them and the hide are done.
	                    SequenceAction jump = Actions.sequence(Actions.delay(0.41666666f), Actions.run(new CatSwallowSoundTask(catSwallow, to)));
	                    SequenceAction fade = Actions.sequence(Actions.delay(1/3f),
	                            Actions.scaleTo(0, 0, 0.25f, Interpolation.sineOut));
	                    piece.addAction(Actions.sequence(Actions.parallel(
	                                    jump,
	                                    fade,
	                                    Actions.moveTo(catSwallow.tiles[to].position.x, catSwallow.tiles[to].position.y, 0.5f, Interpolation.sineOut)
	                                    ),
	                            Actions.hide(),
	                            Actions.run(new CatSwallowedTask(catSwallow, to))));
	                }
	                    break;
	                case 190: {
	                    boardController.setInputEnabled(false);
	                    boardController.screen.sparkBar.step();
	                    ButterflySwap butterfly = boardController.butterflySwap;
	                    // type is read before any clearState, because clearState sets it to 0.
	                    int type = butterfly.tiles[from].type;
	                    butterfly.hitPieces.clear();
	                    // Every other tile of the dragged tile's type is marked as hit. Its piece
	                    // is taken in hit order, so hitPieces.get(effects) below pairs each
	                    // hit with its own piece.
	                    for (int i=0; i<butterfly.tiles.length; i++) {
	                        // hit is fully rewritten here, so no mark carries over from an earlier
	                        // butterfly move.
	                        butterfly.hit[i] = false;
	                        if (butterfly.tiles[i].type == type && i != from) {
	                            butterfly.hit[i] = true;
	                            butterfly.hitPieces.add(butterfly.config.levelController.spawnPieceForTile(i));
	                            butterfly.tiles[i].clearState();
	                        }
	                    }
	                    butterfly.tiles[from].clearState();
	                    butterfly.tiles[to].clearState();
	                    // helpAnimDuration starts at 0.5 s and grows to the end of the latest
	                    // helper, so the resolve waits for all of them.
	                    float helpAnimDuration = 0.5f;
	                    int effects = 0;
	                    for (int i=0; i<butterfly.tiles.length; i++) {
	                        if (butterfly.hit[i]) {
	                            int j = effects;
	                            Piece effectNode = butterfly.hitPieces.get(j);
	                            // Each hit gets its own helper piece. The helper starts on the
	                            // target cell and plays the butterfly action animation.
	                            Piece helpNode = butterfly.config.levelController.addPieceAt(to, 190);
	                            helpNode.setAnimation(AnimationFactory.createAnimation(AnimationFactory.AnimationType.butterflyActionAnimation));
	                            helpNode.setPosition(butterfly.tiles[to].position.x, butterfly.tiles[to].position.y);
	                            helpNode.blendingEnabled = true;
	                            float tileSize = butterfly.config.layout.spacing;
	                            float halfTile = tileSize/2;
	                            // Each helper starts 0.1 s later per hit. It flies to its tile,
	                            // plays there for 0.5 s, waits 0.15 s per index, and then leaves
	                            // in 0.5 s. For example, hit 2 takes 0.533+0.5+0.3+0.5 = 1.83 s.
	                            // The effect node is timed to leave together with it.
	                            float timeForCorrect = j*0.1f + 1/3f;
	                            float targetX = butterfly.tiles[i].position.x;
	                            float targetY = butterfly.tiles[i].position.y + halfTile;
	                            // Each effect leaves at a random height up to three tiles above
	                            // its tile. Its helper aims half a tile higher.
	                            float exitY = MathUtils.random(0.0f, 3.0f) * tileSize +
	                                    (butterfly.tiles[i].position.y + halfTile);
	                            // 1. fly to target tile.
	                            // 2. at target tile, start the target effect animation.
	                            // 3. fly to edge of screen.
	                            float exitX;
	                            // Tiles in columns 0..2 send their effect off the left edge, and
	                            // columns 3..5 off the right edge.
	                            if (butterfly.tiles[i].gridPosition.x < 3)
	                                exitX = -butterfly.screen.boardController.root.getX() - butterfly.config.layout.spacing;
	                            else
	                                exitX = butterfly.screen.boardController.root.getX() + butterfly.config.screenWidth;
	                            helpNode.addAction(
	                                    Actions.sequence(
	                                            Actions.moveTo(targetX, targetY, timeForCorrect),
	                                            Actions.moveTo(butterfly.tiles[i].position.x, butterfly.tiles[i].position.y+halfTile, 0.5f, Interpolation.sineIn),
	                                            Actions.delay(0.15f*j),
	                                            Actions.moveTo(exitX, halfTile+exitY, 0.5f, Interpolation.sineIn),
	                                            Actions.hide()
	                                    )
	                            );
	                            // The effect node waits until its helper has reached the tile and
	                            // waited, then runs HideDoorTask for that cell and leaves toward
	                            // the same exit side.
	                            effectNode.addAction(Actions.sequence(Actions.delay(timeForCorrect+0.5f+0.15f*j),
	                                    Actions.run(new HideDoorTask(butterfly, i)),
	                                    Actions.moveTo(exitX, exitY, 0.5f, Interpolation.sineIn),
	                                    Actions.hide()));
	                            // This equals the end of the helper's path. For hit 0 it is 0.333
	                            // + 0.5 + 0.5, about 1.33 s.
	                            helpAnimDuration = Math.max(
	                                    helpAnimDuration,
	                                    timeForCorrect+0.15f*j+0.5f+0.5f);
	                            effects++;
	                        }
					}
	                    // The list is emptied once every hit piece has its actions.
	                    butterfly.hitPieces.clear();
	                    // A new piece at the target fades out over 0.5 s while the dragged piece
	                    // shrinks into the target, and both then hide.
	                    Actor piece = butterfly.config.levelController.spawnPiece(to, 190);
	                    Actor selected = butterfly.config.levelController.findSelectedPiece();
	                    piece.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.hide()));
	                    selected.addAction(Actions.sequence(
	                                    Actions.parallel(Actions.moveTo(butterfly.tiles[to].position.x, butterfly.tiles[to].position.y, 0.5f, Interpolation.sineOut),
	                                            Actions.scaleTo(0, 0, 0.5f, Interpolation.sineIn), Actions.fadeOut(0.5f)),
	                                    Actions.hide()
	                            ));
	                    ResourceManager assets = butterfly.config.resources;
	                    // The pop plays only when something was hit. Its third argument drops by
	                    // 1/30 per hit from 1.6, so 6 hits give 1.4.
	                    if (effects > 0)
	                        assets.playSoundScaled(assets.popSound, ResourceManager.config.preferences.soundVolume/2.5f, 1.6f-effects/30f, 0);
	                    // The butterfly sound always plays, at half the sound volume.
	                    assets.playSoundScaled(assets.butterflySound, ResourceManager.config.preferences.soundVolume/2, 1, 0);
	                    boardController.resolveAfter(helpAnimDuration);
	                }
	                    break;
	                default: {
	                    boardController.setInputEnabled(false);
	                    boardController.screen.sparkBar.step();
	                    // A swapped special of type 100, 150 or 180 is set to step 4 before the
	                    // swap is played.
	                    if (boardController.tiles[from].type == 100 || 
	                        boardController.tiles[from].type == 150 || 
	                        boardController.tiles[from].type == 180) {
	                        boardController.tiles[from].stepCount = 4;
	                    }
	                    if (boardController.tiles[to].type == 100 || 
	                        boardController.tiles[to].type == 150 || 
	                        boardController.tiles[to].type == 180) {
	                        boardController.tiles[to].stepCount = 4;
	                    }
	                    // dropTile returns the length of the swap animation, and that length
	                    // becomes the delay before the resolve.
	                    boardController.resolveAfter(boardController.dropTile(from, to));
	                }
	                break;
	                }
	            }
	            else {
	                // A self-swap with a normal tile only plays the return animation and then
	                // turns input back on, with no resolve.
	                float duration = boardController.dropTile(from, from);
	                Stage sceneStage = boardController.screen.stage;
	                // A self-swap still plays its swap animation, and EnableInputTask runs 0.01 s
	                // after it ends.
	                SequenceAction delayAction = Actions.sequence(Actions.delay(duration + 0.01f), Actions.run(new EnableInputTask(boardController)));
	                sceneStage.getRoot().addAction(delayAction);
	            }
			}
			else {
	            boardController.setInputEnabled(false);
	            boardController.screen.sparkBar.step();
	            // The popper gets whichever cell holds type 120. When both cells do, from is used.
	            boardController.bubblePopper.pop(boardController.tiles[from].type == 120 ? from : to);
	            // A swap that involves type 120 flashes the 120 tile and waits at least 0.3 s.
	            // Only a real swap moves tiles back to their places.
	            float duration = Math.max(0.3f, 
	                    from != to ? 
	                    boardController.dropTile(from, from) :
	                    0);
	            boardController.resolveAfter(duration);
			}
		}
	}
	
	/**
	 * Tells whether cell i can be the partner of the current selection, or can be selected when
	 * there is none. For example, two type 5 tiles are refused, while two type 100 tiles are
	 * allowed.
	 */
	public static boolean isSwappable(TileGroup group, int i) {
		int selectedIndex = group.selectedIndex;
		Tile[] tiles = group.tiles;
		// A swappable target is any tile other than the selected one that is not empty, not of
		// type 110 or 120, idle and ready. Tiles of the same type as the selection are allowed
		// only for specials (type above 12).
		return (i != selectedIndex && 
                tiles[i].type != 0 && 
                tiles[i].type != 110 &&
                tiles[i].type != 120 &&
                tiles[i].doorState == Tile.DoorState.NONE &&
                tiles[i].ready &&
                (selectedIndex == -1 || tiles[i].type != tiles[selectedIndex].type || tiles[i].type > 12)); // allowed for same type
    }

    // Finds horizontal and vertical runs of three or more, scores them and clears their tiles.
	public void resolveBoard(final LevelController.StartMode mode) {
		// The scratch collections are reused across calls, so they are emptied first. clearedTypes
		// is not emptied here, because the previous call left it all zero.
		matches.clear();
		matchedTypes.clear();
		visitedCells.clear();
		Integer cell;
		for (int i=0; i<tiles.length; i+=1) {
			// Only types 1..12 can form runs. Empty cells (0) and specials (above 12) are skipped.
			if (tiles[i].type == 0 || tiles[i].type > 12) {
				continue;
			}
			// The run may only use the cells left in this row (6 minus the column), so a
			// horizontal run never wraps into the next row. For example, a tile in column 4 can
			// reach at most 2 cells.
			int matchX = 6-tiles[i].gridPosition.x;
			int repetitions = 1;
			// This counts equal neighbours to the right. For example, types 3, 3, 3, 5 from column
			// 0 give a run of 3.
			for (int j=1; j<matchX && tiles[i+j].type == tiles[i].type; j++) {
				repetitions++;
			}
			if (repetitions >= 3) {
				// comboCount grows with every match across cascades in one move. It goes back to 0
				// only once the board settles with nothing left to clear.
				comboCount++;
				// Each match is stored as {first, last, step, points, combo}, and step is 1 for
				// rows. Points are the type's points times the length times the combo. For example,
				// 10 points, a run of 4 and combo 2 give 80.
				matches.add(new int[]{i, i+repetitions-1, 1, GameScreen.TILE_POINTS[tiles[i].type]*repetitions*comboCount, comboCount});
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
			if (visitedCells.contains(i)) {
				continue;
			}
			// A cell already inside an earlier vertical scan never starts a new one. This plays
			// the same role as the skip in the horizontal pass, so a run is scored only from its
			// lowest index.
			visitedCells.add(i);
			int matchY = 6-tiles[i].gridPosition.y;
			int repetitions = 1;
			// Cells that extend the run are marked visited, so they never start a scan of their
			// own. For example, a run at cells 2, 8 and 14 is scanned only from 2.
			for (int j=1; j<matchY; j++) {
				cell = i +j*6;
				visitedCells.add(cell);
				if (tiles[cell].type == tiles[i].type) {
					repetitions++;
				}
				else {
					// The cell that ends the run is taken out of the set again.
					visitedCells.remove(cell);
					break;
				}
			}
			// All vertical matches come after the horizontal ones, so in one pass they score with
			// higher combo values.
			if (repetitions >= 3) {
				comboCount++;
				int points = repetitions*GameScreen.TILE_POINTS[tiles[i].type]*comboCount;
				// Vertical matches step by 6, so last is first + (length-1)*6. For example, a run
				// of 3 starting at cell 8 ends at cell 20.
				matches.add(new int[]{i, i+(repetitions-1)*6, 6, points, comboCount});
				matchedTypes.add(tiles[i].type);
			}
		}
		// With no match, the board only needs a refill, so updateBoard runs at once with populate
		// true.
		if (matches.size == 0) {
			for (int i=0; i<tiles.length; i+=1) {
				screen.boardController.highlightTile(i, false);
			}
			TubeRack tubeRack = screen.tubeRack;
			int count = 0;
			for (int j=0; j<tubeRack.tubes.length; j++) {
				// If 12 or more tube slots have reached level 16, the next settled board is
				// treated as the end of the stage.
				if (tubeRack.levels[j] >= 16) {
					count++;
				}
			}
			updateBoard(count >= 12, true, mode);
		}
		else {
			int[][] recipe;
			// Recipes are searched once per matched type. A fitting shape writes its positive
			// values into the tiles' bonus fields, and the clearing loop below turns those into
			// glows and specials.
			for (Integer type : matchedTypes) {
				int recipeCount = config.resources.patterns.size;
				done: for (int k=0; k < recipeCount; k++) {
					recipe = config.resources.patterns.get(k);
					for (int i=0; i<tiles.length; i+=1) {
						// Every row of a recipe is bounds-checked against recipe[0].length. Every
						// row must therefore be no wider than the first, or the index below can
						// leave the board.
						if (tiles[i].gridPosition.y+recipe.length <= 6 &&
								tiles[i].gridPosition.x+recipe[0].length <= 6) {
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
			// Matches are scored and cleared in the order they were found, so horizontal ones come
			// first.
			int totalPoints = 0;
			float longestAnimation = 0.05f;
			for (int[] match : matches) {
				totalPoints += match[3];
				// Each match's points go straight into the level's score here, and their sum goes
				// to the HUD below.
				config.levelController.score += match[3];
				BoardController boardController = screen.boardController;
				int first = match[0];
				int last = match[1];
				int step = match[2];
				int points = match[3];
				int combo = match[4];
				// c walks the match from first to last in its step: 1 for a row and 6 for a
				// column.
				for (int c=first; c<=last; c+=step) {
					// A cell shared by a horizontal and a vertical match is cleared and counted
					// only once. clearedTypes[c] keeps the cleared type until it is reset at the
					// end of this method.
					if (clearedTypes[c] > 0)
						continue;
					clearedTypes[c] = boardController.tiles[c].type;
					int bonus = boardController.tiles[c].bonus;
					// The piece is spawned before clearState empties the tile, so the clear
					// animation still shows the old type.
					Piece node = boardController.config.levelController.spawnPieceForTile(c);
					boardController.tiles[c].clearState();
					// A bonus below 2 means the node shrinks and fades. Bonus values of 2 and up
					// keep the node so it can morph into a special.
					if (bonus < 2) {
						// The grow and shrink last 0.381 + 0.190 = 0.571 s, the same time as the
						// special spin below.
						node.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.3809524f, Interpolation.sineOut),
								Actions.scaleTo(0, 0, 0.1904762f, Interpolation.sineIn), Actions.hide()));
					}
					if (bonus > 0) {
						// Use the first glow that is not showing.
						int glow = 0;
						while (glow < boardController.markers.length && boardController.markers[glow].isVisible()) {
							glow++;
						}
						if (glow < boardController.markers.length) {
							AnimatedImage[] glows = boardController.markers;
							// inset is half the gap between the cell and its smaller tile, so the
							// glow covers the whole cell.
							float inset = (boardController.config.layout.spacing - boardController.tiles[c].getWidth()) / 2;
							glows[glow].setPosition(boardController.tiles[c].position.x - inset, boardController.tiles[c].position.y - inset);
							boardController.markers[glow].setColor(1, 1, 1, 0);
							glows[glow].setScaleX(1);
							glows[glow].setScaleY(1);
							glows[glow].setVisible(true);
							// The glow fades in over 0.4 s and out over 0.6 s while it grows to
							// 1.5, then hides, which frees it for the next bonus.
							boardController.markers[glow].addAction(Actions.sequence(Actions.parallel(Actions.sequence(Actions.fadeIn(0.4f), Actions.fadeOut(0.6f)),
									Actions.scaleTo(1.5f, 1.5f, 1)), Actions.hide()));
						}
						// Bonus values from 2 on turn the tile into a special tile.
						int specialType;
						int minLevel;
						if (bonus == 2) {
							specialType = 100;
							minLevel = boardController.config.tier2MinLevel;
						}
						else if (bonus == 3) {
							specialType = 150;
							minLevel = boardController.config.tier3MinLevel;
						}
						else if (bonus == 4) {
							specialType = 180;
							minLevel = boardController.config.tier4MinLevel;
						}
						else if (bonus == 5) {
							specialType = 190;
							minLevel = boardController.config.tier5MinLevel;
						}
						else {
							// A bonus of 1, or above 5, only shows the glow.
							specialType = 0;
							minLevel = 0;
						}
						if (specialType != 0) {
							// Below the level that unlocks a tier, the node only morphs visually
							// and the tile keeps its type. From that level on, the tile itself
							// becomes the special type.
							if (boardController.config.levelController.currentLevel.number < minLevel) {
								node.spinOut(specialType, 0.5714286f);
							}
							else {
								Tile tile = boardController.tiles[c];
								tile.type = specialType;
								tile.showType(specialType);
								node.spinAndSettle(c, specialType, 0.5714286f);
							}
						}
					}
					// The cleared cell's bonus is reset once it has been used.
					boardController.tiles[c].bonus = 0;
				}
				Tile[] boardTiles = boardController.tiles;
				float tileSize = boardController.config.layout.spacing;
				// This is the on-screen span of the match. For example, a horizontal run of 3 with
				// a tile size of 80 gives 240 by 80.
				float width = boardTiles[last].position.x - boardTiles[first].position.x + tileSize;
				float height = boardTiles[last].position.y - boardTiles[first].position.y + tileSize;
				GameScreen screen = boardController.screen;
				Actor boardGroup = screen.boardController.root;
				// Adding the root's position moves the match centre from board coordinates into
				// the coordinates of the root's parent.
				float centerX = width / 2 + (boardGroup.getX() + boardTiles[first].position.x);
				float centerY = height / 2 + (boardGroup.getY() + boardTiles[first].position.y);
				if (points != -1) {
					LevelHud panel = screen.levelHud;
					int label = 0;
					// The first hidden point label is used. When all are showing, label 0 is taken
					// over.
					while (true) {
						if (label >= panel.digitLabels.length) {
							label = 0;
							break;
						}
						if (!panel.digitLabels[label].isVisible()) {
							break;
						}
						label++;
					}
					// The key is the rounded centre of the match. It lets the loop below see that
					// another visible label is at the same spot, and that label then rises
					// downward instead.
					panel.digitLabels[label].setUserObject(Math.round(centerX) + ":" + Math.round(centerY));
					WrappedLabel[] labels = panel.digitLabels;
					float labelX = centerX - labels[label].getWidth() / 2;
					float labelY = centerY - labels[label].getHeight() / 2;
					labels[label].clearActions();
					// The label shows this match's own points, not the move's total.
					panel.digitLabels[label].setText(String.valueOf(points));
					panel.digitLabels[label].setPosition(labelX, labelY);
					panel.digitLabels[label].setColor(Color.WHITE);
					panel.digitLabels[label].setScale(1);
					// Rise the other way when another label shows at the same spot.
					float rise = LevelHud.config.layout.spacing / 2;
					for (int other=0; other<panel.digitLabels.length; other++) {
						if (other != label && panel.digitLabels[other].isVisible() && panel.digitLabels[other].getUserObject().equals(panel.digitLabels[label].getUserObject())) {
							rise = -rise;
							break;
						}
					}
					labels = panel.digitLabels;
					labels[label].setVisible(true);
					// The label grows to 2.4 and rises for 1.5 s, fades out between 1.1 s and 1.6
					// s, and then hides.
					labels[label].addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(2.4f, 2.4f, 1.5f, Interpolation.sineOut),
							Actions.moveBy(0, rise, 1.5f, Interpolation.sineIn), Actions.sequence(Actions.delay(1.1f), Actions.fadeOut(0.5f))),
							Actions.hide()));
					float labelTop = centerY - panel.digitLabels[label].getHeight() / 2;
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
							if (comboLabel >= panel.cheerLabels.length) {
								comboLabel = -1;
								break;
							}
							if (!panel.cheerLabels[comboLabel].isVisible()) {
								break;
							}
							comboLabel++;
						}
						if (comboLabel != -1) {
							panel.cheerLabels[comboLabel].clearActions();
							panel.cheerLabels[comboLabel].setScale(1);
							panel.cheerLabels[comboLabel].setText(LevelHud.config.strings.localize("yippiee" + comboLevel));
							WrappedLabel[] combos = panel.cheerLabels;
							float comboX = centerX - combos[comboLabel].getWidth() / 2;
							// The combo label sits just below the point label, lifted by half a
							// unit, and slides down one unit over 1 s.
							float comboY = labelTop - combos[comboLabel].getHeight();
							combos[comboLabel].setPosition(comboX, LevelHud.config.unitSize / 2 + comboY);
							combos = panel.cheerLabels;
							combos[comboLabel].setVisible(true);
							// It fades in, holds for 0.4 s, fades out and hides after 0.8 s, while
							// its scale and move run on to 1 s.
							combos[comboLabel].addAction(Actions.parallel(Actions.scaleTo(1.2f, 1.2f, 1, Interpolation.sineOut),
									Actions.moveBy(0, -LevelHud.config.unitSize, 1, Interpolation.sineOut),
									Actions.sequence(Actions.fadeIn(0.2f), Actions.delay(0.4f), Actions.fadeOut(0.2f), Actions.hide())));
						}
					}
				}
				// clearedTypes[first] is still set because the arrays are zeroed only after this
				// loop, so the fusion effect gets the matched type.
				boardController.screen.effects.spawnFusion(centerX, centerY, width, height, clearedTypes[first]);
				boardController.config.resources.playFusionSound(combo);
				// Any match at all fixes the wait at about 0.62 s before tiles start to fall.
				longestAnimation = 0.05f+4/7f; // needs some time for everything to finish.
			}
			// Each cleared cell adds one of its type to the tube rack.
			for (int i=0; i<tiles.length; i++) {
				if (clearedTypes[i] <= 0)
					continue;
				screen.tubeRack.queueFill(clearedTypes[i], 1);
			}
			for (int i=0; i<tiles.length; i++) {
				// Cleared cells stay inactive until the refill; every other cell is made active
				// again. clearedTypes must be all zero before the next resolve.
				screen.boardController.highlightTile(i, clearedTypes[i] <= 0);
				clearedTypes[i] = 0;
			}
			// The HUD and the tube rack update only when the matches earned points.
			if (totalPoints > 0) {
				screen.levelHud.addPoints(totalPoints);
				screen.tubeRack.update(0.5f);
			}
			// The drop is scheduled after the fixed clear time and does not refill the board.
			runAfterDelay(longestAnimation);
		}
	}

	// Move tiles down and (optionally) spawn new ones.
	public void updateBoard(boolean stageComplete, boolean populate, final LevelController.StartMode gameStartMode) {
		// fallingTiles maps a source cell to its target cell. spawnedTiles maps a cell to the y
		// its new tile starts from.
		ObjectMap<Integer, Integer> fallingTiles = new ObjectMap<Integer, Integer>(6, 0.8f);
		ObjectMap<Integer, Float> spawnedTiles = new ObjectMap<Integer, Float>(6, 0.8f);
		// tmpDelay ends as the longest slide time, and 0 means nothing moved.
		float tmpDelay = 0;
		boolean spawned = false;
		
		// Cells are walked from row 0 upward, so each column fills from the bottom.
		for (int i=0; i<tiles.length; i++) {
			if (tiles[i].type == 0) {
				boolean done = false;
				// This scans the cells above cell i in the same column; indices grow by 6 per row,
				// up to row 5. The first non-empty tile ends the scan. If that tile is busy (state
				// not NONE), nothing falls into i and nothing is spawned there.
				int firstCell = i+6;
				// lastCell is one row past the top of the column. For example, cell 14 in row 2
				// scans cells 20, 26 and 32.
				int lastCell = i+(6-tiles[i].gridPosition.y)*6;
				for (int j=firstCell; j < lastCell; j+=6) {
					if (tiles[j].type > 0) {
						if (tiles[j].doorState == Tile.DoorState.NONE) {
							// Only a tile without a lock falls. The pair is recorded so its slide
							// can be animated after this loop.
							screen.boardController.swapTiles(i, j);
							fallingTiles.put(j, i);
						}
						done = true;
						break;
					}
				}
				// A new tile appears only in a cell with no tile anywhere above it, and only when
				// populate is true.
				if (!done && populate) {
					// Take the next queued manner of this column, else a random type.
					GemQueue spawner = screen.gemGroup;
					int column = tiles[i].gridPosition.x;
					int[] newTile = null;
					// A queued manner in this column is used first, from the lowest row, and its
					// row sets how high above the board it starts. When none is queued, a random
					// type starts one row above the top (row 6).
					for (int row=0; row<6; row++) {
						int index = row*6 + column;
						int queued = spawner.gems[index].type;
						if (queued > 0) {
							spawner.gems[index].type = 0;
							newTile = new int[]{queued, row};
							break;
						}
					}
					if (newTile == null) {
						newTile = new int[]{spawner.nextObjectType(), 6};
					}
					tiles[i].clearState();
					tiles[i].type = newTile[0];
					Actor spawnPoint = spawner.group;
					Actor boardGroup = spawner.scene.boardController.root;
					// spawnPosition is reused as scratch. It is set to the queue row's point and
					// then converted from the queue group, through stage space, into board
					// coordinates. For example, row 6 starts 3 queue cells up.
					Vector2 offset = spawner.spawnPosition;
					offset.x = 0;
					offset.y = spawner.gemSize / 2 * newTile[1];
					spawnPoint.localToStageCoordinates(offset);
					Actor parent = boardGroup.getParent();
					if (parent != null) {
						parent.stageToLocalCoordinates(offset);
					}
					boardGroup.parentToLocalCoordinates(offset);
					// Each spawn stores a start offset shifted by half the size difference between
					// a board tile and a queue cell, so the new tile lines up with the queue cell
					// it came from.
					spawnedTiles.put(i, spawner.spawnPosition.y - (GemQueue.config.layout.spacing - spawner.gemSize) / 2);
					// Spawning a type 160 tile marks the rotator as used for this move. The flag
					// is reset once the move settles.
					if (tiles[i].type == 160)
						config.levelController.rotatorUsed = true;
					spawned = true;
				}
			}
		}

		BoardController boardController = screen.boardController;
		// Move tiles
		if (fallingTiles.size > 0) {
			Iterator iterator = fallingTiles.entries();
			while (iterator.hasNext()) {
				ObjectMap.Entry entry = (ObjectMap.Entry) iterator.next();
				int to = ((Integer) entry.value).intValue();
				// Each falling tile slides from its old cell to its new one with a start offset of
				// 0, and the longest slide becomes the wait.
				float move_delay = boardController.slideTile(((Integer) entry.key).intValue(), to, boardController.tiles[to].type, 0);
				if (move_delay > tmpDelay) {
					tmpDelay = move_delay;
				}
			}
		}
		
		// Spawn new tiles	
		if (spawnedTiles.size > 0) {
			Iterator iterator = spawnedTiles.entries();
			while (iterator.hasNext()) {
				ObjectMap.Entry entry = (ObjectMap.Entry) iterator.next();
				int target = ((Integer) entry.key).intValue();
				// New tiles slide into their own cell from the start offset stored for them.
				float sp_delay = boardController.slideTile(target, target, boardController.tiles[target].type, ((Float) entry.value).floatValue());
				if (sp_delay > tmpDelay) {
					tmpDelay = sp_delay;
				}
			}
		}
		// Refill the manners queue after tiles have been spawned
		if (spawned) {
			float mannerSpawningDelay = tmpDelay;
			GemQueue spawner = screen.gemGroup;
			// Queue slots are walked like board cells: each empty slot is filled from above or
			// with a new type.
			for (int i=0; i<spawner.gems.length; i+=1) {
			    if (spawner.gems[i].type == 0) {
					// Tile is empty
					int pos = -1;
					int start = i + 6;
					// As on the board, end is one row past the top of the queue column.
					int end = i + (6-spawner.gems[i].gridPosition.y)*6;
					// The manner queue is compacted per column. An empty slot takes the nearest
					// manner above it, and that manner's slot becomes empty. With nothing above, a
					// random type fills the slot.
					for (int j=start; j < end; j+=6) {
						if (spawner.gems[j].type > 0) {
							pos = j;
							break;
						}
					}
					// No tiles, empty above = spawn new
					if (pos == -1) {
						spawner.gems[i].type = spawner.nextObjectType();
					}
					else {
						spawner.gems[i].type = spawner.gems[pos].type;
						spawner.gems[pos].type = 0;
					}
					// The first third of the board's drop time is a wait. The fall takes 0.05 s
					// per row crossed, is at least 0.1 s, and is then capped at the remaining two
					// thirds, so the cap wins if the drop is very short. For example, a drop of
					// 0.6 s gives a 0.2 s wait and a fall of at most 0.4 s.
					float effectTime = mannerSpawningDelay / 3;
					// Each slot other than row 5 starts where its type came from, or at row 5
					// height for a new type, and then slides to its own place.
					if (spawner.gems[i].gridPosition.y != 5) { // Animate only if not already in its place.
						float targetY;
						float fallingDuration;
						if (pos == -1) {
							targetY = spawner.gemSize / 2 * 5;
							// For example, a new type for row 2 falls 3 rows in 0.15 s. A move
							// from row 4 to row 2 crosses 1 row, 0.05 s, which is raised to 0.1 s.
							fallingDuration = (5-spawner.gems[i].gridPosition.y)*0.05f;
						}
						else {
							targetY = spawner.gems[pos].position.y;
							fallingDuration = (spawner.gems[pos].gridPosition.y-spawner.gems[i].gridPosition.y-1)*0.05f;
						}
						if (fallingDuration < 0.1f)
							fallingDuration = 0.1f;
						if (fallingDuration > mannerSpawningDelay - effectTime)
							fallingDuration = mannerSpawningDelay - effectTime;
						spawner.gems[i].setPosition(spawner.gems[i].position.x, targetY);
						spawner.gems[i].showType(-1);
						spawner.gems[i].addAction(Actions.sequence(Actions.delay(effectTime), 
								Actions.moveTo(spawner.gems[i].position.x, spawner.gems[i].position.y, fallingDuration, Interpolation.sineOut)));
						// After ending up at the bottom, flicker.
						if (pos == -1 || spawner.gems[pos].gridPosition.y == 5) {
							// A slot filled from row 5, or with a new type, also fades from alpha
							// 0 to 0.85 during the fall.
							spawner.gems[i].setColor(1, 1, 1, 0);
							spawner.gems[i].addAction(Actions.sequence(
									Actions.delay(effectTime),
									Actions.alpha(0.85f, fallingDuration)));
						}
					}
			    }
			}
		}
		// When nothing moved and refilling was allowed, the board is settled, so specials are
		// resolved next. When something did move, resolveBoard runs again after the longest drop.
		if (tmpDelay == 0 && populate) {
			float longestClearAmount = screen.boardController.playTurn(gameStartMode);
			// A positive time means specials are still clearing. The board is checked again after
			// that time without ending the move.
			if (longestClearAmount > 0) {
				config.levelController.saveGame(false);
				runAfterDelay(longestClearAmount);
			}
			else {
				// A settled move resets rotatorUsed and the combo count, then saves.
				config.levelController.rotatorUsed = false;
				comboCount = 0;
				config.levelController.saveGame(false);
				// With no moves left the game ends. The stored game is cleared, the tiles fade to
				// black, a flare grows over the screen and a cat slides in from the right.
				// GoBackTask runs once the flare has faded in over 1.8 s and scaled up over 0.5 s.
				if (config.levelController.moves == 0) {
					screen.gameOver = true;
					screen.boardController.setInputEnabled(false);
					PreferenceStore profile = GameConfig.SingletonHolder.INSTANCE.preferences;
					// The stored game is emptied and the preferences are written at once.
					profile.savedGame = "";
					profile.saveState();
                    BoardController levelBoard = screen.boardController;
                    for (int i=0; i<levelBoard.tiles.length; i++) {
                        levelBoard.tiles[i].addAction(Actions.color(Color.BLACK, 0.9f));
                    }
                    AnimatedImage flare = new AnimatedImage(GameHolder.config.resources.textureManager.findRegion("flare", -1));
                    flare.setBounds(0, 0, GameHolder.config.screenWidth, GameHolder.config.screenHeight);
                    flare.setOrigin(1);
                    flare.setScale(10);
                    flare.setColor(1, 1, 1, 0);
                    flare.blendingEnabled = true;
                    screen.stage.getRoot().addActor(flare);
                    float desiredSize = GameHolder.config.unitSize*11;
                    AnimatedImage anim = new AnimatedImage(GameHolder.config.resources.textureManager.findRegion("cat", -1));
                    // The cat keeps its aspect ratio at a width of 11 units.
                    anim.setSize(desiredSize,
                            anim.getHeight()/(anim.getWidth()/desiredSize));
                    // The cat starts just off the right edge and moves to left of centre, by 1/1.8
                    // of its width.
                    anim.setPosition(GameHolder.config.screenWidth, GameHolder.config.screenHeight/1.75f);
                    anim.enableDefaultShadow();
                    screen.stage.getRoot().addActor(anim);
                    flare.addAction(Actions.sequence(
                            Actions.fadeIn(1.8f, Interpolation.sineIn),
                            Actions.scaleTo(30, 30, 0.5f, Interpolation.sineIn),
                            Actions.run(new GoBackTask(screen))));
                    anim.addAction(Actions.moveTo(GameHolder.config.screenWidth/2 - anim.getWidth()/1.8f, anim.getY(), 1.6f, Interpolation.circleOut));
                    ResourceManager assets = GameHolder.config.resources;
					assets.playSoundScaled(assets.catSwallowSound, ResourceManager.config.preferences.soundVolume/2, 0.65f, 0);
				}
				else if (!stageComplete) {
					if (!offeredReset) {
						// For example, if the only usable tiles are two 3s, one 5 and one 120, and
						// every other tile is blocked, colors ends at 3 and the offer appears.
						int colors = tiles.length;
						// The array is sized so any tile type up to 210 can be counted.
						int[] typeCounts = new int[211];
						countColors: {
							for (int i=0; i<tiles.length; i++) {
								if (tiles[i].doorState != Tile.DoorState.NONE ||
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
									if (typeCounts[tiles[i].type] == 1) {
										colors -= 1;
									}
									else if (typeCounts[tiles[i].type] > 1) {
										break countColors;
									}
									typeCounts[tiles[i].type] += 1;
								}
							}
							if (colors < 5) {
								offeredReset = true;
								config.resources.dialog.showMessage(
										"" + config.strings.localize("offer_level_reset").replace("%LEVEL%",  "" + config.preferences.playerRank), 1, 0);
							}
						}
					}
					// Remember whether type 160 is on the board or queued.
					config.levelController.rotatorPresent = false;
					// config.levelController.gems is read with the same index as the tiles, so it
					// must be at least as long as the tile array.
					for (int i=0; i<config.levelController.tiles.length; i+=1) {
						if (config.levelController.tiles[i].type == 160) {
                            config.levelController.rotatorPresent = true;
                            break;
                        }
						if (config.levelController.gems[i].type == 160) {
                            config.levelController.rotatorPresent = true;
                            break;
                        }
					}
					// Make sure at least 3 manners of each allowed type are queued.
					int[] queuedCounts = new int[12];
					for (int i=0; i<config.levelController.gems.length; i+=1) {
						if (config.levelController.gems[i].type <= 12)
							queuedCounts[config.levelController.gems[i].type-1]++;
					}
					for (int type=0; type<12; type+=1) {
						// Types the level does not offer are skipped. For example, a count of 1
						// adds 2 copies.
						if (queuedCounts[type] >= 3 || !config.levelController.currentLevel.isAvailable(type))
							continue;
						int toAdd = 3-queuedCounts[type];
						for (int j=0; j<toAdd; j+=1) {
							// MathUtils.random(5) includes 5, so the index falls in 30..35.
							int index = MathUtils.random(5) + 30;
							config.levelController.gems[index].type = type+1;
						}
					}
					// Input comes back only on this path. The game-over and stage-end paths leave
					// it off.
					screen.boardController.setInputEnabled(true);
				}
				else {
					// stage end...
					LevelController board = GameConfig.SingletonHolder.INSTANCE.levelController;
					int moves = board.moves;
					int score = board.score;
					int levelNumber = board.levelNumber;
					// The end-of-stage score adds moves times level, then multiplier times level.
					// For example, a score of 100, 5 moves, level 3 and multiplier 2 give 100+15+6
					// = 121.
					board.score = moves * levelNumber + score;
					board.score = board.multiplier * levelNumber + board.score;
					board.levelNumber = levelNumber + 1;
					// The next level is created now, and its stock decides whether the player's
					// rank can rise.
					board.currentLevel = board.createLevel(board.levelNumber);
					board.mode = LevelController.StartMode.GO_NEXT_LEVEL;
					if (board.currentLevel.stock > 0) {
						int nextLevel = board.levelNumber;
						PreferenceStore profile = board.config.preferences;
						// playerRank only moves forward, and only when the new level has stars.
						if (nextLevel > profile.playerRank) {
							profile.playerRank = nextLevel;
							board.mode = LevelController.StartMode.FROM_NEW_STAR;
						}
					}
					// The multiplier grows by one per finished stage and never goes above 10.
					int usedMultiplier = board.multiplier;
					board.multiplier++;
					if (board.multiplier > 10) {
						board.multiplier = 10;
					}
					board.finished = false;
					// Every new stage starts with 16 moves.
					board.moves = 16;
					if (board.currentLevel.used && board.levelNumber <= board.config.maxLevel) {
						board.saveGame(true);
					}
					else {
						board.saveGame(false);
					}
					board.handleMode(board.mode);

					// Fly one star per remaining move to the score panel.
					SparkBar characters = screen.sparkBar;
					// levelNumber was already advanced, so minus one gives the stage just
					// finished.
					int finishedLevel = GameConfig.SingletonHolder.INSTANCE.levelController.levelNumber - 1;
					LevelHud starPanel = characters.screen.levelHud;
					Actor panelActor = starPanel.container;
					float panelWidth = starPanel.container.getWidth();
					float panelHalfHeight = starPanel.container.getHeight() / 2;
					float starTargetY = starPanel.upperLabel.getHeight() / 6 + panelHalfHeight;
					// The target is a point in the panel, left of centre by 1/7 of its width,
					// converted through stage space into the stars' coordinates. For example, a
					// panel 700 wide gives x 250 before the conversion.
					Vector2 starTarget = new Vector2(panelWidth / 2 - panelWidth / 7, starTargetY);
					panelActor.localToStageCoordinates(starTarget);
					Actor firstStar = characters.sparks[0];
					Actor starParent = firstStar.getParent();
					if (starParent != null) {
						starParent.stageToLocalCoordinates(starTarget);
					}
					firstStar.parentToLocalCoordinates(starTarget);
					Image[] stars = characters.sparks;
					// Subtracting half the star's size centres the star on the target.
					float starX = starTarget.x - stars[0].getWidth() / 2;
					float starY = starTarget.y - stars[0].getHeight() / 2;
					float starDelay = 0;
					// One star flies per remaining move, each 0.1 s after the previous one, after
					// a 0.8 s wait. characters.sparks must hold at least moves entries.
					for (int i=0; i<moves; i++) {
						characters.sparks[i].clearActions();
						// Each star moves and fades over 0.5 s and then runs PointsEnergyTask. A
						// parallel branch also fades it out from 0.4 s on.
						characters.sparks[i].addAction(Actions.sequence(Actions.delay(0.8f + starDelay),
								Actions.parallel(
										Actions.sequence(
												Actions.parallel(Actions.moveTo(starX, starY, 0.5f), Actions.fadeOut(0.5f, Interpolation.pow3In)),
												Actions.run(new PointsEnergyTask(characters, i, finishedLevel))),
										Actions.sequence(Actions.delay(0.4f), Actions.fadeOut(0.2f)))));
						starDelay += 0.1f;
					}

					// Show the level bonus on the score panel.
					LevelHud scorePanel = screen.levelHud;
					// The bonus display lasts four times the star stagger, but at least 6 s. For
					// example, 5 moves give 2 s, raised to 6 s; 16 moves give 6.4 s.
					float duration = MathUtils.clamp(starDelay * 4, 6, 999);
					float unit = LevelHud.config.unitSize;
					// The level number was already advanced above, so subtracting one shows the
					// level that was just used in the score, beside the multiplier it used.
					String bonusText = LevelHud.config.strings.localize("level_points_bonus") + "\n" + usedMultiplier + " x " + (LevelHud.config.levelController.currentLevel.number - 1);
					// This reads the multiplier after the increment. Below 2, the line shows a
					// dash instead of the product.
					String bonusLine = LevelHud.config.levelController.multiplier < 2 ? LevelHud.config.strings.localize("level_points_bonus") + "\n-" : bonusText;
					WrappedLabel energyLabel = scorePanel.upperLabel;
					float energyHeight = energyLabel.getHeight();
					// The upper label shows the energy text with a count of zero and the finished
					// level.
					energyLabel.setText(LevelHud.config.strings.localize("level_points_energy") + "\n0 x " + (LevelHud.config.levelController.currentLevel.number - 1));
					scorePanel.upperLabel.setScale(0.4f);
					scorePanel.upperLabel.setColor(1, 1, 1, 0);
					Actor energyActor = scorePanel.upperLabel;
					energyActor.setVisible(true);
					float panelMiddle = scorePanel.container.getHeight() / 2;
					// The labels are scaled to 0.4, and this is half the height that the scaling
					// removes. For example, a height of 50 gives 15.
					float shrink = (energyHeight - energyHeight * 0.4f) / 2;
					energyActor.setPosition(0, panelMiddle - shrink);
					Actor energyActor2 = scorePanel.upperLabel;
					DelayAction energyDelay = Actions.delay(0.3f);
					// The upper label rises one unit plus shrink over duration and grows to full
					// scale over duration + 0.3. Its fade-out starts 0.9 s before the move ends.
					MoveByAction energyMove = Actions.moveBy(0, unit + shrink, duration, Interpolation.sineOut);
					float growTime = duration + 0.3f;
					ScaleToAction energyScale = Actions.scaleTo(1, 1, growTime, Interpolation.sineOut);
					AlphaAction energyFade = Actions.fadeIn(0.3f);
					float fadeOutDelay = duration - 0.9f;
					energyActor2.addAction(Actions.sequence(energyDelay,
							Actions.parallel(energyMove, energyScale, energyFade,
									Actions.sequence(Actions.delay(fadeOutDelay), Actions.fadeOut(0.5f)))));
					scorePanel.lowerLabel.setText(bonusLine);
					scorePanel.lowerLabel.setScale(0.4f);
					scorePanel.lowerLabel.setColor(1, 1, 1, 0);
					Actor bonusActor = scorePanel.lowerLabel;
					bonusActor.setVisible(true);
					// The lower label mirrors the upper one. It starts 0.3 s later, just below the
					// panel's middle, and moves down instead of up.
					bonusActor.setPosition(0, scorePanel.container.getHeight() / 2 - bonusActor.getHeight() + shrink);
					scorePanel.lowerLabel.addAction(Actions.sequence(Actions.delay(0.6f),
							Actions.parallel(Actions.moveBy(0, -unit - shrink, duration, Interpolation.sineOut),
									Actions.scaleTo(1, 1, growTime, Interpolation.sineOut), Actions.fadeIn(0.3f),
									Actions.sequence(Actions.delay(fadeOutDelay), Actions.fadeOut(0.5f)))));
					// The flash and the panel hide stay up until 0.9 s after the bonus labels
					// finish. CheckNewStarTask runs at duration + 0.6.
					float flashTime = 0.9f + duration;
					scorePanel.resultIcon.setColor(0, 0, 0, 0);
					Actor flashActor = scorePanel.resultIcon;
					flashActor.setScaleX(0.1f);
					flashActor.setScaleY(0.1f);
					// The flash fades in to alpha 0.6 over 0.3 s, holds, and fades out over the
					// last second of flashTime while it grows to full scale.
					flashActor.addAction(Actions.parallel(Actions.scaleTo(1, 1, flashTime, Interpolation.pow2Out),
							Actions.sequence(Actions.alpha(0.6f, 0.3f), Actions.delay(flashTime - 0.3f - 1),
									Actions.fadeOut(1))));
					scorePanel.markIcon.setColor(0, 0, 0, 0.6f);
					Actor shadeActor = scorePanel.markIcon;
					shadeActor.setScaleX(0.1f);
					shadeActor.setScaleY(0.1f);
					// The shade grows faster, in flashTime / 1.2, and fades out from alpha 0.6
					// over that time minus 0.3 s.
					float shadeTime = flashTime / 1.2f;
					shadeActor.addAction(Actions.parallel(Actions.scaleTo(1, 1, shadeTime, Interpolation.circleOut),
							Actions.fadeOut(shadeTime - 0.3f, Interpolation.pow3In)));
					Actor panel = scorePanel.container;
					panel.setVisible(true);
					panel.addAction(Actions.sequence(Actions.delay(flashTime), Actions.hide()));
					Stage sceneStage = screen.stage;
					// The task runs on the stage root after duration + 0.6 s, which is when the
					// lower label's move ends.
					SequenceAction endAction = Actions.sequence(Actions.delay(duration + 0.6f), Actions.run(new CheckNewStarTask(screen)));
					sceneStage.getRoot().addAction(endAction);
				}
			}
		}
		else {
			// This branch runs while tiles are still moving, and also when populate is false and
			// nothing moved. Every cell is then unhighlighted and resolveBoard runs after the
			// longest slide, or with no delay.
			for (int i=0; i<tiles.length; i+=1) {
				screen.boardController.highlightTile(i, false);
			}
			SequenceAction delayAction = Actions.sequence(Actions.delay(tmpDelay), Actions.run(new Runnable() {

				@Override
				public void run() {
					resolveBoard(gameStartMode);
				}
			}));
			screen.stage.getRoot().addAction(delayAction);
		}
	}
}
