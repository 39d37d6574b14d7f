/*
 * Prepares a dialog's more button for a delayed pop-in. It places the button at the bottom centre
 * of the content table, shrinks it to zero scale and brings it to the front. It then queues one
 * action sequence that shows it, blocks touches for the delay and finally scales it up with a
 * swing.
 */
package app.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.TouchableAction;
import com.badlogic.gdx.scenes.scene2d.actions.VisibleAction;

/**
 * Centers the more button of a dialog, blocks touches on it for a delay and then animates it.
 */
public class ShowMoreButtonTask implements Runnable {
    public final float delay;
    public final MessageDialog dialog;

    public ShowMoreButtonTask(MessageDialog dialogIn, float delayIn) {
        dialog = dialogIn;
        delay = delayIn;
    }

    @Override
    public void run() {
        //Centers the more button horizontally.
        dialog.moreButton.setPosition(dialog.contentTable.getWidth() / 2f - dialog.moreButton.getWidth() / 2f, 0);
        // For example, a content width of 400 and a button width of 100 put the button at x 150.
        // Scale 0 keeps it at no size even though show makes it visible at once, and the final
        // scaleTo grows it over 0.5 s.
        dialog.moreButton.setScale(0);
        dialog.moreButton.toFront();

        //Disables touches, waits for the delay, enables touches and then runs the final action.
        VisibleAction show = Actions.show();
        // Touches are disabled first so that the button cannot be pressed during the wait.
        TouchableAction disable = Actions.action(TouchableAction.class);
        disable.setTouchable(Touchable.disabled);
        DelayAction wait = Actions.delay(delay);
        TouchableAction enable = Actions.action(TouchableAction.class);
        enable.setTouchable(Touchable.enabled);
        // The order matters: disable, wait, enable, then the final action. The button is touchable
        // again only once the final action begins.
        dialog.moreButton.addAction(Actions.sequence(show, disable, wait, enable,
                Actions.scaleTo(1, 1, .5f, Interpolation.swingOut)));
    }
}
