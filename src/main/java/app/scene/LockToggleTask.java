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
        DoorActor door = screen.levelBoard.tiles[index];
        if (door.doorState == DoorActor.DoorState.OPEN_LOCK_CHANGE_TEXTURE) {
            door.open(false);
            door.reset2();
        } else if (door.doorState == DoorActor.DoorState.CLOSE_CHANGE_TEXTURE) {
            door.open(false);
            door.doorState = DoorActor.DoorState.CLOSED;
            door.resetDoor();
        } else if (door.doorState == DoorActor.DoorState.JUST_ANIMATE_CLOSE) {
            door.doorState = DoorActor.DoorState.CLOSED;
            door.resetDoor();
        }
    }
}
