package app.scene;

/**
 * Moves the target actor along a Bezier curve of two to four points.
 */
public class PathAction extends b.b.a.x.a.j.q {
  public b.b.a.u.b_2<b.b.a.u.m> path;
  public final b.b.a.u.m point = b.b.a.y.a0.b(b.b.a.u.m.class);

  /**
   * @param path the curve to follow
   * @param duration
   * @return a pooled action set to the given path and duration.
   */
  public static PathAction create (b.b.a.u.b_2<b.b.a.u.m> path, float duration) {
    // The action comes from a pool, so callers must not hold on to it after it finishes.
    b.b.a.y.z<PathAction> pool = b.b.a.y.a0.a(PathAction.class);
    PathAction action = pool.b();
    action.path = path;
    action.c = pool;
    action.d = duration;
    action.f = b.b.a.u.g.a;
    return action;
  }

  @Override
  public void a () {
    super.a();
    // Clearing path stops a reused action from keeping the old curve.
    path = null;
    b.b.a.y.a0.a(point);
  }

  /**
   * Left empty on purpose: every update computes the position from path alone.
   */
  @Override
  public void c () {}

  @Override
  public void b (float percent) {
    b.b.a.u.b_2<b.b.a.u.m> path = this.path;
    b.b.a.u.o point = this.point;
    b.b.a.y.a_2<b.b.a.u.m> points = path.a;
    int count = points.b_4;
    //linear, quadratic or cubic Bezier value at percent
    if (count == 2) {
      b.b.a.u.o p0 = points.get(0);
      b.b.a.u.o p1 = path.a.get(1);
      b.b.a.u.o tmp = path.b;
      point.a(p0).a(1.0f - percent).b(tmp.a(p1).a(percent));
    } else if (count == 3) {
      b.b.a.u.o p0 = points.get(0);
      b.b.a.u.o p1 = path.a.get(1);
      b.b.a.u.o p2 = path.a.get(2);
      b.b.a.u.o tmp = path.b;
      // Quadratic weights are (1-t)², 2(1-t)t and t². At t = 0.5 they are 0.25, 0.5 and 0.25.
      float inverse = 1.0f - percent;
      point.a(p0).a(inverse * inverse).b(tmp.a(p1).a(inverse * 2.0f * percent)).b(tmp.a(p2).a(percent * percent));
    } else if (count == 4) {
      b.b.a.u.o p0 = points.get(0);
      b.b.a.u.o p1 = path.a.get(1);
      b.b.a.u.o p2 = path.a.get(2);
      b.b.a.u.o p3 = path.a.get(3);
      b.b.a.u.o tmp = path.b;
      // Cubic weights are (1-t)³, 3(1-t)²t, 3(1-t)t² and t³. At t = 0.5 they are 0.125, 0.375,
      // 0.375 and 0.125, summing to 1.
      float inverse = 1.0f - percent;
      float inverseSquared = inverse * inverse;
      float percentSquared = percent * percent;
      point.a(p0).a(inverseSquared * inverse).b(tmp.a(p1).a(inverseSquared * 3.0f * percent))
          .b(tmp.a(p2).a(inverse * 3.0f * percentSquared)).b(tmp.a(p3).a(percentSquared * percent));
    }
    a.a(this.point.a, this.point.b_4);
  }
  
}
