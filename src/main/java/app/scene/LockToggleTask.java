/*
 * Runnable that reads one board tile's door state when it runs and acts on three of its values;
 * any other state leaves the tile unchanged.
 */
package app.scene;

/**
 * Plays the door change of one board tile at the level start: an opening door shows its new
 * content and drops its lock, a closing door shows its content and locks.
 */
public class LockToggleTask implements Runnable {
    public final GameScreen screen;
    public final int index;

    public LockToggleTask(GameScreen screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public void run() {
        Tile door = screen.boardController.tiles[index];
        if (door.doorState == Tile.DoorState.OPEN_LOCK_CHANGE_TEXTURE) {
            door.spinIn(false);
            door.openDoor();
        } else if (door.doorState == Tile.DoorState.CLOSE_CHANGE_TEXTURE) {
            door.spinIn(false);
            // Here the state is set to CLOSED before closeDoor is called, while the open branch
            // sets no state itself.
            door.doorState = Tile.DoorState.CLOSED;
            door.closeDoor();
        } else if (door.doorState == Tile.DoorState.JUST_ANIMATE_CLOSE) {
            // JUST_ANIMATE_CLOSE differs from the texture-changing close only in skipping spinIn.
            door.doorState = Tile.DoorState.CLOSED;
            door.closeDoor();
        }
    }
}
