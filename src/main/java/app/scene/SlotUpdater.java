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
		game.levels[i].setState(-1);
		game.config.resources.playBottleSound(j);
	}
}
