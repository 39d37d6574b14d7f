/*
 * Pooled scene2d action that switches a group's transform flag as one step inside an action
 * sequence.
 */
package app.scene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

/**
 * One-shot action that sets the target group's transform flag to the given value and finishes in
 * the same act call; the target must be a Group.
 */
public class SetTransformAction extends Action {
    public boolean transform;

    public static SetTransformAction obtain(boolean transform) {
        // Pools.get hands out one shared pool per class, so every obtain call draws from the same
        // pool.
        Pool<SetTransformAction> pool = Pools.get(SetTransformAction.class);
        final SetTransformAction action = pool.obtain();
        // With the pool set, the action is returned to it once it is removed; reset then clears
        // transform for reuse.
        action.setPool(pool);
        action.transform = transform;
        return action;
    }

    @Override
    public void reset() {
        super.reset();
        transform = false;
    }

    @Override
    public boolean act(float delta) {
        ((Group)target).setTransform(transform);
        // Returning true marks the action as complete, so it acts exactly once.
        return true;
    }
}
