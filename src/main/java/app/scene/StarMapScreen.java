package app.scene;

import static app.ui.actions.ActionHelper.action;
import static app.ui.actions.ActionHelper.alpha;
import static app.ui.actions.ActionHelper.color;
import static app.ui.actions.ActionHelper.delay;
import static app.ui.actions.ActionHelper.fadeIn;
import static app.ui.actions.ActionHelper.fadeOut;
import static app.ui.actions.ActionHelper.forever;
import static app.ui.actions.ActionHelper.moveBy;
import static app.ui.actions.ActionHelper.moveTo;
import static app.ui.actions.ActionHelper.parallel;
import static app.ui.actions.ActionHelper.removeActor;
import static app.ui.actions.ActionHelper.reveal;
import static app.ui.actions.ActionHelper.run;
import static app.ui.actions.ActionHelper.scaleTo;
import static app.ui.actions.ActionHelper.sequence;

import android.opengl.GLES20;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;

import java.util.concurrent.Callable;

import app.ui.actions.ActionHelper;

public class StarMapScreen extends BaseScreen {

    /**
     * Keys run from 0 up to the entry count, with each value holding {node index, star index}.
     * twinkleTask depends on that contiguity to fetch an entry with any key below size.
     * StarMapScroll refills this map once scrolling has come to rest.
     */
    public final b.b.a.y.n<int[]> starCache = new b.b.a.y.n<>(160, 0.8f);

    /** Lets a random cached on-screen star blink, then schedules itself again. */
    public Runnable twinkleTask = new Runnable() {
        @Override
        public void run() {
            // Returning here skips the reschedule at the end, so the blink loop stops until the
            // task is posted again.
            if (game.constellationView.selectedIndex < 1) {
                return;
            }
            int size = starCache.a;
            if (size > 0) {
                // Any key below size is valid, because StarMapScroll inserts keys 0, 1, 2… without
                // gaps.
                int[] entry = starCache.get(b.b.a.u.h.c(size - 1));
                int nodeIndex = entry[0];
                int starIndex = entry[1];
                LevelButton node = game.constellationView.nodes.get(nodeIndex);
                // A blink starts only when e_3.b_4 is not positive; otherwise the star is left
                // alone and only the reschedule happens.
                if (node.stars.get(starIndex).e_3.b_4 <= 0) {
                    node.stars.get(starIndex).a(sequence(
                            alpha(node.starAlphas.alphaOf(starIndex) / 3.0f, 0.2f),
                            delay(b.b.a.u.h.b(0.0f, 0.2f)),
                            alpha(node.starAlphas.alphaOf(starIndex), 0.2f),
                            delay(2.0f)));
                }
            }
            // The task reposts itself through the root group, so there is one chain per start;
            // posting it twice would run two loops.
            stage.d.a(sequence(delay(b.b.a.u.h.e(0.1f)), ActionHelper.run(this)));
        }
    };

    public final b.b.a.x.a.e starStage;
    public final b.b.a.x.a.k.k scrollPane;
    public final b.b.a.x.a.k.e skyImage;
    public final b.b.a.x.a.k.e moonImage;
    public final b.b.a.x.a.e horizonGroup;
    public final ParallaxLayer[] farMountains;
    public final b.b.a.x.a.k.e[][] farMountainSprites;
    public final ParallaxLayer[] nearMountains;
    public final b.b.a.x.a.k.e[][] nearMountainSprites;
    public final b.b.a.x.a.e cloudGroup;

    public final AnimatedTextLabel titleLabel;
    public final AnimatedActor[] cloudSprites;
    public final b.b.a.s.t.c_2 renderTarget;

    public final b.b.a.s.r.p renderSprite;
    public final ParticleEffectActor waterImage;

    public final b.b.a.x.a.e constellationToggle;
    public final b.b.a.x.a.e labelToggle;

    /**
     * Toggle settings on a user selection.
     *
     * @param noAction true to only refresh the current state without toggling it
     */
    public void toggleLabels(boolean noAction) {
        // Whatever is selected is passed through highlight first, and its return value becomes the
        // new selection before any labels are refreshed.
        selectedStar = game.constellationView.highlight(selectedStar, true);
        ConstellationView view = game.constellationView;
        // cycle: hidden -> labels -> alternative labels -> hidden
        if (!noAction) {
            if (ConstellationView.showLabels) {
                if (ConstellationView.useAltName) {
                    ConstellationView.useAltName = false;
                    ConstellationView.showLabels = false;
                } else {
                    ConstellationView.useAltName = true;
                }
            } else {
                ConstellationView.showLabels = true;
                ConstellationView.useAltName = false;
            }
        }
        // Only nodes up to highlightIndex are touched, and of those only the visible ones.
        for (int i = 0; i <= view.highlightIndex; i++) {
            if (view.nodes.get(i).visible) {
                view.refreshLabel(i);
                view.nodes.get(i).setColor(1, 1, 1, 0.6f);
                view.nodes.get(i).label.h_3 = ConstellationView.showLabels;
            }
        }

        // update the label text
        float duration = noAction ? 0f : 0.3f;
        // The text is swapped between fadeOut and fadeIn so it changes while the button is faded.
        // With noAction both durations are 0, so the swap is immediate.
        labelToggle.a(sequence(fadeOut(duration), run(new Runnable() {
            @Override
            public void run() {
                if (ConstellationView.showLabels) {
                    if (ConstellationView.useAltName)
                        ((ButtonLabel) labelToggle.u.get(1)).setText(game.audio.getString("level_hide_labels"));
                    else
                        ((ButtonLabel) labelToggle.u.get(1)).setText(game.audio.getString("level_show_local_labels"));
                } else {
                    ((ButtonLabel) labelToggle.u.get(1)).setText(game.audio.getString("level_show_labels"));
                }
            }
        }), fadeIn(duration)));
    }

    /**
     * Toggle settings on a user selection.
     *
     * @param noAction true to only refresh the current state without toggling it
     */
    public void toggleConstellation(boolean noAction) {
        selectedStar = game.constellationView.highlight(selectedStar, true);
        ConstellationView view = game.constellationView;
        if (!noAction) {
            // Flips the flag; calling with noAction only brings the button text in line with the
            // current value.
            ConstellationView.showStars ^= true;
        }
        for (int i = 0; i <= view.highlightIndex; i++) {
            if (view.nodes.get(i).visible)
                view.nodes.get(i).animateConstellation = false;
        }
        float duration = noAction ? 0f : 0.3f;
        constellationToggle.a(sequence(fadeOut(duration), run(new Runnable() {
            @Override
            public void run() {
                if (ConstellationView.showStars) {
                    ((ButtonLabel) constellationToggle.u.get(1)).setText(game.audio.getString("level_hide_constellation"));
                } else  {
                    ((ButtonLabel) constellationToggle.u.get(1)).setText(game.audio.getString("level_show_constellation"));
                }
            }
        }), fadeIn(duration)));
    }

    public final float skyHeight = game.purchases.screenBounds.b_4;

    public int frameCounter = 0;

    public int selectedStar = -1;


    public StarMapScreen(RenderContext context, SceneId id) {
        super(context, id);
        // The static display flags are reset only for these four scene ids; other scenes keep the
        // state left by the previous screen.
        if (id == SceneId.SCENE_STARS_INTRO || id == SceneId.SCENE_STARS_OUTRO ||
                id == SceneId.SCENE_STARS_LEVEL || id == SceneId.SCENE_STARS_NEW) {
            ConstellationView.showStars = false;
            ConstellationView.showLabels = false;
            ConstellationView.useAltName = false;
        }
        ConstellationView view = game.constellationView;
        view.shapeRenderer = context.shapeRenderer;
        view.sceneId = sceneId;
        view.drawEnabled = true;
        // Nodes are rebuilt only when needsRebuild is set or no nodes exist yet; otherwise the
        // existing ones just get their label and constellation animation switched off.
        if (!ConstellationView.needsRebuild && view.nodes != null) {
            for (int i = 0; i < view.levelInfos.b_4; i++) {
                view.nodes.get(i).label.h_3 = false;
                view.nodes.get(i).animateConstellation = false;
            }
        } else {
            b.b.a.s.t.r renderer = view.shapeRenderer;
            Matrix4 matrix = new Matrix4();
            b.b.a.q.a.j graphics = (b.b.a.q.a.j) Gdx.graphics;
            matrix.a(0.0f, 0.0f, graphics.b_4, graphics.c_4);
            renderer.c.b(matrix);
            renderer.b_4 = true;
            ConstellationView.needsRebuild = false;
            int levelCount = view.levelInfos.b_4;
            if (view.nodes != null) {
                for (int i = 0; i < levelCount; i++) {
                    // Old nodes are reset and released before the array is replaced.
                    view.nodes.get(i).reset();
                    view.nodes.get(i).release();
                }
            }
            view.lineWidth = ConstellationView.game.unitSize / 10.0f;
            view.nodes = new b.b.a.y.a_2<>(true, levelCount);
            for (int i = 0; i < levelCount; i++) {
                LevelButton node = new LevelButton(i, ConstellationView.starOffset, ConstellationView.starScale,
                        view.levelInfos.get(i).name, view.parsePoints(view.levelInfos.get(i).starData),
                        view.parsePoints(view.levelInfos.get(i).lineData));
                view.nodes.add(node);
            }
            // lay the constellations out in rows of 30, every odd column shifted down
            float columnWidth = ConstellationView.starOffset;
            // The row height is at least the column width, or a third of the height above the
            // ground if that is larger. Example: columnWidth 100 with 600 − 120 available gives
            // rowHeight 160.
            float rowHeight = Math.max(columnWidth, (ConstellationView.game.purchases.screenBounds.d
                    - ConstellationView.game.purchases.groundHeight) / 3.0f);
            float nodeWidth = columnWidth * 1.0f;
            // With the numbers above, nodeWidth is 100, oddShift is 30 and halfNode is 50, so odd
            // columns sit 30 below the even ones.
            float oddShift = (rowHeight - nodeWidth) / 2.0f;
            float halfNode = nodeWidth / 2.0f;
            float starScale = ConstellationView.starScale;
            float startX = starScale * 1.5f + (columnWidth / 2.0f - halfNode);
            float startY = ConstellationView.game.purchases.screenBounds.b_4 - ConstellationView.game.purchases.viewBounds.b_4
                    + ConstellationView.game.purchases.screenBounds.d - rowHeight / 2.0f - halfNode - starScale / 2.0f;
            view.labelScale = nodeWidth / (ConstellationView.game.assets.font.a.a.i * 6.5f);
            int column = 0;
            int row = 0;
            for (int i = 0; i < ConstellationView.game.assets.starIds.b_4; i++) {
                float x = column * columnWidth + startX;
                float y = startY - row * rowHeight + (column % 2 == 0 ? 0.0f : -oddShift);
                // The 31st id (i = 30) wraps to column 0 of the next row, one rowHeight lower.
                if (++column >= 30) {
                    row++;
                    column = 0;
                }
                int index = view.indexOf(ConstellationView.game.assets.starIds.get(i));
                // Only an index below the node count gets a position; any other index is skipped.
                if (index < view.nodes.b_4) {
                    b.b.a.u.m position = view.nodes.get(index).position;
                    position.a = x;
                    position.b_4 = y;
                }
            }
        }

        // additive blending for the stars
        starStage = new b.b.a.x.a.e() {
            @Override
            public void a(b.b.a.s.r.b_2 b_, float parentAlpha) {
                ((b.b.a.s.r.n) b_).a(770, 1, 770, 1);
                super.a(b_, parentAlpha);
                ((b.b.a.s.r.n) b_).a(770, 771, 770, 771);
            }
        };

        starStage.y = false;
        starStage.b(game.purchases.screenBounds.a, game.purchases.screenBounds.b_4, game.purchases.screenBounds.c, game.purchases.screenBounds.d);

        starStage.a(new b.b.a.x.a.g() {
            @Override
            public void b(b.b.a.x.a.f event, float x, float y, int pointer, int button) {
                b.b.a.x.a.b_2 hit = starStage.a(x, y, true);

                if (hit != null && hit.b_4 != null) {

                    int newSelection = -1;

                    // A tap counts when it lands on a LevelButton or on a direct child of one.
                    // Anything else that has a b_4 leaves the selection untouched.
                    if (hit.getClass() == LevelButton.class) {
                        newSelection = ((LevelButton) hit).index;
                    } else if (hit.b_4.getClass() == LevelButton.class) {
                        newSelection = ((LevelButton) hit.b_4).index;
                    }

                    if (newSelection != -1) {
                        // The old selection goes through highlight(…, true) first. Tapping the
                        // node that is already selected passes true as well, the same as tapping
                        // empty space.
                        if (selectedStar != -1)
                            game.constellationView.highlight(selectedStar, true);
                        selectedStar = game.constellationView.highlight(newSelection, selectedStar == newSelection);
                    }
                } else {
                    selectedStar = game.constellationView.highlight(selectedStar, true);
                }
            }

            @Override
            public boolean a(b.b.a.x.a.f event, float x, float y, int pointer, int button) {
                return true;
            }
        });

        scrollPane = new StarMapScroll(this, starStage);

        scrollPane.b(game.purchases.viewBounds.a, game.purchases.viewBounds.b_4, game.purchases.viewBounds.c, game.purchases.viewBounds.d);
        scrollPane.a(false, true);
        scrollPane.q0 = 0f;
        scrollPane.r0 = 0f;
        scrollPane.s0 = 0f;
        scrollPane.c0 = true;
        scrollPane.a(1);

        // These are the per-call horizontal drift speeds of the three fog layers built below, in
        // pixels. Example: unitSize 12 gives 0.1, 0.133 and 0.2.
        float mountainDensity[] = new float[]{game.unitSize / 120f, game.unitSize / 90f, game.unitSize / 60f};
        ParallaxLayer mountains[][] = buildMountains(game.screenWidth, skyHeight, false, mountainDensity);
        // Index 0 of the result holds the mountain layers and index 1 the fog layers, so "far"
        // means mountains and "near" means fog here.
        farMountains = mountains[0];
        farMountainSprites = new b.b.a.x.a.k.e[farMountains.length][2];
        for (int i = 0; i < farMountains.length; i++) {
            // The row is replaced by one sized to the layer's actual child count; the initial
            // length of 2 is never used.
            farMountainSprites[i] = new b.b.a.x.a.k.e[farMountains[i].u.b_4];
            for (int j = 0; j < farMountains[i].u.b_4; j++) {
                farMountainSprites[i][j] = (b.b.a.x.a.k.e) farMountains[i].u.get(j);
            }
        }
        nearMountains = mountains[1];
        nearMountainSprites = new b.b.a.x.a.k.e[nearMountains.length][2];
        for (int i = 0; i < farMountains.length; i++) {
            nearMountainSprites[i] = new b.b.a.x.a.k.e[nearMountains[i].u.b_4];
            for (int j = 0; j < nearMountains[i].u.b_4; j++) {
                nearMountainSprites[i][j] = (b.b.a.x.a.k.e) nearMountains[i].u.get(j);
            }
        }

        skyImage = new b.b.a.x.a.k.e(game.assets.atlas.a("level_sky", -1));
        skyImage.b(-8f, skyHeight, game.screenWidth + 16, (game.screenHeight - skyHeight) * 1.1f);

        AnimatedActor fogImage = new AnimatedActor(game.assets.atlas.a("level_skyfog", -1));
        fogImage.b(-8f, skyHeight, game.screenWidth + 16, game.purchases.groundHeight * 2.75f);
        fogImage.blend = true;
        fogImage.c(1, 1, 1, 0.6f);

        cloudGroup = new b.b.a.x.a.e();
        cloudGroup.a(0f, skyHeight);
        cloudGroup.b(game.purchases.screenBounds.c * 1.05f, game.purchases.screenBounds.d);
        cloudGroup.y = false;


        float smallSize = game.moonWidth;
        moonImage = new b.b.a.x.a.k.e(game.assets.getRegion(game.assets.moonRegion));
        // The height is scaled to keep the region's aspect ratio at a width of moonWidth.
        moonImage.b(smallSize, moonImage.m / (moonImage.l_2 / smallSize));
        moonImage.a(1);
        moonImage.g_3 = b.b.a.x.a.i.disabled;
        moonImage.a(game.screenWidth - 1.3f * moonImage.l_2, game.purchases.screenBounds.d / 2.1f - moonImage.m / 2f);
        cloudGroup.b(moonImage);

        // additive blending for the clouds
        horizonGroup = new b.b.a.x.a.e() {
            @Override
            public void a(b.b.a.s.r.b_2 b_, float parentAlpha) {
                ((b.b.a.s.r.n) b_).a(770, 1, 770, 1);
                super.a(b_, parentAlpha);
                ((b.b.a.s.r.n) b_).a(770, 771, 770, 771);
            }
        };
        // The clouds start fully transparent; moveCloud fades the group in when it is called with
        // upScrolled.
        horizonGroup.c(1, 1, 1, 0);
        horizonGroup.a(0f, skyHeight + game.purchases.groundHeight);
        horizonGroup.b(game.purchases.screenBounds.c * 1.4f, game.purchases.screenBounds.d - game.purchases.groundHeight);
        horizonGroup.g_3 = b.b.a.x.a.i.disabled;
        horizonGroup.y = true;
        horizonGroup.h_3 = false;

        cloudSprites = new AnimatedActor[8];
        for (int i = 0; i < cloudSprites.length; i++) {
            cloudSprites[i] = new AnimatedActor(game.assets.atlas.a("nothing", -1));
            cloudSprites[i].g_3 = b.b.a.x.a.i.disabled;
            horizonGroup.b(cloudSprites[i]);
        }

        // Only a placeholder; showTitle replaces the text before the label becomes visible.
        titleLabel = new AnimatedTextLabel("Der 1999. Stern ist aufgegangen.\na\na", game.assets.font, game.screenWidth - game.unitSize, game.assets.labelStyle);
        b.b.a.s.a_2 titleColor = b.b.a.s.a_2.y;
        titleLabel.c(titleColor.a, titleColor.b_4, titleColor.c, 0.0f);
        titleLabel.h_3 = false;
        titleLabel.g_3 = b.b.a.x.a.i.disabled;

        layoutStars(getStarLimit(), 0, game.screenWidth, game.purchases.screenBounds.d);

        // The reflection buffer covers 0.8 of the screen height.
        renderTarget = new b.b.a.s.t.c_2(b.b.a.s.j.c_2.RGB888, game.screenWidth, (int) (game.screenHeight * 0.8f), false);
        renderSprite = new b.b.a.s.r.p(renderTarget.l());
        renderSprite.a((float) (int) (skyHeight * 0.8f) / renderSprite.a.j());
        renderSprite.a(renderTarget.h.b - renderSprite.a());
        AnimatedActor water = new AnimatedActor(renderSprite);
        water.b(0, 0, game.screenWidth, b.b.a.u.h.a(skyHeight));
        water.c(0.16f, 0.8f, 1, 1);
        water.g_3 = b.b.a.x.a.i.disabled;
        water.a(2);
        waterImage = new ParticleEffectActor("water") {
            @Override
            public void a(float delta) {
                super.a(delta);
                // When j drops below 0 it is set to half of l_2, and when it passes half of l_2 it
                // is set to 0, so the effect stays within a band of half its width.
                if (j < 0)
                    f(l_2 / 2f);
                else if (j > l_2 / 2f)
                    f(0f);
            }
        };
        waterImage.setEffect(game.waterEffect);
        waterImage.b(game.screenWidth / 2f, (skyHeight / 1.1f) / 2f, 2f * game.screenWidth, skyHeight / 1.1f);
        waterImage.g_3 = b.b.a.x.a.i.disabled;

        constellationToggle = ButtonFactory.createCallbackButton(game.audio.getString("level_show_constellation"), new Callable() {
            @Override
            public Object call() {
                // While s.d is below 1, which includes the fade started by toggleConstellation,
                // the press is ignored and true is returned; a toggle only happens once the button
                // is fully shown again.
                if (constellationToggle.s.d < 1.0f) {
                    return true;
                } else {
                    toggleConstellation(false);
                    return false;
                }
            }
        });
        constellationToggle.c(1, 1, 1, 0);

        labelToggle = ButtonFactory.createCallbackButton(game.audio.getString("level_show_labels"), new Callable() {
            @Override
            public Object call() {
                if (labelToggle.s.d < 1.0f) {
                    return true;
                } else {
                    toggleLabels(false);
                    return false;
                }
            }
        });
        labelToggle.c(1, 1, 1, 0);

        showMenuButton(false);
        // Both toggles are centred on fractions of menuButton.j. Example: j = 250 gives spacing
        // 100, so the centres are at 50 for the constellation toggle and 150 for the labels
        // toggle.
        float spacing = menuButton.j / 2.5f;
        labelToggle.a(1.5f * spacing - labelToggle.l_2 / 2f, menuButton.k_2);
        constellationToggle.a(0.5f * spacing - constellationToggle.l_2 / 2f, menuButton.k_2);
        constellationToggle.h_3 = false;
        labelToggle.h_3 = false;

        fogImage.g_3 = b.b.a.x.a.i.disabled;
        cloudGroup.g_3 = b.b.a.x.a.i.disabled;
        farMountains[0].g_3 = b.b.a.x.a.i.disabled;
        farMountains[1].g_3 = b.b.a.x.a.i.disabled;
        farMountains[2].g_3 = b.b.a.x.a.i.disabled;
        nearMountains[0].g_3 = b.b.a.x.a.i.disabled;
        nearMountains[1].g_3 = b.b.a.x.a.i.disabled;
        nearMountains[2].g_3 = b.b.a.x.a.i.disabled;
        horizonGroup.g_3 = b.b.a.x.a.i.disabled;

        // These additions interleave mountain and fog layers 0, 1 and 2 between the clouds and the
        // horizon, with the buttons added last; keep this order when adding layers.
        stage.d.b(skyImage);
        stage.d.b(scrollPane);
        stage.d.b(cloudGroup);
        stage.d.b(fogImage);
        stage.d.b(farMountains[0]);
        stage.d.b(nearMountains[0]);
        stage.d.b(farMountains[1]);
        stage.d.b(nearMountains[1]);
        stage.d.b(farMountains[2]);
        stage.d.b(nearMountains[2]);
        stage.d.b(horizonGroup);
        stage.d.b(water);
        stage.d.b(waterImage);
        stage.d.b(menuButton);
        stage.d.b(constellationToggle);
        stage.d.b(labelToggle);
        menuButton.o();

        water.a(forever(sequence(scaleTo(1f, 1.05f, 3f, b.b.a.u.g.i), scaleTo(1f, 1f, 3f, b.b.a.u.g.i))));

        // Called with true so the button texts match the flags that were possibly reset above,
        // without toggling them.
        toggleConstellation(true);
        toggleLabels(true);
    }

    @Override
    public void act(float delta) {
        // render the scene once more into the buffer used for the water reflection
        if (skyImage.s.d > 0 && frameCounter > 0) {
            frameCounter = 0;

            // The constellation view is switched off during the capture so its drawing stays out
            // of the reflection; it is switched back on right after.
            game.constellationView.drawEnabled = false;
            b.b.a.s.r.b_2 b_ = stage.b_4;
            renderTarget.i();
            // The render target is cleared before the scene is drawn into it, so the previous
            // capture does not remain underneath.
            GLES20.glClear(16384);
            b.b.a.s.r.n batch = (b.b.a.s.r.n) b_;
            batch.i();
            stage.d.a(batch, 1f);
            batch.j();
            renderTarget.k();
            // The sprite gets the target's current texture after each capture.
            renderSprite.a = renderTarget.l();
            game.constellationView.drawEnabled = true;
        }

        stage.b(delta);
        stage.j();
        // Lines are drawn when constellations are shown globally or while a node is selected; the
        // latter covers nodes whose animateConstellation is set.
        if (ConstellationView.showStars || selectedStar != -1) {
            ConstellationView view = game.constellationView;
            GLES20.glEnable(3042);
            GLES20.glLineWidth(view.lineWidth);
            view.shapeRenderer.a(b.b.a.s.t.r.a_2.Line);
            // This reads nodes.get(0), so the nodes array must not be empty at this point.
            view.shapeRenderer.a(1.0f, 1.0f, 1.0f, view.nodes.get(0).b_4.s.d * 0.15f);
            for (int i = 0; i < view.nodes.b_4; i++) {
                LevelButton node = view.nodes.get(i);
                b.b.a.s.t.r renderer = view.shapeRenderer;
                float parentAlpha = view.nodes.get(0).b_4.s.d;
                if ((node.animateConstellation || ConstellationView.showStars) && node.visible) {
                    if (node.lines != null && node.lines.b_4 > 0 && node.a_5 != null) {
                        // stagePosition is filled with half of l_2 and m and passed to node.a. The
                        // result is used both for the cull test and as the origin the segments are
                        // drawn from.
                        b.b.a.u.m center = node.stagePosition;
                        center.a = node.l_2 / 2.0f;
                        center.b_4 = node.m / 2.0f;
                        node.a(center);
                        float centerX = node.stagePosition.a;
                        float margin = node.cullMargin;
                        // skip constellations outside the screen
                        if (!(centerX < -margin) && !(centerX >= LevelButton.game.screenWidth + margin)) {
                            if (node.animateConstellation) {
                                // Animated constellations are drawn yellow at 0.3 × parentAlpha;
                                // the colour is set back to white at 0.15 after their segments.
                                renderer.a(1.0f, 1.0f, 0.0f, 0.3f * parentAlpha);
                            }
                            renderer.d.a();
                            renderer.b_4 = true;
                            renderer.d.a(node.stagePosition.a, node.stagePosition.b_4, 0.0f);
                            renderer.b_4 = true;
                            for (LevelButton.Segment segment : node.lines) {
                                // Segment points are scaled by the node's p_2 and q before
                                // drawing.
                                float x1 = segment.x1 * node.p_2;
                                float y1 = segment.y1 * node.q;
                                float x2 = segment.x2 * node.p_2;
                                float y2 = segment.y2 * node.q;
                                b.b.a.s.a_2 color = renderer.g;
                                if (renderer.h == b.b.a.s.t.r.a_2.Filled) {
                                    // thick line drawn as a quad
                                    float lineWidth = renderer.j;
                                    renderer.a(b.b.a.s.t.r.a_2.Line, b.b.a.s.t.r.a_2.Filled, 8);
                                    float startColor = color.b();
                                    float endColor = color.b();
                                    b.b.a.u.m normal = renderer.f;
                                    float dy = y2 - y1;
                                    // (dy, x1 − x2) is perpendicular to the segment. Example:
                                    // (0,0)→(10,0) with lineWidth 2 gives a normal of (0, −1) and
                                    // corners at (0, −1), (0, 1), (10, −1) and (10, 1).
                                    float dx = x1 - x2;
                                    normal.a = dy;
                                    normal.b_4 = dx;
                                    float length = (float) Math.sqrt(dx * dx + dy * dy);
                                    // A zero-length segment skips the division and produces a quad
                                    // collapsed to one point instead of NaN coordinates.
                                    if (length != 0.0f) {
                                        normal.a /= length;
                                        normal.b_4 /= length;
                                    }
                                    float halfWidth = lineWidth * 0.5f;
                                    float offsetX = normal.a * halfWidth;
                                    float offsetY = normal.b_4 * halfWidth;
                                    float startUpperX = x1 + offsetX;
                                    float startUpperY = y1 + offsetY;
                                    float startLowerX = x1 - offsetX;
                                    float startLowerY = y1 - offsetY;
                                    float endUpperX = x2 + offsetX;
                                    float endUpperY = y2 + offsetY;
                                    float endLowerX = x2 - offsetX;
                                    float endLowerY = y2 - offsetY;
                                    if (renderer.h == b.b.a.s.t.r.a_2.Line) {
                                        renderer.a.a(startColor);
                                        renderer.a.a(startUpperX, startUpperY, 0.0f);
                                        renderer.a.a(startColor);
                                        renderer.a.a(startLowerX, startLowerY, 0.0f);
                                        renderer.a.a(endColor);
                                        renderer.a.a(endUpperX, endUpperY, 0.0f);
                                        renderer.a.a(endColor);
                                        renderer.a.a(endLowerX, endLowerY, 0.0f);
                                        renderer.a.a(endColor);
                                        renderer.a.a(endUpperX, endUpperY, 0.0f);
                                        renderer.a.a(startColor);
                                        renderer.a.a(startUpperX, startUpperY, 0.0f);
                                        renderer.a.a(endColor);
                                        renderer.a.a(endLowerX, endLowerY, 0.0f);
                                        renderer.a.a(startColor);
                                        renderer.a.a(startLowerX, startLowerY, 0.0f);
                                    } else {
                                        renderer.a.a(startColor);
                                        renderer.a.a(startUpperX, startUpperY, 0.0f);
                                        renderer.a.a(startColor);
                                        renderer.a.a(startLowerX, startLowerY, 0.0f);
                                        renderer.a.a(endColor);
                                        renderer.a.a(endUpperX, endUpperY, 0.0f);
                                        renderer.a.a(endColor);
                                        renderer.a.a(endLowerX, endLowerY, 0.0f);
                                        renderer.a.a(endColor);
                                        renderer.a.a(endUpperX, endUpperY, 0.0f);
                                        renderer.a.a(startColor);
                                        renderer.a.a(startLowerX, startLowerY, 0.0f);
                                    }
                                } else {
                                    renderer.a(b.b.a.s.t.r.a_2.Line, null, 2);
                                    renderer.a.a(color.a, color.b_4, color.c, color.d);
                                    renderer.a.a(x1, y1, 0.0f);
                                    renderer.a.a(color.a, color.b_4, color.c, color.d);
                                    renderer.a.a(x2, y2, 0.0f);
                                }
                            }
                            if (node.animateConstellation) {
                                renderer.a(1.0f, 1.0f, 1.0f, parentAlpha * 0.15f);
                            }
                        }
                    }
                }
            }
            view.shapeRenderer.i();
            GLES20.glDisable(3042);
        }
        // This runs whether or not lines were drawn; it is what re-enables the reflection capture
        // on the next act.
        frameCounter++;
    }

    public void revealScenery(float delta) {
       stage.d.a(sequence(delay(delta), run(new Runnable() {
            @Override
            public void run() {
                // Only the first nearMountains.length clouds are touched, and all of them restart
                // through moveCloud with upScrolled, so the group fades in.
                for (int i = 0; i < nearMountains.length; i++)
                    nearMountains[i].h_3 = true;
                horizonGroup.h_3 = true;

                for (int i = 0; i < cloudSprites.length; i++) {
                    moveCloud(StarMapScreen.this, i, true);
                }
            }
        })));
    }

    public int getStarLimit() {
        // This uses integer division and is capped at maxStars. Example: starCount 9 gives 4.
        int limit = game.progress.starCount / 2;
        if (limit > game.assets.maxStars)
            limit = game.assets.maxStars;
        return limit;
    }

    public void scrollToStar(int index) {
            float offsetX = game.constellationView.nodes.get(index).j + game.constellationView.nodes.get(index).l_2 / 2f;

            // The node centre minus half the screen width is the scroll distance. The method
            // returns when that distance is under half the screen width, i.e. when the node's
            // centre is still left of x = screenWidth. Example: screenWidth 1000 and centre 1800
            // give a distance of 1300.
            offsetX = offsetX - game.screenWidth / 2f;
            if (offsetX < game.screenWidth / 2f)
                return;

            // c0 stays false while the helper moves and is set back to true when the move ends.
            scrollPane.c0 = false;
            // The duration grows with the distance. Example: offset 1300 with screenBounds.c 1000
            // takes 2.6 s.
            float scale_time = 2.0f / game.purchases.screenBounds.c * offsetX;
            // invisible helper actor whose x position drives the scroll amount
            b.b.a.x.a.b_2 dummy = new b.b.a.x.a.e() {
                @Override
                public void a(float delta) {
                    super.a(delta);
                    scrollPane.j(j);
                }
            };

            stage.d.b(dummy);
            dummy.a(
                sequence(
                        moveBy(offsetX, 0f, scale_time, b.b.a.u.g.k),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                scrollPane.c0 = true;
                            }
                        }),
                        action(b.b.a.x.a.j.i.class)
                )
            );
    }

    @Override
    public void dispose() {
        stage.i();
        renderTarget.dispose();
    }

    public void layoutStars(int index, float posX, float posY, float spacing) {
        game.constellationView.revealUpTo(index);
        // Nodes 0 to selectedIndex are laid out and added to starStage, after revealUpTo has moved
        // that index.
        for (int u = 0; u <= game.constellationView.selectedIndex; u++) {
            game.constellationView.layoutConstellation(u, index, ConstellationView.starOffset, ConstellationView.starOffset);
            starStage.b(game.constellationView.nodes.get(u));
        }
    }

    public void moveMoon(float moveDelay, float moveTime) {
        skyImage.a(sequence(delay(moveDelay), alpha(0.2f, moveTime, b.b.a.u.g.k)));

        // The moon is moved and removed only if h_3 is set; the sky fade runs either way.
        if (moonImage.h_3) {
            moonImage.a(
                    sequence(
                            delay(moveDelay),
                            moveBy(moonImage.l_2 * 1.0f, -moonImage.k_2 - moonImage.m, moveTime, b.b.a.u.g.j),
                            removeActor()
                    )
            );
        }
    }


    public void showTitle(final String text, float time_offset) {
        titleLabel.a(
                sequence(delay(time_offset),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                float endAnimation = 0.3f;
                                // The old letters leave staggered across 0.3 s. With 10 letters,
                                // each one starts 0.03 s after the previous. With 0 letters the
                                // loop does not run.
                                float alphaStep = endAnimation / titleLabel.letterCount;
                                for (int c = 0; c < titleLabel.letterCount; c++) {
                                    titleLabel.letters.get(c).h_3 = true;
                                    titleLabel.letters.get(c).s.d = 1.0f;
                                    titleLabel.letters.get(c).p_2 = 1.0f;
                                    titleLabel.letters.get(c).q = 1.0f;
                                    titleLabel.letters.get(c).a(
                                            sequence(
                                                    delay(c * alphaStep),
                                                    ToggleAction.toggle(true),
                                                    parallel(
                                                            fadeOut(0.3f),
                                                            scaleTo(1.5f, 1.5f, 0.4f, b.b.a.u.g.j)
                                                    ),
                                                    removeActor()
                                            )
                                    );
                                }
                            }
                        }),
                        delay(0.3f),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                titleLabel.setText(text);
                                float x = game.screenWidth / 2f - titleLabel.l_2 / 2f;
                                titleLabel.a(x, game.purchases.viewBounds.b_4 / 2f + skyHeight / 2f - titleLabel.m / 2f);
                                float animTime = 1.0f;
                                // The new letters come in staggered across 1 s, for example 0.1 s
                                // apart with 10 letters.
                                float alphaStep = animTime / titleLabel.letterCount;
                                for (int c = 0; c < titleLabel.letterCount; c++) {
                                    titleLabel.letters.get(c).h_3 = true;
                                    titleLabel.letters.get(c).s.d = 0.0f;
                                    titleLabel.letters.get(c).p_2 = 1.5f;
                                    titleLabel.letters.get(c).q = 1.5f;
                                    float letterDelay = c * alphaStep;
                                    titleLabel.letters.get(c).a(
                                            parallel(
                                                    ToggleAction.toggle(true),
                                                    reveal(),
                                                    delay(letterDelay),
                                                    parallel(
                                                            color(b.b.a.s.a_2.y, 0.3f),
                                                            scaleTo(1.0f, 1.0f, 0.4f, b.b.a.u.g.j)
                                                    ),
                                                    ToggleAction.toggle(false),
                                                    delay(titleLabel.letterCount * alphaStep - letterDelay)
                                            )
                                    );
                                }
                            }
                        }),
                        fadeIn(0.05f)
                )
        );
    }

    public static void moveCloud(final StarMapScreen s, final int i, boolean upScrolled) {
        int x_offset = b.b.a.u.h.a(1, 3);
        // cloud size scales with the unit size
        float width = game.unitSize * b.b.a.u.h.a(30, 50);
        float height = width / b.b.a.u.h.a(3, 5);

        // Clouds with an even index are mirrored horizontally.
        float scale = i % 2 == 0 ? -1 : 1;

        float y = b.b.a.u.h.e(s.horizonGroup.m - height);
        float x = -width;

        if (upScrolled) {
            // With upScrolled, the first two clouds are stacked upward: cloud 0 starts from
            // groundHeight and cloud 1 from the centre of cloud 0. Cloud 1 reads cloud 0's
            // position, so cloud 0 must be placed first.
            if (i < 2) {
                final float prev_y;
                x_offset = 1 + (i % 3);
                if (i == 0)
                    prev_y = game.purchases.groundHeight;
                else
                    prev_y = s.cloudSprites[i-1].k_2 + s.cloudSprites[i-1].m / 2f;

                float divider = game.screenWidth / 2f;
                float subbed = (game.screenWidth / 6f * i);
                x = x - b.b.a.u.h.b(subbed, divider * i);
                float deltaY = s.horizonGroup.m - prev_y - height;
                y = prev_y + b.b.a.u.h.e(deltaY) / 3f;
            } else {
                // The other clouds are spread across the horizon. Example: 8 clouds on a width of
                // 1600 put cloud 2 at x = 300.
                x = (i - 0.5f) * (s.horizonGroup.l_2 / s.cloudSprites.length);
            }
            s.horizonGroup.a(fadeIn(1f));
        }
        float time = b.b.a.u.h.b(250f, 270f);
        float horizonWidth = s.horizonGroup.l_2;

        s.cloudSprites[i].setRegion(game.assets.getRegion("cloud" + x_offset));
        s.cloudSprites[i].b(width, height);
        s.cloudSprites[i].a(1);
        s.cloudSprites[i].p_2 = scale;
        s.cloudSprites[i].q = 1.0f;
        s.cloudSprites[i].a(x, y);
        s.cloudSprites[i].c(b.b.a.u.h.b(0.8f, 1.0f), b.b.a.u.h.b(0.8f, 1.0f), b.b.a.u.h.b(0.8f, 1.0f), b.b.a.u.h.b(0.9f, 1.0f));
        // keep the same speed whatever distance is left to cross
        float delta_width = (horizonWidth - x) * (time / horizonWidth);
        b.b.a.x.a.j.o action = sequence(
                moveTo(s.horizonGroup.l_2, y, delta_width),
                run(new DeferredCallTask(s, i))
        );
        s.cloudSprites[i].a(action);
    }

    public static ParallaxLayer[][] buildMountains(final float width, float skyHeight, final boolean hasCloud, final float[] mountainDensity) {
        final ParallaxLayer[] mountainGroups = new ParallaxLayer[3];
        final b.b.a.x.a.k.e[][] mountainSprites = new b.b.a.x.a.k.e[3][2];
        // The three layers take the full, 0.6 and 0.3 share of groundHeight; lower layers get
        // shorter tiles.
        final float[] mountainHeight = {game.purchases.groundHeight * 1f, game.purchases.groundHeight * .6f, game.purchases.groundHeight * .3f};
        final float[] mountainWidth = {game.unitSize * 36f, game.unitSize * 54f, mountainHeight[2] * 13f};

        for (int layer = 0; layer < mountainHeight.length; layer++) {
            float val = 0.4f - layer * 0.1f;
            // Example: layer 0 has val 0.4, giving (0.067, 0.2, 0.4); layer 2 also gets its green
            // raised by 1.2 and its blue divided by 1.25.
            b.b.a.s.a_2 baseColor = new b.b.a.s.a_2(val / 6f, val / 2f, val, 1f);
            if (layer == 2) {
                baseColor.a(baseColor.a, baseColor.b_4 * 1.2f, baseColor.c / 1.25f, 1f);
            }
            mountainGroups[layer] = new ParallaxLayer();
            mountainGroups[layer].b(0, skyHeight, width, mountainHeight[layer]);
            mountainGroups[layer].y = true;
            // The tile count is enough to span the width plus one spare tile for wrapping. With
            // hasCloud, layers 0 and 2 get no spare. Example: width 1000 with tiles of 360 gives 3
            // + 1 = 4 tiles.
            mountainSprites[layer] = new b.b.a.x.a.k.e[(int) Math.ceil(width / mountainWidth[layer]) + (hasCloud && layer != 1 ? 0 : 1)];
            final int count = mountainSprites[layer].length;
            for (int mountain = 0; mountain < count; mountain++) {
                final int layerIndex = layer;
                mountainSprites[layer][mountain] = new b.b.a.x.a.k.e(game.assets.getRegion("mountain" + (layer + 1))) {
                @Override
                    public void a(float delta) {
                        super.a(delta);

                        // wrap tiles that left the screen around to the other side
                        if (!hasCloud)
                        {
                            // A tile that has left on the left by more than one unitSize jumps
                            // ahead by count − 1 tile widths minus one unitSize. A tile beyond the
                            // right edge is moved back to the left end.
                            if (j + l_2 - game.unitSize < 0) {
                                float add_x = (mountainWidth[layerIndex] * (count - 1));
                                f(k() + add_x - game.unitSize);
                            }
                            else if (j > width)
                                f(-mountainWidth[layerIndex] * (count - 1) - (mountainWidth[layerIndex] - j));
                        }
                    }
                };
                float small_offset_x = mountain * mountainWidth[layer];
                if (hasCloud && layer == 1)
                    small_offset_x -= mountainWidth[layer]/1.28f;

                // Tiles are one unitSize wider than their spacing so neighbours overlap and leave
                // no seams.
                mountainSprites[layer][mountain].b(small_offset_x, 0 , mountainWidth[layer] + game.unitSize, mountainHeight[layer]);
                // Without hasCloud, odd tiles are stretched in q by 1.3; with hasCloud, all tiles
                // are.
                mountainSprites[layer][mountain].q = (mountain % 2 == 0 && !hasCloud)  ? 1.0f : 1.3f;
                mountainSprites[layer][mountain].a(1);

                mountainSprites[layer][mountain].s.b(baseColor);
                mountainGroups[layer].b(mountainSprites[layer][mountain]);
            }
        }
        mountainGroups[2].y = true;

        // slightly sway the front mountain layer sideways
        mountainGroups[2].customTransform = true;
        mountainGroups[2].transformMatrix = new Matrix4();
        // Layer 2 sways 0.2 to one side and back, 3 s each way, for as long as the group exists.
        final float mountain_offset = 0.2f;
        final float mountainStepTime = 3f;
        mountainGroups[2].a(
                forever(
                        sequence(
                                MatrixMoveAction.moveBy(mountain_offset, 0f, mountainStepTime, b.b.a.u.g.c),
                                MatrixMoveAction.moveBy(-mountain_offset, 0f, mountainStepTime, b.b.a.u.g.c)
                        )
                )
        );

        final ParallaxLayer[] foggGroups = new ParallaxLayer[3];
        final b.b.a.x.a.k.e[][] foggSprites = new b.b.a.x.a.k.e[3][hasCloud ? 1 : 2];
        for (int layer = 0; layer < 3; layer++) {
            foggGroups[layer] = new ParallaxLayer();
            foggGroups[layer].b(0, skyHeight, width, mountainSprites[layer][0].m);
            foggGroups[layer].y = false;
            foggGroups[layer].fogLayer = true;
            // Each fog row always gets 2 sprites; this replaces the length chosen above.
            foggSprites[layer] = new b.b.a.x.a.k.e[2];
            for (int fog = 0; fog < foggSprites[layer].length; fog++) {
                final int fi = layer;
                foggSprites[layer][fog] = new b.b.a.x.a.k.e(game.assets.atlas.a("cloud1", -1)) {
                    @Override
                    public void a(float delta) {
                        super.a(delta);
                        // Drift is added per call and does not depend on delta, so its speed
                        // follows the frame rate.
                        f(j + mountainDensity[fi]);
                        // Once k() drops below 0 the sprite is moved one width to the right, and
                        // once j passes the width it is moved back to the left. Each sprite is one
                        // width wide, so the pair always covers the strip.
                        if (k() < 0f) {
                            float new_ypos = k() + width;
                            f(new_ypos);
                        } else {
                            if (j > width) {
                                f(-width - (width - j));
                            }
                        }
                    }
                };
                float small_offset_x = fog * width;
                // Layer 1 starts half a width to the left so its seam does not line up with the
                // other layers.
                if (layer == 1)
                    small_offset_x -= width / 2f;

                foggSprites[layer][fog].b(small_offset_x, 0, width, mountainSprites[layer][0].m);
                foggSprites[layer][fog].a(1);
                foggSprites[layer][fog].p_2 = layer == 0 ? 1.0f : -1.0f;
                foggSprites[layer][fog].q = fog != 0 ? 1.0f : -1.0f;
                if (layer == 1)
                    foggSprites[layer][fog].c(1, 1, 0.5f, 1);
                else if (layer == 2)
                    foggSprites[layer][fog].c(1, 0.6f, 0.6f, 1);
                foggGroups[layer].b(foggSprites[layer][fog]);
            }
        }


        // Index 0 holds the mountain layers and index 1 the fog layers; StarMapScreen depends on
        // this order.
        return new ParallaxLayer[][] {mountainGroups, foggGroups};
    }
}
