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
 * {@link ClippedTransformGroup} or a {@link Marker}
 * from its current value to a target value.
 * Instances are taken from a pool via {@link #obtain}.
 */
public class ActorTween extends TemporalAction {
    public final Vector2 currentValue = new Vector2();
    public final Vector2 targetValue = new Vector2();
    public boolean targetIsStage;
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
        if(targetIsStage) {
            ClippedTransformGroup stage = (ClippedTransformGroup)actor;
            float x = currentValue.x + (targetValue.x - currentValue.x) * percent;
            float y = currentValue.y + (targetValue.y - currentValue.y) * percent;
            stage.translation.x = x;
            stage.translation.y = y;
        } else {
            AnimatedImage actor = (AnimatedImage)this.actor;
            float x = currentValue.x + (targetValue.x - currentValue.x) * percent;
            float y = currentValue.y + (targetValue.y - currentValue.y) * percent;
            actor.translation.x = x;
            actor.translation.y = y;

        }
    }

    @Override
    public void begin() {
        targetIsStage = actor.getClass() == ClippedTransformGroup.class;
        if(targetIsStage) {
            ClippedTransformGroup stage = (ClippedTransformGroup)actor;
            stage.useTransform = true;
            // A new matrix is made on every start.
            stage.transform = new Matrix4();
            currentValue.set(((ClippedTransformGroup)target).translation);
        } else {
            AnimatedImage actor = (AnimatedImage)this.actor;
            actor.useDrawTransform = true;
            // transform and drawTransform are created together the first time.
            if(actor.translation == null) {
                actor.translation = new Vector2();
                actor.drawTransform = new Affine2();
            }
            currentValue.set(((AnimatedImage)target).translation);
        }
    }

    @Override
    public void reset() {
        super.reset();
        currentValue.setZero();
        targetValue.setZero();
    }
}
