package app.scene;

/**
 * A grid cell actor. Its corner is col/row times inSquareSize plus half the padding, and its size
 * is the square minus the full padding, so it sits centred in the cell. Example: size 100, padding
 * 0.025, col 3 gives x 301.25 and size 97.5.
 */
public class DoorActor extends Marker {
	public final static Game CONFIG = Game.SingletonHolder.INSTANCE;

	public final b.b.a.u.m position;
	public final b.b.a.u.f screenSize;
	public int stateId;
	public int lastId;
	public DoorState doorState;
	public int holdCount;
	public int stepCount;
	public boolean ready;
	public final LockIcon doorImage;
	public final CounterLabel lockIcon;
	public b.b.a.x.a.a_2 pendingAction;
	public DoorActor(float inSquareSize, int colIn, int rowIn) {
		super(CONFIG.assets.atlas.a("nothing", -1));
		float padding = 0.025f;
		// Style 2 leaves a wider gap between cells.
		if (CONFIG.preferences.style == 2) {
			padding = 0.035f;
		}
		screenSize = new b.b.a.u.f(colIn, rowIn);
		float sx = (inSquareSize * screenSize.a) + (inSquareSize * padding / 2.0f);
		float sy = (inSquareSize * screenSize.b_4) + (inSquareSize * padding / 2.0f);
		position = new b.b.a.u.m(sx, sy);
		stateId = 0;
		lastId = -1; // a hack to get the texture loaded
		doorState = DoorState.NONE;
		holdCount = 0;
		stepCount = 0;
		b(0.0f, 0.0f, inSquareSize - (inSquareSize * padding), inSquareSize - (inSquareSize * padding));
		a(1);
		a(position.a, position.b_4);
		a(0.025f, 0.025f, false, 0.5f);
		ready = true;

		b.b.a.u.m doorPos = new b.b.a.u.m(this.position);
		// Moves the door image back by half the padding so it covers the whole cell, not the
		// padded area.
		doorPos.a -= (inSquareSize * padding / 2.0f);
		doorPos.b_4 -= (inSquareSize * padding / 2.0f);
		doorImage = new LockIcon(inSquareSize, screenSize, doorPos);
		lockIcon = new CounterLabel(inSquareSize);
		lockIcon.a((float)(j + l_2 / 1.625f), (float)(k_2 + m / 19.0f)); // TODO hardcoded val
		b(false);
	}
	public void advanceStep(int delta) {
		stepCount += delta;
		// For id 170, steps 0..4 show "cat" frames 1..5.
		if (stateId == 170 && stepCount < 5) {
			a(CONFIG.assets.atlas.a("cat", stepCount + 1));
		} else if (stateId == 100 && stepCount < 4 && CONFIG.preferences.style == 0) {
			// A delta of 0 applies the tint at once. Any other delta fades it in over 0.2s.
			if (delta == 0) {
				s.b(buildTint(false));
			} else {
				pendingAction = a.d.b.a_2.a(buildTint(false), 0.2f);
				a(pendingAction);
			}
		}

		if (lockIcon != null && lockIcon.h_3) {
			// Once more than 3 steps are taken, the counter clamps at 4 and hides. Until then
			// steps 0..3 show "counter" frames 1..4.
			if (stepCount > 3) { // hardcoded
				stepCount = 4;
				lockIcon.h_3 = false;
			} else {
				((b.b.a.x.a.l.m)lockIcon.C).a(CONFIG.assets.atlas.a("counter", stepCount + 1));
			}
		}
	}

	public void setState(int stateIdIn) {
		int s = stateIdIn;
		// -1 means re-apply the current stateId.
		if (s == -1) {
			s = stateId;
		}

		if (pendingAction != null) {
			b(pendingAction);
		}

		c(1f, 1f, 1f, this.s.d);

		// The texture or animation is only swapped when the resolved id changes.
		if (lastId != s) {
			lastId = s;
			b.b.a.s.r.a_2<b.b.a.s.r.o.b_2> anim = AnimationTable.find(s, CONFIG.preferences.style);
			if (anim != null) {
				a(anim);
			} else {
				// draw
				J = null;
				K = 0.0f;
				a(CONFIG.assets.region(s, CONFIG.preferences.style));
			}
		}

		// The door image shows only for a positive id in an active door state.
		if (s > 0 && doorState != DoorState.NONE && doorState != DoorState.DO_NOTHING && doorState != DoorState.JUST_ANIMATE_CLOSE) {
			doorImage.h_3 = true;
		} else {
			doorImage.h_3 = false;
		}
		updateLock(h_3);

		// The counter shows only for ids 100, 160 and 170 while fewer than 4 steps are taken.
		if (stepCount < 4 && (s == 100 || s == 160 || s == 170)) {
			lockIcon.h_3 = true;
			lockIcon.o();
		} else {
			lockIcon.h_3 = false;
		}
		if (lockIcon.h_3) {
			// A delta of 0 refreshes the frame and tint without advancing. The counter stays
			// hidden while this actor is hidden.
			advanceStep(0);
			if (!h_3) {
				lockIcon.h_3 = false;
			}
		}
	}

	public b.b.a.s.a_2 buildTint(boolean forceOpaque) {
		// Style 0 lowers the second channel by 0.25 per step, so step 2 gives 0.5. Other styles,
		// ids and step counts fall back to the base colour.
		if (stateId == 100 && stepCount < 4) {
			float alpha;
			b.b.a.s.a_2 tint;
			switch(CONFIG.preferences.style) {
			case 0: alpha = 1.0f - 0.25f * stepCount; tint = new b.b.a.s.a_2(1.0f, alpha, 1.0f, 1.0f); tint.a(forceOpaque ? Effects.highlight : b.b.a.s.a_2.e); return tint;
			case 1: alpha = 1.0f; tint = new b.b.a.s.a_2(alpha, alpha, alpha, 0.8f); tint.a(forceOpaque ? Effects.highlight : b.b.a.s.a_2.e); return tint;
			}
		}
		return forceOpaque ? Effects.highlight : b.b.a.s.a_2.e;
	}

	public void updateLock( boolean isEnabled ) {
		// For ids other than 100, 160 and 170, only a request to hide a visible counter goes
		// through.
		if ( isEnabled || !lockIcon.h_3 ) {
			if ( stateId != 100 && stateId != 170 && stateId != 160 ) {
				return;
			}
		}
		lockIcon.h_3 = isEnabled;
		lockIcon.o();
	}

	public void resetDoor() {
		LockIcon icon = this.doorImage;
		icon.i();
		icon.c(1.0f, 1.0f, 1.0f, 0f);
		icon.p_2 = 1.5f;
		icon.q = 1.5f;
		icon.h_3 = true;
		icon.o();
		LockIcon.CONFIG.assets.playEffect();
		icon.a(a.d.b.a_2.a(a.d.b.a_2.a(Timing.cycle, b.b.a.u.g.k), a.d.b.a_2.c(1.0f, 1.0f, Timing.cycle)));
		k0 = false;
	}

	public void animateIdle() {
		if (doorImage.h_3) {
			doorImage.i();
			doorImage.o();
			doorImage.a(a.d.b.a_2.a(a.d.b.a_2.a(Effects.fadeTime, 0.6f, b.b.a.u.g.k), a.d.b.a_2.c(1.5f, 1.5f, 0.6f)));
			LockIcon.CONFIG.assets.playEffect();
		}
		a(0.025f, 0.025f, false, 0.5f);
	}

	public void reset2() {
		// reset data
		if (doorState != DoorState.NONE) {
			doorState = DoorState.NONE;
		}

		// animate
		animateIdle();
	}

	public void clearState() {
		stateId = 0;
		doorState = DoorState.NONE;
		holdCount = 0;
		stepCount = 0;
		a(position.a, position.b_4);
	}

	@Override public void b(boolean b) {
		h_3 = b;
		updateLock(h_3);
		// After syncing, a visible actor with fewer than 4 steps forces the counter on.
		if (!(stepCount < 4 && b == true)) {
			return;
		}
		updateLock(true);
	}

	public void open(boolean animateIn) {
		// The spin lasts two thirds of a cycle: a cycle of 1.5 gives 1.0.
		float cycleLen = Timing.cycle / 1.5f;
		CONFIG.assets.refresh();

		setState(-1);
		b(true);

		c(0.0f);
		a(a.d.b.a_2.b(a.d.b.a_2.b(-360.0f, cycleLen, b.b.a.u.g.h_3), a.d.b.a_2.d(0.0f)));
		if (animateIn) {
			doorImage.h_3 = true;
			animateIdle();
		}
	}

	public enum DoorState {
		NONE,
		CLOSED,
		DO_NOTHING,
		CLOSE_CHANGE_TEXTURE,
		OPEN_LOCK_CHANGE_TEXTURE,
		JUST_ANIMATE_CLOSE
	}
}
