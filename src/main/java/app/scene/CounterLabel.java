package app.scene;

public class CounterLabel extends b.b.a.x.a.k.e {

	public static final GameConfig game = GameConfig.Holder.instance;

	public CounterLabel(float size)
	{	super( game.game.textureManager.getRegion("counter",4));
		// Size 12 passes 4 and 1 (a third, then a quarter of that).
		size/=3.0f;
		b(size,size/4.0f);
		a(1);
		h_3 = false;
	}

}
