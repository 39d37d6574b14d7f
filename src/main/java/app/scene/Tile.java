/*
 * Board cell actor that draws its type as a sprite or as an animation. It owns a lock icon and a
 * step counter, which TileGroup adds to a separate layer. type, doorState, bonus and stepCount
 * hold the cell's game state, and showType turns that state into visuals. advanceStep and
 * setCounterVisible keep the counter in step, and the door methods animate the lock. clearState
 * resets only data and position, so a later showType call is what redraws the tile.
 */
package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A board tile. Its corner is col/row times inSquareSize plus half the padding, and its size
 * is the square minus the full padding, so it sits centred in the cell. Example: size 100, padding
 * 0.025, col 3 gives x 301.25 and size 97.5.
 */
public class Tile extends AnimatedImage {
	public final static GameConfig config = GameConfig.SingletonHolder.INSTANCE;

	public final Vector2 position;
	public final GridPoint2 gridPosition;
	public int type;
	/**
	 * showType compares this with the resolved type so textures are only swapped on a change. -1
	 * matches no type, so the first showType always loads one.
	 */
	public int shownType;
	public DoorState doorState;
	public int bonus;
	public int stepCount;
	/**
	 * Read by TileGroup.isSwappable. A tile that is not ready cannot be a swap target.
	 */
	public boolean ready;
	public final LockIcon doorImage;
	public final CounterIcon counter;
	/**
	 * The last tint fade started by advanceStep. showType removes it before resetting the colour,
	 * so the fade cannot overwrite the reset.
	 */
	public Action pendingAction;
	public Tile(float inSquareSize, int colIn, int rowIn) {
		// The tile starts with the "nothing" region, and the real texture comes with the first
		// showType.
		super(config.resources.textureManager.findRegion("nothing", -1));
		float padding = 0.025f;
		// Style 2 leaves a wider gap between cells.
		if (config.preferences.objectStyle == 2) {
			padding = 0.035f;
		}
		gridPosition = new GridPoint2(colIn, rowIn);
		float sx = (inSquareSize * gridPosition.x) + (inSquareSize * padding / 2.0f);
		float sy = (inSquareSize * gridPosition.y) + (inSquareSize * padding / 2.0f);
		position = new Vector2(sx, sy);
		type = 0;
		shownType = -1; // a hack to get the texture loaded
		doorState = DoorState.NONE;
		bonus = 0;
		stepCount = 0;
		setBounds(0.0f, 0.0f, inSquareSize - (inSquareSize * padding), inSquareSize - (inSquareSize * padding));
		// The origin is set after the bounds, so alignment 1 (centre) uses the final size and
		// rotation and scale pivot on the middle.
		setOrigin(1);
		setPosition(position.x, position.y);
		enableShadow(0.025f, 0.025f, false, 0.5f);
		ready = true;

		Vector2 doorPos = new Vector2(this.position);
		// Moves the door image back by half the padding so it covers the whole cell, not the
		// padded area.
		doorPos.x -= (inSquareSize * padding / 2.0f);
		doorPos.y -= (inSquareSize * padding / 2.0f);
		doorImage = new LockIcon(inSquareSize, gridPosition, doorPos);
		counter = new CounterIcon(inSquareSize);
		// This puts the counter near the lower right of the tile: width/1.625 is about 62% across,
		// and height/19 is a little above the bottom.
		counter.setPosition(getX() + getWidth() / 1.625f, getY() + getHeight() / 19.0f); // TODO hardcoded val
		// This comes last because the overridden setVisible reads counter, which must already be
		// assigned.
		setVisible(false);
	}
	public void advanceStep(int delta) {
		// stepCount can go past 4 here. Only the counter branch below clamps it, and only while
		// the counter is visible.
		stepCount += delta;
		// For type 170, steps 0..4 show "cat" frames 1..5.
		if (type == 170 && stepCount < 5) {
			setSprite(config.resources.textureManager.findRegion("cat", stepCount + 1));
		} else if (type == 100 && stepCount < 4 && config.preferences.objectStyle == 0) {
			// A delta of 0 applies the tint at once. Any other delta fades it in over 0.2s.
			if (delta == 0) {
				getColor().set(buildTint(false));
			} else {
				pendingAction = Actions.color(buildTint(false), 0.2f);
				addAction(pendingAction);
			}
		}

		if (counter != null && counter.isVisible()) {
			// Once more than 3 steps are taken, the counter clamps at 4 and hides. Until then
			// steps 0..3 show "counter" frames 1..4.
			if (stepCount > 3) { // hardcoded
				stepCount = 4;
				counter.setVisible(false);
			} else {
				((TextureRegionDrawable)counter.getDrawable()).setRegion(config.resources.textureManager.findRegion("counter", stepCount + 1));
			}
		}
	}

	public void showType(int typeIn) {
		int s = typeIn;
		// -1 means re-apply the current type.
		if (s == -1) {
			s = type;
		}

		if (pendingAction != null) {
			removeAction(pendingAction);
		}

		// RGB goes back to white and alpha is kept, which undoes any tint. advanceStep(0) below
		// can apply the tint again.
		setColor(1f, 1f, 1f, this.getColor().a);

		// The texture or animation is only swapped when the resolved type changes.
		if (shownType != s) {
			shownType = s;
			// A type with an animation plays it. Otherwise the animation is cleared and a static
			// texture for the current style is loaded.
			Animation<TextureAtlas.AtlasRegion> anim = AnimationFactory.createAnimationById(s, config.preferences.objectStyle);
			if (anim != null) {
				setAnimation(anim);
			} else {
				// draw
				animation = null;
				stateTime = 0.0f;
				setSprite(config.resources.loadObjectTexture(s, config.preferences.objectStyle));
			}
		}

		// The door image shows only for a positive type in an active door state.
		if (s > 0 && doorState != DoorState.NONE && doorState != DoorState.DO_NOTHING && doorState != DoorState.JUST_ANIMATE_CLOSE) {
			doorImage.setVisible(true);
		} else {
			doorImage.setVisible(false);
		}
		// The counter is first matched to this tile's visibility, and then the type rule below
		// decides.
		setCounterVisible(isVisible());

		// The counter shows only for types 100, 160 and 170 while fewer than 4 steps are taken.
		if (stepCount < 4 && (s == 100 || s == 160 || s == 170)) {
			counter.setVisible(true);
			counter.toFront();
		} else {
			counter.setVisible(false);
		}
		if (counter.isVisible()) {
			// A delta of 0 refreshes the frame and tint without advancing. The counter stays
			// hidden while this actor is hidden.
			advanceStep(0);
			if (!isVisible()) {
				counter.setVisible(false);
			}
		}
	}

	public Color buildTint(boolean dimmed) {
		// Style 0 lowers the second channel by 0.25 per step, so step 2 gives 0.5. Other styles,
		// types and step counts fall back to the base colour.
		if (type == 100 && stepCount < 4) {
			float shade;
			Color tint;
			switch(config.preferences.objectStyle) {
			case 0: shade = 1.0f - 0.25f * stepCount; tint = new Color(1.0f, shade, 1.0f, 1.0f); tint.mul(dimmed ? MenuFactory.grayColor : Color.WHITE); return tint;
			// Style 1 ignores stepCount and only lowers alpha to 0.8, times grayColor when dimmed.
			case 1: shade = 1.0f; tint = new Color(shade, shade, shade, 0.8f); tint.mul(dimmed ? MenuFactory.grayColor : Color.WHITE); return tint;
			}
		}
		return dimmed ? MenuFactory.grayColor : Color.WHITE;
	}

	public void setCounterVisible( boolean visible ) {
		// For types other than 100, 160 and 170, only a request to hide a visible counter goes
		// through.
		if ( visible || !counter.isVisible() ) {
			if ( type != 100 && type != 170 && type != 160 ) {
				return;
			}
		}
		counter.setVisible(visible);
		counter.toFront();
	}

	public void closeDoor() {
		// The lock starts at scale 1.5 and alpha 0 and shrinks and fades in to full over
		// BoardController.doorTime. The shadow stays off until hideDoor runs. doorState is not
		// changed here.
		doorImage.clearActions();
		doorImage.setColor(1.0f, 1.0f, 1.0f, 0f);
		doorImage.setScaleX(1.5f);
		doorImage.setScaleY(1.5f);
		doorImage.setVisible(true);
		doorImage.toFront();
		LockIcon.config.resources.playLockSoundThrottled();
		doorImage.addAction(Actions.parallel(Actions.fadeIn(BoardController.doorTime, Interpolation.sineOut), Actions.scaleTo(1.0f, 1.0f, BoardController.doorTime)));
		shadowEnabled = false;
	}

	public void hideDoor() {
		// Only a visible lock is animated away, but the shadow is turned back on either way.
		if (doorImage.isVisible()) {
			doorImage.clearActions();
			doorImage.toFront();
			doorImage.addAction(Actions.parallel(Actions.alpha(0.0f, 0.6f, Interpolation.sineOut), Actions.scaleTo(1.5f, 1.5f, 0.6f)));
			LockIcon.config.resources.playLockSoundThrottled();
		}
		enableShadow(0.025f, 0.025f, false, 0.5f);
	}

	public void openDoor() {
		// reset data
		if (doorState != DoorState.NONE) {
			doorState = DoorState.NONE;
		}

		// animate
		hideDoor();
	}

	public void clearState() {
		// Only game data and position are reset. Texture, shownType, lock and counter keep their
		// look until showType runs.
		type = 0;
		doorState = DoorState.NONE;
		bonus = 0;
		stepCount = 0;
		setPosition(position.x, position.y);
	}

	@Override public void setVisible(boolean b) {
		super.setVisible(b);
		// setCounterVisible ignores show requests for types other than 100, 160 and 170, so the
		// forced call below only shows the counter for those types.
		setCounterVisible(isVisible());
		// After syncing, a visible actor with fewer than 4 steps forces the counter on.
		if (!(stepCount < 4 && b == true)) {
			return;
		}
		setCounterVisible(true);
	}

	public void spinIn(boolean dropDoor) {
		// The spin lasts two thirds of a cycle: a cycle of 1.5 gives 1.0.
		float cycleLen = BoardController.doorTime / 1.5f;
		config.resources.playMoveSoundRandomPitch();

		// Callers set type before spinIn, and showType(-1) draws it before the tile becomes
		// visible.
		showType(-1);
		setVisible(true);

		// Rotation is reset before the spin so earlier spins do not add up, and rotateTo(0) at the
		// end settles it exactly.
		setRotation(0.0f);
		addAction(Actions.sequence(Actions.rotateBy(-360.0f, cycleLen, Interpolation.pow3Out), Actions.rotateTo(0.0f)));
		if (dropDoor) {
			// The lock is made visible first because hideDoor only animates a visible lock.
			doorImage.setVisible(true);
			hideDoor();
		}
	}

	/**
	 * In showType, NONE, DO_NOTHING and JUST_ANIMATE_CLOSE draw no lock. In TileGroup, any state
	 * but NONE makes a tile unswappable and stops tiles from falling past it.
	 */
	public enum DoorState {
		NONE,
		CLOSED,
		DO_NOTHING,
		CLOSE_CHANGE_TEXTURE,
		OPEN_LOCK_CHANGE_TEXTURE,
		JUST_ANIMATE_CLOSE
	}
}
