package app.scene;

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
    public final LevelPanel target;

    /**
     * Creates the runnable.
     *
     * @param group Stage containing the pooled levels
     * @param index Pool index inside the scene
     * @param target Panel to hide
     */
    public DeferredEnable(TubeStage group, int index, LevelPanel target) {
        this.group = group;
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        boolean ordered = true;
        // Passes true to the pooled entry, then clears target.h_3. index must lie inside
        // group.objekts or run throws.
        group.objekts[index].b(ordered);
        target.h_3 = false;
    }
}
