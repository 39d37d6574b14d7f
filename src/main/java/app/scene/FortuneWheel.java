/*
 * Shows a fortune popup over the game board and runs its prize wheel. The constructor adds a
 * hidden corner button; a tap on it sets state to LAYER and calls showFortune. showFortune builds
 * the popup (dark backdrop, question, yes/later buttons, outer and inner wheel) and fades it in
 * after a delay, or awards a prize that is still pending. YesClickListener then reveals the wheel
 * and registers a WheelDragListener, whose fling picks a random slot, stores the matching prize,
 * spins innerWheel and finally calls awardPrize. The fields state, prize, lastSegment and retries
 * carry the flow between these steps, and draw plays a tick whenever the spinning inner wheel
 * enters a new 30-degree band.
 */
package app.scene;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.concurrent.Callable;

public class FortuneWheel extends Group {
    /**
     * Shared game configuration, read from the singleton once when the class loads;
     * YesClickListener also reaches it through this field.
     */
    public static final GameConfig config;
    public final GameScreen screen;
    public Image wheel;
    public Label question;
    public Group yesButton;
    public Group laterButton;
    public Image innerWheel;
    /**
     * -1 turns off the tick sound in draw(batch, alpha). A spin sets it to 0, and it then holds the
     * last 30-degree band reached.
     */
    public int lastSegment;
    public final Group button;
    /**
     * Goes from NONE to LAYER on a button tap, to BUTTON once the popup is built or the fortune is
     * refused, and to PLACE when a fling starts a real spin.
     */
    public SpinState state;
    /**
     * Prize chosen by the last spin. awardPrize clears only ENERGY and FILLTUBE, so any other
     * prize stays pending, and the next showFortune awards it again instead of asking the
     * question.
     */
    public Prize prize;
    /**
     * Counts refusals from the level-name and rank check in showFortune; once it reaches 4, that
     * check no longer blocks.
     */
    public int retries;

    public enum SpinState {
        NONE, BUTTON, LAYER, PLACE
    }

    public enum Prize {
        NONE, CAT, ENERGY, FIREBALL, FIREFIVE, JOKER_HORIZONTAL, JOKER_VERTICAL, FILLTUBE
    }

    static {
        config = GameConfig.SingletonHolder.INSTANCE;
    }

    public FortuneWheel(final GameScreen gameScreen) {
        super();
        this.screen = gameScreen;
        this.state = SpinState.NONE;
        this.prize = Prize.NONE;
        this.retries = 0;
        this.button = ButtonFactory.createActionButton("button_wheel",
                config.layout.headerHeight, new Callable() {
                    @Override
                    public Object call() {
                        // Acts only when the board's tile group is touchable. Otherwise the tap is
                        // consumed and nothing changes.
                        if (FortuneWheel.this.screen.boardController.tileGroup.getTouchable() == Touchable.enabled) {
                            // LAYER must be set first, because showFortune builds the popup only
                            // in that state.
                            FortuneWheel.this.state = FortuneWheel.SpinState.LAYER;
                            FortuneWheel.this.showFortune(0.0f);
                        }
                        return Boolean.TRUE;
                    }
                });
        Actor menuButton = screen.menuButton;
        // One button width to the left of the menu button, at the same height.
        this.button.setPosition(menuButton.getX() - menuButton.getWidth(), menuButton.getY());
        // Starts fully transparent as well as hidden, so the fade-in in spinButton runs from zero
        // alpha.
        button.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        button.setVisible(false);
        screen.stage.getRoot().addActor(button);
    }

    /**
     * Static entry point that forwards to the instance method.
     */
    public static void spinButton(FortuneWheel fortuneWheel) {
        fortuneWheel.spinButton();
    }

    /**
     * delay is the number of seconds before the popup appears. Every call marks the fortune as
     * shown, hides the spin button and clears the board's tile selection. The state then decides:
     * BUTTON only brings the spin button back, LAYER builds the popup, and any other state stops
     * here.
     */
    public void showFortune(final float delay) {
        config.fortuneShown = true;
        button.setVisible(false);
        screen.boardController.tileGroup.clearSelection();

        if (state == SpinState.BUTTON) {
            spinButton();
            return;
        }
        if (state != SpinState.LAYER) return;
        // When the current level's name is longer than five characters and the rank is above 1618,
        // the first four requests only show a message and bring back the spin button. The fifth
        // request, with retries at 4, goes on to build the popup.
        if (config.levelController.currentLevel.name.length() > 5 && config.preferences.playerRank > 1618) {
            if (retries < 4) {
                config.resources.dialog.showMessage("fortune_not_available");
                state = SpinState.BUTTON;
                button.setVisible(true);
                retries++;
                return;
            }
        }
        // Removes the actors of any earlier popup, so a rebuild doesn't stack a second set.
        clearChildren();
        this.lastSegment = -1;
        // With the state left at BUTTON, a later showFortune that doesn't come after the button's
        // LAYER step only re-shows the spin button.
        this.state = SpinState.BUTTON;
        // The wheel is 24 units square, so a unit size of 10 gives 240. The popup adds one line of
        // label text and one scaled unit above the wheel.
        float wheelSize = config.unitSize * 24.0f;
        float popupWidth = config.screenWidth;
        float popupHeight = wheelSize + config.resources.stdLabelStyle.font.getData().lineHeight + config.unitSize * config.resources.stdFontScale;

        question = new Label(config.strings.localize("fortune_question"), config.resources.stdLabelStyle);
        // One unit narrower than the popup and centred in it. Alignment 2 below is libGDX's top
        // alignment, so the text sits at the top, above the wheel.
        question.setSize(popupWidth - config.unitSize, popupHeight);
        question.setPosition(popupWidth / 2 - question.getWidth() / 2, 0);
        question.setFontScale(config.resources.stdFontScale);
        question.setWrap(true);
        question.invalidateHierarchy();
        question.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        question.setAlignment(2);

        // An 80 percent opaque black backdrop that fills the whole popup.
        Image background = new Image(config.resources.textureManager.findRegion("black", -1));
        background.setBounds(0.0f, 0.0f, popupWidth, popupHeight);
        background.setOrigin(1);
        background.setColor(0.0f, 0.0f, 0.0f, 0.8f);

        yesButton = ButtonFactory.createSimpleButton(config.strings.localize("yes"));
        // The yes button ends half a button width left of centre, and later starts half a width
        // right of it, leaving a one-button gap when both buttons are the same width. Both start
        // at scale 0 and grow in when the popup opens.
        yesButton.setPosition(popupWidth / 2 - 1.5f * yesButton.getWidth(), 0.0f);
        yesButton.setScale(0.0f);
        yesButton.addListener(new YesClickListener(this));

        laterButton = ButtonFactory.createSimpleButton(config.strings.localize("later"));
        laterButton.setPosition(popupWidth / 2 + laterButton.getWidth() / 2, 0.0f);
        laterButton.setScale(0.0f);
        laterButton.addListener(new LaterClickListener(this));

        wheel = new Image(config.resources.textureManager.findRegion("wheel", -1));
        // Centred horizontally at the bottom of the popup, with origin 1 (centre). It stays hidden
        // and transparent until the yes tap reveals it.
        wheel.setBounds(popupWidth / 2 - wheelSize / 2, 0, wheelSize, wheelSize);
        wheel.setOrigin(1);
        wheel.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        wheel.setVisible(false);

        innerWheel = new Image(config.resources.textureManager.findRegion("wheel_inner", -1));
        // The inner wheel's bounds are fixed fractions of the outer wheel's, so it keeps its place
        // over the outer image at any wheel size.
        innerWheel.setBounds(wheel.getX() + wheel.getWidth() / 6.1538f, wheel.getY() + wheel.getHeight() / 6.1069f,
                wheel.getWidth() / 1.4760f, wheel.getHeight() / 1.3115f);
        // rotation origin sits slightly above the centre of the inner wheel
        innerWheel.setOriginX(innerWheel.getWidth() / 2.0f);
        innerWheel.setOriginY(innerWheel.getHeight() / 2.2426f);
        innerWheel.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        innerWheel.setVisible(false);

        // Centres the popup on screen; because the popup is as wide as the screen, x comes out as
        // 0.
        setBounds(config.screenWidth / 2.0f - popupWidth / 2, config.screenHeight / 2.0f - popupHeight / 2, popupWidth, popupHeight);
        addActor(background);
        addActor(question);
        addActor(yesButton);
        addActor(laterButton);
        addActor(wheel);
        addActor(innerWheel);
        setColor(1.0f, 1.0f, 1.0f, 0.0f);
        screen.stage.getRoot().addActor(this);

        // After the delay, board input is turned off. A pending prize is then awarded at once;
        // otherwise the popup, the question and the two buttons fade and grow in, staggered by 0.1
        // s.
        addAction(Actions.sequence(Actions.delay(delay), Actions.run(new Runnable() {
            @Override
            public void run() {
                screen.boardController.setInputEnabled(false);
                if (prize != Prize.NONE) {
                    awardPrize(prize);
                } else {
                    setVisible(true);
                    addAction(Actions.fadeIn(0.5f));
                    question.addAction(Actions.sequence(Actions.delay(0.1f), Actions.fadeIn(0.5f)));
                    yesButton.addAction(Actions.sequence(Actions.delay(0.2f), Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.circleOut)));
                    laterButton.addAction(Actions.sequence(Actions.delay(0.3f), Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.circleOut)));
                }
            }
        })));
    }

    /**
     * Clears the popup's children before detaching it, so its actors don't stay in the group.
     */
    @Override
    public boolean remove() {
        clearChildren();
        return super.remove();
    }

    /**
     * Brings the corner button in front of the other root actors, fades it in over one second,
     * then turns it by -720 degrees over two seconds.
     */
    public final void spinButton() {
        button.setVisible(true);
        button.toFront();
        button.addAction(Actions.sequence(Actions.fadeIn(1.0f), Actions.rotateBy(-720.0f, 2.0f, Interpolation.sineOut)));
    }

    /**
     * The band is the rounded absolute rotation divided by 30, using integer division. Rotation
     * builds up across turns, so -95 degrees gives band 3 and -822 gives band 27. Each change of
     * band plays the click at half the sound volume.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (lastSegment > -1 && innerWheel != null) {
            int index = MathUtils.round(Math.abs(innerWheel.getRotation())) / 30;
            if (lastSegment != index) {
                config.resources.playSoundScaled(config.resources.clickSound,
                        config.preferences.soundVolume / 2.0f, 1.0f, 0.0f);
                lastSegment = index;
            }
        }
    }

    /**
     * Turns flings on the screen into spins of innerWheel. touchDown only records where the
     * gesture started, and every other callback returns false, leaving those events to other
     * processors.
     */
    public class WheelDragListener implements GestureDetector.GestureListener {
        public final Vector2 lastTouch;

        public WheelDragListener() {
            lastTouch = new Vector2();
        }

        @Override
        public boolean touchDown(float x, float y, int pointer, int button) {
            // Kept for fling, which uses the side of the screen where the gesture started to
            // choose the sign.
            lastTouch.x = x;
            lastTouch.y = y;
            return false;
        }

        @Override
        public boolean tap(float x, float y, int pointer, int button) {
            return false;
        }

        @Override
        public boolean panStop(float x, float y, int pointer, int button) {
            return false;
        }

        @Override
        public boolean pinch(Vector2 m0, Vector2 m1, Vector2 m2, Vector2 m3) {
            return false;
        }

        @Override
        public boolean fling(float velocityX, float velocityY, int button) {
            // Folds the fling into one signed speed. A mostly horizontal fling keeps velocityX,
            // negated when lastTouch.y is above half the screen height. A mostly vertical fling
            // uses velocityY, negated when lastTouch.x is in the left half.
            if (Math.abs(velocityX) > Math.abs(velocityY)) {
                if (lastTouch.y > config.screenHeight / 2) {
                    velocityX = velocityX * -1;
                }
            } else if (lastTouch.x < config.screenWidth / 2) {
                velocityX = velocityY * -1;
            } else {
                velocityX = velocityY;
            }
            // Rounds the speed per screen width to whole turns: on a screen 1000 wide, 2600 gives
            // 3 turns and 1400 gives 1.
            float turns = Math.round(velocityX / config.screenWidth);
            // Only more than one turn starts a real spin; otherwise the wheel just wobbles and the
            // prompt changes.
            if (Math.abs(turns) > 1) {
                // random(11) includes both ends, so slot is one of twelve values from 0 to 11.
                int slot = MathUtils.random(11);
                // The landing offset is slot*30 plus 2 plus random(23). Example: slot 3 and 10 extra
                // give 102 degrees.
                float angleShift = slot * 30 + 2 + MathUtils.random(23);
                // Duration is |turns| plus offset/360, and the angle is 360*turns plus the offset.
                // Example: 2 turns with offset 102 give 2.28 s and 822 degrees.
                float duration = Math.abs(turns) + (angleShift) * 0.0027777778f;
                float angle = 360 * turns + angleShift;
                // Setting 0 turns on the tick sound in draw.
                lastSegment = 0;
                BaseScreen baseScreen = screen;
                // Clears the detector that YesClickListener stored in gestureDetector. Because it is null
                // afterwards, this runs once per spin.
                if (baseScreen.gestureDetector != null) {
                    baseScreen.inputMultiplexer.removeProcessor(baseScreen.gestureDetector);
                    baseScreen.gestureDetector.cancel();
                    baseScreen.gestureDetector = null;
                }
                prize = Prize.NONE;
                state = SpinState.PLACE;
                // Slots map to prizes as follows: 0 and 6 give ENERGY, 1 and 7 FIREFIVE, 3 and 9
                // FIREBALL, 10 JOKER_VERTICAL, 4 JOKER_HORIZONTAL, 2 and 8 FILLTUBE, and 5 and 11
                // CAT.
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
                question.addAction(Actions.fadeOut(0.5f));
                // The inner wheel turns by -angle and rests for one second; only then does board
                // input come back on and the prize get awarded.
                innerWheel.addAction(Actions.sequence(Actions.rotateBy(-angle, duration, Interpolation.sineOut), Actions.delay(1.0f),
                        Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        screen.boardController.setInputEnabled(true);
                        awardPrize(prize);
                    }
                })));
            } else {
                // Here |turns| is at most 1, so turns can be 0 and then nothing moves. The wheel
                // turns by -angle and back by +angle, leaving no net rotation.
                float angle = (MathUtils.random() * 30 + 30) * turns;
                innerWheel.addAction(Actions.sequence(Actions.rotateBy(-angle, 0.5f, Interpolation.sineOut),
                        Actions.rotateBy(angle, 0.5f, Interpolation.sineOut)));
                // While the question is faded out, its text is swapped for a prompt to turn
                // harder, and then it fades back in.
                question.addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        question.setText(config.strings.localize("fortune_turnbetter"));
                    }
                }), Actions.fadeIn(0.3f)));
            }
            // Returning false leaves the fling unconsumed for other input processors.
            return false;
        }

        @Override
        public void pinchStop() {
        }

        @Override
        public boolean longPress(float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean pan(float x, float y, float deltaX, float deltaY) {
            return false;
        }

        @Override
        public boolean zoom(float deltaX, float deltaY) {
            return false;
        }

    }

    /**
     * ENERGY and FILLTUBE, which take effect at once, clear the pending prize here. NONE gets an
     * empty label.
     */
    public final void awardPrize(final Prize awarded) {
        // Each branch picks the prize's message. ENERGY also adds its moves here, while ENERGY and
        // FILLTUBE finish their effects in the closing runnable.
        final String label;
        if (awarded == Prize.ENERGY) {
            prize = Prize.NONE;
            SparkBar sparkBar = screen.sparkBar;
            LevelController controller = SparkBar.config.levelController;
            // Adds four moves and caps the total at 20, so 18 becomes 20.
            if ((controller.moves += 4) > 20) {
                controller.moves = 20;
            }
            int energy = SparkBar.config.levelController.moves;
            // Above 16 moves, the spark bar group shrinks vertically to fit energy + 1 sparks. For
            // example, a bar 340 high with sparks 20 high and 20 moves scales by 340 / 420, about
            // 0.81.
            if (energy > 16) {
                Group bar = sparkBar.group;
                float scaleY = bar.getHeight() / (sparkBar.sparks[0].getHeight() * (energy + 1));
                // Transform is turned on so that the group's scale applies to its children when
                // drawn.
                bar.setTransform(true);
                bar.addAction(Actions.scaleTo(1.0f, scaleY, 1.0f, Interpolation.sineOut));
            }
            label = config.strings.localize("fortune_energy");
        } else if (awarded == Prize.FIREFIVE) {
            label = config.strings.localize("fortune_fireballs");
        } else if (awarded == Prize.FIREBALL) {
            label = config.strings.localize("fortune_fireball");
        } else if (awarded == Prize.JOKER_HORIZONTAL) {
            label = config.strings.localize("fortune_joker_row");
        } else if (awarded == Prize.JOKER_VERTICAL) {
            label = config.strings.localize("fortune_joker_column");
        } else if (awarded == Prize.FILLTUBE) {
            prize = Prize.NONE;
            label = config.strings.localize("fortune_filltube");
        } else if (awarded == Prize.CAT) {
            label = config.strings.localize("fortune_precious");
        } else {
            label = "";
        }
        // The wheel images fade out over 0.3 s. After that same 0.3 s the whole popup fades for
        // one second, the prize takes effect and its message shows, and the group is hidden.
        wheel.addAction(Actions.fadeOut(0.3f));
        innerWheel.addAction(Actions.fadeOut(0.3f));
        addAction(Actions.sequence(Actions.delay(0.3f), Actions.fadeOut(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                if (awarded == Prize.ENERGY) {
                    screen.sparkBar.update(false);
                    config.resources.playSoundScaled(config.resources.jokerSound,
                            config.preferences.soundVolume / 10.0f, 1.5f, 0.0f);
                    config.levelController.saveGame(false);
                } else if (awarded == Prize.FILLTUBE) {
                    TubeRack tubeRack = screen.tubeRack;
                    // Because lowest starts at 99, only a tube below 99 can be picked, and the
                    // strict less-than keeps the first of several equal levels. If no tube is
                    // below 99, index stays -1 and nothing is filled. The loop runs to
                    // tubes.length but reads levels, so levels needs at least that many entries.
                    float lowest = 99.0f;
                    int index = -1;
                    // pick the emptiest tube
                    for (int i = 0; i < tubeRack.tubes.length; i++) {
                        if (tubeRack.levels[i] < lowest) {
                            index = i;
                            lowest = tubeRack.levels[i];
                        }
                    }
                    if (index != -1) {
                        tubeRack.queueFill(index + 1, 99);
                        tubeRack.update(0.1f);
                    }
                } else {
                    // Every prize except ENERGY and FILLTUBE dims the screen before the message
                    // shows.
                    screen.dimForModal(true);
                }
                config.resources.dialog.showMessage(label);
            }
        }), Actions.hide()));
    }


}
