package app.scene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

/**
 * One-shot action that sets the target group's transform flag to the given value and finishes in
 * the same act call; the target must be a Group.
 */
public class ToggleAction extends Action {
    public boolean checked;

    public static ToggleAction obtain(boolean checked) {
        Pool<ToggleAction> pool = Pools.get(ToggleAction.class);
        final ToggleAction action = pool.obtain();
        // With the pool set, the action is returned to it once it is removed; reset then clears
        // transform for reuse.
        action.setPool(pool);
        action.checked = checked;
        return action;
    }

    @Override
    public void reset() {
        super.reset();
        checked = false;
    }

    @Override
    public boolean act(float delta) {
        ((Group)target).setTransform(checked);
        return true;
    }
}
