/*
 * Runnable with the same behaviour as MoveSoundPitch50Task. The two classes differ only in name.
 */
package app.scene;

/**
 * Plays the move sound at pitch 0.5 through the shared settings; the rack argument is not
 * kept.
 */
public class MoveSoundPitch50FlightTask implements Runnable {
    public MoveSoundPitch50FlightTask(TubeRack rack) {
    }

    @Override
    public void run() {
        TubeRack.config.resources.playMoveSound(0.5f);
    }
}
