package app.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Listener of the wheel's "later" button: closes the popup without a spin and brings back the
 * wheel button, so the wheel can still be opened later.
 */
public class LaterClickListener extends com.badlogic.gdx.scenes.scene2d.InputListener {
    public final FortuneWheel wheelScreen;

    public LaterClickListener(FortuneWheel wheel) {
        super();
        this.wheelScreen = wheel;
    }

    @Override
    public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent ev, float x, float y, int pointer, int button) {
        // Both buttons are disabled first, as in YesClickListener.
        wheelScreen.laterButton.setVisible(false);
        wheelScreen.yesButton.setVisible(false);
        wheelScreen.state = FortuneWheel.SpinState.BUTTON;
        wheelScreen.screen.levelBoard.setInputEnabled(true);
        wheelScreen.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.hide()));
        FortuneWheel.resetSpin(wheelScreen);
        return true;
    }
}
