/*
 * Plays the move sound at pitch 0.7. The rack is ignored.
 */
package app.scene;

public class MoveSoundPitch70Task implements Runnable {
	public MoveSoundPitch70Task(TubeRack rack) {
	}
	
	@Override
	public void run() {
		TubeRack.config.resources.playMoveSound(0.7f);
	}
}
