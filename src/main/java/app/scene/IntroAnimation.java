package app.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class IntroAnimation implements Runnable {
	public final TubeStage stage;

	public IntroAnimation(TubeStage stageIn) {
		this.stage = stageIn;
	}

	@Override
	public void run() {
		// flies a tile around the screen edges, then spins it into place over slot 11

		// This is the final scale, so the tile ends at slot 11's width. Example: width 150 and
		// tile size 60 give 2.5.
		float squareSize = stage.objekts[11].getWidth() / TubeStage.config.layout.spacing;
        Piece oldTile = TubeStage.config.levelController.placePiece(0, 12, 0, false, false, false);
        float zoom = TubeStage.config.layout.spacing * 2.5f;
        float regionWidth = oldTile.getParent().getWidth();
        float regionHeight = oldTile.getParent().getHeight();
        float tileRegionWidth = oldTile.getWidth();
        float tileRegionHeight = oldTile.getHeight();
        Vector2 animCenterPos = new Vector2(regionWidth / 2.0f - tileRegionWidth / 2.0f, regionHeight / 2.0f - tileRegionHeight / 2.0f);
        oldTile.getParent().localToStageCoordinates(animCenterPos);
        Vector2 animOffscreen = new Vector2(-zoom, -zoom);
        // The offscreen points are padded by the 2.5x tile size, so the enlarged tile starts and
        // turns fully outside the screen.
        Vector2 animOffscreen2 = new Vector2(TubeStage.config.screenWidth + zoom / 2.0f, TubeStage.config.screenHeight + zoom / 2.0f);
        Actor newTile = stage.objekts[11];
        Vector2 underScreenPosition = new Vector2(stage.tubeWidth / 2.0f, stage.tubeWidth / 2.0f);
        newTile.localToStageCoordinates(underScreenPosition);
        // slotObject's position is taken before this half-tile shift. The shifted point is the
        // flying tile's last target.
        underScreenPosition.x -= TubeStage.config.layout.spacing / 2.0f;
        underScreenPosition.y -= TubeStage.config.layout.spacing / 2.0f;
        oldTile.setPosition(animOffscreen.x, animCenterPos.y);
        oldTile.setScaleX(2.5f);
        oldTile.setScaleY(2.5f);
        stage.stage.stage.getRoot().addActor(oldTile);
        oldTile.setVisible(true);
        TubeStage.config.resources.playMoveSound(1.0f);
        // The tile makes three edge passes with a callback after each, then lands in the centre.
        // It grows to 2.6 while spinning for 4s and pauses 1.7s. It then shrinks, moves to the
        // slot while counter-rotating, scales to finalScale and waits 0.5s.
        oldTile.addAction(Actions.sequence(Actions.moveTo(animOffscreen2.y, animCenterPos.y, 1.0f), Actions.moveTo(animCenterPos.x, animOffscreen.y), Actions.run(new FadeRunnable(stage)), Actions.moveTo(animCenterPos.x, animOffscreen2.y, 1.0f), Actions.moveTo(animOffscreen.x, animOffscreen2.y), Actions.run(new VolumeTask(stage)), Actions.moveTo(animOffscreen2.x, animOffscreen.y, 1.5f), Actions.moveTo(animOffscreen2.x, animCenterPos.y), Actions.run(new ZoomInTask(stage)), Actions.moveTo(animCenterPos.x, animCenterPos.y, 1.8f, Interpolation.circleOut), Actions.run(new ResetTimerRunnable(stage)), Actions.parallel(Actions.scaleTo(2.6f, 2.6f, 4.0f, Interpolation.sineOut), Actions.rotateBy(360f, 4.0f, Interpolation.sineOut)), Actions.run(new ShowLastObjectTask(stage, oldTile)), Actions.delay(1.7f), Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 1.0f, Interpolation.sineIn), Actions.moveTo(underScreenPosition.x, underScreenPosition.y, 1.0f, Interpolation.circleOut), Actions.rotateBy(-360f, 1.0f, Interpolation.sineOut)), Actions.scaleTo(squareSize, squareSize, 1.0f, Interpolation.circleIn), Actions.delay(0.5f), Actions.hide()));
	}
}
