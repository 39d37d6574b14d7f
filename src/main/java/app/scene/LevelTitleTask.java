/*
 * The HUD and the level number are fixed at construction, so every run writes the same text; level
 * 12 always yields "12".
 */
package app.scene;

/**
 * Sets the HUD's title label to the level number, as a decimal string, each time it runs.
 */
public class LevelTitleTask implements Runnable {

    public final int levelNumber;
    public final LevelHud hud;

    public LevelTitleTask(LevelHud hud, int levelNumber) {
        this.hud = hud;
        this.levelNumber = levelNumber;
    }

    @Override
    public void run() {
        this.hud.titleLabel.setText(String.valueOf(levelNumber));
    }
}
