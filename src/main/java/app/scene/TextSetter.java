package app.scene;

/**
 * Passes value as a decimal string to the target's title label each time it runs.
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
        this.target.titleLabel.setText((CharSequence) String.valueOf(value));
    }
}
