package app.scene;

import java.util.Calendar;

public class YesClickListener extends b.b.a.x.a.g {
    public final FortuneWheel wheelScreen;

    public YesClickListener(FortuneWheel wheel) {
        super();
        this.wheelScreen = wheel;
    }

    @Override
    public boolean a(b.b.a.x.a.f ev, float x, float y, int pointer, int button) {
        // Both buttons are disabled first, so a repeated tap cannot start a second spin.
        wheelScreen.laterButton.h_3 = false;
        wheelScreen.yesButton.h_3 = false;
        FortuneWheel.game.ads.rewardReady = true;
        // Stores day-of-year plus 1000 × year. Day 45 of year Y gives Y*1000 + 45.
        FortuneWheel.game.preferences.tierIndex = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) +
                1000 * Calendar.getInstance().get(Calendar.YEAR);
        wheelScreen.wheel.b(true);
        wheelScreen.innerWheel.b(true);
        wheelScreen.yesButton.a(a.d.b.a_2.c(0.0f, 0.0f, 0.3f));
        wheelScreen.laterButton.a(a.d.b.a_2.c(0.0f, 0.0f, 0.3f));
        wheelScreen.wheel.a(a.d.b.a_2.b(0.5f));
        wheelScreen.innerWheel.a(a.d.b.a_2.b(0.5f));
        wheelScreen.question.a(a.d.b.a_2.b(a.d.b.a_2.c(0.3f),
                a.d.b.a_2.a(new SpinStartAction(wheelScreen)), a.d.b.a_2.b(0.5f)));
        b.b.a.t.a_2.c_2 listener = this.wheelScreen.new WheelDragListener();
        BaseScreen screen = wheelScreen.screen;
        // The detector is kept in screen.skin so the fling handler can remove it after one spin.
        b.b.a.t.a_2 detector = screen.skin = new b.b.a.t.a_2(20.0f, 0.4f, 1.1f, 0.15f, listener);
        screen.inputMultiplexer.a.add(detector);
        return true;
    }
}
