/*
 * Runnable that plays the button sound at pitch 1.5 with the user's sound volume; the rack given
 * to the constructor is not stored.
 */
package app.scene;

public class ButtonSoundPitch150Task implements Runnable {
	public ButtonSoundPitch150Task(TubeRack rack) {

	}
	@Override
	public void run() {
		ResourceManager resources = TubeRack.config.resources;
		// The volume option is divided by 10, so a setting of 7 passes 0.7.
		resources.playSoundScaled(resources.buttonSound, ResourceManager.config.preferences.soundVolume / 10.0F, 1.5F, 0.0F);
	}
}
