package app.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Drives the in-game tutorial: picks the next unseen step for the current level, shows its message
 * and reveals the board widgets and tile highlights that belong to that step.
 */
public class TutorialManager {

	/** The screen being driven - supplies the board, the gem group and the other tutorial widgets. */
	public GameScreen screen;
	private final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
	/** While set, a half-finished step is not reset; cleared every time the tutorial is updated. */
	public boolean suppressed = false;

	/** Maps a tile index to the pulsing scale action started on it. */
	public final ObjectMap<Integer, Action> pendingActions = new ObjectMap<>(6, 0.8f);
	/**
	 * Holds short ids without the "tutorial_game" prefix, such as "4b" or "12c", because markSeen
	 * strips it.
	 */
	public final Array<String> shownSteps = new Array<>(true, 32);

	/**
	 * Set the tile-highlight visibility, keeping the listed tiles visible and hiding the rest.
	 */
	public final void hideExcept(int[] shownTiles) {
		// Tiles in the list get highlight false, and every other tile gets true. The scan only
		// tests whether a tile is in the list, so order does not matter.
		// Cost is the tile count times the list length. A listed index outside the board never
		// matches any tile.
		for (int i = 0; i < config.levelController.tiles.length; i++) {
			boolean highlight = true;
			int index = shownTiles.length - 1;
			while (index >= 0) {
				int tile = shownTiles[index--];

				if (tile == i) {
					highlight = false;
					break;
				}
			}
			screen.boardController.highlightTile(i, highlight);
		}
	}

	/**
	 * Clear the pending messages and forget that the given step was shown, so it is played again.
	 */
	public final void resetStep(String step) {
		// With both keys empty, the next updateTutorial chooses from the level's step list, where
		// the forgotten step is now the first unseen one.
		config.resources.dialog.tutorialKey = "";
		config.resources.dialog.followUpKey = "";

		if (shownSteps.contains(step, false))
			shownSteps.removeIndex(shownSteps.indexOf(step, false));
	}

	/** Mark every step of a '#'-separated list as seen, so they are never shown. */
	public void markAllSeen(String stepList) {
		// "".split("#") returns one empty element, so without this check an empty id would be
		// recorded.
		if (!stepList.isEmpty())
			for (String name : stepList.split("#"))
				if (!isSeen(name)) shownSteps.add(name);
	}

	/** Mark one tutorial step as seen, so it is not repeated. */
	public void markSeen(String msgId) {
		// "tutorial_game12c" is stored as "12c", which matches the ids in updateTutorial's lists
		// and the numbers used by isStepSeen.
		String name = msgId.replace("tutorial_game", "");

		if (!isSeen(name)) shownSteps.add(name);
	}

	/**
	 * Make only the listed tiles ready, restore their scale and start a pulsing scale action on each.
	 */
	public final void activateTiles(int[] tiles) {
		// Every tile is made not ready first, so afterwards only the listed tiles are ready. Each
		// listed index must be within the board's tiles.
		screen.boardController.tileGroup.setTouchable(Touchable.enabled);
		for (int i = 0; i < config.levelController.tiles.length; i++)
			config.levelController.tiles[i].ready = false;
		// Only the mapping is dropped here; actions already started on tiles are not stopped by
		// this call.
		pendingActions.clear();
		for (int tile : tiles) {
			config.levelController.tiles[tile].ready = true;
			config.levelController.tiles[tile].clearActions();
			config.levelController.tiles[tile].setScaleX(1.0f);
			config.levelController.tiles[tile].setScaleY(1.0f);
			config.levelController.tiles[tile].toFront();
			// Scales up to 1.2 over 0.5 and back to 1.0 over 0.5, stored per tile so it can be
			// found by tile index.
			RepeatAction readyAnim = Actions.forever(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f), Actions.scaleTo(1.0f, 1.0f, 0.5f), Actions.delay(0.2f)));
			pendingActions.put(tile, readyAnim);
			config.levelController.tiles[tile].addAction(readyAnim);
		}
	}

	/** Whether the numbered tutorial step has been shown. */
	public boolean isStepSeen(int step) {
		// "" + 4 gives "4", the same short id form that markSeen stores.
		return shownSteps.contains("" + step, false);
	}

	/** Check whether a tutorial message has already been shown. */
	public final boolean isSeen(String msgId) {
		return shownSteps.contains(msgId, false);
	}

	/**
	 * Show the message of a tutorial step and reveal the widgets and tile highlights that belong to
	 * it. The delay shifts when some of the messages appear.
	 */
	public final void playStep(String step, float delay) {
		// Without a screen there are no widgets to reveal, so nothing is shown and no key is
		// changed.
		if (screen == null) return;
		// Each message names its follow-up key, and the follow-up is played as its own case;
		// "endmessage" ends the chain through finish().
		switch (step) {
			case "tutorial_game1":
				config.resources.dialog.showMessage("tutorial_game1", "tutorial_game2"); break;
			case "tutorial_game2":
				config.resources.dialog.queueMessage("tutorial_game2", 0.0f, 3.0f, false, null, "tutorial_game3");
				screen.boardController.root.setVisible(true);
				screen.boardController.root.addAction(Actions.sequence(Actions.delay(1.0f), Actions.fadeIn(2.0f, Interpolation.sineIn)));
				break;
			case "tutorial_game3":
				config.resources.dialog.showMessage("tutorial_game3", "tutorial_game4"); break;
			case "tutorial_game4":
				config.resources.dialog.showMessage("tutorial_game4","tutorial_game4b"); break;
			case "tutorial_game4b":
				config.resources.dialog.showMessage("tutorial_game4b");
				activateTiles(new int[]{4,7});
				hideExcept(new int[]{4,7});
				break;
			case "tutorial_game5":
				config.resources.dialog.showMessage("tutorial_game5", 1.0f, 0.0f, "tutorial_game6"); break;
			case "tutorial_game6":
				Actor tubeRoot = screen.tubeRack.root;
				// Read before setY moves the actor, so the move action ends where the actor
				// started.
				float yPos = tubeRoot.getY();
				tubeRoot.setVisible(true);
				tubeRoot.setY(-tubeRoot.getHeight());
				screen.tubeRack.root.addAction(Actions.sequence(Actions.delay(1.0f), Actions.parallel(Actions.fadeIn(1.0f), Actions.moveTo(0.0f, yPos, 1.0f, Interpolation.circleOut))));
				config.resources.dialog.clear();
				config.resources.dialog.showMessage("tutorial_game6", 4.0f, 0.0f, "tutorial_game7"); break;
			case "tutorial_game7":
				config.resources.dialog.showMessage("tutorial_game7","tutorial_game8"); break;
			case "tutorial_game8":
				Group bar = screen.sparkBar.group;
				bar.setVisible(true);
				bar.setTransform(true);
				bar.addAction(Actions.sequence(Actions.delay(1.0f), Actions.parallel(Actions.fadeIn(0.5f), Actions.sequence(Actions.scaleTo(1.5f, 1.5f, 0.8f, Interpolation.sineOut), Actions.scaleTo(1.0f, 1.0f, 0.8f, Interpolation.sineIn),
					Actions.run(new Runnable() {
					@Override public void run() {
						screen.sparkBar.group.setTransform(false);
						config.resources.dialog.showMessage("tutorial_game8", 1.0f, 0.0f, "tutorial_game9");
					}
				})))));
				// This runs at once, while message 8 appears only when the action sequence reaches
				// its Runnable, after the scale pulse.
				config.resources.dialog.clear();
				break;
			case "tutorial_game9":
				config.resources.dialog.showMessage("tutorial_game9",0.0f,0.0f,"tutorial_game10"); break;
			case "tutorial_game10":
				// Alpha is set to 0 before the actor is made visible, so the following action
				// fades it in rather than it popping in.
				screen.gemGroup.group.setColor(1.0f, 1.0f, 1.0f, 0.0f);
				screen.gemGroup.group.setVisible(true);
				screen.gemGroup.group.addAction(Actions.sequence(Actions.delay(1.0f), Actions.fadeIn(2.0f)));
				config.resources.dialog.showMessage("tutorial_game10","tutorial_game11"); break;
			case "tutorial_game11":
				config.resources.dialog.showMessage("tutorial_game11","endmessage"); break;
			case "tutorial_game12":
				// This step alone shifts the second timing argument, by delay-1; the other level
				// openers add delay+1 to the first.
				config.resources.dialog.showMessage("tutorial_game12", 2.0f, delay-1.0f, "tutorial_game12b"); break;
			case "tutorial_game12b":
				config.resources.dialog.showMessage("tutorial_game12b", 0.5f, 0.0f, "tutorial_game12c"); break;
			case "tutorial_game12c":
				config.resources.dialog.showMessage("tutorial_game12c");
				activateTiles(new int[]{5, 20});
				hideExcept(new int[]{5, 20, 19, 21, 14, 26});
				break;
			case "tutorial_game12d":
				config.resources.dialog.showMessage("tutorial_game12d", 0.5f, 0.0f, "tutorial_game12e"); break;
			case "tutorial_game12e":
				config.resources.dialog.showMessage("tutorial_game12e");
				activateTiles(new int[]{0, 22});
				hideExcept(new int[]{0, 22, 21, 23, 28, 16});
				break;
			case "tutorial_game12f":
				config.resources.dialog.showMessage("tutorial_game12f", 0.5f, 0.0f,"endmessage"); break;
			case "tutorial_game14":
				config.resources.dialog.showMessage("tutorial_game14",delay+1.0f, 0.0f,"tutorial_game14b"); break;
			case "tutorial_game14b":
				config.resources.dialog.showMessage("tutorial_game14b",0.5f,0.0f,"tutorial_game14c");
				activateTiles(new int[]{12, 21});
				hideExcept(new int[]{12, 15, 21});
				break;
			case "tutorial_game14c":
				config.resources.dialog.showMessage("tutorial_game14c"); break;
			case "tutorial_game14d":
				config.resources.dialog.showMessage("tutorial_game14d",1.0f,0.0f,"endmessage"); break;
			case "tutorial_game16":
				config.resources.dialog.showMessage("tutorial_game16",delay+1.0f,0.0f,"tutorial_game16b"); break;
			case "tutorial_game16b":
				config.resources.dialog.showMessage("tutorial_game16b", 0.5f, 0.0f);
				activateTiles(new int[]{3,12});
				hideExcept(new int[]{3, 12, 13, 14});
				break;
			case "tutorial_game16d":
				config.resources.dialog.showMessage("tutorial_game16d", "endmessage"); break;
			case "tutorial_game21":
				config.resources.dialog.showMessage("tutorial_game21",delay+1.0f,0.0f,"tutorial_game21b"); break;
			case "tutorial_game21b":
				config.resources.dialog.showMessage("tutorial_game21b", 0.5f, 0.0f);
				activateTiles(new int[]{27, 19});
				hideExcept(new int[]{15, 21, 26, 27, 28, 19});
				break;
			case "tutorial_game21c":
				config.resources.dialog.showMessage("tutorial_game21c",1.0f,0.0f,"endmessage"); break;
			case "tutorial_game30":
				config.resources.dialog.showMessage("tutorial_game30",delay+1.0f, 0.0f,"tutorial_game30b"); break;
			case "tutorial_game30b":
				config.resources.dialog.showMessage("tutorial_game30b",0.5f,0.0f);
				activateTiles(new int[]{26,32});
				hideExcept(new int[]{26, 30, 31, 32, 33, 34});
				break;
			case "tutorial_game30c":
				config.resources.dialog.showMessage("tutorial_game30c",1.0f,0.0f,"endmessage"); break;
			case "tutorial_game32":
				config.resources.dialog.showMessage("tutorial_game32",delay+1.0f,0.0f,"tutorial_game32b"); break;
			case "tutorial_game32b":
				config.resources.dialog.showMessage("tutorial_game32b",0.5f,0.0f);
				activateTiles(new int[]{21,5});
				hideExcept(new int[]{21, 5, 27, 33, 22, 23});
				break;
			case "tutorial_game32c":
				config.resources.dialog.showMessage("tutorial_game32c",1.0f,0.0f,"endmessage");
				break;
			case "tutorial_game15":
				config.resources.dialog.showMessage("tutorial_game15", delay+1.0f,0.0f,"endmessage"); break;
			case "tutorial_game22":
				config.resources.dialog.showMessage("tutorial_game22", delay+1.0f,0.0f,"endmessage"); break;
			case "tutorial_game17":
				config.resources.dialog.showMessage("tutorial_game17",delay+1.0f,0.0f,"endmessage"); break;
			case "tutorial_game33":
				config.resources.dialog.showMessage("tutorial_game33",delay+1.0f,0.0f,"endmessage"); break;
			case "tutorial_game34":
				config.resources.dialog.showMessage("tutorial_game34",delay+1.0f,0.0f,"endmessage"); break;
			case "tutorial_game35":
				config.resources.dialog.showMessage("tutorial_game35",delay+1.0f,0.0f,"endmessage"); break;
			case "tutorial_game36":
				config.resources.dialog.showMessage("tutorial_game36",delay+1.0f,0.0f,"endmessage"); break;
			case "tutorial_game37":
				config.resources.dialog.showMessage("tutorial_game37",delay+1.0f,0.0f,"tutorial_game37b"); break;
			case "tutorial_game37b":
				screen.gemGroup.gems[2].clearActions();
				screen.gemGroup.gems[2].setScaleX(1.0f);
				screen.gemGroup.gems[2].setScaleY(1.0f);
				// falls through to finish the tutorial
			case "endmessage":
				finish();
				break;
			default:
				// Any key without a case only clears the messages; nothing is marked seen and
				// input stays as it was.
				config.resources.dialog.clear(); break;
		}
	}

	/**
	 * Pick the next tutorial step for the current level and show it. A half-finished step of the
	 * level is reset first so it is played again. With {@code checkOnly} it only reports whether a
	 * step is pending. Otherwise returns whether a tutorial step was shown.
	 */
	public boolean updateTutorial(float delay, boolean checkOnly) {
		// Until a widget's step has been seen, the widget is kept hidden or transparent here, and
		// the matching step reveals it.
		if (config.levelController.currentLevel.number == 1) {

			if (!config.tutorial.isStepSeen(2)) {
				screen.boardController.root.setColor(1.0f, 1.0f, 1.0f, 0.0f);
			}

			if (!config.tutorial.isStepSeen(6)) {
				screen.tubeRack.root.setVisible(false);
				screen.tubeRack.root.setColor(1.0f, 1.0f, 1.0f, 0.0f);
			}

			if (!config.tutorial.isStepSeen(8)) {
				screen.sparkBar.group.setVisible(false);
				screen.sparkBar.group.setColor(1.0f, 1.0f, 1.0f, 0.0f);
			}

			if (!config.tutorial.isStepSeen(10)) {
				screen.gemGroup.group.setVisible(false);
				screen.gemGroup.group.setColor(1.0f, 1.0f, 1.0f, 0.0f);
			}

			// The return also happens with checkOnly, and before any step or half-finished step is
			// looked at.
			if (delay == 0 && (!isStepSeen(4) || isStepSeen(5))) return false;

			// 4b was shown but step 5 never followed, so 4b is forgotten and offered again, unless
			// suppressed is set.
			if (shownSteps.contains("4b", false) && !isStepSeen(5) && !suppressed)
				resetStep("4b");
		}
		else if (config.levelController.currentLevel.number == config.tutorial12Level) {
			if (shownSteps.contains("12c", false) && !shownSteps.contains("12d", false) && !suppressed)
				resetStep("12c");
			else if (shownSteps.contains("12e", false) && !shownSteps.contains("12f", false) && !suppressed)
				resetStep("12e");
		}
		else if (config.levelController.currentLevel.number == config.tutorial14Level) {
			if (shownSteps.contains("14b", false) && !shownSteps.contains("14d", false) && !suppressed)
				resetStep("14b");
		}
		else if (config.levelController.currentLevel.number == config.tutorial21Level) {
			if (shownSteps.contains("21b", false) && !shownSteps.contains("21c", false) && !suppressed)
				resetStep("21b");
		}
		else if (config.levelController.currentLevel.number == config.tutorial16Level) {
			if (shownSteps.contains("16b", false) && !shownSteps.contains("16d", false) && !suppressed)
				resetStep("16b");
		}
		else if (config.levelController.currentLevel.number == config.tutorial30Level) {
			if (shownSteps.contains("30b", false) && !shownSteps.contains("30c", false) && !suppressed)
				resetStep("30b");
		}
		else if (config.levelController.currentLevel.number == config.tutorial32Level) {
			if (shownSteps.contains("32b", false) && !shownSteps.contains("32c", false) && !suppressed)
				resetStep("32b");
		}

		String advanceKey;
		String[] steps = {};

		// A pending key takes precedence; steps stays empty, so the loop below leaves the pending
		// key in place.
		if (!config.resources.dialog.tutorialKey.isEmpty()) {
			advanceKey = config.resources.dialog.tutorialKey;
		}
		else if (!config.resources.dialog.followUpKey.isEmpty()) {
			advanceKey = config.resources.dialog.followUpKey;
		}
		else {
			advanceKey = "";

		// Branches are tried in order and the first match wins: capacity checks come first, then
		// the level kind, then the name, and capacity 2 comes last.
		if (config.levelController.currentLevel.number == 1)
			steps = new String[]{"1","2","3","4","4b", "5","6","7","8","9","10","11"};

		else if (config.levelController.currentLevel.number == config.tutorial12Level)
			steps = new String[]{"12","12c","12d","12e","12f"};

		else if (config.levelController.currentLevel.number == config.tutorial14Level)
			steps = new String[]{"14","14b","14d"};
		else if (config.levelController.currentLevel.number == config.tutorial21Level)
			steps = new String[]{"21","21b","21c"};

		else if (config.levelController.currentLevel.number == config.tutorial30Level)
			steps = new String[]{"30","30b","30c"};
		else if (config.levelController.currentLevel.number == config.tutorial32Level)
			steps = new String[]{"32","32b","32c"};
		else if (config.levelController.currentLevel.number == config.tutorial16Level)
			steps = new String[]{"16","16b","16d"};

		else if (config.levelController.currentLevel.number == config.tutorial37Level)
			steps = new String[]{"37"};
		else if (config.levelController.currentLevel.number == config.tutorial22Level)
			steps = new String[]{"22"};
		else if (config.levelController.currentLevel.number == config.tutorial15Level)
			steps = new String[]{"15"};

		else if (config.levelController.currentLevel.kind == ItemState.ItemKind.FAIRY)
			steps = new String[]{"34"};
		else if (config.levelController.currentLevel.kind == ItemState.ItemKind.DIAMOND)
			steps = new String[]{"35"};
		else if (config.levelController.currentLevel.kind == ItemState.ItemKind.BUBBLE)
			steps = new String[]{"36"};
			else if (config.levelController.currentLevel.name.equals("umi"))
				steps = new String[]{"17"};

		else if (config.levelController.currentLevel.number == 2)
			steps = new String[]{"33"};
		}

		// List order is play order: the first unseen id is played. With 1 to 4 seen on level 1,
		// "4b" gives "tutorial_game4b".
		for (String step : steps) {
			if (!isSeen(step)) {
				advanceKey = "tutorial_game" + step;
				break;
			}
		}

		// Returns before suppressed and the follow-up key are cleared, but any reset or widget hiding
		// above has already happened.
		if (checkOnly) return !advanceKey.isEmpty();

		suppressed = false;
		config.resources.dialog.followUpKey = "";

		boolean started;
		if (!advanceKey.isEmpty()) {
			// A step is pending - show it.
			screen.boardController.setInputEnabled(false);
			playStep(advanceKey, delay);
			started = true;
		}
		else {
			started = false;
		}

		return started;
	}

	/** Mark the current system message as seen and return input to the board. */
	public final void finish() {
		// tutorialKey still carries the prefix; markSeen strips it before recording.
		markSeen(config.resources.dialog.tutorialKey);
		config.resources.dialog.clear();
		screen.boardController.setInputEnabled(true);
	}

}
