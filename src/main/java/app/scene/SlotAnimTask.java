package app.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Animates the object of a slot. On the last level the object is shown and LastObjectFlightTask flies the new piece in; otherwise a new
 * piece is placed over the slot and plays its animation sequence.
 */
public class SlotAnimTask implements Runnable {
    public final int slot;
    public final TubeStage scene;


    public SlotAnimTask (TubeStage scene, int slot) {
        this.scene = scene;
        this.slot = slot;
    }

    @Override
    public void run() {
        GameConfig config = TubeStage.config;
        LevelController levels = config.levelController;
        if (levels.levelNumber == config.maxLevel) {
            scene.objekts[slot].setColor(1, 1, 1, 0);
            scene.objekts[slot].setVisible(true);
            scene.objekts[slot].addAction(Actions.sequence(Actions.delay(5.0f), Actions.run(
                new IntroAnimation(scene)
            ), Actions.delay(11.5f), Actions.fadeIn(1.0f, Interpolation.sineOut)));
        }
        else {
            float delta = (scene.objekts[slot].getWidth() / config.unitSize);
            Piece starCell = levels.placePiece(0, slot + 1, 0, false, false, false);
            starCell.setPosition((starCell.getParent().getWidth() / 2) - (starCell.getWidth() / 2), (starCell.getParent().getHeight() / 2) - (starCell.getHeight() / 2));
            starCell.setColor(1, 1, 1, 0);
            starCell.setScaleX(8 * delta);
            starCell.setScaleY(8 * delta);
            starCell.setVisible(true);
            // the same vector is converted in place by each call and then used for the move below
            Vector2 offset = new Vector2(-(starCell.getWidth() - scene.objekts[slot].getWidth())/2, -(starCell.getWidth()
                - scene.objekts[slot].getWidth())/2);
            scene.objekts[slot].localToStageCoordinates(offset);
            if (starCell.getParent().getParent() != null) {
                starCell.getParent().getParent().stageToLocalCoordinates(offset);
            }
            starCell.getParent().parentToLocalCoordinates(offset);
            starCell.addAction(Actions.sequence(new Action[]{
                Actions.run(new ZoomOutRunnable(scene)),
                Actions.parallel(
                    Actions.fadeIn(1.0f),
                    Actions.scaleTo(delta * 3, delta * 3, 3.0f, Interpolation.sineOut),
                    Actions.rotateBy(-720.0f, 3.0f, Interpolation.sineOut)
                ),
                Actions.run(new ZoomOutAltRunnable(scene)),
                Actions.parallel(
                    Actions.scaleTo(delta * 1.5f, delta * 1.5f, 2.0f),
                    Actions.rotateBy(-720.0f, 2.0f, Interpolation.sineOut),
                    Actions.moveTo(offset.x, offset.y, 2.0f, Interpolation.sineOut)
                ),
                Actions.run(new ShakeTask(scene)),
                Actions.scaleTo(delta * 1f, delta * 1f, 2.0f, Interpolation.swingOut),
                Actions.run(new DeferredEnable(scene, slot, starCell))
            }));
        }
    }
}
