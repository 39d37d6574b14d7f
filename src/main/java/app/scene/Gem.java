/*
 * Board piece drawn in the preferred object style. It keeps its cell in gridPosition and its pixel
 * start point in position, both fixed at construction.
 */
package app.scene;

import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Vector2;

public class Gem extends Piece {
	public final GridPoint2 gridPosition;
	public final Vector2 position;
	public Gem(float squareSize, int colIn, int rowIn, float offsetX, float offsetY) {
		super(squareSize, Piece.config.preferences.objectStyle, colIn, rowIn);
		gridPosition = new GridPoint2(colIn, rowIn);
		position = new Vector2(offsetX, offsetY);
		// The position is also the starting position. The cell stays in gridPosition.
		setPosition(offsetX, offsetY);
	}
}
