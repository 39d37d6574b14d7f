package app.scene;

import com.badlogic.gdx.math.Matrix4;

/**
 * Extends b.b.a.x.a.j.q to interpolate the draw offset of a
 * {@link ClippedTransformGroup} or an {@link AnimatedActor}
 * from its current value to a target value.
 * Instances are taken from a pool via {@link #obtain}.
 */
public class ActorTween extends b.b.a.x.a.j.q {
    public final b.b.a.u.m currentValue = new b.b.a.u.m();
    public final b.b.a.u.m targetValue = new b.b.a.u.m();
    public boolean targetIsStage;
    /**
     * Targets, duration and easing are set here. The start value is only read in c(), and the pool
     * is kept so the tween can return to it.
     */
    public static ActorTween obtain(float targetX, float targetY, float duration, b.b.a.u.g easing) {
        b.b.a.y.z<ActorTween> pool = b.b.a.y.a0.a(ActorTween.class);
        ActorTween tween = pool.b();
        tween.c = pool;
        tween.targetValue.a = targetX;
        tween.targetValue.b_4 = targetY;
        tween.d = duration;
        tween.f = easing;
        return tween;
    }

    @Override
    public void b(float percent) {
        if(targetIsStage) {
            ClippedTransformGroup stage = (ClippedTransformGroup)a;
            float x = b.a.b.a.a_2.a(targetValue.a,
                    currentValue.a, percent, currentValue.a);
            float y = b.a.b.a.a_2.a(targetValue.b_4,
                    currentValue.b_4, percent, currentValue.b_4);
            stage.tmpVector.a = x;
            stage.tmpVector.b_4 = y;
        } else {
            AnimatedActor actor = (AnimatedActor)a;
            float x = b.a.b.a.a_2.a(targetValue.a,
                    currentValue.a, percent, currentValue.a);
            float y = b.a.b.a.a_2.a(targetValue.b_4,
                    currentValue.b_4, percent, currentValue.b_4);
            actor.drawPosition.a = x;
            actor.drawPosition.b_4 = y;

        }
    }

    @Override
    public void c() {
        targetIsStage = a.getClass() == ClippedTransformGroup.class;
        if(targetIsStage) {
            ClippedTransformGroup stage = (ClippedTransformGroup)a;
            stage.useTransform = true;
            // A new matrix is made on every start.
            stage.transform = new Matrix4();
            currentValue.b(((ClippedTransformGroup)b_4).tmpVector);
        } else {
            AnimatedActor actor = (AnimatedActor)a;
            actor.drawBatched = true;
            // drawPosition and drawTransform are created together the first time.
            if(actor.drawPosition == null) {
                actor.drawPosition = new b.b.a.u.m();
                actor.drawTransform = new b.b.a.u.a_2();
            }
            currentValue.b(((AnimatedActor)b_4).drawPosition);
        }
    }

    @Override
    public void a() {
        super.a();
        currentValue.b();
        targetValue.b();
    }
}
