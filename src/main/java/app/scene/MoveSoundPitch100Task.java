/*
 * Wraps one move-sound playback in a Runnable, so it can be handed to code that takes a task.
 */
package app.scene;

public class MoveSoundPitch100Task implements Runnable {

	/**
	 * rack is ignored. run always plays the move sound at pitch 1 through the static
	 * TubeRack.config.
	 */
	public MoveSoundPitch100Task(TubeRack rack) {}
	
	@Override
	public void run() {
		TubeRack.config.resources.playMoveSound(1f);
	}
	
}
