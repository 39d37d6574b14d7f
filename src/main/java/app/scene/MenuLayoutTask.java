package app.scene;

/**
 * Centers the more button of a dialog, blocks touches on it for a delay and then animates it.
 */
public class MenuLayoutTask implements Runnable {
    public final float delay;
    public final MessageDialog dialog;

    public MenuLayoutTask(MessageDialog d, float dl) {
        dialog = d;
        delay = dl;
    }

    @Override
    public void run() {
        //Centers the more button horizontally.
        dialog.moreButton.a(dialog.contentTable.l_2 / 2f - dialog.moreButton.l_2 / 2f, 0);
        dialog.moreButton.d(0);
        dialog.moreButton.o();

        //Disables touches, waits for the delay, enables touches and then runs the final action.
        b.b.a.x.a.j.s sequence = a.d.b.a_2.i();
        // Touches are disabled first so that the button cannot be pressed during the wait.
        b.b.a.x.a.j.r disable = a.d.b.a_2.a(b.b.a.x.a.j.r.class);
        disable.d = b.b.a.x.a.i.disabled;
        b.b.a.x.a.j.c_2 wait = a.d.b.a_2.a(delay);
        b.b.a.x.a.j.r enable = a.d.b.a_2.a(b.b.a.x.a.j.r.class);
        enable.d = b.b.a.x.a.i.enabled;
        // The order matters: disable, wait, enable, then the final action. The button is touchable
        // again only once the final action begins.
        dialog.moreButton.a(a.d.b.a_2.b(sequence, disable, wait, enable,
                a.d.b.a_2.c(1, 1, .5f, b.b.a.u.g.r)));
    }
}
