package app.scene;

public class ItemUpdater implements Runnable
{
    public final LevelState owner;
    public final int index;

    public ItemUpdater(LevelState owner, int index)
    {	this.owner=owner;
        this.index=index;
    }

    /**
     * The tile is looked up in owner.tiles at run time, not at construction.
     */
    @Override
    public void run()
    {	owner.levels[this.index].animateIdle();
    }
}
