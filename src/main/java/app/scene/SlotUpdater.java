package app.scene;

public class SlotUpdater implements Runnable{

	public final SessionData game;
	public final int i;
	public final int j;

	public SlotUpdater(SessionData data, int i, int j){
		this.game = data;
		this.i = i;
		this.j = j;
	}

	@Override
	public void run() {
		game.slots[i].c(-1);
		game.game.assets.playSound((float) j);
	}
}
