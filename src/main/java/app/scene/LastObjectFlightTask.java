/*
 * Runnable that stages the arrival of the last object over slot 11 of the rack. It asks the level
 * controller for a new piece, moves it to the stage root at 2.5 times its size and runs one long
 * action sequence on it. The sequence makes edge passes with pitch-changing sound callbacks, spins
 * the piece at the centre of its former parent and runs ShowLastObjectTask. It then moves the
 * piece onto slot 11 and scales it to match that slot's width before hiding it.
 */
package app.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class LastObjectFlightTask implements Runnable {
	public final TubeRack rack;

	public LastObjectFlightTask(TubeRack rack) {
		this.rack = rack;
	}

	@Override
	public void run() {
		// flies a tile around the screen edges, then spins it into place over slot 11

		// This is the final scale, so the tile ends at slot 11's width. Example: width 150 and
		// tile size 60 give 2.5.
		float finalScale = rack.objects[11].getWidth() / TubeRack.config.layout.spacing;
        Piece piece = TubeRack.config.levelController.placePiece(0, 12, 0, false, false, false);
        float enlargedSize = TubeRack.config.layout.spacing * 2.5f;
        // These parent reads and the stage conversion below must come before addActor moves the
        // piece, because after that its parent is the stage root.
        float regionWidth = piece.getParent().getWidth();
        float regionHeight = piece.getParent().getHeight();
        float tileRegionWidth = piece.getWidth();
        float tileRegionHeight = piece.getHeight();
        // Example: a parent 600 by 800 and a tile 60 by 60 give a local centre of 270, 370, which
        // the next line converts to stage coordinates.
        Vector2 animCenterPos = new Vector2(regionWidth / 2.0f - tileRegionWidth / 2.0f, regionHeight / 2.0f - tileRegionHeight / 2.0f);
        piece.getParent().localToStageCoordinates(animCenterPos);
        // With spacing 60 the enlarged tile is 150 wide, so this point is -150, -150, a full
        // enlarged tile left of and below the stage origin.
        Vector2 offscreenLow = new Vector2(-enlargedSize, -enlargedSize);
        // The offscreen points are padded by the 2.5x tile size, so the enlarged tile starts and
        // turns fully outside the screen.
        Vector2 offscreenHigh = new Vector2(TubeRack.config.screenWidth + enlargedSize / 2.0f, TubeRack.config.screenHeight + enlargedSize / 2.0f);
        Actor slotObject = rack.objects[11];
        // The point starts tubeWidth/2 inside slot 11 on both axes, so with tubeWidth 80 it is 40,
        // 40 locally before it is converted to stage coordinates.
        Vector2 slotPosition = new Vector2(rack.tubeWidth / 2.0f, rack.tubeWidth / 2.0f);
        slotObject.localToStageCoordinates(slotPosition);
        // slotObject's position is taken before this half-tile shift. The shifted point is the
        // flying tile's last target.
        slotPosition.x -= TubeRack.config.layout.spacing / 2.0f;
        slotPosition.y -= TubeRack.config.layout.spacing / 2.0f;
        // The piece starts left of the screen at centre height and is enlarged before it becomes
        // visible.
        piece.setPosition(offscreenLow.x, animCenterPos.y);
        piece.setScaleX(2.5f);
        piece.setScaleY(2.5f);
        rack.screen.stage.getRoot().addActor(piece);
        piece.setVisible(true);
        TubeRack.config.resources.playMoveSound(1.0f);
        // The tile makes three edge passes with a callback after each, then lands in the centre.
        // It grows to 2.6 while spinning for 4s and pauses 1.7s. It then shrinks, moves to the
        // slot while counter-rotating, scales to finalScale and waits 0.5s.
        piece.addAction(Actions.sequence(Actions.moveTo(offscreenHigh.y, animCenterPos.y, 1.0f), Actions.moveTo(animCenterPos.x, offscreenLow.y), Actions.run(new MoveSoundPitch80Task(rack)), Actions.moveTo(animCenterPos.x, offscreenHigh.y, 1.0f), Actions.moveTo(offscreenLow.x, offscreenHigh.y), Actions.run(new MoveSoundPitch90Task(rack)), Actions.moveTo(offscreenHigh.x, offscreenLow.y, 1.5f), Actions.moveTo(offscreenHigh.x, animCenterPos.y), Actions.run(new MoveSoundPitch70Task(rack)), Actions.moveTo(animCenterPos.x, animCenterPos.y, 1.8f, Interpolation.circleOut), Actions.run(new MoveSoundPitch100Task(rack)), Actions.parallel(Actions.scaleTo(2.6f, 2.6f, 4.0f, Interpolation.sineOut), Actions.rotateBy(360f, 4.0f, Interpolation.sineOut)), Actions.run(new ShowLastObjectTask(rack, piece)), Actions.delay(1.7f), Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 1.0f, Interpolation.sineIn), Actions.moveTo(slotPosition.x, slotPosition.y, 1.0f, Interpolation.circleOut), Actions.rotateBy(-360f, 1.0f, Interpolation.sineOut)), Actions.scaleTo(finalScale, finalScale, 1.0f, Interpolation.circleIn), Actions.delay(0.5f), Actions.hide()));
	}
}
