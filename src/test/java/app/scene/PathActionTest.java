/*
 * Runs a one-second path on an actor for two seconds so it finishes and is pooled, then checks
 * that the shared Vector2 pool does not hand out the path's point.
 */
package app.scene;

import static org.junit.Assert.assertNotSame;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pools;

import org.junit.Test;

public class PathActionTest {
    /** A finished path goes back to its pool and keeps its own point, which the vector pool then does not hand out. */
    @Test
    public void aFinishedPathKeepsItsPoint() {
        PathAction path = PathAction.create(new Bezier<Vector2>(new Vector2(0, 0), new Vector2(10, 0)), 1);
        Actor actor = new Actor();
        actor.addAction(path);
        actor.act(2);
        assertNotSame(path.point, Pools.obtain(Vector2.class));
    }
}
