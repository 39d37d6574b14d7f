/*
 * Touch handler for the fortune wheel popup. On a press it hides both choice buttons, puts the
 * wheel back in its BUTTON state and re-enables board input. It then fades the popup out over 0.5
 * s, hides it and calls FortuneWheel.spinButton.
 */
package app.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Listener of the wheel's "later" button: closes the popup without a spin and brings back the
 * wheel button, so the wheel can still be opened later.
 */
public class LaterClickListener extends com.badlogic.gdx.scenes.scene2d.InputListener {
    public final FortuneWheel fortuneWheel;

    public LaterClickListener(FortuneWheel fortuneWheel) {
        super();
        this.fortuneWheel = fortuneWheel;
    }

    @Override
    public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent ev, float x, float y, int pointer, int button) {
        // Both buttons are disabled first, as in YesClickListener.
        fortuneWheel.laterButton.setVisible(false);
        fortuneWheel.yesButton.setVisible(false);
        fortuneWheel.state = FortuneWheel.SpinState.BUTTON;
        fortuneWheel.screen.boardController.setInputEnabled(true);
        fortuneWheel.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.hide()));
        FortuneWheel.spinButton(fortuneWheel);
        // Returning true also makes this listener receive the touchUp and drags that belong to
        // this press.
        return true;
    }
}
