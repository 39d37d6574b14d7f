/*
 * A scene2d Image that can play an atlas animation, draw with custom blending, clip to a scissor
 * rectangle, cast a drop shadow, draw through an affine transform, or leave a trail of its past
 * states. act advances stateTime, and draw picks the key frame for that time, then draws in
 * transform mode, in trail mode, or as a plain image with an optional shadow. The overridden size
 * setters keep the shadow offset in proportion to the actor unless it is fixed. The trail and clip
 * objects are public fields that the caller must allocate before enabling them.
 */
package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Affine2;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import java.util.concurrent.Callable;

public class AnimatedImage extends Image {
	/**
	 * The four blend functions apply only while blendingEnabled is set, and restoreBlendAfterDraw
	 * returns the batch to standard alpha blending after each draw.
	 */
	public boolean blendingEnabled;
	public boolean restoreBlendAfterDraw;
	public int blendSrcFunc;
	public int blendDstFunc;
	public int blendSrcAlphaFunc;
	public int blendDstAlphaFunc;
	public Animation<TextureAtlas.AtlasRegion> animation;
	/**
	 * Seconds of animation played; setAnimation resets it to 0 and act advances it.
	 */
	public float stateTime;
	public boolean playing;
	/**
	 * scissorBounds and clipArea must be allocated before clipEnabled is set, since draw hands
	 * both to ScissorStack and setClipSize writes into clipArea.
	 */
	public Rectangle scissorBounds;
	public Rectangle clipArea;
	public boolean clipEnabled;
	public boolean clipVisible;
	public Affine2 drawTransform;
	public Vector2 translation;
	public boolean useDrawTransform;
	/**
	 * The key frame last applied by draw. Comparing against it avoids setting the drawable's
	 * region on every frame.
	 */
	public int frameIndex;
	public TextureAtlas.AtlasRegion currentSprite;

	/**
	 * Called once the animation has run past its last frame. Returning true or throwing clears it;
	 * returning false keeps it and calls it again on later draws.
	 */
	public Callable<Boolean> completionCheck;
	/**
	 * Positions, sizes, scales, rotations and state times form rings of trailPositions.length
	 * entries, while trailSlots and trailAlphas hold one entry per trail copy drawn.
	 */
	public Vector2[] trailPositions;
	public Vector2[] trailSizes;
	public Vector2[] trailScales;
	public float[] trailRotations;
	public int[] trailSlots;
	public float[] trailStateTimes;
	public float[] trailAlphas;
	public boolean drawOriginalLast;
	public boolean animateTrail;
	/**
	 * The ring index where the next trail draw records the current state.
	 */
	public int nextTrailSlot;
	public float trailSpacing;
	public float trailStepTime;
	public Color savedColor;
	public Vector2 shadowOffset;
	public Vector2 shadowOffsetScale;
	public float shadowAlpha;
	public boolean fixedShadowOffset;
	public boolean trailEnabled = false;
	/**
	 * Turns trailEnabled off when run and leaves the trail arrays and ring positions as they are.
	 */
	public Runnable stopTrailTask = new Runnable() {
		@Override
		public void run() {
			trailEnabled = false;
		}
	};
	public boolean shadowEnabled = false;

	/**
	 * Falls back to the atlas region named "nothing"; index -1 asks the atlas for that name
	 * without an index.
	 */
	public AnimatedImage() {
		// Needs GameConfig's texture manager to be loaded already, since it is read here without a
		// check.
		this(GameConfig.SingletonHolder.INSTANCE.resources.textureManager.findRegion("nothing", -1));
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Time advances only while visible, animated and playing, so hidden images resume where
		// they stopped.
		if (!isVisible() || animation == null) return;
		if (!playing) return;
		// Example: three calls of act(0.016) move stateTime from 0 to 0.048.
		stateTime += delta;
	}

	@Override
	public void setSize(float width, float height) {
		super.setSize(width, height);
		if (!shadowEnabled) return;
		// A fixed offset keeps the value given to enableShadow, so resizing leaves it unchanged.
		if (fixedShadowOffset) return;
		// Shadow offset follows the actor's size
		shadowOffset.set(getWidth() * shadowOffsetScale.x, -getHeight() * shadowOffsetScale.y);
	}

	public void setClipSize(float width, float height) {
		// Only the size changes; clipArea's x and y stay as they were set.
		clipArea.width = width;
		clipArea.height = height;
	}

	@Override
	public void setWidth(float width) {
		super.setWidth(width);
		if (!shadowEnabled) return;
		if (fixedShadowOffset) return;
		// The same recalculation as setSize, needed because scene2d's setWidth does not go through
		// setSize.
		shadowOffset.set(getWidth() * shadowOffsetScale.x, -getHeight() * shadowOffsetScale.y);
	}

	@Override
	public void clear() {
		super.clear();
		// clear also drops the transform mode and the trail, but the shadow, clip and blend
		// settings stay.
		useDrawTransform = false;
		trailEnabled = false;
	}

	public void enableDefaultShadow() {
		// The shadow is offset by 5% of the width to the right and 2.5% of the height downward, at
		// half the actor's alpha, and it follows the actor's size.
		enableShadow(0.05F, 0.025F, false, 0.5F);
	}

	/**
	 * Final because the constructors call it. The stored blend functions take effect only once
	 * blendingEnabled is set.
	 */
	public final void resetBlend() {
		blendingEnabled = false;
		restoreBlendAfterDraw = true;
		blendSrcFunc = GL20.GL_SRC_ALPHA;
		// GL_SRC_ALPHA with GL_ONE adds the sprite's colour onto what is beneath, and this is the
		// stored default for when blending is turned on.
		blendDstFunc = GL20.GL_ONE;
		blendSrcAlphaFunc = GL20.GL_SRC_ALPHA;
		blendDstAlphaFunc = GL20.GL_ONE;
		// Calling resetBlend later also switches off transform mode and clipping.
		useDrawTransform = false;
		clipEnabled = false;
	}

	public AnimatedImage(TextureRegion region) {
		super(region);
		// A plain region is wrapped in a new AtlasRegion, so currentSprite always has the type
		// that transform mode draws.
		currentSprite = new TextureAtlas.AtlasRegion(region);
		resetBlend();
	}

	public void setAnimation(Animation<TextureAtlas.AtlasRegion> animation) {
		// A null animation is ignored and the previous one keeps running.
		if (animation == null) return;
		// Shows the frame for time 0 right away, before any act or draw.
		int index = animation.getKeyFrameIndex(0);
		setSprite(animation.getKeyFrames()[index]);
		playing = true;
		stateTime = 0;
		// -1 never matches a key frame index, so the next draw always applies the current frame.
		frameIndex = -1;
		this.animation = animation;
		// Cleared here, so a completion check must be set after calling this.
		completionCheck = null;
	}

	@Override
	public void setHeight(float height) {
		super.setHeight(height);
		if (!shadowEnabled) return;
		if (fixedShadowOffset) return;
		shadowOffset.set(getWidth() * shadowOffsetScale.x, -getHeight() * shadowOffsetScale.y);
	}

	public AnimatedImage(TextureAtlas.AtlasRegion sprite) {
		super(sprite);
		currentSprite = sprite;
		resetBlend();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color;
		// The flush has to come before the push.
		if (clipEnabled) {
			// Flush first so sprites already batched are not cut by this scissor.
			batch.flush();
			// Maps clipArea through the camera and the batch transform into screen pixels, stored
			// in scissorBounds.
			ScissorStack.calculateScissors(getStage().getCamera(), batch.getTransformMatrix(), clipArea, scissorBounds);
			// False means the clip area is empty; nothing is drawn and no scissor is popped.
			clipVisible = ScissorStack.pushScissors(scissorBounds);
		}
		// The cast means blending, like transform mode, needs a SpriteBatch; any other Batch
		// throws ClassCastException.
		if (blendingEnabled) {
			((SpriteBatch) batch).setBlendFunctionSeparate(blendSrcFunc, blendDstFunc, blendSrcAlphaFunc, blendDstAlphaFunc);
		}
		if (animation != null) {
			int index = animation.getKeyFrameIndex(stateTime);
			if (frameIndex != index) {
				frameIndex = index;
				setSprite(currentSprite = animation.getKeyFrames()[index]);
			} else if (completionCheck != null && animation.getKeyFrames().length - 1 < (int)(stateTime / animation.getFrameDuration())) {
				boolean result = true;
				try {
					result = completionCheck.call().booleanValue();
				} catch (Exception ignored) {

				}
				if (result) {
					completionCheck = null;
				}
			}
		}
		// Draws currentSprite through drawTransform, skipping shadow and trails; drawTransform and
		// translation must be set.
		if (useDrawTransform) {
			if (!clipEnabled || clipVisible) {
				Affine2 drawMatrix = drawTransform;
				// Rotates and scales around the actor's origin, then shifts back by the origin and
				// on by translation.
				drawMatrix.setToTrnRotScl(getOriginX() + getX(), getOriginY() + getY(), getRotation(), getScaleX(), getScaleY());
				drawMatrix.translate(-getOriginX(), -getOriginY());
				drawMatrix.translate(translation);
				color = getColor();
				// Alpha is multiplied by parentAlpha by hand because this path bypasses
				// Image.draw.
				batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
				((SpriteBatch) batch).draw(currentSprite, getWidth(), getHeight(), drawTransform);
			}
		} else if (!clipEnabled || clipVisible) {
			if (shadowEnabled) {
				// savedColor keeps the real colour while the actor draws itself black at
				// savedColor.a times shadowAlpha.
				savedColor.set(getColor());
				setColor(0, 0, 0, savedColor.a * shadowAlpha);
				// The shadow is drawn by shifting the actor, then shifting it back so its position
				// is unchanged.
				super.setPosition(getX() + shadowOffset.x, getY() + shadowOffset.y);
				// Drawn before the actor itself, so the shadow always lies underneath.
				super.draw(batch, parentAlpha);
				super.setPosition(getX() - shadowOffset.x, getY() - shadowOffset.y);
				color = getColor();
				// Writing into getColor() directly puts the real colour back without a setColor
				// call.
				color.set(savedColor);
			}
			if (trailEnabled) {
				// With drawOriginalLast false, the actor is drawn first and its trail lands on top
				// of it; otherwise the actor is drawn after its trail.
				if (!drawOriginalLast) {
					super.draw(batch, parentAlpha);
				}
				// Draw trailing copies from the recorded past states, then record the current one
				float[] originalTransform = new float[] { getX(), getY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation() };
				// The region is kept so it can be put back after the loop swaps frames for
				// animated trail copies.
				TextureRegionDrawable drawable = (TextureRegionDrawable) getDrawable();
				TextureRegion region = drawable.getRegion();
				// trailSlots entries index the trail arrays and advance one slot per draw,
				// wrapping at trailPositions.length.
				for (int i = trailSlots.length - 1; i >= 0; --i) {
					if (animateTrail) {
						if (animation != null) {
							// Each copy shows the frame for the state time recorded in the slot it
							// reads, so older copies lag behind.
							int index = animation.getKeyFrameIndex(trailStateTimes[trailSlots[i]]);
							((TextureRegionDrawable) getDrawable()).setRegion(animation.getKeyFrames()[index]);
						} else {
							TextureRegionDrawable current = (TextureRegionDrawable) getDrawable();
							current.setRegion(current.getRegion());
						}
					}
					// Copies run from the last slot to the first, each drawn with the bounds,
					// scale and rotation recorded in its ring entry.
					setBounds(trailPositions[trailSlots[i]].x, trailPositions[trailSlots[i]].y, trailSizes[trailSlots[i]].x, trailSizes[trailSlots[i]].y);
					setScale(trailScales[trailSlots[i]].x, trailScales[trailSlots[i]].y);
					setRotation(trailRotations[trailSlots[i]]);
					// trailAlphas needs as many entries as trailSlots, and scales each copy's
					// alpha.
					super.draw(batch, trailAlphas[i] * parentAlpha);
					// Example: with 5 ring entries, a slot at 4 moves to 5 and wraps to 0, so each
					// copy reads a newer entry on the next draw.
					trailSlots[i]++;
					if (trailSlots[i] >= trailPositions.length) {
						trailSlots[i] = 0;
					}
				}
				// Records this frame's state in the ring slot, which the trail copies read on
				// later draws.
				trailPositions[nextTrailSlot].set(originalTransform[0], originalTransform[1]);
				// The state saved before the loop is recorded, not the last copy's, so the ring
				// only ever holds real positions of the actor.
				trailSizes[nextTrailSlot].set(originalTransform[2], originalTransform[3]);
				trailScales[nextTrailSlot].set(originalTransform[4], originalTransform[5]);
				trailRotations[nextTrailSlot] = originalTransform[6];
				trailStateTimes[nextTrailSlot] = stateTime;
				// Example: with 5 ring entries, nextTrailSlot runs 0, 1, 2, 3, 4 and then returns
				// to 0, overwriting the oldest state.
				++nextTrailSlot;
				if (nextTrailSlot >= trailPositions.length) {
					nextTrailSlot = 0;
				}
				// Animated copies changed the drawable's region, so the saved one goes back.
				if (animateTrail) {
					((TextureRegionDrawable) getDrawable()).setRegion(region);
				}
				// Restoring the saved transform leaves the actor where it was before the trail
				// loop moved it around.
				setBounds(originalTransform[0], originalTransform[1], originalTransform[2], originalTransform[3]);
				setScale(originalTransform[4], originalTransform[5]);
				setRotation(originalTransform[6]);
				if (drawOriginalLast) {
					super.draw(batch, parentAlpha);
				}
			} else {
				super.draw(batch, parentAlpha);
			}
		}
		// Resets the batch to SRC_ALPHA with ONE_MINUS_SRC_ALPHA for the actors drawn after this
		// one.
		if (blendingEnabled && restoreBlendAfterDraw) {
			((SpriteBatch) batch).setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
		if (clipEnabled && clipVisible) {
			// Flushing before the pop makes this actor's sprites render under its own scissor. A
			// failed push skips this, since nothing was pushed.
			batch.flush();
			ScissorStack.popScissors();
		}
	}

	/**
	 * Requires the drawable to be a TextureRegionDrawable, which is what Image makes from a
	 * region.
	 */
	public void setSprite(TextureAtlas.AtlasRegion sprite) {
		((TextureRegionDrawable) getDrawable()).setRegion(sprite);
	}

	public void enableShadow(float xOffset, float yOffset, boolean fixedPosition, float alpha) {
		shadowEnabled = true;
		// shadowOffsetScale is set only on the first call; later calls keep it.
		if (savedColor == null) {
			savedColor = new Color();
			shadowOffset = new Vector2();
			shadowOffsetScale = new Vector2(xOffset, yOffset);
		}
		shadowAlpha = alpha;
		fixedShadowOffset = fixedPosition;
		shadowOffset.setZero();
		// For a fixed shadow, the arguments are used directly as the offset in the actor's units.
		shadowOffset.set(xOffset, yOffset);
		// The proportional offset replaces the raw one, using the scale stored on the first call.
		if (!fixedPosition) {
			// Example: enableDefaultShadow on a 100x40 actor gives an offset of (5, -1).
			shadowOffset.set(getWidth() * shadowOffsetScale.x, -getHeight() * shadowOffsetScale.y);
		}
	}
}
