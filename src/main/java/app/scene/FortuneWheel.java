package app.scene;

import java.util.concurrent.Callable;

/**
 * Popup holding the fortune wheel, plus a separate wheel button placed on the stage. The state
 * advances NONE → LAYER (button tapped) → BUTTON (popup built) → PLACE (a fling has picked a
 * prize).
 */
public class FortuneWheel extends b.b.a.x.a.e {
    public static final GameConfig game;
    public final GameScreen screen;
    public b.b.a.x.a.k.e wheel;
    public b.b.a.x.a.k.h question;
    public b.b.a.x.a.e yesButton;
    public b.b.a.x.a.e laterButton;
    public b.b.a.x.a.k.e innerWheel;
    /**
     * -1 turns off the tick sound in a(batch, alpha). A spin sets it to 0, and it then holds the
     * last 30-degree band reached.
     */
    public int lastSegment;
    public final b.b.a.x.a.e button;
    public SpinState state;
    public Prize prize;
    /**
     * Counts the "not available" refusals in showFortune. After four refusals the wheel opens
     * anyway.
     */
    public int retries;

    public enum SpinState {
        NONE, BUTTON, LAYER, PLACE
    }

    public enum Prize {
        NONE, CAT, ENERGY, FIREBALL, FIREFIVE, JOKER_HORIZONTAL, JOKER_VERTICAL, FILLTUBE
    }

    static {
        game = GameConfig.Holder.instance;
    }

    public FortuneWheel(final GameScreen gameScreen) {
        super();
        this.screen = gameScreen;
        this.state = SpinState.NONE;
        this.prize = Prize.NONE;
        this.retries = 0;
        this.button = ButtonFactory.createActionButton("button_wheel",
                game.purchases.buttonWidth, new Callable() {
                    @Override
                    public Object call() {
                        // Acts only when the overlay's g_3 equals enabled. Otherwise the tap is
                        // consumed and nothing changes.
                        if (FortuneWheel.this.screen.levelBoard.overlay.g_3 == b.b.a.x.a.i.enabled) {
                            FortuneWheel.this.state = FortuneWheel.SpinState.LAYER;
                            FortuneWheel.this.showFortune(0.0f);
                        }
                        return Boolean.TRUE;
                    }
                });
        b.b.a.x.a.b_2 ppos = screen.menuButton;
        this.button.a(ppos.j - ppos.l_2, ppos.k_2);
        button.c(1.0f, 1.0f, 1.0f, 0.0f);
        button.h_3 = false;
        screen.stage.d.b(button);
    }

    public static void resetSpin(FortuneWheel fortuneWheel) {
        fortuneWheel.spinButton();
    }

    /**
     * Only the LAYER state builds the popup. BUTTON just replays the button animation, and NONE or
     * PLACE return at once.
     */
    public void showFortune(final float delay) {
        game.isDebug = true;
        button.h_3 = false;
        screen.levelBoard.overlay.reset();

        if (state == SpinState.BUTTON) {
            spinButton();
            return;
        }
        if (state != SpinState.LAYER) return;
        // Under this condition the first four calls show a message and return. The fifth call gets
        // past this check.
        if (game.ads.state.code.length() > 5 && game.preferences.playerRank > 1618) {
            if (retries < 4) {
                game.game.messages.show("fortune_not_available");
                state = SpinState.BUTTON;
                button.h_3 = true;
                retries++;
                return;
            }
        }
        q();
        this.lastSegment = -1;
        // State moves to BUTTON before the popup is built, so any further call only animates the
        // button.
        this.state = SpinState.BUTTON;
        float ws = game.unitSize * 24.0f;
        float sw = game.screenWidth;
        float ty = ws + game.game.labelStyle.a.a.i + game.unitSize * game.game.fontScale;

        question = new b.b.a.x.a.k.h(game.texts.get("fortune_question"), game.game.labelStyle);
        question.b(sw - game.unitSize, ty);
        question.a(sw / 2 - question.l_2 / 2, 0);
        question.h(game.game.fontScale);
        question.D = true;
        question.f();
        question.c(1.0f, 1.0f, 1.0f, 0.0f);
        question.b(2);

        b.b.a.x.a.k.e background = new b.b.a.x.a.k.e(game.game.textureManager.a("black", -1));
        background.b(0.0f, 0.0f, sw, ty);
        background.a(1);
        background.c(0.0f, 0.0f, 0.0f, 0.8f);

        yesButton = ButtonFactory.createSimpleButton(game.texts.get("yes"));
        yesButton.a(sw / 2 - 1.5f * yesButton.l_2, 0.0f);
        yesButton.d(0.0f);
        yesButton.a(new YesClickListener(this));

        laterButton = ButtonFactory.createSimpleButton(game.texts.get("later"));
        laterButton.a(sw / 2 + laterButton.l_2 / 2, 0.0f);
        laterButton.d(0.0f);
        laterButton.a(new LaterClickListener(this));

        wheel = new b.b.a.x.a.k.e(game.game.textureManager.a("wheel", -1));
        wheel.b(sw / 2 - ws / 2, 0, ws, ws);
        wheel.a(1);
        wheel.c(1.0f, 1.0f, 1.0f, 0.0f);
        wheel.b(false);

        innerWheel = new b.b.a.x.a.k.e(game.game.textureManager.a("wheel_inner", -1));
        innerWheel.b(wheel.j + wheel.l_2 / 6.1538f, wheel.k_2 + wheel.m / 6.1069f,
                wheel.l_2 / 1.4760f, wheel.m / 1.3115f);
        // rotation origin sits slightly above the centre of the inner wheel
        innerWheel.n = innerWheel.l_2 / 2.0f;
        innerWheel.o = innerWheel.m / 2.2426f;
        innerWheel.c(1.0f, 1.0f, 1.0f, 0.0f);
        innerWheel.b(false);

        b(game.screenWidth / 2.0f - sw / 2, game.screenHeight / 2.0f - ty / 2, sw, ty);
        b(background);
        b(question);
        b(yesButton);
        b(laterButton);
        b(wheel);
        b(innerWheel);
        c(1.0f, 1.0f, 1.0f, 0.0f);
        screen.stage.d.b(this);

        a(a.d.b.a_2.b(a.d.b.a_2.a(delay), a.d.b.a_2.a(new Runnable() {
            @Override
            public void run() {
                screen.levelBoard.setInteractive(false);
                // A prize still pending is awarded straight away instead of asking the question
                // again.
                if (prize != Prize.NONE) {
                    awardPrize(prize);
                } else {
                    h_3 = true;
                    a(a.d.b.a_2.b(0.5f));
                    question.a(a.d.b.a_2.b(a.d.b.a_2.a(0.1f), a.d.b.a_2.b(0.5f)));
                    yesButton.a(a.d.b.a_2.b(a.d.b.a_2.a(0.2f), a.d.b.a_2.c(1.0f, 1.0f, 0.5f, b.b.a.u.g.p)));
                    laterButton.a(a.d.b.a_2.b(a.d.b.a_2.a(0.3f), a.d.b.a_2.c(1.0f, 1.0f, 0.5f, b.b.a.u.g.p)));
                }
            }
        })));
    }

    @Override
    public boolean m() {
        q();
        return super.m();
    }

    /**
     * Enables the wheel button and replays its rotation after a one-second wait.
     */
    public final void spinButton() {
        button.h_3 = true;
        button.o();
        button.a(a.d.b.a_2.b(a.d.b.a_2.b(1.0f), a.d.b.a_2.b(-720.0f, 2.0f, b.b.a.u.g.k)));
    }

    @Override
    public void a(b.b.a.s.r.b_2 batch, float parentAlpha) {
        super.a(batch, parentAlpha);
        if (lastSegment > -1 && innerWheel != null) {
            // Integer division by 30 gives a band index per 30 degrees, for example 95 → 3. The
            // sign is dropped, so either turning direction ticks.
            int index = b.b.a.u.h.f(Math.abs(innerWheel.r_2)) / 30;
            if (lastSegment != index) {
                // The tick plays at half the sound volume, once per band change rather than once
                // per frame.
                game.game.playSound(game.game.tickSound,
                        GameUi.game.preferences.soundVolume / 2.0f, 1.0f, 0.0f);
                lastSegment = index;
            }
        }
    }

    public class WheelDragListener implements b.b.a.t.a_2.c_2 {
        public final b.b.a.u.m lastTouch;

        public WheelDragListener() {
            lastTouch = new b.b.a.u.m();
        }

        @Override
        public boolean a(float x, float y, int pointer, int button) {
            lastTouch.a = x;
            lastTouch.b_4 = y;
            return false;
        }

        @Override
        public boolean b(float x, float y, int pointer, int button) {
            return false;
        }

        @Override
        public boolean c(float x, float y, int pointer, int button) {
            return false;
        }

        @Override
        public boolean a(b.b.a.u.m m0, b.b.a.u.m m1, b.b.a.u.m m2, b.b.a.u.m m3) {
            return false;
        }

        @Override
        public boolean a(float velocityX, float velocityY, int button) {
            // A horizontal fling is reversed when the touch y is past mid-height. A vertical fling
            // uses its y velocity, reversed on the left half of the screen.
            if (Math.abs(velocityX) > Math.abs(velocityY)) {
                if (lastTouch.b_4 > game.screenHeight / 2) {
                    velocityX = velocityX * -1;
                }
            } else if (lastTouch.a < game.screenWidth / 2) {
                velocityX = velocityY * -1;
            } else {
                velocityX = velocityY;
            }
            // Velocity is measured in screen widths, rounded. Example: width 720 and velocity 1500
            // give 2, which spins. Velocity 1000 gives 1, which only wobbles.
            float total = Math.round(velocityX / game.screenWidth);
            if (Math.abs(total) > 1) {
                int slot = b.b.a.u.h.c(11);
                // The landing offset is slot*30 plus 2 plus c(23). Example: slot 3 and 10 extra
                // give 102 degrees.
                float angleShift = slot * 30 + 2 + b.b.a.u.h.c(23);
                // Duration is |total| plus offset/360, and the angle is 360*total plus the offset.
                // Example: total 2 with offset 102 gives 2.28 s and 822 degrees.
                float speed = Math.abs(total) + (angleShift) * 0.0027777778f;
                float angle = 360 * total + angleShift;
                lastSegment = 0;
                BaseScreen x = screen;
                // Clears the detector that YesClickListener stored in skin. Because skin is null
                // afterwards, this runs once per spin.
                if (x.skin != null) {
                    x.inputMultiplexer.a.c(x.skin, true);
                    x.skin.y.a();
                    x.skin.n = true;
                    x.skin = null;
                }
                prize = Prize.NONE;
                state = SpinState.PLACE;
                // Slots 0 to 10 map to prizes. Slot 5, or any other value, gives CAT.
                if (slot == 0 || slot == 6) {
                    prize = Prize.ENERGY;
                } else if (slot == 7 || slot == 1) {
                    prize = Prize.FIREFIVE;
                } else if (slot == 9 || slot == 3) {
                    prize = Prize.FIREBALL;
                } else if (slot == 10) {
                    prize = Prize.JOKER_VERTICAL;
                } else if (slot == 4) {
                    prize = Prize.JOKER_HORIZONTAL;
                } else if (slot == 2 || slot == 8) {
                    prize = Prize.FILLTUBE;
                } else {
                    prize = Prize.CAT;
                }
                question.a(a.d.b.a_2.c(0.5f));
                innerWheel.a(a.d.b.a_2.b(a.d.b.a_2.b(-angle, speed, b.b.a.u.g.k), a.d.b.a_2.a(1.0f),
                        a.d.b.a_2.a(new Runnable() {
                    @Override
                    public void run() {
                        screen.levelBoard.setInteractive(true);
                        awardPrize(prize);
                    }
                })));
            } else {
                // Here |total| is at most 1, so total can be 0 and then nothing moves. The wheel
                // turns by -angle and back by +angle, leaving no net rotation.
                float angle = (b.b.a.u.h.a() * 30 + 30) * total;
                innerWheel.a(a.d.b.a_2.b(a.d.b.a_2.b(-angle, 0.5f, b.b.a.u.g.k),
                        a.d.b.a_2.b(angle, 0.5f, b.b.a.u.g.k)));
                question.a(a.d.b.a_2.b(a.d.b.a_2.c(0.3f), a.d.b.a_2.a(new Runnable() {
                    @Override
                    public void run() {
                        question.a(game.texts.get("fortune_turnbetter"));
                    }
                }), a.d.b.a_2.b(0.3f)));
            }
            return false;
        }

        @Override
        public void a() {
        }

        @Override
        public boolean a(float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean a(float x, float y, float deltaX, float deltaY) {
            return false;
        }

        @Override
        public boolean b(float deltaX, float deltaY) {
            return false;
        }

    }

    /**
     * Only ENERGY clears the pending prize here. NONE gets an empty label.
     */
    public final void awardPrize(final Prize awarded) {
        final String label;
        if (awarded == Prize.ENERGY) {
            prize = Prize.NONE;
            CharacterPanel panel = screen.characters;
            LevelController level = CharacterPanel.game.ads;
            // Energy grows by 4 and is capped at 20. Example: 18 becomes 22, which is cut to 20.
            if ((level.energy += 4) > 20) {
                level.energy = 20;
            }
            int energy = CharacterPanel.game.ads.energy;
            if (energy > 16) {
                b.b.a.x.a.e bar = panel.bar;
                // Example: bar height 200, segment height 10 and energy 19 give a scale of 200/200
                // = 1.0.
                float scaleY = bar.m / (panel.segments[0].m * (energy + 1));
                bar.y = true;
                bar.a(a.d.b.a_2.c(1.0f, scaleY, 1.0f, b.b.a.u.g.k));
            }
            label = game.texts.get("fortune_energy");
        } else if (awarded == Prize.FIREFIVE) {
            label = game.texts.get("fortune_fireballs");
        } else if (awarded == Prize.FIREBALL) {
            label = game.texts.get("fortune_fireball");
        } else if (awarded == Prize.JOKER_HORIZONTAL) {
            label = game.texts.get("fortune_joker_row");
        } else if (awarded == Prize.JOKER_VERTICAL) {
            label = game.texts.get("fortune_joker_column");
        } else if (awarded == Prize.FILLTUBE) {
            label = game.texts.get("fortune_filltube");
        } else if (awarded == Prize.CAT) {
            label = game.texts.get("fortune_precious");
        } else {
            label = "";
        }
        wheel.a(a.d.b.a_2.c(0.3f));
        innerWheel.a(a.d.b.a_2.c(0.3f));
        a(a.d.b.a_2.b(a.d.b.a_2.a(0.3f), a.d.b.a_2.c(1.0f), a.d.b.a_2.a(new Runnable() {
            @Override
            public void run() {
                if (awarded == Prize.ENERGY) {
                    screen.characters.update(false);
                    game.game.playSound(game.game.prizeSound,
                            GameUi.game.preferences.soundVolume / 10.0f, 1.5f, 0.0f);
                    game.ads.setEnabled(false);
                } else if (awarded == Prize.FILLTUBE) {
                    TubeStage lt = screen.pathStage;
                    float big = 99.0f;
                    int index = -1;
                    // pick the emptiest tube
                    for (int i = 0; i < lt.tubes.length; i++) {
                        // The strict < keeps the lowest index on a tie. If every level is 99 or
                        // more, index stays -1 and nothing is filled.
                        if (lt.levels[i] < big) {
                            index = i;
                            big = lt.levels[i];
                        }
                    }
                    if (index != -1) {
                        // queueFill takes a 1-based tube number.
                        lt.queueFill(index + 1, 99);
                        lt.update(0.1f);
                    }
                } else {
                    screen.applyDim(true);
                }
                game.game.messages.show(label);
            }
        }), a.d.b.a_2.b()));
    }


}
