/*
 * Runnable that hides the door of one tile of a ButterflySwap, found by its index in the owner's
 * tiles array.
 */
package app.scene;

public class HideDoorTask implements Runnable
{
    public final ButterflySwap owner;
    public final int index;

    public HideDoorTask(ButterflySwap owner, int index)
    {	this.owner=owner;
        this.index=index;
    }

    /**
     * The tile is looked up in owner.tiles at run time, not at construction.
     */
    @Override
    public void run()
    {	owner.tiles[this.index].hideDoor();
    }
}
