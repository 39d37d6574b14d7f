package app.scene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.IntArray;


/**
 * One step of a joker's spin. Before step 23 it gives the piece the "objekt" region of the frame's type, picked from
 * the current level's types; the last step gives the piece its new type, scales it back and puts it on its cell.
 */
public class ScreenEffectTask implements Runnable {
    public final int slot;
    public final StarNode actor;
    public final int duration;
    public final int color;
    public final TileRefiller owner;
    public final int stage;

    public ScreenEffectTask(TileRefiller owner, int stage, int slot, StarNode actor, int duration, int color) {
        this.owner = owner;
        this.stage = stage;
        this.slot = slot;
        this.actor = actor;
        this.duration = duration;
        this.color = color;
    }

    @Override
    public void run() {
        if (stage < 23) {
            IntArray objektIds = owner.config.levelController.level.tubes;
            int sequence = objektIds.get(slot % objektIds.size) + 1;
            actor.setSprite(owner.config.resources.textureManager.findRegion("objekt", sequence));
        } else {
            actor.loadStarTexture(duration);
            actor.addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.3f), Actions.run(new StarCellRunnable(actor, color))));
        }
    }
}
