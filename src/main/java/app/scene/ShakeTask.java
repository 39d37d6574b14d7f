package app.scene;

public class ShakeTask implements Runnable {
	public ShakeTask(TubeStage tubeStage) {

	}
	@Override
	public void run() {
		ResourceManager game = TubeStage.config.resources;
		// The volume option is divided by 10, so a setting of 7 passes 0.7.
		game.playSoundScaled(game.buttonSound, ResourceManager.config.preferences.soundVolume / 10.0F, 1.5F, 0.0F);
	}
}
