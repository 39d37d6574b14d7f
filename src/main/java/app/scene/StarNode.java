package app.scene;

public class StarNode extends Marker {
    public static final GameConfig game = GameConfig.SingletonHolder.INSTANCE;
    public final float baseSize;
    public boolean isActivated;
    public int level;
    public int kind;
    public int catIndex;

    public StarNode(float size) {
        // Takes its kind from the current game mode and uses grid position (-1, -1).
        this(size, game.preferences.gameMode, -1, -1);
    }

    public void spinAndCollect(int index, int level, float duration) {
        game.game.playRotateSound();
        loadStarTexture(level);
        c(0.0F);
        a(a.d.b.a_2.b(
                a.d.b.a_2.b(-360.0F, duration / 1.05f, b.b.a.u.g.h_3),
                a.d.b.a_2.a(new StarCellRunnable(this, index))));
    }

    public void loadStarTexture(int level) {
        // -1 means the node's current level.
        if (level == -1) level = this.level;
        s.b(b.b.a.s.a_2.e);
        // In mode 0, level 100 lowers the green channel by 0.25 per step of catIndex passed
        // through b.b.a.u.h.a.
        if (game.preferences.gameMode == 0 && this.level == 100) {
            c(1, 1 - 0.25f * b.b.a.u.h.a(catIndex, 0, 4), 1, 1);
        }
        b.b.a.s.r.a_2<b.b.a.s.r.o.b_2> animation = AnimationFactory.createAnimationById(level, kind);
        if (animation != null) {
            setAnimation(animation);
        } else {
            // The static fallback clears any animation and resets stateTime.
            this.animation = null;
            stateTime = 0;
            setRegion(game.game.loadObjectTexture(level, kind));
        }
        // Level 170 with catIndex below 5 overrides the region with "cat" frames 1 to 5.
        if (this.level == 170 && catIndex < 5) {
            setRegion(game.game.textureManager.a("cat", catIndex + 1));
        }
    }

    public void markSolved(int cellIndex) {
        // The tile gets this node's stateTime so its animation continues from the same point.
        game.ads.tiles[cellIndex].stateTime = stateTime;
        game.ads.tiles[cellIndex].b(true);
        h_3 = false;
    }

    public StarNode(float size, int kind, int x, int y) {
        super(GameConfig.SingletonHolder.INSTANCE.game.textureManager.a("nothing", -1));
        // The gap is 2.5% of the cell, or size/28 for kind 2. Size 56 in kind 2 gives a gap of 2,
        // a 54 box and a 1 offset, so x = 1 lands at 57.
        float starSize = 0.025f * size;
        if (kind == 2) starSize = size / 28;
        level = 0;
        this.kind = kind;
        baseSize = size - starSize;
        b(0, 0, baseSize, baseSize);
        a(1);
        starSize = starSize / 2;
        a(x * size + starSize, y * size + starSize);
        g_3 = b.b.a.x.a.i.disabled;
        h_3 = false;
        setInsets(0.025f, 0.025f, false, 0.5f);
    }

    public void spinOut(final int level, float duration) {
        // Every phase uses duration / 1.05, so the spin ends slightly sooner than the given
        // duration.
        float localDuration = duration / 1.05f;
        game.game.playRotateSound();
        loadStarTexture(level);
        a(a.d.b.a_2.b(
                a.d.b.a_2.a(
                        a.d.b.a_2.b(-360.0F, localDuration, b.b.a.u.g.h_3),
                        a.d.b.a_2.a(0.5f, localDuration / 2, b.b.a.u.g.k)
                ),
                a.d.b.a_2.b(localDuration / 2.1f, b.b.a.u.g.k),
                a.d.b.a_2.b()));
    }
}
