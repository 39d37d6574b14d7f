/*
 * Runnable that animates the object in one tube rack slot. On the last level, it fades in the
 * slot's own object after a long delay and schedules LastObjectFlightTask partway through. On
 * other levels, it places a new piece, enlarges it, and runs it through a seven-second sequence of
 * spins, shrinks and a move onto the slot object, with a sound task at each stage.
 * ShowSlotObjectTask takes over at the end.
 */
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
    public final TubeRack rack;


    public SlotAnimTask (TubeRack rack, int slot) {
        this.rack = rack;
        this.slot = slot;
    }

    @Override
    public void run() {
        GameConfig config = TubeRack.config;
        LevelController levelController = config.levelController;
        if (levelController.levelNumber == config.maxLevel) {
            rack.objects[slot].setColor(1, 1, 1, 0);
            rack.objects[slot].setVisible(true);
            // LastObjectFlightTask runs 5 s in; the object then starts fading in at 16.5 s and is
            // fully opaque at 17.5 s.
            rack.objects[slot].addAction(Actions.sequence(Actions.delay(5.0f), Actions.run(
                new LastObjectFlightTask(rack)
            ), Actions.delay(11.5f), Actions.fadeIn(1.0f, Interpolation.sineOut)));
        }
        else {
            // The scale relates the slot object's width to one unit; for example, a 50-wide object
            // with unitSize 100 gives 0.5, so the piece starts at scale 4 and ends at 0.5.
            float scale = (rack.objects[slot].getWidth() / config.unitSize);
            Piece piece = levelController.placePiece(0, slot + 1, 0, false, false, false);
            // The piece starts centred in its parent before it moves onto the slot object.
            piece.setPosition((piece.getParent().getWidth() / 2) - (piece.getWidth() / 2), (piece.getParent().getHeight() / 2) - (piece.getHeight() / 2));
            piece.setColor(1, 1, 1, 0);
            piece.setScaleX(8 * scale);
            piece.setScaleY(8 * scale);
            piece.setVisible(true);
            // the same vector is converted in place by each call and then used for the move below
            Vector2 offset = new Vector2(-(piece.getWidth() - rack.objects[slot].getWidth())/2, -(piece.getWidth()
                - rack.objects[slot].getWidth())/2);
            // The offset starts in the slot object's local space and ends in the space of the
            // piece's parent, which is the space moveTo expects.
            rack.objects[slot].localToStageCoordinates(offset);
            if (piece.getParent().getParent() != null) {
                piece.getParent().getParent().stageToLocalCoordinates(offset);
            }
            piece.getParent().parentToLocalCoordinates(offset);
            // The stages last 3 s, 2 s and 2 s. The negative rotations turn the piece twice per
            // stage. The swingOut in the last scale overshoots before it settles at the slot
            // object's size.
            piece.addAction(Actions.sequence(new Action[]{
                Actions.run(new MoveSoundPitch50Task(rack)),
                Actions.parallel(
                    Actions.fadeIn(1.0f),
                    Actions.scaleTo(scale * 3, scale * 3, 3.0f, Interpolation.sineOut),
                    Actions.rotateBy(-720.0f, 3.0f, Interpolation.sineOut)
                ),
                Actions.run(new MoveSoundPitch50FlightTask(rack)),
                Actions.parallel(
                    Actions.scaleTo(scale * 1.5f, scale * 1.5f, 2.0f),
                    Actions.rotateBy(-720.0f, 2.0f, Interpolation.sineOut),
                    Actions.moveTo(offset.x, offset.y, 2.0f, Interpolation.sineOut)
                ),
                Actions.run(new ButtonSoundPitch150Task(rack)),
                Actions.scaleTo(scale * 1f, scale * 1f, 2.0f, Interpolation.swingOut),
                Actions.run(new ShowSlotObjectTask(rack, slot, piece))
            }));
        }
    }
}
