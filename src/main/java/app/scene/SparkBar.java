/*
 * Shows the remaining moves as a vertical bar of 20 spark images, one per move. The constructor
 * stacks the sparks and places the bar. step spends a move from the shared LevelController and
 * calls update. update fades sparks to match the count, makes lit sparks pulse red below five
 * moves and plays a warning at four.
 */
package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SparkBar {

    public static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;

    public final Group group;
    public final Image[] sparks;
    public final GameScreen screen;

    public SparkBar(GameScreen screen, float areaWidth, float y, float height) {
        this.screen = screen;
        // Sparks are spaced by BAR_WIDTH / 16, e.g. spacing 10 gives BAR_WIDTH 60 and a step of
        // 3.75.
        final float BAR_WIDTH = config.layout.spacing * 6f;

        group = new Group();
        group.setTouchable(Touchable.disabled);

        // create sparks
        sparks = new Image[20];
        // Sparks are 1.4 times the bar height but no larger than one step, and each sits one step
        // above the last. With height 10 and step 3.75, the size is 3.75 and the first spark sits
        // at y -2.
        float sparkHeight = height * 1.4f;
        float sparkY = (height - sparkHeight) / 2f;
        float sparkStep = BAR_WIDTH / 16f;
        float sparkSize = Math.min(sparkHeight, sparkStep);

        float x = -(sparkHeight - height)/2f;
        for (int i = 0; i < sparks.length; i++) {
            sparks[i] = new Image(config.resources.textureManager.findRegion("emitter_spark", -1));
            sparks[i].setBounds(x, sparkY, sparkSize, sparkSize);
            // Keeps the spark's original position so update can restore it.
            sparks[i].setUserObject(new Vector2(sparks[i].getX(), sparks[i].getY()));
            sparks[i].setOrigin(1);
            sparks[i].setColor(1f, 1f, 1f, 0f);
            group.addActor(sparks[i]);

            sparkY += sparkStep;
        }

        // position group
        x = (areaWidth - sparkSize);
        // Landscape puts the bar at the right edge of the area; portrait centres it but never
        // places it left of zero.
        if (! config.isLandscape) {
            x = areaWidth / 2f - sparkSize / 2f;
            if (x < 0) x = 0f;
        }
        group.setBounds(x, y, height, BAR_WIDTH);
        group.setTransform(false);
        group.setColor(1f, 1f, 1f, 0f);
    }

    public void step() {
        LevelController controller = config.levelController;
        // Spends a move and clamps a negative count back to zero before redrawing.
        int moves = --controller.moves;
        if (moves < 16 && moves < 0)
            controller.moves = moves = 0;

        update(true);
    }

    public void update(boolean playWarning) {
        if (group.isTransform() && config.levelController.moves <= 16) {
            group.setTransform(true);
            group.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 1f, Interpolation.sineOut), SetTransformAction.obtain(false)));
        }

        for (int i = 0; i < sparks.length; i++) {
            sparks[i].clearActions();
            // Restores white tint, unit scale and the stored home position, undoing any pulse cut
            // short by clearActions. The current alpha is kept so fades continue from where they
            // were.
            sparks[i].setColor(1f, 1f, 1f, sparks[i].getColor().a);

            sparks[i].setScale(1f);
            Vector2 home = (Vector2)sparks[i].getUserObject();
            sparks[i].setPosition(home.x, home.y);

            // Sparks below the move count fade in, staggered 0.04 s per index, and the rest fade
            // out. With 3 moves, sparks 0 to 2 start fading in at 0, 0.04 and 0.08 s.
            if (i < config.levelController.moves) {
                if (sparks[i].getColor().a < 1f) {
                    sparks[i].addAction(Actions.sequence(Actions.delay(0.04f * i), Actions.fadeIn(0.2f)));
                }
            } else {
                if (sparks[i].getColor().a > 0f) {
                    sparks[i].addAction(Actions.fadeOut(0.2f));
                }
            }
            // Below five moves each lit spark waits about 0.2 s per index, then repeats a 3 s
            // cycle: wait 1 s, turn red while growing to 1.3, then return to white at size 1.
            if (i < config.levelController.moves && config.levelController.moves < 5) {
                sparks[i].addAction(Actions.sequence(Actions.delay(i * 0.19999999f),
                        Actions.forever(Actions.sequence(Actions.delay(1f), Actions.parallel(Actions.color(Color.RED, 1f), Actions.scaleTo(1.3f, 1.3f, 1f)), Actions.parallel(Actions.color(Color.WHITE, 1f), Actions.scaleTo(1f, 1f, 1f))))));
            }
        }
        screen.updateSkyFade(false);

        // Plays only on reaching exactly four moves and only when the caller asks, at a third of
        // the sound volume.
        if (playWarning && config.levelController.moves == 4) {
            config.resources.playSoundScaled(config.resources.energyWarningSound, config.preferences.soundVolume / 3f, 1f, 0f);
        }
    }

}
