package app.scene;

import a.d.b.a_2;

/**
 * Task run for a single tile. Before stage 23 it gives the tile the "objekt" region picked from the current level's
 * ids, otherwise it applies the duration and plays a scale animation followed by a colour callback.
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
            b.b.a.y.m objektIds = owner.game.levels.level.objektIds;
            int sequence = objektIds.d(slot % objektIds.b_4) + 1;
            actor.setRegion(owner.game.game.atlas.a("objekt", sequence));
        } else {
            actor.setDuration(duration);
            actor.a(a_2.b(a_2.c(1.0f, 1.0f, 0.3f), a_2.a(new StarCellRunnable(actor, color))));
        }
    }
}
