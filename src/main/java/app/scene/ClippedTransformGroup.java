/*
 * Draws the group's children with up to three optional effects, each switched by a public flag: a
 * scissor clip from clipRect, a custom blend function, and a transform. The steps always run in
 * this order: push the clip, set the blend, draw, restore the blend, then pop the clip. The batch
 * must be a SpriteBatch, because it is cast without a check.
 */
package app.scene;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Affine2;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

public class ClippedTransformGroup extends Group {
	public boolean useTransform = false;
    public Matrix4 transform;
    public final Vector2 translation = new Vector2();
	public final Affine2 tmpAffine = new Affine2();
	public boolean useBlend = false;
	public boolean blendAfter = true;
	public int blendSrc = GL20.GL_SRC_ALPHA;
	public int blendDst = GL20.GL_ONE;
	public boolean useClip = false;
    public Rectangle clipRect = new Rectangle();
	public Rectangle scissorRect;
	public boolean clipped;

    @Override
	public void draw(Batch batch, float parentAlpha) {
		if (useClip) {
			SpriteBatch glBatch = (SpriteBatch) batch;
			// The batch is flushed before the scissor is computed and again before it is popped,
			// on both sides of the clip.
			glBatch.flush();
            ScissorStack.calculateScissors(getStage().getCamera(), glBatch.getTransformMatrix(), clipRect, scissorRect);
            clipped = ScissorStack.pushScissors(scissorRect);
		}
		if (useBlend) {
            ((SpriteBatch) batch).setBlendFunctionSeparate(blendSrc, blendDst, blendSrc, blendDst);
		}
		if (!useTransform) {
			if (useClip) {
				// pushScissors returns false when the computed scissor area has no size, and then
				// the children are skipped.
				if (clipped) {
					super.draw(batch, parentAlpha);
				}
			} else {
				super.draw(batch, parentAlpha);
			}
		} else {
            // Matrix4 is column-major, so indices 0, 4, 12 and 1, 5, 13 are the first two rows of
            // the 2D matrix. Copying them into the affine and translating it offsets the children
            // by translation in the group's local axes.
            transform.set(computeTransform());
            Affine2 affine = tmpAffine;
            float[] values = transform.val;
            affine.m00 = values[0];
            affine.m01 = values[4];
            affine.m02 = values[12];
            affine.m10 = values[1];
            affine.m11 = values[5];
            affine.m12 = values[13];
            affine.translate(translation);
			transform.set(tmpAffine);
            applyTransform(batch, transform);
            drawChildren(batch, parentAlpha);
            resetTransform(batch);

		}
		// This resets to plain alpha blending, not to whatever was set before. With blendAfter
		// false, the custom blend stays set for whatever the batch draws next.
		if (useBlend && blendAfter) {
            ((SpriteBatch) batch).setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
		if (useClip) {
			// The pop must pair with a successful push. The flush before it makes sure the
			// children's queued sprites are drawn while the scissor is still active.
			if (clipped) {
				((SpriteBatch) batch).flush();
				ScissorStack.popScissors();
			}
		}
	}
}
