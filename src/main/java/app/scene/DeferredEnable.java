package app.scene;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Pool;

/**
 * Enables a pooled level and hides the given panel.
 */
public class DeferredEnable implements Runnable {

    /**
     * Stage that owns the pooled levels.
     */
    public final TubeStage group;

    /**
     * Index of the level slot.
     */
    public final int index;

    /**
     * Level panel to hide.
     */
    public final StarNode target;

    /**
     * Creates the runnable.
     *
     * @param group Stage containing the pooled levels
     * @param index Pool index inside the scene
     * @param target Panel to hide
     */
    public DeferredEnable(TubeStage group, int index, StarNode target) {
        this.group = group;
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        boolean ordered = true;
        // Shows the objekt of the slot, then hides target. index must lie inside group.objekts or
        // run throws.
        group.objekts[index].setVisible(ordered);
        target.setVisible(false);
    }
}
