/*
 * A pooled scene2d action that moves its actor along a Bezier curve, working the curve out from
 * the control points on every frame. create takes an action from the shared pool and sets its
 * path, duration and linear timing. reset clears both when the action goes back to the pool, and
 * update picks the formula by point count and places the actor.
 */
package app.scene;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

/**
 * Moves the target actor along a Bezier curve of two to four points.
 */
public class PathAction extends TemporalAction {
  public Bezier<Vector2> path;
  public final Vector2 point = Pools.obtain(Vector2.class);

  /**
   * @param path the curve to follow
   * @param duration
   * @return a pooled action set to the given path and duration.
   */
  public static PathAction create (Bezier<Vector2> path, float duration) {
    Pool<PathAction> pool = Pools.get(PathAction.class);
    PathAction action = pool.obtain();
    action.path = path;
    // With the pool set, the action frees itself back to the pool once it is removed from its
    // actor.
    action.setPool(pool);
    action.setDuration(duration);
    action.setInterpolation(Interpolation.linear);
    return action;
  }

  @Override
  public void reset () {
    super.reset();
    path = null;
    point.setZero();
  }

  @Override
  public void begin () {}

  @Override
  public void update (float percent) {
    Array<Vector2> points = path.points;
    int count = points.size;
    //linear, quadratic or cubic Bezier value at percent
    if (count == 2) {
      Vector2 p0 = points.get(0);
      Vector2 p1 = path.points.get(1);
      Vector2 tmp = new Vector2();
      point.set(p0).scl(1.0f - percent).add(tmp.set(p1).scl(percent));
    } else if (count == 3) {
      Vector2 p0 = points.get(0);
      Vector2 p1 = path.points.get(1);
      Vector2 p2 = path.points.get(2);
      Vector2 tmp = new Vector2();
      float inverse = 1.0f - percent;
      point.set(p0).scl(inverse * inverse).add(tmp.set(p1).scl(inverse * 2.0f * percent)).add(tmp.set(p2).scl(percent * percent));
    } else if (count == 4) {
      Vector2 p0 = points.get(0);
      Vector2 p1 = path.points.get(1);
      Vector2 p2 = path.points.get(2);
      Vector2 p3 = path.points.get(3);
      Vector2 tmp = new Vector2();
      float inverse = 1.0f - percent;
      float inverseSquared = inverse * inverse;
      float percentSquared = percent * percent;
      point.set(p0).scl(inverseSquared * inverse).add(tmp.set(p1).scl(inverseSquared * 3.0f * percent))
          .add(tmp.set(p2).scl(inverse * 3.0f * percentSquared)).add(tmp.set(p3).scl(percentSquared * percent));
    }
    // Any other point count leaves point as it was, which is zero on a freshly obtained action.
    actor.setPosition(this.point.x, this.point.y);
  }
  
}
