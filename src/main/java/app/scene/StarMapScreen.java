package app.scene;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.action;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.color;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntMap;

import java.util.concurrent.Callable;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class StarMapScreen extends BaseScreen {

    /**
     * Keys run from 0 up to the entry count, with each value holding {node index, star index}.
     * twinkleTask depends on that contiguity to fetch an entry with any key below size.
     * StarMapScroll refills this map once scrolling has come to rest.
     */
    public final IntMap<int[]> starCache = new IntMap<>(160, 0.8f);

    /** Lets a random cached on-screen star blink, then schedules itself again. */
    public Runnable twinkleTask = new Runnable() {
        @Override
        public void run() {
            // Returning here skips the reschedule at the end, so the blink loop stops until the
            // task is posted again.
            if (config.constellationView.selectedIndex < 1) {
                return;
            }
            int size = starCache.size;
            if (size > 0) {
                // Any key below size is valid, because StarMapScroll inserts keys 0, 1, 2… without
                // gaps.
                int[] entry = starCache.get(MathUtils.random(size - 1));
                int nodeIndex = entry[0];
                int starIndex = entry[1];
                LevelButton node = config.constellationView.nodes.get(nodeIndex);
                // A blink starts only when the star has no running actions; otherwise the star is
                // left alone and only the reschedule happens.
                if (node.starActors.get(starIndex).getActions().size <= 0) {
                    node.starActors.get(starIndex).addAction(sequence(
                            alpha(node.starTimers.get(starIndex) / 3.0f, 0.2f),
                            delay(MathUtils.random(0.0f, 0.2f)),
                            alpha(node.starTimers.get(starIndex), 0.2f),
                            delay(2.0f)));
                }
            }
            // The task reposts itself through the root group, so there is one chain per start;
            // posting it twice would run two loops.
            stage.getRoot().addAction(sequence(delay(MathUtils.random(0.1f)), Actions.run(this)));
        }
    };

    public final Group starStage;
    public final ScrollPane scrollPane;
    public final Image skyImage;
    public final Image moonImage;
    public final Group horizonGroup;
    public final ClippedTransformGroup[] farMountains;
    public final Image[][] farMountainSprites;
    public final ClippedTransformGroup[] nearMountains;
    public final Image[][] nearMountainSprites;
    public final Group cloudGroup;

    public final AnimatedTextLabel titleLabel;
    public final AnimatedImage[] cloudSprites;
    public final FrameBuffer renderTarget;

    public final TextureRegion renderSprite;
    public final ParticleEffectActor waterImage;

    public final Group constellationToggle;
    public final Group labelToggle;

    /**
     * Toggle settings on a user selection.
     *
     * @param noAction true to only refresh the current state without toggling it
     */
    public void toggleLabels(boolean noAction) {
        // Whatever is selected is passed through highlight first, and its return value becomes the
        // new selection before any labels are refreshed.
        selectedStar = config.constellationView.highlight(selectedStar, true);
        ConstellationView view = config.constellationView;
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
        // Only nodes up to lastUnlockedIndex are touched, and of those only the visible ones.
        for (int i = 0; i <= view.highlightIndex; i++) {
            if (view.nodes.get(i).isVisible()) {
                view.refreshLabel(i);
                view.nodes.get(i).setColor(1, 1, 1, 0.6f);
                view.nodes.get(i).titleLabel.setVisible(ConstellationView.showLabels);
            }
        }

        // update the label text
        float duration = noAction ? 0f : 0.3f;
        // The text is swapped between fadeOut and fadeIn so it changes while the button is faded.
        // With noAction both durations are 0, so the swap is immediate.
        labelToggle.addAction(sequence(fadeOut(duration), run(new Runnable() {
            @Override
            public void run() {
                if (ConstellationView.showLabels) {
                    if (ConstellationView.useAltName)
                        ((WrappedLabel) labelToggle.getChildren().get(1)).setText(config.strings.localize("level_hide_labels"));
                    else
                        ((WrappedLabel) labelToggle.getChildren().get(1)).setText(config.strings.localize("level_show_local_labels"));
                } else {
                    ((WrappedLabel) labelToggle.getChildren().get(1)).setText(config.strings.localize("level_show_labels"));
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
        selectedStar = config.constellationView.highlight(selectedStar, true);
        ConstellationView view = config.constellationView;
        if (!noAction) {
            // Flips the flag; calling with noAction only brings the button text in line with the
            // current value.
            ConstellationView.showStars ^= true;
        }
        for (int i = 0; i <= view.highlightIndex; i++) {
            if (view.nodes.get(i).isVisible())
                view.nodes.get(i).selected = false;
        }
        float duration = noAction ? 0f : 0.3f;
        constellationToggle.addAction(sequence(fadeOut(duration), run(new Runnable() {
            @Override
            public void run() {
                if (ConstellationView.showStars) {
                    ((WrappedLabel) constellationToggle.getChildren().get(1)).setText(config.strings.localize("level_hide_constellation"));
                } else  {
                    ((WrappedLabel) constellationToggle.getChildren().get(1)).setText(config.strings.localize("level_show_constellation"));
                }
            }
        }), fadeIn(duration)));
    }

    public final float skyHeight = config.layout.sideBounds.y;

    public int frameCounter = 0;

    public int selectedStar = -1;


    public StarMapScreen(MainGame context, SceneId id) {
        super(context, id);
        // The static display flags are reset only for these four scene ids; other scenes keep the
        // state left by the previous screen.
        if (id == SceneId.SCENE_STARS_INTRO || id == SceneId.SCENE_STARS_OUTRO ||
                id == SceneId.SCENE_STARS_LEVEL || id == SceneId.SCENE_STARS_NEW) {
            ConstellationView.showStars = false;
            ConstellationView.showLabels = false;
            ConstellationView.useAltName = false;
        }
        ConstellationView view = config.constellationView;
        view.atlas = context.shapeRenderer;
        view.scene = sceneId;
        view.visible = true;
        // Nodes are rebuilt only when rebuildNodes is set or no nodes exist yet; otherwise the
        // existing ones just get their label and constellation animation switched off.
        if (!ConstellationView.animate && view.nodes != null) {
            for (int i = 0; i < view.constellations.size; i++) {
                view.nodes.get(i).titleLabel.setVisible(false);
                view.nodes.get(i).selected = false;
            }
        } else {
            Matrix4 matrix = new Matrix4();
            matrix.setToOrtho2D(0.0f, 0.0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            view.atlas.setProjectionMatrix(matrix);
            ConstellationView.animate = false;
            int levelCount = view.constellations.size;
            if (view.nodes != null) {
                for (int i = 0; i < levelCount; i++) {
                    // Old nodes are cleared and removed before the array is replaced.
                    view.nodes.get(i).clear();
                    view.nodes.get(i).remove();
                }
            }
            view.spacing = ConstellationView.config.unitSize / 10.0f;
            view.nodes = new Array<>(true, levelCount);
            for (int i = 0; i < levelCount; i++) {
                LevelButton node = new LevelButton(i, ConstellationView.starOffset, ConstellationView.starScale,
                        view.constellations.get(i).pieceCount, view.constellations.get(i).label,
                        view.wrapLabel(view.constellations.get(i).displayName));
                view.nodes.add(node);
            }
            // lay the constellations out in rows of 30, every odd column shifted down
            float columnWidth = ConstellationView.starOffset;
            // The row height is at least the column width, or a third of the height above the
            // ground if that is larger. Example: columnWidth 100 with 600 − 120 available gives
            // rowHeight 160.
            float rowHeight = Math.max(columnWidth, (ConstellationView.config.layout.sideBounds.height
                    - ConstellationView.config.layout.gapHeight) / 3.0f);
            float nodeWidth = columnWidth * 1.0f;
            // With the numbers above, nodeWidth is 100, oddShift is 30 and halfNode is 50, so odd
            // columns sit 30 below the even ones.
            float oddShift = (rowHeight - nodeWidth) / 2.0f;
            float halfNode = nodeWidth / 2.0f;
            float starScale = ConstellationView.starScale;
            float startX = starScale * 1.5f + (columnWidth / 2.0f - halfNode);
            float startY = ConstellationView.config.layout.sideBounds.y - ConstellationView.config.layout.mainBounds.y
                    + ConstellationView.config.layout.sideBounds.height - rowHeight / 2.0f - halfNode - starScale / 2.0f;
            view.labelScale = nodeWidth / (ConstellationView.config.resources.stdLabelStyle.font.getData().lineHeight * 6.5f);
            int column = 0;
            int row = 0;
            for (int i = 0; i < ConstellationView.config.resources.sceneOrder.size; i++) {
                float x = column * columnWidth + startX;
                float y = startY - row * rowHeight + (column % 2 == 0 ? 0.0f : -oddShift);
                // The 31st id (i = 30) wraps to column 0 of the next row, one rowHeight lower.
                if (++column >= 30) {
                    row++;
                    column = 0;
                }
                int index = view.indexOfConstellation(ConstellationView.config.resources.sceneOrder.get(i));
                // Only an index below the node count gets a position; any other index is skipped.
                if (index < view.nodes.size) {
                    Vector2 position = view.nodes.get(index).positionVector;
                    position.x = x;
                    position.y = y;
                }
            }
        }

        // additive blending for the stars
        starStage = new Group() {
            @Override
            public void draw(Batch b_, float parentAlpha) {
                ((SpriteBatch) b_).setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE, GL20.GL_SRC_ALPHA, GL20.GL_ONE);
                super.draw(b_, parentAlpha);
                ((SpriteBatch) b_).setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            }
        };

        starStage.setTransform(false);
        starStage.setBounds(config.layout.sideBounds.x, config.layout.sideBounds.y, config.layout.sideBounds.width, config.layout.sideBounds.height);

        starStage.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Actor hit = starStage.hit(x, y, true);

                if (hit != null && hit.getParent() != null) {

                    int newSelection = -1;

                    // A tap counts when it lands on a LevelButton or on a direct child of one.
                    // Anything else that has a parent leaves the selection untouched.
                    if (hit.getClass() == LevelButton.class) {
                        newSelection = ((LevelButton) hit).levelIndex;
                    } else if (hit.getParent().getClass() == LevelButton.class) {
                        newSelection = ((LevelButton) hit.getParent()).levelIndex;
                    }

                    if (newSelection != -1) {
                        // The old selection goes through highlight(…, true) first. Tapping the
                        // node that is already selected passes true as well, the same as tapping
                        // empty space.
                        if (selectedStar != -1)
                            config.constellationView.highlight(selectedStar, true);
                        selectedStar = config.constellationView.highlight(newSelection, selectedStar == newSelection);
                    }
                } else {
                    selectedStar = config.constellationView.highlight(selectedStar, true);
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });

        scrollPane = new StarMapScroll(this, starStage);

        scrollPane.setBounds(config.layout.mainBounds.x, config.layout.mainBounds.y, config.layout.mainBounds.width, config.layout.mainBounds.height);
        scrollPane.setScrollingDisabled(false, true);
        scrollPane.setupOverscroll(0f, 0f, 0f);
        scrollPane.setSmoothScrolling(true);
        scrollPane.setOrigin(1);

        // These are the per-call horizontal drift speeds of the three fog layers built below, in
        // pixels. Example: unitSize 12 gives 0.1, 0.133 and 0.2.
        float mountainDensity[] = new float[]{config.unitSize / 120f, config.unitSize / 90f, config.unitSize / 60f};
        ClippedTransformGroup mountains[][] = buildMountains(config.screenWidth, skyHeight, false, mountainDensity);
        // Index 0 of the result holds the mountain layers and index 1 the fog layers.
        farMountains = mountains[0];
        farMountainSprites = new Image[farMountains.length][2];
        for (int i = 0; i < farMountains.length; i++) {
            // The row is replaced by one sized to the layer's actual child count; the initial
            // length of 2 is never used.
            farMountainSprites[i] = new Image[farMountains[i].getChildren().size];
            for (int j = 0; j < farMountains[i].getChildren().size; j++) {
                farMountainSprites[i][j] = (Image) farMountains[i].getChildren().get(j);
            }
        }
        nearMountains = mountains[1];
        nearMountainSprites = new Image[nearMountains.length][2];
        for (int i = 0; i < farMountains.length; i++) {
            nearMountainSprites[i] = new Image[nearMountains[i].getChildren().size];
            for (int j = 0; j < nearMountains[i].getChildren().size; j++) {
                nearMountainSprites[i][j] = (Image) nearMountains[i].getChildren().get(j);
            }
        }

        skyImage = new Image(config.resources.loadTexture("level_sky", -1));
        skyImage.setBounds(-8f, skyHeight, config.screenWidth + 16, (config.screenHeight - skyHeight) * 1.1f);

        AnimatedImage fogImage = new AnimatedImage(config.resources.loadTexture("level_skyfog", -1));
        fogImage.setBounds(-8f, skyHeight, config.screenWidth + 16, config.layout.gapHeight * 2.75f);
        fogImage.blendingEnabled = true;
        fogImage.setColor(1, 1, 1, 0.6f);

        cloudGroup = new Group();
        cloudGroup.setPosition(0f, skyHeight);
        cloudGroup.setSize(config.layout.sideBounds.width * 1.05f, config.layout.sideBounds.height);
        cloudGroup.setTransform(false);


        float smallSize = config.minDimension;
        moonImage = new Image(config.resources.loadTextureNoIndex(config.resources.moonRegion));
        // The height is scaled to keep the region's aspect ratio at a width of minDimension.
        moonImage.setSize(smallSize, moonImage.getHeight() / (moonImage.getWidth() / smallSize));
        moonImage.setOrigin(1);
        moonImage.setTouchable(Touchable.disabled);
        moonImage.setPosition(config.screenWidth - 1.3f * moonImage.getWidth(), config.layout.sideBounds.height / 2.1f - moonImage.getHeight() / 2f);
        cloudGroup.addActor(moonImage);

        // additive blending for the clouds
        horizonGroup = new Group() {
            @Override
            public void draw(Batch b_, float parentAlpha) {
                ((SpriteBatch) b_).setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE, GL20.GL_SRC_ALPHA, GL20.GL_ONE);
                super.draw(b_, parentAlpha);
                ((SpriteBatch) b_).setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            }
        };
        // The clouds start fully transparent; moveCloud fades the group in when it is called with
        // initial.
        horizonGroup.setColor(1, 1, 1, 0);
        horizonGroup.setPosition(0f, skyHeight + config.layout.gapHeight);
        horizonGroup.setSize(config.layout.sideBounds.width * 1.4f, config.layout.sideBounds.height - config.layout.gapHeight);
        horizonGroup.setTouchable(Touchable.disabled);
        horizonGroup.setTransform(true);
        horizonGroup.setVisible(false);

        cloudSprites = new AnimatedImage[8];
        for (int i = 0; i < cloudSprites.length; i++) {
            cloudSprites[i] = new AnimatedImage(config.resources.loadTexture("nothing", -1));
            cloudSprites[i].setTouchable(Touchable.disabled);
            horizonGroup.addActor(cloudSprites[i]);
        }

        // Only a placeholder; showTitle replaces the text before the label becomes visible.
        titleLabel = new AnimatedTextLabel("Der 1999. Stern ist aufgegangen.\na\na", config.resources.stdLabelStyle, config.screenWidth - config.unitSize, config.resources.stdFontScale);
        Color titleColor = Color.GOLD;
        titleLabel.setColor(titleColor.r, titleColor.g, titleColor.b, 0.0f);
        titleLabel.setVisible(false);
        titleLabel.setTouchable(Touchable.disabled);

        layoutStars(getStarLimit(), 0, config.screenWidth, config.layout.sideBounds.height);

        // The reflection buffer covers 0.8 of the screen height.
        renderTarget = new FrameBuffer(Pixmap.Format.RGB888, config.screenWidth, (int) (config.screenHeight * 0.8f), false);
        renderSprite = new TextureRegion(renderTarget.getColorBufferTexture());
        renderSprite.setV((float) (int) (skyHeight * 0.8f) / renderSprite.getTexture().getHeight());
        renderSprite.setRegionHeight(renderTarget.getHeight() - renderSprite.getRegionY());
        AnimatedImage water = new AnimatedImage(renderSprite);
        water.setBounds(0, 0, config.screenWidth, MathUtils.ceil(skyHeight));
        water.setColor(0.16f, 0.8f, 1, 1);
        water.setTouchable(Touchable.disabled);
        water.setOrigin(2);
        waterImage = new ParticleEffectActor("water") {
            @Override
            public void act(float delta) {
                super.act(delta);
                // When x drops below 0 it is set to half the width, and when it passes half the
                // width it is set to 0, so the effect stays within a band of half its width.
                if (getX() < 0)
                    setX(getWidth() / 2f);
                else if (getX() > getWidth() / 2f)
                    setX(0f);
            }
        };
        waterImage.setBounds(config.screenWidth / 2f, (skyHeight / 1.1f) / 2f, 2f * config.screenWidth, skyHeight / 1.1f);
        waterImage.setTouchable(Touchable.disabled);

        constellationToggle = ButtonFactory.createCallbackButton(config.strings.localize("level_show_constellation"), new Callable() {
            @Override
            public Object call() {
                // While the alpha is below 1, which includes the fade started by
                // toggleConstellation, the press is ignored and true is returned; a toggle only
                // happens once the button is fully shown again.
                if (constellationToggle.getColor().a < 1.0f) {
                    return true;
                } else {
                    toggleConstellation(false);
                    return false;
                }
            }
        });
        constellationToggle.setColor(1, 1, 1, 0);

        labelToggle = ButtonFactory.createCallbackButton(config.strings.localize("level_show_labels"), new Callable() {
            @Override
            public Object call() {
                if (labelToggle.getColor().a < 1.0f) {
                    return true;
                } else {
                    toggleLabels(false);
                    return false;
                }
            }
        });
        labelToggle.setColor(1, 1, 1, 0);

        showMenuButton(false);
        // Both toggles are centred on fractions of menuButton's x. Example: x = 250 gives spacing
        // 100, so the centres are at 50 for the constellation toggle and 150 for the labels
        // toggle.
        float spacing = menuButton.getX() / 2.5f;
        labelToggle.setPosition(1.5f * spacing - labelToggle.getWidth() / 2f, menuButton.getY());
        constellationToggle.setPosition(0.5f * spacing - constellationToggle.getWidth() / 2f, menuButton.getY());
        constellationToggle.setVisible(false);
        labelToggle.setVisible(false);

        fogImage.setTouchable(Touchable.disabled);
        cloudGroup.setTouchable(Touchable.disabled);
        farMountains[0].setTouchable(Touchable.disabled);
        farMountains[1].setTouchable(Touchable.disabled);
        farMountains[2].setTouchable(Touchable.disabled);
        nearMountains[0].setTouchable(Touchable.disabled);
        nearMountains[1].setTouchable(Touchable.disabled);
        nearMountains[2].setTouchable(Touchable.disabled);
        horizonGroup.setTouchable(Touchable.disabled);

        // These additions interleave mountain and fog layers 0, 1 and 2 between the moon and the
        // clouds, with the buttons added last; keep this order when adding layers.
        stage.getRoot().addActor(skyImage);
        stage.getRoot().addActor(scrollPane);
        stage.getRoot().addActor(cloudGroup);
        stage.getRoot().addActor(fogImage);
        stage.getRoot().addActor(farMountains[0]);
        stage.getRoot().addActor(nearMountains[0]);
        stage.getRoot().addActor(farMountains[1]);
        stage.getRoot().addActor(nearMountains[1]);
        stage.getRoot().addActor(farMountains[2]);
        stage.getRoot().addActor(nearMountains[2]);
        stage.getRoot().addActor(horizonGroup);
        stage.getRoot().addActor(water);
        stage.getRoot().addActor(waterImage);
        stage.getRoot().addActor(menuButton);
        stage.getRoot().addActor(constellationToggle);
        stage.getRoot().addActor(labelToggle);
        menuButton.toFront();

        water.addAction(forever(sequence(scaleTo(1f, 1.05f, 3f, Interpolation.sine), scaleTo(1f, 1f, 3f, Interpolation.sine))));

        // Called with true so the button texts match the flags that were possibly reset above,
        // without toggling them.
        toggleConstellation(true);
        toggleLabels(true);
    }

    @Override
    public void render(float delta) {
        // render the scene once more into the buffer used for the water reflection
        if (skyImage.getColor().a > 0 && frameCounter > 0) {
            frameCounter = 0;

            // The constellation view is switched off during the capture so its drawing stays out
            // of the reflection; it is switched back on right after.
            config.constellationView.visible = false;
            renderTarget.begin();
            // The render target is cleared before the scene is drawn into it, so the previous
            // capture does not remain underneath.
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            SpriteBatch batch = (SpriteBatch) stage.getBatch();
            batch.begin();
            stage.getRoot().draw(batch, 1f);
            batch.end();
            renderTarget.end();
            // The sprite gets the target's current texture after each capture.
            renderSprite.setTexture(renderTarget.getColorBufferTexture());
            config.constellationView.visible = true;
        }

        stage.act(delta);
        stage.draw();
        // Lines are drawn when constellations are shown globally or while a node is selected; the
        // latter covers nodes whose selected flag is set.
        if (ConstellationView.showStars || selectedStar != -1) {
            ConstellationView view = config.constellationView;
            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glLineWidth(view.spacing);
            view.atlas.begin(ShapeRenderer.ShapeType.Line);
            // This reads nodes.get(0), so the nodes array must not be empty at this point.
            view.atlas.setColor(1.0f, 1.0f, 1.0f, view.nodes.get(0).getParent().getColor().a * 0.15f);
            for (int i = 0; i < view.nodes.size; i++) {
                LevelButton node = view.nodes.get(i);
                ShapeRenderer renderer = view.atlas;
                float parentAlpha = view.nodes.get(0).getParent().getColor().a;
                if ((node.selected || ConstellationView.showStars) && node.isVisible()) {
                    if (node.layouts != null && node.layouts.size > 0 && node.getStage() != null) {
                        // tempVector is filled with half the width and height and converted to
                        // stage coordinates. The result is used both for the cull test and as the
                        // origin the segments are drawn from.
                        Vector2 center = node.tempVector;
                        center.x = node.getWidth() / 2.0f;
                        center.y = node.getHeight() / 2.0f;
                        node.localToStageCoordinates(center);
                        float centerX = node.tempVector.x;
                        float margin = node.spacing;
                        // skip constellations outside the screen
                        if (!(centerX < -margin) && !(centerX >= LevelButton.config.screenWidth + margin)) {
                            if (node.selected) {
                                // Selected constellations are drawn yellow at 0.3 × parentAlpha;
                                // the colour is set back to white at 0.15 after their segments.
                                renderer.setColor(1.0f, 1.0f, 0.0f, 0.3f * parentAlpha);
                            }
                            renderer.identity();
                            renderer.translate(node.tempVector.x, node.tempVector.y, 0.0f);
                            for (LevelButton.Bounds segment : node.layouts) {
                                // Segment points are scaled by the node's scale before drawing.
                                float x1 = segment.left * node.getScaleX();
                                float y1 = segment.bottom * node.getScaleY();
                                float x2 = segment.width * node.getScaleX();
                                float y2 = segment.height * node.getScaleY();
                                renderer.line(x1, y1, x2, y2);
                            }
                            if (node.selected) {
                                renderer.setColor(1.0f, 1.0f, 1.0f, parentAlpha * 0.15f);
                            }
                        }
                    }
                }
            }
            view.atlas.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);
        }
        // This runs whether or not lines were drawn; it is what re-enables the reflection capture
        // on the next act.
        frameCounter++;
    }

    public void revealScenery(float delta) {
       stage.getRoot().addAction(sequence(delay(delta), run(new Runnable() {
            @Override
            public void run() {
                // Every fog layer is shown, and every cloud restarts through moveCloud with
                // initial, so the group fades in.
                for (int i = 0; i < nearMountains.length; i++)
                    nearMountains[i].setVisible(true);
                horizonGroup.setVisible(true);

                for (int i = 0; i < cloudSprites.length; i++) {
                    moveCloud(StarMapScreen.this, i, true);
                }
            }
        })));
    }

    public int getStarLimit() {
        // This uses integer division and is capped at the total star count. Example: playerRank 9
        // gives 4.
        int limit = config.preferences.playerRank / 2;
        if (limit > config.resources.totalPieces)
            limit = config.resources.totalPieces;
        return limit;
    }

    public void scrollToStar(int index) {
            float offsetX = config.constellationView.nodes.get(index).getX() + config.constellationView.nodes.get(index).getWidth() / 2f;

            // The node centre minus half the screen width is the scroll distance. The method
            // returns when that distance is under half the screen width, i.e. when the node's
            // centre is still left of x = screenWidth. Example: screenWidth 1000 and centre 1800
            // give a distance of 1300.
            offsetX = offsetX - config.screenWidth / 2f;
            if (offsetX < config.screenWidth / 2f)
                return;

            // Smooth scrolling stays off while the helper moves and is switched back on when the
            // move ends.
            scrollPane.setSmoothScrolling(false);
            // The duration grows with the distance. Example: offset 1300 with a star map width of
            // 1000 takes 2.6 s.
            float scale_time = 2.0f / config.layout.sideBounds.width * offsetX;
            // invisible helper actor whose x position drives the scroll amount
            Actor dummy = new Group() {
                @Override
                public void act(float delta) {
                    super.act(delta);
                    scrollPane.setScrollX(getX());
                }
            };

            stage.getRoot().addActor(dummy);
            dummy.addAction(
                sequence(
                        moveBy(offsetX, 0f, scale_time, Interpolation.sineOut),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                scrollPane.setSmoothScrolling(true);
                            }
                        }),
                        action(RemoveActorAction.class)
                )
            );
    }

    @Override
    public void dispose() {
        stage.clear();
        renderTarget.dispose();
    }

    public void layoutStars(int index, float posX, float posY, float spacing) {
        config.constellationView.revealUpTo(index);
        // Nodes 0 to currentIndex are laid out and added to starGroup, after revealUpTo has moved
        // that index.
        for (int u = 0; u <= config.constellationView.selectedIndex; u++) {
            config.constellationView.layoutConstellation(u, index, ConstellationView.starOffset, ConstellationView.starOffset);
            starStage.addActor(config.constellationView.nodes.get(u));
        }
    }

    public void moveMoon(float moveDelay, float moveTime) {
        skyImage.addAction(sequence(delay(moveDelay), alpha(0.2f, moveTime, Interpolation.sineOut)));

        // The moon is moved and removed only if it is visible; the sky fade runs either way.
        if (moonImage.isVisible()) {
            moonImage.addAction(
                    sequence(
                            delay(moveDelay),
                            moveBy(moonImage.getWidth() * 1.0f, -moonImage.getY() - moonImage.getHeight(), moveTime, Interpolation.sineIn),
                            removeActor()
                    )
            );
        }
    }


    public void showTitle(final String text, float time_offset) {
        titleLabel.addAction(
                sequence(delay(time_offset),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                float endAnimation = 0.3f;
                                // The old letters leave staggered across 0.3 s. With 10 letters,
                                // each one starts 0.03 s after the previous. With 0 letters the
                                // loop does not run.
                                float alphaStep = endAnimation / titleLabel.charCount;
                                for (int c = 0; c < titleLabel.charCount; c++) {
                                    titleLabel.glyphActors.get(c).setVisible(true);
                                    titleLabel.glyphActors.get(c).getColor().a = 1.0f;
                                    titleLabel.glyphActors.get(c).setScaleX(1.0f);
                                    titleLabel.glyphActors.get(c).setScaleY(1.0f);
                                    titleLabel.glyphActors.get(c).addAction(
                                            sequence(
                                                    delay(c * alphaStep),
                                                    SetTransformAction.obtain(true),
                                                    parallel(
                                                            fadeOut(0.3f),
                                                            scaleTo(1.5f, 1.5f, 0.4f, Interpolation.sineIn)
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
                                float x = config.screenWidth / 2f - titleLabel.getWidth() / 2f;
                                titleLabel.setPosition(x, config.layout.mainBounds.y / 2f + skyHeight / 2f - titleLabel.getHeight() / 2f);
                                float animTime = 1.0f;
                                // The new letters come in staggered across 1 s, for example 0.1 s
                                // apart with 10 letters.
                                float alphaStep = animTime / titleLabel.charCount;
                                for (int c = 0; c < titleLabel.charCount; c++) {
                                    titleLabel.glyphActors.get(c).setVisible(true);
                                    titleLabel.glyphActors.get(c).getColor().a = 0.0f;
                                    titleLabel.glyphActors.get(c).setScaleX(1.5f);
                                    titleLabel.glyphActors.get(c).setScaleY(1.5f);
                                    float letterDelay = c * alphaStep;
                                    titleLabel.glyphActors.get(c).addAction(
                                            sequence(
                                                    SetTransformAction.obtain(true),
                                                    Actions.show(),
                                                    delay(letterDelay),
                                                    parallel(
                                                            color(Color.GOLD, 0.3f),
                                                            scaleTo(1.0f, 1.0f, 0.4f, Interpolation.sineIn)
                                                    ),
                                                    SetTransformAction.obtain(false),
                                                    delay(titleLabel.charCount * alphaStep - letterDelay)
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
        int x_offset = MathUtils.random(1, 3);
        // cloud size scales with the unit size
        float width = config.unitSize * MathUtils.random(30, 50);
        float height = width / MathUtils.random(3, 5);

        // Clouds with an even index are mirrored horizontally.
        float scale = i % 2 == 0 ? -1 : 1;

        float y = MathUtils.random(s.horizonGroup.getHeight() - height);
        float x = -width;

        if (upScrolled) {
            // With initial, the first two clouds are stacked upward: cloud 0 starts from
            // gapHeight and cloud 1 from the centre of cloud 0. Cloud 1 reads cloud 0's
            // position, so cloud 0 must be placed first.
            if (i < 2) {
                final float prev_y;
                x_offset = 1 + (i % 3);
                if (i == 0)
                    prev_y = config.layout.gapHeight;
                else
                    prev_y = s.cloudSprites[i-1].getY() + s.cloudSprites[i-1].getHeight() / 2f;

                float divider = config.screenWidth / 2f;
                float subbed = (config.screenWidth / 6f * i);
                x = x - MathUtils.random(subbed, divider * i);
                float deltaY = s.horizonGroup.getHeight() - prev_y - height;
                y = prev_y + MathUtils.random(deltaY) / 3f;
            } else {
                // The other clouds are spread across the horizon. Example: 8 clouds on a width of
                // 1600 put cloud 2 at x = 300.
                x = (i - 0.5f) * (s.horizonGroup.getWidth() / s.cloudSprites.length);
            }
            s.horizonGroup.addAction(fadeIn(1f));
        }
        float time = MathUtils.random(250f, 270f);
        float horizonWidth = s.horizonGroup.getWidth();

        s.cloudSprites[i].setSprite(config.resources.loadTextureNoIndex("cloud" + x_offset));
        s.cloudSprites[i].setSize(width, height);
        s.cloudSprites[i].setOrigin(1);
        s.cloudSprites[i].setScaleX(scale);
        s.cloudSprites[i].setScaleY(1.0f);
        s.cloudSprites[i].setPosition(x, y);
        s.cloudSprites[i].setColor(MathUtils.random(0.8f, 1.0f), MathUtils.random(0.8f, 1.0f), MathUtils.random(0.8f, 1.0f), MathUtils.random(0.9f, 1.0f));
        // keep the same speed whatever distance is left to cross
        float delta_width = (horizonWidth - x) * (time / horizonWidth);
        SequenceAction action = sequence(
                moveTo(s.horizonGroup.getWidth(), y, delta_width),
                run(new DeferredCallTask(s, i))
        );
        s.cloudSprites[i].addAction(action);
    }

    public static ClippedTransformGroup[][] buildMountains(final float width, float skyHeight, final boolean hasCloud, final float[] mountainDensity) {
        final ClippedTransformGroup[] mountainGroups = new ClippedTransformGroup[3];
        final Image[][] mountainSprites = new Image[3][2];
        // The three layers take the full, 0.6 and 0.3 share of gapHeight; lower layers get
        // shorter tiles.
        final float[] mountainHeight = {config.layout.gapHeight * 1f, config.layout.gapHeight * .6f, config.layout.gapHeight * .3f};
        final float[] mountainWidth = {config.unitSize * 36f, config.unitSize * 54f, mountainHeight[2] * 13f};

        for (int layer = 0; layer < mountainHeight.length; layer++) {
            float val = 0.4f - layer * 0.1f;
            // Example: layer 0 has val 0.4, giving (0.067, 0.2, 0.4); layer 2 also gets its green
            // raised by 1.2 and its blue divided by 1.25.
            Color baseColor = new Color(val / 6f, val / 2f, val, 1f);
            if (layer == 2) {
                baseColor.set(baseColor.r, baseColor.g * 1.2f, baseColor.b / 1.25f, 1f);
            }
            mountainGroups[layer] = new ClippedTransformGroup();
            mountainGroups[layer].setBounds(0, skyHeight, width, mountainHeight[layer]);
            mountainGroups[layer].setTransform(true);
            // The tile count is enough to span the width plus one spare tile for wrapping. With
            // staticLayers, layers 0 and 2 get no spare. Example: width 1000 with tiles of 360
            // gives 3 + 1 = 4 tiles.
            mountainSprites[layer] = new Image[(int) Math.ceil(width / mountainWidth[layer]) + (hasCloud && layer != 1 ? 0 : 1)];
            final int count = mountainSprites[layer].length;
            for (int mountain = 0; mountain < count; mountain++) {
                final int layerIndex = layer;
                mountainSprites[layer][mountain] = new Image(config.resources.loadTextureNoIndex("mountain" + (layer + 1))) {
                @Override
                    public void act(float delta) {
                        super.act(delta);

                        // wrap tiles that left the screen around to the other side
                        if (!hasCloud)
                        {
                            // A tile that has left on the left by more than one unitSize jumps
                            // ahead by count − 1 tile widths minus one unitSize. A tile beyond the
                            // right edge is moved back to the left end.
                            if (getX() + getWidth() - config.unitSize < 0) {
                                float add_x = (mountainWidth[layerIndex] * (count - 1));
                                setX(getRight() + add_x - config.unitSize);
                            }
                            else if (getX() > width)
                                setX(-mountainWidth[layerIndex] * (count - 1) - (mountainWidth[layerIndex] - getX()));
                        }
                    }
                };
                float small_offset_x = mountain * mountainWidth[layer];
                if (hasCloud && layer == 1)
                    small_offset_x -= mountainWidth[layer]/1.28f;

                // Tiles are one unitSize wider than their spacing so neighbours overlap and leave
                // no seams.
                mountainSprites[layer][mountain].setBounds(small_offset_x, 0 , mountainWidth[layer] + config.unitSize, mountainHeight[layer]);
                // Without staticLayers, odd tiles are stretched in y by 1.3; with staticLayers, all
                // tiles are.
                mountainSprites[layer][mountain].setScaleY((mountain % 2 == 0 && !hasCloud)  ? 1.0f : 1.3f);
                mountainSprites[layer][mountain].setOrigin(1);

                mountainSprites[layer][mountain].setColor(baseColor);
                mountainGroups[layer].addActor(mountainSprites[layer][mountain]);
            }
        }
        mountainGroups[2].setTransform(true);

        // slightly sway the front mountain layer sideways
        mountainGroups[2].useTransform = true;
        mountainGroups[2].transform = new Matrix4();
        // Layer 2 sways 0.2 to one side and back, 3 s each way, for as long as the group exists.
        final float mountain_offset = 0.2f;
        final float mountainStepTime = 3f;
        mountainGroups[2].addAction(
                forever(
                        sequence(
                                ActorTween.obtain(mountain_offset, 0f, mountainStepTime, Interpolation.fade),
                                ActorTween.obtain(-mountain_offset, 0f, mountainStepTime, Interpolation.fade)
                        )
                )
        );

        final ClippedTransformGroup[] foggGroups = new ClippedTransformGroup[3];
        final Image[][] foggSprites = new Image[3][hasCloud ? 1 : 2];
        for (int layer = 0; layer < 3; layer++) {
            foggGroups[layer] = new ClippedTransformGroup();
            foggGroups[layer].setBounds(0, skyHeight, width, mountainSprites[layer][0].getHeight());
            foggGroups[layer].setTransform(false);
            foggGroups[layer].useBlend = true;
            // Each fog row always gets 2 sprites; this replaces the length chosen above.
            foggSprites[layer] = new Image[2];
            for (int fog = 0; fog < foggSprites[layer].length; fog++) {
                final int fi = layer;
                foggSprites[layer][fog] = new Image(config.resources.loadTexture("cloud1", -1)) {
                    @Override
                    public void act(float delta) {
                        super.act(delta);
                        // Drift is added per call and does not depend on delta, so its speed
                        // follows the frame rate.
                        setX(getX() + mountainDensity[fi]);
                        // Once the right edge drops below 0 the sprite is moved one width to the
                        // right, and once x passes the width it is moved back to the left. Each
                        // sprite is one width wide, so the pair always covers the strip.
                        if (getRight() < 0f) {
                            float new_ypos = getRight() + width;
                            setX(new_ypos);
                        } else {
                            if (getX() > width) {
                                setX(-width - (width - getX()));
                            }
                        }
                    }
                };
                float small_offset_x = fog * width;
                // Layer 1 starts half a width to the left so its seam does not line up with the
                // other layers.
                if (layer == 1)
                    small_offset_x -= width / 2f;

                foggSprites[layer][fog].setBounds(small_offset_x, 0, width, mountainSprites[layer][0].getHeight());
                foggSprites[layer][fog].setOrigin(1);
                foggSprites[layer][fog].setScaleX(layer == 0 ? 1.0f : -1.0f);
                foggSprites[layer][fog].setScaleY(fog != 0 ? 1.0f : -1.0f);
                if (layer == 1)
                    foggSprites[layer][fog].setColor(1, 1, 0.5f, 1);
                else if (layer == 2)
                    foggSprites[layer][fog].setColor(1, 0.6f, 0.6f, 1);
                foggGroups[layer].addActor(foggSprites[layer][fog]);
            }
        }


        // Index 0 holds the mountain layers and index 1 the fog layers; StarMapScreen depends on
        // this order.
        return new ClippedTransformGroup[][] {mountainGroups, foggGroups};
    }
}
