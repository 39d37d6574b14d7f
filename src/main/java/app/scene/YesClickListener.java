/*
 * Handles the yes tap on the fortune popup. It hides and shrinks the yes and later buttons, fades
 * in both wheel images, and swaps the question text through TurnPromptTask while the text is faded
 * out. It also sets rewardReady, records today as the last fortune day, and installs a gesture
 * detector whose WheelDragListener waits for the spin fling.
 */
package app.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Calendar;

public class YesClickListener extends com.badlogic.gdx.scenes.scene2d.InputListener {
    public final FortuneWheel fortuneWheel;

    public YesClickListener(FortuneWheel fortuneWheel) {
        super();
        this.fortuneWheel = fortuneWheel;
    }

    @Override
    public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent ev, float x, float y, int pointer, int button) {
        fortuneWheel.laterButton.setVisible(false);
        fortuneWheel.yesButton.setVisible(false);
        FortuneWheel.config.levelController.rewardReady = true;
        // Stored as year times 1000 plus day of year, so day 45 gives 45 more than 1000 times the
        // year. Because a day of year stays below 1000, a later day always gives a larger value.
        FortuneWheel.config.preferences.lastFortuneDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) +
                1000 * Calendar.getInstance().get(Calendar.YEAR);
        fortuneWheel.wheel.setVisible(true);
        fortuneWheel.innerWheel.setVisible(true);
        fortuneWheel.yesButton.addAction(Actions.scaleTo(0.0f, 0.0f, 0.3f));
        fortuneWheel.laterButton.addAction(Actions.scaleTo(0.0f, 0.0f, 0.3f));
        fortuneWheel.wheel.addAction(Actions.fadeIn(0.5f));
        fortuneWheel.innerWheel.addAction(Actions.fadeIn(0.5f));
        fortuneWheel.question.addAction(Actions.sequence(Actions.fadeOut(0.3f),
                Actions.run(new TurnPromptTask(fortuneWheel)), Actions.fadeIn(0.5f)));
        com.badlogic.gdx.input.GestureDetector.GestureListener listener = this.fortuneWheel.new WheelDragListener();
        BaseScreen screen = fortuneWheel.screen;
        // The detector is kept in screen.gestureDetector so the fling handler can remove it after one spin.
        com.badlogic.gdx.input.GestureDetector detector = screen.gestureDetector = new com.badlogic.gdx.input.GestureDetector(20.0f, 0.4f, 1.1f, 0.15f, listener);
        screen.inputMultiplexer.addProcessor(detector);
        // Consumes the touch so it doesn't reach other listeners.
        return true;
    }
}
