package app.scene;

/**
 * Row of 20 sparks showing remaining moves; spark i is lit while i < moves.
 */
public class SparkBar {

    public static final GameConfig game = GameConfig.Holder.instance;

    public final b.b.a.x.a.e group;
    public final b.b.a.x.a.k.e[] sparks;
    public final GameStage stage;

    public SparkBar(GameStage stage, float areaWidth, float y, float height) {
        this.stage = stage;
        // Sparks are spaced by BAR_WIDTH / 16, e.g. billing 10 gives BAR_WIDTH 60 and a step of
        // 3.75.
        final float BAR_WIDTH = game.purchases.billing * 6f;

        group = new b.b.a.x.a.e();
        group.g_3 = b.b.a.x.a.i.disabled;

        // create sparks
        sparks = new b.b.a.x.a.k.e[20];
        // Sparks are 1.4 times the bar height and centered on it, e.g. height 50 gives sparkY =
        // -10.
        float sparkHeight = height * 1.4f;
        float sparkY = (height - sparkHeight) / 2f;
        float sparkWdth = BAR_WIDTH / 16f;
        float sparkSize = Math.min(sparkHeight, sparkWdth);

        float x = -(sparkHeight - height)/2f;
        for (int i = 0; i < sparks.length; i++) {
            sparks[i] = new b.b.a.x.a.k.e(game.game.textureManager.findRegion("emitter_spark", -1));
            sparks[i].b(x, sparkY, sparkSize, sparkSize);
            // Keeps the spark's original size so update can restore it.
            sparks[i].t = new b.b.a.u.m(sparks[i].j, sparks[i].k_2);
            sparks[i].a(1);
            sparks[i].c(1f, 1f, 1f, 0f);
            group.b(sparks[i]);

            sparkY += sparkWdth;
        }

        // position group
        x = (areaWidth - sparkSize);
        // Landscape puts the bar at the right edge; portrait centers it, never left of 0.
        if (! game.isLandscape) {
            x = areaWidth / 2f - sparkSize / 2f;
            if (x < 0) x = 0f;
        }
        // The group is height wide and BAR_WIDTH tall because the sparks stack along y.
        group.b(x, y, height, BAR_WIDTH);
        group.y = false;
        group.c(1f, 1f, 1f, 0f);
    }

    public void step() {
        MoveController controller = game.ads;
        // Moves never go below zero here.
        int moves = --controller.moves;
        if (moves < 16 && moves < 0)
            controller.moves = moves = 0;

        update(true);
    }

    public void update(boolean dynamicFxChance) {
        if (group.y && game.ads.moves <= 16) {
            group.y = true;
            group.a(a.d.b.a_2.b(a.d.b.a_2.c(1f, 1f, 1f, b.b.a.u.g.k), ToggleAction.obtain(false)));
        }

        for (int i = 0; i < 20; i++) {
            // Each pass restores the spark to its stored size before new actions are added.
            sparks[i].i();
            sparks[i].c(1f, 1f, 1f, sparks[i].s.d);

            sparks[i].p_2 = sparks[i].q = 1f;
            b.b.a.u.m scale = (b.b.a.u.m)sparks[i].t;
            sparks[i].a(scale.a, scale.b_4);

            // Lit sparks fade in with a delay of 0.04 per index; unlit ones fade out.
            if (i < game.ads.moves) {
                if (sparks[i].s.d < 1f) {
                    sparks[i].a(a.d.b.a_2.b(a.d.b.a_2.a(0.04f * i), a.d.b.a_2.b(0.2f)));
                }
            } else {
                if (sparks[i].s.d > 0f) {
                    sparks[i].a(a.d.b.a_2.c(0.2f));
                }
            }
            // Below 5 moves, lit sparks get an extra animation staggered by 0.2 per index.
            if (i < game.ads.moves && game.ads.moves < 5) {
                sparks[i].a(a.d.b.a_2.b(a.d.b.a_2.a(i * 0.19999999f),
                        a.d.b.a_2.a(a.d.b.a_2.b(a.d.b.a_2.a(1f), a.d.b.a_2.a(a.d.b.a_2.a(b.b.a.s.a_2.E, 1f), a.d.b.a_2.c(1.3f, 1.3f, 1f)), a.d.b.a_2.a(a.d.b.a_2.a(b.b.a.s.a_2.e, 1f), a.d.b.a_2.c(1f, 1f, 1f))))));
            }
        }
        stage.updateSkyFade(false);

        // The alert sounds only when moves are exactly 4, at a third of the set volume.
        if (dynamicFxChance && game.ads.moves == 4) {
            game.game.playSound(game.game.alertSound, GameScreen.shared.soundSettings.volume / 3f, 1f, 0f);
        }
    }

}
