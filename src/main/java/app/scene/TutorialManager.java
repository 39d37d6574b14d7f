package app.scene;

/**
 * Drives the in-game tutorial: picks the next unseen step for the current level, shows its message
 * and reveals the board widgets and tile highlights that belong to that step.
 */
public class TutorialManager {

	/** The screen being driven - supplies the board, the gem group and the other tutorial widgets. */
	public GameScreen stage;
	private final Game state = Game.Holder.instance;
	/** While set, a half-finished step is not reset; cleared every time the tutorial is updated. */
	public boolean suppressed = false;

	/** Maps a tile index to the pulsing scale action started on it. */
	public final b.b.a.y.w<Integer, b.b.a.x.a.a_2> pendingActions = new b.b.a.y.w<>(6, 0.8f);
	/**
	 * Holds short ids without the "tutorial_game" prefix, such as "4b" or "12c", because markSeen
	 * strips it.
	 */
	public final b.b.a.y.a_2<String> shownSteps = new b.b.a.y.a_2<>(true, 32);

	/**
	 * Set the tile-highlight visibility, keeping the listed tiles visible and hiding the rest.
	 */
	public final void hideExcept(int[] sourceSteps) {
		// Tiles in the list get highlight false, and every other tile gets true. The scan only
		// tests whether a tile is in the list, so order does not matter.
		int[] tiles = new int[sourceSteps.length];
		System.arraycopy(sourceSteps, 0, tiles, 0, tiles.length);
		// Cost is the tile count times the list length. A listed index outside the board never
		// matches any tile.
		for (int i = 0; i < state.session.tiles.length; i++) {
			boolean highlight = true;
			int index = tiles.length - 1;
			while (index >= 0) {
				int step = tiles[index--];

				if (step == i) {
					highlight = false;
					break;
				}
			}
			stage.board.setTileHighlight(i, highlight);
		}
	}

	/**
	 * Clear the pending messages and forget that the given step was shown, so it is played again.
	 */
	public final void resetStep(String step) {
		// With both keys empty, the next updateTutorial chooses from the level's step list, where
		// the forgotten step is now the first unseen one.
		state.ui.messages.tutorialKey = "";
		state.ui.messages.followUpKey = "";

		if (shownSteps.a(step, false))
			shownSteps.f(shownSteps.b(step, false));
	}

	/** Mark every step of a '#'-separated list as seen, so they are never shown. */
	public void markAllSeen(String msgName) {
		// "".split("#") returns one empty element, so without this check an empty id would be
		// recorded.
		if (!msgName.isEmpty())
			for (String name : msgName.split("#"))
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
	public final void activateSteps(int[] steps) {
		// Every tile is made not ready first, so afterwards only the listed tiles are ready. Each
		// listed index must be within the board's tiles.
		stage.board.effectsGroup.g_3 = b.b.a.x.a.i.enabled;
		for (int i = 0; i < state.session.tiles.length; i++)
			state.session.tiles[i].ready = false;
		// Only the mapping is dropped here; actions already started on tiles are not stopped by
		// this call.
		pendingActions.clear();
		for (int step : steps) {
			state.session.tiles[step].ready = true;
			state.session.tiles[step].reset();
			state.session.tiles[step].p_2 = 1.0f;
			state.session.tiles[step].q = 1.0f;
			state.session.tiles[step].refresh();
			// Scales up to 1.2 over 0.5 and back to 1.0 over 0.5, stored per tile so it can be
			// found by tile index.
			b.b.a.x.a.j.j readyAnim = a.d.b.a_2.a(a.d.b.a_2.b(a.d.b.a_2.c(1.2f, 1.2f, 0.5f), a.d.b.a_2.c(1.0f, 1.0f, 0.5f), a.d.b.a_2.a(0.2f)));
			pendingActions.b(step, readyAnim);
			state.session.tiles[step].a(readyAnim);
		}
	}

	/** Whether the numbered tutorial step has been shown. */
	public boolean isStepSeen(int pieceStep) {
		// "" + 4 gives "4", the same short id form that markSeen stores.
		return shownSteps.a("" + pieceStep, false);
	}

	/** Check whether a tutorial message has already been shown. */
	public final boolean isSeen(String msgId) {
		return shownSteps.a(msgId, false);
	}

	/**
	 * Show the message of a tutorial step and reveal the widgets and tile highlights that belong to
	 * it. The delay shifts when some of the messages appear.
	 */
	public final void playStep(String step, float delay) {
		// Without a screen there are no widgets to reveal, so nothing is shown and no key is
		// changed.
		if (stage == null) return;
		// Each message names its follow-up key, and the follow-up is played as its own case;
		// "endmessage" ends the chain through finish().
		switch (step) {
			case "tutorial_game1":
				state.ui.messages.showMessage("tutorial_game1", "tutorial_game2"); break;
			case "tutorial_game2":
				state.ui.messages.queueMessage("tutorial_game2", 0.0f, 3.0f, false, null, "tutorial_game3");
				stage.board.boardGroup.h_3 = true;
				stage.board.boardGroup.a(a.d.b.a_2.b(a.d.b.a_2.a(1.0f), a.d.b.a_2.a(2.0f, b.b.a.u.g.j)));
				break;
			case "tutorial_game3":
				state.ui.messages.showMessage("tutorial_game3", "tutorial_game4"); break;
			case "tutorial_game4":
				state.ui.messages.showMessage("tutorial_game4","tutorial_game4b"); break;
			case "tutorial_game4b":
				state.ui.messages.showMessage("tutorial_game4b");
				activateSteps(new int[]{4,7});
				hideExcept(new int[]{4,7});
				break;
			case "tutorial_game5":
				state.ui.messages.showMessage("tutorial_game5", 1.0f, 0.0f, "tutorial_game6"); break;
			case "tutorial_game6":
				b.b.a.x.a.b_2 pathActor = stage.pathWidget.actor;
				// Read before g() moves the actor, so the move action ends where the actor
				// started.
				float yPos = pathActor.k_2;
				pathActor.h_3 = true;
				pathActor.g(-pathActor.m);
				stage.pathWidget.actor.a(a.d.b.a_2.b(a.d.b.a_2.a(1.0f), a.d.b.a_2.a(a.d.b.a_2.b(1.0f), a.d.b.a_2.b(0.0f, yPos, 1.0f, b.b.a.u.g.p))));
				state.ui.messages.clear();
				state.ui.messages.showMessage("tutorial_game6", 4.0f, 0.0f, "tutorial_game7"); break;
			case "tutorial_game7":
				state.ui.messages.showMessage("tutorial_game7","tutorial_game8"); break;
			case "tutorial_game8":
				b.b.a.x.a.e character = stage.characterWidget.character;
				character.h_3 = true;
				character.y = true;
				character.a(a.d.b.a_2.b(a.d.b.a_2.a(1.0f), a.d.b.a_2.a(a.d.b.a_2.b(0.5f), a.d.b.a_2.b(a.d.b.a_2.c(1.5f, 1.5f, 0.8f, b.b.a.u.g.k), a.d.b.a_2.c(1.0f, 1.0f, 0.8f, b.b.a.u.g.j),
					a.d.b.a_2.a(new Runnable() {
					@Override public void run() {
						stage.characterWidget.character.y = false;
						state.ui.messages.showMessage("tutorial_game8", 1.0f, 0.0f, "tutorial_game9");
					}
				})))));
				// This runs at once, while message 8 appears only when the action sequence reaches
				// its Runnable, after the scale pulse.
				state.ui.messages.clear();
				break;
			case "tutorial_game9":
				state.ui.messages.showMessage("tutorial_game9",0.0f,0.0f,"tutorial_game10"); break;
			case "tutorial_game10":
				// Alpha is set to 0 before the actor is made visible, so the following action
				// fades it in rather than it popping in.
				stage.gemGroup.overlay.c(1.0f, 1.0f, 1.0f, 0.0f);
				stage.gemGroup.overlay.h_3 = true;
				stage.gemFrame.a(a.d.b.a_2.b(a.d.b.a_2.a(1.0f), a.d.b.a_2.b(2.0f)));
				stage.gemGroup.overlay.a(a.d.b.a_2.b(a.d.b.a_2.a(1.0f), a.d.b.a_2.b(2.0f)));
				state.ui.messages.showMessage("tutorial_game10","tutorial_game11"); break;
			case "tutorial_game11":
				state.ui.messages.showMessage("tutorial_game11","endmessage"); break;
			case "tutorial_game12":
				// This step alone shifts the second timing argument, by delay-1; the other level
				// openers add delay+1 to the first.
				state.ui.messages.showMessage("tutorial_game12", 2.0f, delay-1.0f, "tutorial_game12b"); break;
			case "tutorial_game12b":
				state.ui.messages.showMessage("tutorial_game12b", 0.5f, 0.0f, "tutorial_game12c"); break;
			case "tutorial_game12c":
				state.ui.messages.showMessage("tutorial_game12c");
				activateSteps(new int[]{5, 20});
				hideExcept(new int[]{5, 20, 19, 21, 14, 26});
				break;
			case "tutorial_game12d":
				state.ui.messages.showMessage("tutorial_game12d", 0.5f, 0.0f, "tutorial_game12e"); break;
			case "tutorial_game12e":
				state.ui.messages.showMessage("tutorial_game12e");
				activateSteps(new int[]{0, 22});
				hideExcept(new int[]{0, 22, 21, 23, 28, 16});
				break;
			case "tutorial_game12f":
				state.ui.messages.showMessage("tutorial_game12f", 0.5f, 0.0f,"endmessage"); break;
			case "tutorial_game14":
				state.ui.messages.showMessage("tutorial_game14",delay+1.0f, 0.0f,"tutorial_game14b"); break;
			case "tutorial_game14b":
				state.ui.messages.showMessage("tutorial_game14b",0.5f,0.0f,"tutorial_game14c");
				activateSteps(new int[]{12, 21});
				hideExcept(new int[]{12, 15, 21});
				break;
			case "tutorial_game14d":
				state.ui.messages.showMessage("tutorial_game14d",1.0f,0.0f,"endmessage"); break;
			case "tutorial_game16":
				state.ui.messages.showMessage("tutorial_game16",delay+1.0f,0.0f,"tutorial_game16b"); break;
			case "tutorial_game16b":
				state.ui.messages.showMessage("tutorial_game16b", 0.5f, 0.0f);
				activateSteps(new int[]{3,12});
				hideExcept(new int[]{3, 12, 13, 14});
				break;
			case "tutorial_game16d":
				state.ui.messages.showMessage("tutorial_game16d", "endmessage"); break;
			case "tutorial_game21":
				state.ui.messages.showMessage("tutorial_game21",delay+1.0f,0.0f,"tutorial_game21b"); break;
			case "tutorial_game21b":
				state.ui.messages.showMessage("tutorial_game21b", 0.5f, 0.0f);
				activateSteps(new int[]{27, 19});
				hideExcept(new int[]{15, 21, 26, 27, 28, 19});
				break;
			case "tutorial_game21c":
				state.ui.messages.showMessage("tutorial_game21c",1.0f,0.0f,"endmessage"); break;
			case "tutorial_game30":
				state.ui.messages.showMessage("tutorial_game30",delay+1.0f, 0.0f,"tutorial_game30b"); break;
			case "tutorial_game30b":
				state.ui.messages.showMessage("tutorial_game30b",0.5f,0.0f);
				activateSteps(new int[]{26,32});
				hideExcept(new int[]{26, 30, 31, 32, 33, 34});
				break;
			case "tutorial_game30c":
				state.ui.messages.showMessage("tutorial_game30c",1.0f,0.0f,"endmessage"); break;
			case "tutorial_game32":
				state.ui.messages.showMessage("tutorial_game32",delay+1.0f,0.0f,"tutorial_game32b"); break;
			case "tutorial_game32b":
				state.ui.messages.showMessage("tutorial_game32b",0.5f,0.0f);
				activateSteps(new int[]{21,5});
				hideExcept(new int[]{21, 5, 27, 33, 22, 23});
				break;
			case "tutorial_game32c":
				state.ui.messages.showMessage("tutorial_game32c",1.0f,0.0f,"endmessage");
				break;
			case "tutorial_game15":
				state.ui.messages.showMessage("tutorial_game15", delay+1.0f,0.0f,"endmessage"); break;
			case "tutorial_game22":
				state.ui.messages.showMessage("tutorial_game22", delay+1.0f,0.0f,"endmessage"); break;
			case "tutorial_game17":
				state.ui.messages.showMessage("tutorial_game17",delay+1.0f,0.0f,"endmessage"); break;
			case "tutorial_game33":
				state.ui.messages.showMessage("tutorial_game33",delay+1.0f,0.0f,"endmessage"); break;
			case "tutorial_game34":
				state.ui.messages.showMessage("tutorial_game34",delay+1.0f,0.0f,"endmessage"); break;
			case "tutorial_game35":
				state.ui.messages.showMessage("tutorial_game35",delay+1.0f,0.0f,"endmessage"); break;
			case "tutorial_game36":
				state.ui.messages.showMessage("tutorial_game36",delay+1.0f,0.0f,"endmessage"); break;
			case "tutorial_game37":
				state.ui.messages.showMessage("tutorial_game37",delay+1.0f,0.0f,"tutorial_game37b"); break;
			case "tutorial_game37b":
				stage.gemGroup.tiles[2].reset();
				stage.gemGroup.tiles[2].p_2 = 1.0f;
				stage.gemGroup.tiles[2].q = 1.0f;
				// falls through to finish the tutorial
			case "endmessage":
				finish();
				break;
			default:
				// Any key without a case only clears the messages; nothing is marked seen and
				// input stays as it was.
				state.ui.messages.clear(); break;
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
		if (state.session.level.capacity == 1) {

			if (!state.tutorial.isStepSeen(2)) {
				stage.board.boardGroup.c(1.0f, 1.0f, 1.0f, 0.0f);
			}

			if (!state.tutorial.isStepSeen(6)) {
				stage.pathWidget.actor.h_3 = false;
				stage.pathWidget.actor.c(1.0f, 1.0f, 1.0f, 0.0f);
			}

			if (!state.tutorial.isStepSeen(8)) {
				stage.characterWidget.character.h_3 = false;
				stage.characterWidget.character.c(1.0f, 1.0f, 1.0f, 0.0f);
			}

			if (!state.tutorial.isStepSeen(10)) {
				stage.gemGroup.overlay.h_3 = false;
				stage.gemGroup.overlay.c(1.0f, 1.0f, 1.0f, 0.0f);
			}

			// The return also happens with checkOnly, and before any step or half-finished step is
			// looked at.
			if (delay == 0 && (!isStepSeen(4) || isStepSeen(5))) return false;

			// 4b was shown but step 5 never followed, so 4b is forgotten and offered again, unless
			// suppressed is set.
			if (shownSteps.a("4b", false) && !isStepSeen(5) && !suppressed)
				resetStep("4b");
		}
		else if (state.session.level.capacity == state.tutorial12Level) {
			if (shownSteps.a("12c", false) && !shownSteps.a("12d", false) && !suppressed)
				resetStep("12c");
			else if (shownSteps.a("12e", false) && !shownSteps.a("12f", false) && !suppressed)
				resetStep("12e");
		}
		else if (state.session.level.capacity == state.tutorial14Level) {
			if (shownSteps.a("14b", false) && !shownSteps.a("14d", false) && !suppressed)
				resetStep("14b");
		}
		else if (state.session.level.capacity == state.tutorial21Level) {
			if (shownSteps.a("21b", false) && !shownSteps.a("21c", false) && !suppressed)
				resetStep("21b");
		}
		else if (state.session.level.capacity == state.tutorial16Level) {
			if (shownSteps.a("16b", false) && !shownSteps.a("16d", false) && !suppressed)
				resetStep("16b");
		}
		else if (state.session.level.capacity == state.tutorial30Level) {
			if (shownSteps.a("30b", false) && !shownSteps.a("30c", false) && !suppressed)
				resetStep("30b");
		}
		else if (state.session.level.capacity == state.tutorial32Level) {
			if (shownSteps.a("32b", false) && !shownSteps.a("32c", false) && !suppressed)
				resetStep("32b");
		}

		String advanceKey;
		String[] steps = {};

		// A pending key takes precedence; steps stays empty, so the loop below leaves the pending
		// key in place.
		if (!state.ui.messages.tutorialKey.isEmpty()) {
			advanceKey = state.ui.messages.tutorialKey;
		}
		else if (!state.ui.messages.followUpKey.isEmpty()) {
			advanceKey = state.ui.messages.followUpKey;
		}
		else {
			advanceKey = "";

		// Branches are tried in order and the first match wins: capacity checks come first, then
		// the level kind, then the name, and capacity 2 comes last.
		if (state.session.level.capacity == 1)
			steps = new String[]{"1","2","3","4","4b", "5","6","7","8","9","10","11"};

		else if (state.session.level.capacity == state.tutorial12Level)
			steps = new String[]{"12","12c","12d","12e","12f"};

		else if (state.session.level.capacity == state.tutorial14Level)
			steps = new String[]{"14","14b","14d"};
		else if (state.session.level.capacity == state.tutorial21Level)
			steps = new String[]{"21","21b","21c"};

		else if (state.session.level.capacity == state.tutorial30Level)
			steps = new String[]{"30","30b","30c"};
		else if (state.session.level.capacity == state.tutorial32Level)
			steps = new String[]{"32","32b","32c"};
		else if (state.session.level.capacity == state.tutorial16Level)
			steps = new String[]{"16","16b","16d"};

		else if (state.session.level.capacity == state.tutorial37Level)
			steps = new String[]{"37"};
		else if (state.session.level.capacity == state.tutorial22Level)
			steps = new String[]{"22"};
		else if (state.session.level.capacity == state.tutorial15Level)
			steps = new String[]{"15"};

		else if (state.session.level.kind == Level.ItemKind.FAIRY)
			steps = new String[]{"34"};
		else if (state.session.level.kind == Level.ItemKind.DIAMOND)
			steps = new String[]{"35"};
		else if (state.session.level.kind == Level.ItemKind.BUBBLE)
			steps = new String[]{"36"};
			else if (state.session.level.name.equals("umi"))
				steps = new String[]{"17"};

		else if (state.session.level.capacity == 2)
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

		// Returns before suppressed and the hint are cleared, but any reset or widget hiding above
		// has already happened.
		if (checkOnly) return !advanceKey.isEmpty();

		suppressed = false;
		state.hint.text = "";

		boolean started;
		if (!advanceKey.isEmpty()) {
			// A step is pending - show it.
			stage.board.setInputEnabled(false);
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
		markSeen(state.ui.messages.tutorialKey);
		state.ui.messages.clear();
		stage.board.setInputEnabled(true);
	}

}
