package app.scene;

import com.badlogic.gdx.math.Matrix4;

/**
 * Group that can clip to clipRect, switch the blend mode and draw its children through its own
 * transform.
 */
public class ClippedTransformGroup extends b.b.a.x.a.e {
	public boolean useTransform = false;
    public Matrix4 transform;
    public final b.b.a.u.m tmpVector = new b.b.a.u.m();
	public final b.b.a.u.a_2 tmpAffine = new b.b.a.u.a_2();
	public boolean useBlend = false;
	public boolean blendAfter = true;
	// GL_SRC_ALPHA, GL_ONE
	public int blendSrc = 770;
	public int blendDst = 1;
	public boolean useClip = false;
    public b.b.a.u.l clipRect = new b.b.a.u.l();
	public b.b.a.u.l scissorRect;
	public boolean clipped;

    @Override
	public void a(b.b.a.s.r.b_2 batch, float parentAlpha) {
		if (useClip) {
			b.b.a.s.r.n glBatch = (b.b.a.s.r.n) batch;
			// The batch's k() is called before the scissor is computed and again before it is
			// popped, on both sides of the clip.
			glBatch.k();
            b.b.a.x.a.l.k.a(a_5.a.a, glBatch.f, clipRect, scissorRect);
            // Children are skipped only when not transforming; the end-of-draw pop runs only when
            // clipped is true.
            clipped = b.b.a.x.a.l.k.a(scissorRect);
		}
		if (useBlend) {
            ((b.b.a.s.r.n) batch).a(blendSrc, blendDst, blendSrc, blendDst);
		}
		if (!useTransform) {
			if (useClip) {
				if (clipped) {
					super.a(batch, parentAlpha);
				}
			} else {
				super.a(batch, parentAlpha);
			}
		} else {
            transform.b(s());
            b.b.a.u.a_2 affine = tmpAffine;
            Matrix4 matrix = transform;
            float[] values = matrix.a;
            // Copies the 2D part of the column-major Matrix4: indices 0, 4 and 12 form the first
            // row and 1, 5 and 13 the second.
            affine.a = values[0];
            affine.b_4 = values[4];
            affine.c = values[12];
            affine.d = values[1];
            affine.e = values[5];
            affine.f = values[13];
            affine.a(tmpVector);
			transform.a(tmpAffine);
            a(batch, transform);
            b(batch, parentAlpha);
            a(batch);

		}
		// Restores GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA unless blendAfter is false.
		if (useBlend && blendAfter) {
            ((b.b.a.s.r.n) batch).a(770, 771, 770, 771);
		}
		if (useClip) {
			if (clipped) {
				((b.b.a.s.r.n) batch).k();
				b.b.a.x.a.l.k.a();
			}
		}
	}
}
