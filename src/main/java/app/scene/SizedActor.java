package app.scene;

import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Vector2;

public class SizedActor extends StarNode {
	public final GridPoint2 gridSize;
	public final Vector2 offset;
	public SizedActor(float squareSize, int colIn, int rowIn, float offsetX, float offsetY) {
		super(squareSize, StarNode.config.preferences.objectStyle, colIn, rowIn);
		gridSize = new GridPoint2(colIn, rowIn);
		offset = new Vector2(offsetX, offsetY);
		// The position is also the starting position. The cell stays in gridPosition.
		setPosition(offsetX, offsetY);
	}
}
