package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.Iterator;
import java.util.Random;

/**
 * Closing scene: the stars of every level light up one after another, the
 * outro captions follow, and the cat walks in, turns lucky and walks out again.
 */
public class OutroScene extends LevelCompleteScreen {
    /**
     * Public so the scheduled runnable in onContinue can swap its sprite; it starts off-screen on
     * the right and only moves once onContinue runs.
     */
    public final AnimatedImage catActor;

    public OutroScene(MainGame game) {
        super(game, BaseScreen.SceneId.SCENE_STARS_OUTRO);
        // Both buttons start hidden; onContinue shows moreButton again at delay + 12 seconds,
        // after the cat has turned lucky.
        menuButton.setVisible(false);
        moreButton.setVisible(false);

        titleLabel.setText(BaseScreen.config.strings.localize(" "));
        titleLabel.setVisible(true);
        showTitle(BaseScreen.config.strings.localize("outro1"), 7f);
        showTitle(" ", 12f);

        // The cat keeps acting while the constellation view is hidden, but it is drawn only while
        // that view is visible.
        catActor = new AnimatedImage(BaseScreen.config.resources.loadTexture("cat_sad", -1)) {
            @Override
            public void draw(Batch batch, float parentAlpha) {
                if (!BaseScreen.config.constellationView.visible) {
                    return;
                }
                super.draw(batch, parentAlpha);
            }
        };
        // Width of 11 units, height scaled to keep the aspect ratio.
        catActor.setSize(BaseScreen.config.unitSize * 11f, catActor.getHeight() / (catActor.getWidth() / (BaseScreen.config.unitSize * 11f)));
        // An x of screenWidth puts the cat's left edge at the right screen edge, so it starts just
        // out of view, 6 units above the bottom of sideBounds.
        catActor.setPosition(BaseScreen.config.screenWidth, BaseScreen.config.unitSize * 6f + BaseScreen.config.layout.sideBounds.y);
        stage.getRoot().addActor(catActor);
    }

    @Override
    public void enableBack() {
        // Instead of the base behaviour, this override only scrolls back to the constellation
        // view's current node.
        scrollToNode(BaseScreen.config.constellationView.currentIndex);
    }

    @Override
    public int getStarLimit() {
        // The limit is the total piece count from resources, not a per-level value.
        return BaseScreen.config.resources.totalPieces;
    }

    @Override
    public void onContinue() {
        // One flag per node index, so a node index from indexOfConstellation must stay below 90.
        final boolean[] soundPlayed = new boolean[90];
        // The fixed seed gives the same star colours on every run, while the spin amounts come
        // from MathUtils and can differ each time.
        Random random = new Random(1981);
        scrollToNode(0);
        moveMoon(0f, 10f);
        revealScenery(0f);
        float delay = 0.4f;
        int revealCount = 0;
        // Visits 30 columns of 3 rows: names j*30+i takes levels i, i+30 and i+60 in turn.
        for (int i = 0; i < 30; i++) {
            for (int j = 0; j < 3; j++) {
                final int nodeIndex = BaseScreen.config.constellationView.indexOfConstellation(BaseScreen.config.resources.sceneOrder.get(j * 30 + i));
                // Each level starts one third of a second after the previous one, so after 90
                // levels delay is 0.4 + 90/3 = 30.4 seconds, the base for every later caption and
                // cat step.
                delay += 0.33333334f;
                // revealCount counts levels already revealed, so revealIndex runs 0 to 89.
                Iterator<Image> it = BaseScreen.config.constellationView.nodes.get(nodeIndex).starActors.iterator();
                while (it.hasNext()) {
                    Actor actor = it.next();
                    // Each channel falls between 0.5 and 1, so the tint is always a light colour.
                    float red = random.nextFloat() / 2f + 0.5f;
                    float green = random.nextFloat() / 2f + 0.5f;
                    float blue = random.nextFloat() / 2f + 0.5f;
                    // This scale makes the star 12 units wide. It grows for 0.4 s and shrinks back
                    // for 0.4 s, which ends before the 1 s spin and colour change.
                    float scale = BaseScreen.config.unitSize * 12f / actor.getWidth();
                    final int revealIndex = revealCount;
                    actor.addAction(Actions.sequence(Actions.delay(delay), Actions.parallel(Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // Play the reveal sound once per level, rising in pitch and panning left to right.
                            if (!soundPlayed[nodeIndex]) {
                                soundPlayed[nodeIndex] = true;
                                // With 90 constellations, revealIndex 45 gives pitch 0.2/90*45 +
                                // 0.7 = 0.8 and pan 2/90*45 - 1 = 0, the centre of the sweep.
                                BaseScreen.config.resources.playSoundScaled(
                                    BaseScreen.config.resources.popSound,
                                    BaseScreen.config.preferences.soundVolume / 10f,
                                    0.2f / BaseScreen.config.constellationView.constellations.size * revealIndex + 0.7f,
                                    2f / BaseScreen.config.constellationView.constellations.size * revealIndex + -1f
                                );
                            }
                        }
                    }), Actions.rotateBy(MathUtils.random() * 360f + 360f, 1f), Actions.color(new Color(red, green, blue, 1f), 1f), Actions.sequence(Actions.scaleTo(scale, scale, 0.4f, Interpolation.sineOut), Actions.scaleTo(1f, 1f, 0.4f, Interpolation.sineOut)))));
                }
                revealCount++;
            }
        }
        // This invisible group acts as a timeline. Its x is tweened, and each frame act copies
        // that x into the scroll pane, so the view pans with the reveal.
        Actor scrollDriver = new Group() {
            @Override
            public void act(float delta) {
                super.act(delta);
                if (isVisible()) {
                    OutroScene.this.scrollPane.setScrollX(getX());
                }
            }
        };
        stage.getRoot().addActor(scrollDriver);
        // The 30 s pan across sideBounds.width starts at 2.4 s, so it spans most of the 0.4 to
        // 30.4 s reveal. Removing the actor then stops it writing the scroll position.
        scrollDriver.addAction(Actions.sequence(Actions.delay(2.4f), Actions.moveBy(BaseScreen.config.layout.sideBounds.width, 0f, 30f, Interpolation.linear), Actions.removeActor()));
        stage.getRoot().addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Runs one second in, and the index returned by highlight is stored back for the
                // next call.
                OutroScene.this.selectedIndex = BaseScreen.config.constellationView.highlight(OutroScene.this.selectedIndex, true);
            }
        })));
        titleLabel.setText(BaseScreen.config.strings.localize(" "));
        titleLabel.setVisible(true);
        // With delay at 30.4, the captions come at 34.4, 40.4, 44.4 and 48.4 seconds.
        showTitle(BaseScreen.config.strings.localize("outro2"), 4f + delay);
        showTitle(BaseScreen.config.strings.localize("outro3"), delay + 10f);
        showTitle(BaseScreen.config.strings.localize("outro4"), 14f + delay);
        showTitle(BaseScreen.config.strings.localize("outro5"), 18f + delay);
        // The left edge lands at centre minus width/1.8, so the cat's middle sits width/18 left of
        // screen centre.
        catActor.addAction(Actions.sequence(Actions.delay(delay + 2f), Actions.moveTo((BaseScreen.config.screenWidth / 2f) - (catActor.getWidth() / 1.8f), catActor.getY(), 1f, Interpolation.sineOut)));
        // This fires two seconds after the cat starts walking in, one second after it has stopped.
        stage.getRoot().addAction(Actions.sequence(Actions.delay(delay + 2f + 2f), Actions.run(new Runnable() {
            @Override
            public void run() {
                BaseScreen.config.resources.playSoundScaled(BaseScreen.config.resources.jokerSound, BaseScreen.config.preferences.soundVolume / 5f, 1.4f, 0f);
                OutroScene.this.catActor.setSprite(BaseScreen.config.resources.loadTexture("cat_lucky", -1));
            }
        })));
        // At delay + 14 the cat slides back to x = screenWidth, off the right edge again.
        catActor.addAction(Actions.sequence(Actions.delay(delay + 2f + 12f), Actions.moveTo(BaseScreen.config.screenWidth, catActor.getY(), 1f, Interpolation.sineIn)));
        // This fires two seconds before the cat leaves.
        stage.getRoot().addAction(Actions.sequence(Actions.delay(delay + 2f + 10f), Actions.run(new Runnable() {
            @Override
            public void run() {
                moreButton.setVisible(true);
                twinkleTask.run();
                fadeMoreButton(9f);
            }
        })));
    }
}
