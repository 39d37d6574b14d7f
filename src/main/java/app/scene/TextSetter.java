package app.scene;

/**
 * Sets the HUD's title label to the level number, as a decimal string, each time it runs.
 */
public class TextSetter implements Runnable {

    public final int value;
    public final LevelHud target;

    public TextSetter(LevelHud target2, int value2) {
        this.target = target2;
        this.value = value2;
    }

    @Override
    public void run() {
        this.target.titleLabel.setText(String.valueOf(value));
    }
}
