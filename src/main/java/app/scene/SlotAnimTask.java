package app.scene;

import a.d.b.a_2;
import b.b.a.u.g;
import b.b.a.u.m;

/**
 * Animates the objekt of a slot. On the last level the objekt is shown and a message action is run; otherwise a new
 * piece is placed over the slot and plays its animation sequence.
 */
public class SlotAnimTask implements Runnable {
    public final int slot;
    public final TubeStage scene;


    public SlotAnimTask (TubeStage scene, int slot) {
        this.scene = scene;
        this.slot = slot;
    }

    @Override
    public void run() {
        GameConfig config = TubeStage.config;
        LevelController levels = config.levels;
        if (levels.level.number == config.maxLevel) {
            scene.objekts[slot].c(1, 1, 1, 0);
            scene.objekts[slot].b(true);
            scene.objekts[slot].a(a_2.b(a_2.a(5.0f), a_2.a(
                new MessageAction(scene)
            ), a_2.a(11.5f), a_2.a(1.0f, g.k)));
        }
        else {
            float delta = (scene.objekts[slot].l_2 / config.purchases.unit);
            StarNode starCell = levels.placePiece(0, slot + 1, 0, false, false, false);
            starCell.a((starCell.b_4.l_2 / 2) - (starCell.l_2 / 2), (starCell.b_4.m / 2) - (starCell.m / 2));
            starCell.c(1, 1, 1, 0);
            starCell.p_2 = 8 * delta;
            starCell.q = 8 * delta;
            starCell.h_3 = true;
            // the same vector is converted in place by each call and then used for the move below
            m offset = new m(-(starCell.l_2 - scene.objekts[slot].l_2)/2, -(starCell.l_2
                - scene.objekts[slot].l_2)/2);
            scene.objekts[slot].a(offset);
            if (starCell.b_4.b_4 != null) {
                starCell.b_4.b_4.c(offset);
            }
            (starCell.b_4).b(offset);
            starCell.a(a_2.a(new b.b.a.x.a.a_2[]{
                a_2.a(new ZoomOutRunnable(scene)),
                a_2.a(
                    a_2.b(1.0f),
                    a_2.c(delta * 3, delta * 3, 3.0f, g.k),
                    a_2.b(-720.0f, 3.0f, g.k)
                ),
                a_2.a(new ZoomOutAltRunnable(scene)),
                a_2.a(
                    a_2.c(delta * 1.5f, delta * 1.5f, 2.0f),
                    a_2.b(-720.0f, 2.0f, g.k),
                    a_2.b(offset.a, offset.b_4, 2.0f, g.k)
                ),
                a_2.a(new ShakeTask(scene)),
                a_2.c(delta * 1f, delta * 1f, 2.0f, g.r),
                a_2.a(new DeferredEnable(scene, slot, starCell))
            }));
        }
    }
}
