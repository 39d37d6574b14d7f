package app.scene;

public class LockIcon extends b.b.a.x.a.k.e {

	public static final GameConfig game = GameConfig.SingletonHolder.INSTANCE;

	public LockIcon(float podSize, b.b.a.u.f podIndex, b.b.a.u.m podXY) {
	  super(lockRegion(podIndex));
	  
	  b(podXY.a, podXY.b_4, podSize, podSize);
	  a(1);
	  h_3 = false;
	}

	public static b.b.a.s.r.p lockRegion(b.b.a.u.f coord) {
	  if (game.preferences.gameMode == 1) {
	    int col = coord.a;
	    int row = coord.b_4;
	    // Cells whose column and row parity differ use "lock2". For example, (1,0) gives lock2 and
	    // (1,1) gives lock.
	    String file = "lock" + ((col % 2 != (row % 2 == 0 ? 0 : 1)) ? "2" : "");
	    return game.game.loadTextureNoScale(file);
	  } else
	    return game.game.textureManager.a("lock", -1);
	}
}
