package app.scene;

import com.badlogic.gdx.math.Affine2;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

/**
 * Extends TemporalAction to interpolate the draw offset of a
 * {@link ClippedTransformGroup} or a {@link AnimatedImage}
 * from its current value to a target value.
 * Instances are taken from a pool via {@link #obtain}.
 */
public class ActorTween extends TemporalAction {
    public final Vector2 startValue = new Vector2();
    public final Vector2 targetValue = new Vector2();
    public boolean targetIsGroup;
    /**
     * Targets, duration and easing are set here. The start value is only read in begin(), and the
     * pool is kept so the tween can return to it.
     */
    public static ActorTween obtain(float targetX, float targetY, float duration, Interpolation easing) {
        Pool<ActorTween> pool = Pools.get(ActorTween.class);
        ActorTween tween = pool.obtain();
        tween.setPool(pool);
        tween.targetValue.x = targetX;
        tween.targetValue.y = targetY;
        tween.setDuration(duration);
        tween.setInterpolation(easing);
        return tween;
    }

    @Override
    public void update(float percent) {
        if(targetIsGroup) {
            ClippedTransformGroup group = (ClippedTransformGroup)actor;
            float x = startValue.x + (targetValue.x - startValue.x) * percent;
            float y = startValue.y + (targetValue.y - startValue.y) * percent;
            group.translation.x = x;
            group.translation.y = y;
        } else {
            AnimatedImage marker = (AnimatedImage)this.actor;
            float x = startValue.x + (targetValue.x - startValue.x) * percent;
            float y = startValue.y + (targetValue.y - startValue.y) * percent;
            marker.translation.x = x;
            marker.translation.y = y;

        }
    }

    @Override
    public void begin() {
        targetIsGroup = actor.getClass() == ClippedTransformGroup.class;
        if(targetIsGroup) {
            ClippedTransformGroup group = (ClippedTransformGroup)actor;
            group.useTransform = true;
            // A new matrix is made on every start.
            group.transform = new Matrix4();
            startValue.set(((ClippedTransformGroup)target).translation);
        } else {
            AnimatedImage marker = (AnimatedImage)this.actor;
            marker.useDrawTransform = true;
            // transform and drawTransform are created together the first time.
            if(marker.translation == null) {
                marker.translation = new Vector2();
                marker.drawTransform = new Affine2();
            }
            startValue.set(((AnimatedImage)target).translation);
        }
    }

    @Override
    public void reset() {
        super.reset();
        startValue.setZero();
        targetValue.setZero();
    }
}
