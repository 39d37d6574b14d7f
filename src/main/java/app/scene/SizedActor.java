package app.scene;

public class SizedActor extends TileActor {
	public final b.b.a.u.f gridSize;
	public final b.b.a.u.m offset;
	public SizedActor(float squareSize, int colIn, int rowIn, float offsetX, float offsetY) {
		super(squareSize, TileActor.CONFIG.preferences.style, colIn, rowIn);
		gridSize = new b.b.a.u.f(colIn, rowIn);
		offset = new b.b.a.u.m(offsetX, offsetY);
		// The offset becomes the starting position. The cell stays in gridSize.
		a(offsetX, offsetY);
	}
}
