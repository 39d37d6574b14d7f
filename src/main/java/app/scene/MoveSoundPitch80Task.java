/*
 * Runnable wrapper that lets a move sound be scheduled. Its volume follows the sound setting
 * through playMoveSound.
 */
package app.scene;

/**
 * The rack passed in is ignored, so every run plays the move sound at a fixed pitch of 0.8.
 */
public class MoveSoundPitch80Task implements Runnable {

    public MoveSoundPitch80Task(TubeRack rack) {
    }

    @Override
    public void run() {
        TubeRack.config.resources.playMoveSound(0.8f);
    }
}
