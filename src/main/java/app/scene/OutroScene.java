package app.scene;

import java.util.Iterator;
import java.util.Random;

/**
 * Closing scene: the stars of every level light up one after another, the
 * outro captions follow, and the cat walks in, turns lucky and walks out again.
 */
public class OutroScene extends LevelCompleteScreen {
    public final AnimatedActor catActor;

    public OutroScene(MainGame game) {
        super(game, BaseScreen.SceneId.SCENE_STARS_OUTRO);
        menuButton.visible = false;
        moreButton.visible = false;

        subtitleLabel.setText((CharSequence) BaseScreen.game.text.get(" "));
        subtitleLabel.visible = true;
        showText(BaseScreen.game.text.get("outro1"), 7f);
        showText(" ", 12f);

        catActor = new AnimatedActor(BaseScreen.game.game.assets.findRegion("cat_sad", -1)) {
            @Override
            public void draw(b.b.a.s.r.b_2 batch, float parentAlpha) {
                if (!BaseScreen.game.renderer.catVisible) {
                    return;
                }
                super.draw(batch, parentAlpha);
            }
        };
        // Width of 11 units, height scaled to keep the aspect ratio.
        catActor.setSize(BaseScreen.game.unit * 11f, catActor.height / (catActor.width / (BaseScreen.game.unit * 11f)));
        // Starts at x = screenWidth, just off the right edge.
        catActor.setPosition(BaseScreen.game.screenWidth, BaseScreen.game.unit * 6f + BaseScreen.game.ads.assets.size);
        stage.root.addActor(catActor);
    }

    @Override
    public void enableBack() {
        setStarCount(BaseScreen.game.renderer.starCount);
    }

    @Override
    public int getStarLimit() {
        return BaseScreen.game.game.maxLevel;
    }

    @Override
    public void onContinue() {
        // One flag per level index, so a level index from levelIndexOf must stay below 90.
        final boolean[] clickedOnce = new boolean[90];
        // A fixed seed gives the same star tints and spins on every run.
        Random random = new Random(1981);
        setStarCount(0);
        scrollTo(0f, 10f);
        showDelayed(0f);
        float delay = 0.4f;
        int window = 0;
        // Visits 30 columns of 3 rows: cats j*30+i takes levels i, i+30 and i+60 in turn.
        for (int i = 0; i < 30; i++) {
            for (int j = 0; j < 3; j++) {
                final int expectedLevelIndex = BaseScreen.game.renderer.levelIndexOf(BaseScreen.game.game.cats.get(j * 30 + i));
                // Each level starts a third of a second after the one before; after 90 levels
                // delay is 0.4 + 30 = 30.4 s.
                delay += 0.33333334f;
                // window counts levels already revealed, so revealIndex runs 0 to 89.
                final int currentWindow = window + 1;
                Iterator<b.b.a.x.a.k.e> it = BaseScreen.game.renderer.levelViews.get(expectedLevelIndex).actors.iterator();
                while (it.hasNext()) {
                    b.b.a.x.a.b_2 actor = it.next();
                    // Each channel lies in [0.5, 1), which keeps every tint light.
                    float red = random.nextFloat() / 2f + 0.5f;
                    float green = random.nextFloat() / 2f + 0.5f;
                    float blue = random.nextFloat() / 2f + 0.5f;
                    // The pulse grows each star to 12 units wide, then back to scale 1.
                    float scale = Dimens.unit * 12f / actor.width;
                    final int revealIndex = window;
                    final int currentLevelIndex = expectedLevelIndex;
                    final boolean[] clickedOnce2 = clickedOnce;
                    actor.a(((a.d.b.a_2) null).b(((a.d.b.a_2) null).a(delay), ((a.d.b.a_2) null).a(((a.d.b.a_2) null).a(new Runnable() {
                        @Override
                        public void run() {
                            // Play the reveal sound once per level, rising in pitch and panning left to right.
                            if (!clickedOnce2[currentLevelIndex]) {
                                // All actors of a level share one delay, so only the first of them
                                // plays the sound.
                                clickedOnce2[currentLevelIndex] = true;
                                BaseScreen.game.game.playSound(
                                    BaseScreen.game.game.popSound,
                                    GameState.config.audio.volume / 10f,
                                    0.2f / GameState.config.renderer.info.size * revealIndex + 0.7f,
                                    2f / GameState.config.renderer.info.size * revealIndex + -1f
                                );
                            }
                        }
                    }), ((a.d.b.a_2) null).c(((b.b.a.u.h) null).a() * 360f + 360f, 1f), ((a.d.b.a_2) null).a(new b.b.a.s.a_2(red, green, blue, 1f), 1f), ((a.d.b.a_2) null).b(((a.d.b.a_2) null).c(scale, scale, 0.4f, ((b.b.a.u.g) null).k), ((a.d.b.a_2) null).c(1f, 1f, 0.4f, ((b.b.a.u.g) null).k)))));
                }
                window = currentWindow;
            }
        }
        b.b.a.x.a.b_2 scheme = new b.b.a.x.a.e() {
            @Override
            public void a(float delta) {
                super.a(delta);
                if (visible) {
                    OutroScene.this.renderer.update(j);
                }
            }
        };
        stage.root.addActor(scheme);
        scheme.a(((a.d.b.a_2) null).b(((a.d.b.a_2) null).a(2.4f), ((a.d.b.a_2) null).a(BaseScreen.game.ads.assets.progress, 0f, 30f, ((b.b.a.u.g) null).a), ((a.d.b.a_2) null).b()));
        stage.root.a(((a.d.b.a_2) null).b(((a.d.b.a_2) null).a(1f), ((a.d.b.a_2) null).a(new Runnable() {
            @Override
            public void run() {
                OutroScene.this.x = BaseScreen.game.renderer.refresh(OutroScene.this.x, true);
            }
        })));
        subtitleLabel.setText((CharSequence) BaseScreen.game.text.get(" "));
        subtitleLabel.visible = true;
        // Captions are timed from the final delay, so they follow the last star.
        showText(BaseScreen.game.text.get("outro2"), 4f + delay);
        showText(BaseScreen.game.text.get("outro3"), delay + 10f);
        showText(BaseScreen.game.text.get("outro4"), 14f + delay);
        showText(BaseScreen.game.text.get("outro5"), 18f + delay);
        // Two seconds after the last star, the cat slides in from off the right edge to a little
        // left of centre.
        catActor.a(((a.d.b.a_2) null).b(((a.d.b.a_2) null).a(delay + 2f), ((a.d.b.a_2) null).b((BaseScreen.game.screenWidth / 2f) - (catActor.width / 1.8f), catActor.y, 1f, ((b.b.a.u.g) null).k)));
        stage.root.a(((a.d.b.a_2) null).b(((a.d.b.a_2) null).a(delay + 2f + 2f), ((a.d.b.a_2) null).a(new Runnable() {
            @Override
            public void run() {
                BaseScreen.game.game.playSound(BaseScreen.game.game.luckySound, GameState.config.audio.volume / 5f, 1.4f, 0f);
                OutroScene.this.catActor.setRegion(BaseScreen.game.game.assets.findRegion("cat_lucky", -1));
            }
        })));
        catActor.a(((a.d.b.a_2) null).b(((a.d.b.a_2) null).a(delay + 2f + 12f), ((a.d.b.a_2) null).b(BaseScreen.game.screenWidth, catActor.y, 1f, ((b.b.a.u.g) null).j)));
        // The button appears at delay+12, two seconds before the cat starts leaving.
        stage.root.a(((a.d.b.a_2) null).b(((a.d.b.a_2) null).a(delay + 2f + 10f), ((a.d.b.a_2) null).a(new Runnable() {
            @Override
            public void run() {
                moreButton.visible = true;
                continueAction.run();
                fadeMoreButton(9f);
            }
        })));
    }
}
