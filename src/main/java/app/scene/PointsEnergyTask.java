/*
 * Runnable that writes a localized points-energy caption, with a count and an energy value, into
 * the parent screen's HUD upper label.
 */
package app.scene;

public class PointsEnergyTask extends MenuFactory.IndexedRunnable {
	public final SparkBar parent;
	public final int energy;
	
	public PointsEnergyTask(SparkBar parent, int index, int energy) {
		super(index);
		
		this.parent = parent;
		this.energy = energy;
	}
	
	@Override
	public void run() {
		// One is added to value, so a value of 2 with energy 5 shows "3 x 5".
		parent.screen.levelHud.upperLabel.setText(
			LevelHud.config.strings.localize("level_points_energy") +
			"\n" + (value + 1) + " x " + energy
		);
	}
}
