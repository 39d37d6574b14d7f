/*
 * Builds and runs a star map. A horizontally scrolling group of constellation nodes sits over a
 * night landscape of sky, moon, three mountain layers, three fog layers and drifting clouds, with
 * water that shows a reflection rendered into a frame buffer. The constructor prepares the shared
 * ConstellationView, rebuilding and laying out its nodes when needed, then adds every actor to the
 * stage root in a fixed back-to-front order. Each render may redraw the root into the buffer, then
 * acts and draws the stage, then draws constellation lines on top. StarMapScroll moves the
 * parallax layers while scrolling and refills starCache when it stops, and twinkleTask reads that
 * cache.
 */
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

/**
 * Extends BaseScreen, whose stage, config and menuButton are used throughout; config is also read
 * from the static methods moveCloud and buildMountains, so it is reachable without an instance.
 */
public class StarMapScreen extends BaseScreen {

    /**
     * Maps keys 0 to size−1 to {node index, star index} pairs for stars that are on screen.
     * StarMapScroll.act clears it and refills it with consecutive keys once scrolling stops,
     * capping it at 160 entries. Because the keys have no gaps, twinkleTask can pick one with
     * MathUtils.random(size − 1).
     */
    public final IntMap<int[]> starCache = new IntMap<>(160, 0.8f);

    /** Lets a random cached on-screen star blink, then schedules itself again. */
    public Runnable twinkleTask = new Runnable() {
        @Override
        public void run() {
            // Returning here also skips the reschedule at the end, so the task stops until
            // something runs it again.
            if (config.constellationView.currentIndex < 1) {
                return;
            }
            int size = starCache.size;
            if (size > 0) {
                // The keys run from 0 without gaps, so any random value hits an entry; with size 5
                // this picks one of keys 0 to 4.
                int[] entry = starCache.get(MathUtils.random(size - 1));
                int nodeIndex = entry[0];
                int starIndex = entry[1];
                ConstellationNode node = config.constellationView.nodes.get(nodeIndex);
                // A blink starts only when the star has no running actions; otherwise the star is
                // left alone and only the reschedule happens.
                if (node.starActors.get(starIndex).getActions().size <= 0) {
                    // The blink dims the star to a third of its stored alpha over 0.2 s, waits up
                    // to 0.2 s and restores it over 0.2 s. The trailing 2 s delay keeps the action
                    // list non-empty, so the same star cannot blink again during that time.
                    // Example: stored alpha 0.9 dips to 0.3.
                    node.starActors.get(starIndex).addAction(sequence(
                            alpha(node.starAlphas.get(starIndex) / 3.0f, 0.2f),
                            delay(MathUtils.random(0.0f, 0.2f)),
                            alpha(node.starAlphas.get(starIndex), 0.2f),
                            delay(2.0f)));
                }
            }
            // The next run is queued on the stage root after a random delay of 0 to 0.1 s, so the
            // task keeps going only while the stage acts.
            stage.getRoot().addAction(sequence(delay(MathUtils.random(0.1f)), Actions.run(this)));
        }
    };

    /**
     * Holds the constellation nodes and is the widget scrolled by scrollPane; its draw switches
     * the batch to additive blending and restores normal alpha blending afterwards.
     */
    public final Group starGroup;
    /**
     * A StarMapScroll over starGroup that scrolls only in x.
     */
    public final ScrollPane scrollPane;
    public final Image skyImage;
    public final Image moonImage;
    public final Group cloudLayer;
    /**
     * Entry i is mountain layer i from buildMountains; mountainSprites[i] holds that layer's tiles
     * in child order so StarMapScroll can shift them.
     */
    public final ClippedTransformGroup[] mountainLayers;
    public final Image[][] mountainSprites;
    /**
     * Same layout as the mountain arrays, for the three fog strips.
     */
    public final ClippedTransformGroup[] fogLayers;
    public final Image[][] fogSprites;
    /**
     * StarMapScroll sets its x to −1.05 × the scroll amount, which gives the moon its own parallax
     * rate.
     */
    public final Group moonGroup;

    public final AnimatedTextLabel titleLabel;
    /**
     * Eight cloud actors inside cloudLayer; moveCloud re-dresses each one and sends it across the
     * layer again.
     */
    public final AnimatedImage[] cloudSprites;
    /**
     * Receives a second draw of the stage root on most frames; renderSprite maps part of it onto
     * the water.
     */
    public final FrameBuffer renderTarget;

    public final TextureRegion renderSprite;
    /**
     * StarMapScroll shifts it by each scroll step, and its own act wraps it back into a band of
     * half its width.
     */
    public final ParticleEffectActor waterEffect;

    /**
     * In both toggle buttons, child 1 is the WrappedLabel that the toggle methods retitle; both
     * buttons start transparent and hidden.
     */
    public final Group constellationToggle;
    public final Group labelToggle;

    /**
     * Toggle settings on a user selection.
     *
     * @param noAction true to only refresh the current state without toggling it
     */
    public void toggleLabels(boolean noAction) {
        // The result of highlight(selectedIndex, true) replaces selectedIndex; the tap listener
        // makes the same call for a tap on empty space.
        selectedIndex = config.constellationView.highlight(selectedIndex, true);
        ConstellationView view = config.constellationView;
        // cycle: hidden -> labels -> alternative labels -> hidden
        if (!noAction) {
            // The three states in turn: from hidden to shown with the normal name, then to shown
            // with the alternative name, then back to hidden. The flags are static, so every
            // screen shares them, and the constructor resets them only for the four star scene
            // ids.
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
        for (int i = 0; i <= view.lastUnlockedIndex; i++) {
            if (view.nodes.get(i).isVisible()) {
                view.refreshLabel(i);
                // Every visible unlocked node is reset to white at alpha 0.6, whether or not its
                // label is shown.
                view.nodes.get(i).setColor(1, 1, 1, 0.6f);
                view.nodes.get(i).titleLabel.setVisible(ConstellationView.showLabels);
            }
        }

        // update the label text
        float duration = noAction ? 0f : 0.3f;
        // With noAction both fades take 0 s, so the text swap is immediate. Otherwise the button
        // fades out over 0.3 s, changes text while invisible and fades back in. The button
        // callbacks ignore presses while this fade keeps alpha below 1.
        labelToggle.addAction(sequence(fadeOut(duration), run(new Runnable() {
            @Override
            public void run() {
                // The text names what the next press will do: with alternative names shown it
                // offers hiding, with normal names it offers local names, and when hidden it
                // offers showing labels.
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
        // The same selection reset through highlight as in toggleLabels.
        selectedIndex = config.constellationView.highlight(selectedIndex, true);
        ConstellationView view = config.constellationView;
        if (!noAction) {
            // XOR with true flips the static flag.
            ConstellationView.showLines ^= true;
        }
        // Clearing selected on the visible unlocked nodes means that, per node, only showLines
        // decides afterwards whether render draws its lines.
        for (int i = 0; i <= view.lastUnlockedIndex; i++) {
            if (view.nodes.get(i).isVisible())
                view.nodes.get(i).selected = false;
        }
        float duration = noAction ? 0f : 0.3f;
        // The label names the action of the next press: hide when lines are on, show when they are
        // off.
        constellationToggle.addAction(sequence(fadeOut(duration), run(new Runnable() {
            @Override
            public void run() {
                if (ConstellationView.showLines) {
                    ((WrappedLabel) constellationToggle.getChildren().get(1)).setText(config.strings.localize("level_hide_constellation"));
                } else  {
                    ((WrappedLabel) constellationToggle.getChildren().get(1)).setText(config.strings.localize("level_show_constellation"));
                }
            }
        }), fadeIn(duration)));
    }

    /**
     * The line between water and sky: the water image spans y 0 to this height, and the sky, fog,
     * mountains, clouds and moon start at or above it.
     */
    public final float skyHeight = config.layout.sideBounds.y;

    /**
     * Starts at 0, so render skips the reflection pass on the first frame. After that the counter
     * is always 1 on entry, and the pass runs every frame while the sky alpha is above 0.
     */
    public int frameCounter = 0;

    /**
     * Index of the highlighted node, or -1 for none; while it is set, render's line pass runs even
     * when showLines is false.
     */
    public int selectedIndex = -1;


    /**
     * Builds everything in one pass, and the order matters: the mountain arrays feed the sprite
     * tables, and menuButton is read after showMenuButton to place the toggles.
     */
    public StarMapScreen(MainGame context, SceneId id) {
        super(context, id);
        // Only these four scene ids start with lines and both label modes off; for any other id
        // the static flags keep their last values.
        if (id == SceneId.SCENE_STARS_INTRO || id == SceneId.SCENE_STARS_OUTRO ||
                id == SceneId.SCENE_STARS_LEVEL || id == SceneId.SCENE_STARS_NEW) {
            ConstellationView.showLines = false;
            ConstellationView.showLabels = false;
            ConstellationView.useAltName = false;
        }
        ConstellationView view = config.constellationView;
        // The view is shared through config, so each new screen points it at its own ShapeRenderer
        // and scene id.
        view.lineRenderer = context.shapeRenderer;
        view.scene = sceneId;
        view.visible = true;
        // Nodes are rebuilt only when rebuildNodes is set or no nodes exist yet; otherwise the
        // existing ones just get their label and constellation animation switched off.
        if (!ConstellationView.rebuildNodes && view.nodes != null) {
            for (int i = 0; i < view.constellations.size; i++) {
                view.nodes.get(i).titleLabel.setVisible(false);
                view.nodes.get(i).selected = false;
            }
        } else {
            // An orthographic projection over the window size, so the line renderer takes x and y
            // with (0,0) at the lower left and one unit per window pixel.
            Matrix4 matrix = new Matrix4();
            matrix.setToOrtho2D(0.0f, 0.0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            view.lineRenderer.setProjectionMatrix(matrix);
            // Cleared so that later screens reuse these nodes until the flag is set again.
            ConstellationView.rebuildNodes = false;
            int constellationCount = view.constellations.size;
            if (view.nodes != null) {
                for (int i = 0; i < constellationCount; i++) {
                    // Old nodes are cleared and removed before the array is replaced.
                    view.nodes.get(i).clear();
                    view.nodes.get(i).remove();
                }
            }
            // The constellation line width is a tenth of unitSize.
            view.lineWidth = ConstellationView.config.unitSize / 10.0f;
            // An ordered Array sized to the constellation count, where node i is built from
            // constellation i.
            view.nodes = new Array<>(true, constellationCount);
            for (int i = 0; i < constellationCount; i++) {
                ConstellationNode node = new ConstellationNode(i, ConstellationView.starOffset, ConstellationView.starScale,
                        view.constellations.get(i).pieceCount, view.constellations.get(i).label,
                        view.wrapLabel(view.constellations.get(i).displayName));
                view.nodes.add(node);
            }
            // lay the constellations out in rows of 30, every odd column shifted down
            float columnWidth = ConstellationView.starOffset;
            // A third of the side height less the gap, but never below the column width. Example:
            // height 900 and gap 300 give 200, unless the column is wider.
            float rowHeight = Math.max(columnWidth, (ConstellationView.config.layout.sideBounds.height
                    - ConstellationView.config.layout.gapHeight) / 3.0f);
            float nodeWidth = columnWidth * 1.0f;
            // Odd columns sit lower by half the row space left after the node. With nodeWidth
            // equal to columnWidth, a row of 200 and a column of 80 give a shift of 60.
            float oddShift = (rowHeight - nodeWidth) / 2.0f;
            float halfNode = nodeWidth / 2.0f;
            float starScale = ConstellationView.starScale;
            // Left margin of 1.5 star scales; the second term is 0 because nodeWidth equals
            // columnWidth.
            float startX = starScale * 1.5f + (columnWidth / 2.0f - halfNode);
            // Turns the side area's top into starGroup coordinates by subtracting mainBounds.y,
            // then goes down half a row, half a node and half a star to reach the first row's y.
            float startY = ConstellationView.config.layout.sideBounds.y - ConstellationView.config.layout.mainBounds.y
                    + ConstellationView.config.layout.sideBounds.height - rowHeight / 2.0f - halfNode - starScale / 2.0f;
            // Fits a width of 6.5 font line heights into one node.
            view.labelScale = nodeWidth / (ConstellationView.config.resources.stdLabelStyle.font.getData().lineHeight * 6.5f);
            int column = 0;
            int row = 0;
            // Slots follow sceneOrder, not constellation order: each entry is mapped to a node
            // index and gets the next slot. An index not below nodes.size gets no position but
            // still uses up a slot. Example: entry 30 lands in row 1, column 0.
            for (int i = 0; i < ConstellationView.config.resources.sceneOrder.size; i++) {
                float x = column * columnWidth + startX;
                float y = startY - row * rowHeight + (column % 2 == 0 ? 0.0f : -oddShift);
                if (++column >= 30) {
                    row++;
                    column = 0;
                }
                int index = view.indexOfConstellation(ConstellationView.config.resources.sceneOrder.get(i));
                if (index < view.nodes.size) {
                    Vector2 position = view.nodes.get(index).positionVector;
                    position.x = x;
                    position.y = y;
                }
            }
        }

        // additive blending for the stars
        starGroup = new Group() {
            @Override
            public void draw(Batch batch, float parentAlpha) {
                ((SpriteBatch) batch).setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE, GL20.GL_SRC_ALPHA, GL20.GL_ONE);
                super.draw(batch, parentAlpha);
                ((SpriteBatch) batch).setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            }
        };

        // With transform off, children draw at plain offsets without a transform push, so the
        // blend switch in draw wraps them directly.
        starGroup.setTransform(false);
        starGroup.setBounds(config.layout.sideBounds.x, config.layout.sideBounds.y, config.layout.sideBounds.width, config.layout.sideBounds.height);

        starGroup.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // x and y are already in starGroup coordinates; the true argument limits the hit
                // to touchable actors.
                Actor hit = starGroup.hit(x, y, true);

                if (hit != null && hit.getParent() != null) {

                    int newSelection = -1;

                    // A tap counts when it lands on a ConstellationNode or on a direct child of one.
                    // Anything else that has a parent leaves the selection untouched.
                    if (hit.getClass() == ConstellationNode.class) {
                        newSelection = ((ConstellationNode) hit).nodeIndex;
                    } else if (hit.getParent().getClass() == ConstellationNode.class) {
                        newSelection = ((ConstellationNode) hit.getParent()).nodeIndex;
                    }

                    // The old selection goes through highlight(…, true) first. The new node is
                    // then highlighted with a flag that is true only when the same node is tapped
                    // again, and highlight's result becomes selectedIndex.
                    if (newSelection != -1) {
                        if (selectedIndex != -1)
                            config.constellationView.highlight(selectedIndex, true);
                        selectedIndex = config.constellationView.highlight(newSelection, selectedIndex == newSelection);
                    }
                } else {
                    // A tap that hits nothing, or hits an actor with no parent, resets the
                    // selection through highlight(selectedIndex, true).
                    selectedIndex = config.constellationView.highlight(selectedIndex, true);
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch; Scene2D delivers touchUp only to a listener
                // whose touchDown did so.
                return true;
            }
        });

        // Wraps starGroup; as it scrolls it moves the parallax layers and refills starCache.
        scrollPane = new StarMapScroll(this, starGroup);

        scrollPane.setBounds(config.layout.mainBounds.x, config.layout.mainBounds.y, config.layout.mainBounds.width, config.layout.mainBounds.height);
        // Only x scrolls; y scrolling is disabled.
        scrollPane.setScrollingDisabled(false, true);
        // No overscroll distance and zero overscroll speeds.
        scrollPane.setupOverscroll(0f, 0f, 0f);
        scrollPane.setSmoothScrolling(true);
        // 1 is Align.center.
        scrollPane.setOrigin(1);

        // Fog drift per act call grows from layer 0 to layer 2, so nearer strips move faster.
        // Example: unitSize 12 gives 0.1, about 0.133 and 0.2.
        float fogDrift[] = new float[]{config.unitSize / 120f, config.unitSize / 90f, config.unitSize / 60f};
        // staticLayers is false, so every mountain layer gets a spare tile and wraps its tiles.
        ClippedTransformGroup mountains[][] = buildMountains(config.screenWidth, skyHeight, false, fogDrift);
        // Index 0 of the result holds the mountain layers and index 1 the fog layers.
        mountainLayers = mountains[0];
        // The inner length of 2 is replaced on the next line by an array sized to the layer's
        // children.
        mountainSprites = new Image[mountainLayers.length][2];
        for (int i = 0; i < mountainLayers.length; i++) {
            mountainSprites[i] = new Image[mountainLayers[i].getChildren().size];
            for (int j = 0; j < mountainLayers[i].getChildren().size; j++) {
                mountainSprites[i][j] = (Image) mountainLayers[i].getChildren().get(j);
            }
        }
        fogLayers = mountains[1];
        fogSprites = new Image[fogLayers.length][2];
        for (int i = 0; i < mountainLayers.length; i++) {
            fogSprites[i] = new Image[fogLayers[i].getChildren().size];
            for (int j = 0; j < fogLayers[i].getChildren().size; j++) {
                fogSprites[i][j] = (Image) fogLayers[i].getChildren().get(j);
            }
        }

        // Starts 8 left of the screen, 16 wider than it and 1.1 times the height above skyHeight,
        // so it overhangs the left, right and top edges.
        skyImage = new Image(config.resources.loadTexture("level_sky", -1));
        skyImage.setBounds(-8f, skyHeight, config.screenWidth + 16, (config.screenHeight - skyHeight) * 1.1f);

        AnimatedImage fogImage = new AnimatedImage(config.resources.loadTexture("level_skyfog", -1));
        fogImage.setBounds(-8f, skyHeight, config.screenWidth + 16, config.layout.gapHeight * 2.75f);
        fogImage.blendingEnabled = true;
        fogImage.setColor(1, 1, 1, 0.6f);

        moonGroup = new Group();
        moonGroup.setPosition(0f, skyHeight);
        // 1.05 times the side width, the same factor StarMapScroll uses to move it.
        moonGroup.setSize(config.layout.sideBounds.width * 1.05f, config.layout.sideBounds.height);
        moonGroup.setTransform(false);


        float smallSize = config.minDimension;
        moonImage = new Image(config.resources.loadTextureNoIndex(config.resources.moonRegion));
        // The height is scaled to keep the region's aspect ratio at a width of minDimension.
        moonImage.setSize(smallSize, moonImage.getHeight() / (moonImage.getWidth() / smallSize));
        moonImage.setOrigin(1);
        moonImage.setTouchable(Touchable.disabled);
        // Leaves 0.3 moon widths between the moon and the right screen edge; y centres it at the
        // side height divided by 2.1.
        moonImage.setPosition(config.screenWidth - 1.3f * moonImage.getWidth(), config.layout.sideBounds.height / 2.1f - moonImage.getHeight() / 2f);
        moonGroup.addActor(moonImage);

        // additive blending for the clouds
        cloudLayer = new Group() {
            @Override
            public void draw(Batch batch, float parentAlpha) {
                ((SpriteBatch) batch).setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE, GL20.GL_SRC_ALPHA, GL20.GL_ONE);
                super.draw(batch, parentAlpha);
                ((SpriteBatch) batch).setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            }
        };
        // The clouds start fully transparent; moveCloud fades the group in when it is called with
        // initial.
        cloudLayer.setColor(1, 1, 1, 0);
        // Starts one gap height above the sky line and fills the rest of the side height. Its
        // width of 1.4 side widths matches the factor StarMapScroll uses to move it.
        cloudLayer.setPosition(0f, skyHeight + config.layout.gapHeight);
        cloudLayer.setSize(config.layout.sideBounds.width * 1.4f, config.layout.sideBounds.height - config.layout.gapHeight);
        cloudLayer.setTouchable(Touchable.disabled);
        cloudLayer.setTransform(true);
        // Hidden until revealScenery shows it.
        cloudLayer.setVisible(false);

        cloudSprites = new AnimatedImage[8];
        for (int i = 0; i < cloudSprites.length; i++) {
            // moveCloud later replaces this texture with one of the cloud textures.
            cloudSprites[i] = new AnimatedImage(config.resources.loadTexture("nothing", -1));
            cloudSprites[i].setTouchable(Touchable.disabled);
            cloudLayer.addActor(cloudSprites[i]);
        }

        // The label's width is the screen width less one unit, and showTitle replaces the initial
        // text.
        titleLabel = new AnimatedTextLabel("Der 1999. Stern ist aufgegangen.\na\na", config.resources.stdLabelStyle, config.screenWidth - config.unitSize, config.resources.stdFontScale);
        Color titleColor = Color.GOLD;
        // Gold with alpha 0, so the label stays invisible until showTitle fades it in.
        titleLabel.setColor(titleColor.r, titleColor.g, titleColor.b, 0.0f);
        titleLabel.setVisible(false);
        titleLabel.setTouchable(Touchable.disabled);

        // Reveals the number of stars the player's rank allows, then lays out their nodes and adds
        // them to starGroup.
        layoutStars(getStarLimit(), 0, config.screenWidth, config.layout.sideBounds.height);

        // An RGB888 buffer as wide as the screen and 80% as tall; the stage draw in render is
        // fitted into this smaller size.
        renderTarget = new FrameBuffer(Pixmap.Format.RGB888, config.screenWidth, (int) (config.screenHeight * 0.8f), false);
        renderSprite = new TextureRegion(renderTarget.getColorBufferTexture());
        // The region starts at the sky line scaled by 0.8, so only the part above the water is
        // used. Example: screen height 1000 and skyHeight 300 give a 800-row buffer and V =
        // 240/800 = 0.3.
        renderSprite.setV((float) (int) (skyHeight * 0.8f) / renderSprite.getTexture().getHeight());
        // Continuing the example, 800 − 240 leaves 560 rows for the reflection.
        renderSprite.setRegionHeight(renderTarget.getHeight() - renderSprite.getRegionY());
        // Stretches the region over y 0 to ceil(skyHeight) with a blue tint.
        AnimatedImage water = new AnimatedImage(renderSprite);
        water.setBounds(0, 0, config.screenWidth, MathUtils.ceil(skyHeight));
        water.setColor(0.16f, 0.8f, 1, 1);
        water.setTouchable(Touchable.disabled);
        // 2 is Align.top, so the vertical pulse at the end of the constructor stretches the water
        // downward from its top edge.
        water.setOrigin(2);
        waterEffect = new ParticleEffectActor("water") {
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
        // Twice the screen width wide and skyHeight/1.1 tall, with its bottom at half that height.
        // The starting x of half the screen width lies inside the 0 to width/2 band its act keeps
        // it in.
        waterEffect.setBounds(config.screenWidth / 2f, (skyHeight / 1.1f) / 2f, 2f * config.screenWidth, skyHeight / 1.1f);
        waterEffect.setTouchable(Touchable.disabled);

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
        // Starts transparent; the zero-length fades from toggleConstellation(true) at the end of
        // the constructor bring its alpha to 1 and set its text.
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

        // menuButton's position is read right after this call to place both toggles.
        showMenuButton(false);
        // Both toggles are centred on fractions of menuButton's x. Example: x = 250 gives spacing
        // 100, so the centres are at 50 for the constellation toggle and 150 for the labels
        // toggle.
        float spacing = menuButton.getX() / 2.5f;
        labelToggle.setPosition(1.5f * spacing - labelToggle.getWidth() / 2f, menuButton.getY());
        constellationToggle.setPosition(0.5f * spacing - constellationToggle.getWidth() / 2f, menuButton.getY());
        constellationToggle.setVisible(false);
        labelToggle.setVisible(false);

        // The decorative layers are made untouchable so that taps pass through them to the star
        // map below.
        fogImage.setTouchable(Touchable.disabled);
        moonGroup.setTouchable(Touchable.disabled);
        mountainLayers[0].setTouchable(Touchable.disabled);
        mountainLayers[1].setTouchable(Touchable.disabled);
        mountainLayers[2].setTouchable(Touchable.disabled);
        fogLayers[0].setTouchable(Touchable.disabled);
        fogLayers[1].setTouchable(Touchable.disabled);
        fogLayers[2].setTouchable(Touchable.disabled);
        cloudLayer.setTouchable(Touchable.disabled);

        // These additions interleave mountain and fog layers 0, 1 and 2 between the moon and the
        // clouds, with the buttons added last; keep this order when adding layers.
        stage.getRoot().addActor(skyImage);
        stage.getRoot().addActor(scrollPane);
        stage.getRoot().addActor(moonGroup);
        stage.getRoot().addActor(fogImage);
        stage.getRoot().addActor(mountainLayers[0]);
        stage.getRoot().addActor(fogLayers[0]);
        stage.getRoot().addActor(mountainLayers[1]);
        stage.getRoot().addActor(fogLayers[1]);
        stage.getRoot().addActor(mountainLayers[2]);
        stage.getRoot().addActor(fogLayers[2]);
        stage.getRoot().addActor(cloudLayer);
        stage.getRoot().addActor(water);
        stage.getRoot().addActor(waterEffect);
        stage.getRoot().addActor(menuButton);
        stage.getRoot().addActor(constellationToggle);
        stage.getRoot().addActor(labelToggle);
        // Brought to the front after the toggles so that it draws above them and is hit before
        // them.
        menuButton.toFront();

        // A pulse that repeats forever: y is stretched to 1.05 over 3 s and back over 3 s, both
        // sine-eased.
        water.addAction(forever(sequence(scaleTo(1f, 1.05f, 3f, Interpolation.sine), scaleTo(1f, 1f, 3f, Interpolation.sine))));

        // Called with true, so the current static flags are applied without flipping them; this
        // sets node visibility, clears selection flags and sets both button texts.
        toggleConstellation(true);
        toggleLabels(true);
    }

    /**
     * Each frame runs the reflection pass when due, then acts and draws the stage, then draws the
     * constellation lines over everything.
     */
    @Override
    public void render(float delta) {
        // render the scene once more into the buffer used for the water reflection
        if (skyImage.getColor().a > 0 && frameCounter > 0) {
            frameCounter = 0;

            // The view's visible flag is false only while the reflection is being drawn.
            config.constellationView.visible = false;
            renderTarget.begin();
            // Only the colour buffer is cleared; the buffer was created without depth.
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            SpriteBatch batch = (SpriteBatch) stage.getBatch();
            batch.begin();
            // Draws the root at alpha 1 with the stage's batch, so the whole tree, including the
            // water with the previous reflection, goes into the buffer.
            stage.getRoot().draw(batch, 1f);
            batch.end();
            renderTarget.end();
            // Points the region at the buffer's colour texture again after each pass.
            renderSprite.setTexture(renderTarget.getColorBufferTexture());
            config.constellationView.visible = true;
        }

        stage.act(delta);
        stage.draw();
        // Lines are drawn when constellations are shown globally or while a node is selected; the
        // latter covers nodes whose selected flag is set.
        if (ConstellationView.showLines || selectedIndex != -1) {
            ConstellationView view = config.constellationView;
            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glLineWidth(view.lineWidth);
            view.lineRenderer.begin(ShapeRenderer.ShapeType.Line);
            // The line alpha is 0.15 of the alpha of node 0's parent.
            view.lineRenderer.setColor(1.0f, 1.0f, 1.0f, view.nodes.get(0).getParent().getColor().a * 0.15f);
            for (int i = 0; i < view.nodes.size; i++) {
                ConstellationNode node = view.nodes.get(i);
                ShapeRenderer renderer = view.lineRenderer;
                float parentAlpha = view.nodes.get(0).getParent().getColor().a;
                if ((node.selected || ConstellationView.showLines) && node.isVisible()) {
                    if (node.segments != null && node.segments.size > 0 && node.getStage() != null) {
                        // tempVector is filled with half the width and height and converted to
                        // stage coordinates. The result is used both for the cull test and as the
                        // origin the segments are drawn from.
                        Vector2 center = node.tempVector;
                        center.x = node.getWidth() / 2.0f;
                        center.y = node.getHeight() / 2.0f;
                        node.localToStageCoordinates(center);
                        float centerX = node.tempVector.x;
                        float margin = node.cullMargin;
                        // skip constellations outside the screen
                        if (!(centerX < -margin) && !(centerX >= ConstellationNode.config.screenWidth + margin)) {
                            if (node.selected) {
                                // Selected constellations are drawn yellow at 0.3 × parentAlpha;
                                // the colour is set back to white at 0.15 after their segments.
                                renderer.setColor(1.0f, 1.0f, 0.0f, 0.3f * parentAlpha);
                            }
                            // identity, then translate: each node's segments are drawn relative to
                            // its centre in stage coordinates.
                            renderer.identity();
                            renderer.translate(node.tempVector.x, node.tempVector.y, 0.0f);
                            for (ConstellationNode.Segment segment : node.segments) {
                                // Segment points are scaled by the node's scale before drawing.
                                float x1 = segment.x1 * node.getScaleX();
                                float y1 = segment.y1 * node.getScaleY();
                                float x2 = segment.x2 * node.getScaleX();
                                float y2 = segment.y2 * node.getScaleY();
                                renderer.line(x1, y1, x2, y2);
                            }
                            if (node.selected) {
                                renderer.setColor(1.0f, 1.0f, 1.0f, parentAlpha * 0.15f);
                            }
                        }
                    }
                }
            }
            view.lineRenderer.end();
            // Blending is switched off again after the line pass.
            Gdx.gl.glDisable(GL20.GL_BLEND);
        }
        frameCounter++;
    }

    /**
     * Queues a step on the root that runs after delta seconds, a delay rather than a frame time,
     * and shows the fog and clouds and starts all eight clouds.
     */
    public void revealScenery(float delta) {
       stage.getRoot().addAction(sequence(delay(delta), run(new Runnable() {
            @Override
            public void run() {
                // Every fog layer is shown, and every cloud restarts through moveCloud with
                // initial, so the group fades in.
                for (int i = 0; i < fogLayers.length; i++)
                    fogLayers[i].setVisible(true);
                cloudLayer.setVisible(true);

                for (int i = 0; i < cloudSprites.length; i++) {
                    // Each call with initial also queues a 1 s fadeIn on cloudLayer, eight in all.
                    moveCloud(StarMapScreen.this, i, true);
                }
            }
        })));
    }

    /**
     * The constructor passes the result to layoutStars as the number of stars to reveal.
     */
    public int getStarLimit() {
        // This uses integer division and is capped at the total star count. Example: playerRank 9
        // gives 4.
        int limit = config.preferences.playerRank / 2;
        if (limit > config.resources.totalPieces)
            limit = config.resources.totalPieces;
        return limit;
    }

    /**
     * Scrolls the pane towards node index with a temporary actor, whose eased moveBy becomes the
     * scroll amount.
     */
    public void scrollToNode(int index) {
            // offsetX starts as the node's centre x in starGroup coordinates.
            float offsetX = config.constellationView.nodes.get(index).getX() + config.constellationView.nodes.get(index).getWidth() / 2f;

            offsetX = offsetX - config.screenWidth / 2f;
            // Returns when the node's centre is less than one screen width from the map's left
            // edge. Example: screen width 800 and centre 1000 give 600, which is not below 400, so
            // the scroll runs.
            if (offsetX < config.screenWidth / 2f)
                return;

            // Smooth scrolling stays off while the helper moves and is switched back on when the
            // move ends.
            scrollPane.setSmoothScrolling(false);
            // The duration grows with the distance. Example: offset 1300 with a star map width of
            // 1000 takes 2.6 s.
            float duration = 2.0f / config.layout.sideBounds.width * offsetX;
            // invisible helper actor whose x position drives the scroll amount
            Actor scrollDriver = new Group() {
                @Override
                public void act(float delta) {
                    super.act(delta);
                    // The driver starts at x 0, so its x ends at offsetX, and that value is set as
                    // the absolute scroll amount whatever the pane's position was before.
                    scrollPane.setScrollX(getX());
                }
            };

            // Must be on the stage to receive act calls.
            stage.getRoot().addActor(scrollDriver);
            // The sequence moves the driver, switches smooth scrolling back on, then removes the
            // driver from the stage.
            scrollDriver.addAction(
                sequence(
                        moveBy(offsetX, 0f, duration, Interpolation.sineOut),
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
        // The frame buffer is freed after the stage is cleared; renderSprite uses its texture, so
        // the screen must not render after this.
        stage.clear();
        renderTarget.dispose();
    }

    /**
     * Reveals up to starCount stars, then lays out and adds nodes 0 to currentIndex; adding a node
     * that already has a parent moves it out of that parent first.
     */
    public void layoutStars(int starCount, float x, float width, float height) {
        config.constellationView.revealUpTo(starCount);
        // Nodes 0 to currentIndex are laid out and added to starGroup, after revealUpTo has moved
        // that index.
        for (int i = 0; i <= config.constellationView.currentIndex; i++) {
            // Each node is laid out with the full starCount and starOffset for both size
            // arguments.
            config.constellationView.layoutConstellation(i, starCount, ConstellationView.starOffset, ConstellationView.starOffset);
            starGroup.addActor(config.constellationView.nodes.get(i));
        }
    }

    /**
     * After moveDelay, fades the sky and sinks the moon, each over moveTime.
     */
    public void moveMoon(float moveDelay, float moveTime) {
        // 0.2 is still above 0, so the reflection pass in render keeps running after this fade.
        skyImage.addAction(sequence(delay(moveDelay), alpha(0.2f, moveTime, Interpolation.sineOut)));

        // The moon is moved and removed only if it is visible; the sky fade runs either way.
        if (moonImage.isVisible()) {
            // The moon moves one width right and down by its y plus its height, which leaves its
            // top at y 0 of moonGroup; it is then removed from its parent.
            moonImage.addAction(
                    sequence(
                            delay(moveDelay),
                            moveBy(moonImage.getWidth() * 1.0f, -moonImage.getY() - moonImage.getHeight(), moveTime, Interpolation.sineIn),
                            removeActor()
                    )
            );
        }
    }


    /**
     * After time_offset the current letters fade and grow out, staggered over 0.3 s. 0.3 s later
     * the new text is set and centred, and its letters shrink and fade in one after another over 1
     * s. Finally the label itself fades in over 0.05 s.
     */
    public void showTitle(final String text, float time_offset) {
        titleLabel.addAction(
                sequence(delay(time_offset),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                float endAnimation = 0.3f;
                                // Spreads the letter starts over 0.3 s; with 10 letters each one
                                // starts 0.03 s after the previous.
                                float alphaStep = endAnimation / titleLabel.charCount;
                                for (int c = 0; c < titleLabel.charCount; c++) {
                                    titleLabel.glyphActors.get(c).setVisible(true);
                                    titleLabel.glyphActors.get(c).getColor().a = 1.0f;
                                    titleLabel.glyphActors.get(c).setScaleX(1.0f);
                                    titleLabel.glyphActors.get(c).setScaleY(1.0f);
                                    // Each old glyph fades out over 0.3 s while scaling to 1.5×,
                                    // and is then removed from its parent.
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
                                // y is halfway between skyHeight and mainBounds.y, less half the
                                // label height.
                                titleLabel.setPosition(x, config.layout.mainBounds.y / 2f + skyHeight / 2f - titleLabel.getHeight() / 2f);
                                float animTime = 1.0f;
                                // Spreads the letter starts over 1 s; with 20 letters each one
                                // starts 0.05 s after the previous.
                                float alphaStep = animTime / titleLabel.charCount;
                                for (int c = 0; c < titleLabel.charCount; c++) {
                                    titleLabel.glyphActors.get(c).setVisible(true);
                                    titleLabel.glyphActors.get(c).getColor().a = 0.0f;
                                    titleLabel.glyphActors.get(c).setScaleX(1.5f);
                                    titleLabel.glyphActors.get(c).setScaleY(1.5f);
                                    // The trailing delay of charCount × step − letterDelay makes
                                    // every letter's action end at the same moment. Example with
                                    // 20 letters: letter 5 waits 1.0 − 0.25 = 0.75 s.
                                    float letterDelay = c * alphaStep;
                                    // Each new letter starts invisible at 1.5× and moves to gold,
                                    // whose alpha is 1, and to 1× at the same time.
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

    /**
     * Gives cloud i a random texture, size, mirroring, tint and lane, then moves it to the layer's
     * right edge at a speed that does not depend on where it starts; CloudMoveTask then runs with
     * the same screen and index.
     */
    public static void moveCloud(final StarMapScreen screen, final int i, boolean initial) {
        // The bounds are inclusive, so this picks cloud1, cloud2 or cloud3.
        int cloudVariant = MathUtils.random(1, 3);
        // cloud size scales with the unit size
        float width = config.unitSize * MathUtils.random(30, 50);
        float height = width / MathUtils.random(3, 5);

        // Even indices are mirrored in x around the centre origin.
        float scale = i % 2 == 0 ? -1 : 1;

        // Keeps the cloud inside the layer: y runs from 0 to the layer height less the cloud
        // height.
        float y = MathUtils.random(screen.cloudLayer.getHeight() - height);
        // A normal start is one width left of the layer, so the cloud begins fully outside it.
        float x = -width;

        if (initial) {
            // With initial, the first two clouds are stacked upward: cloud 0 starts from
            // gapHeight and cloud 1 from the centre of cloud 0. Cloud 1 reads cloud 0's
            // position, so cloud 0 must be placed first.
            if (i < 2) {
                final float prev_y;
                // The first two initial clouds use variants 1 and 2.
                cloudVariant = 1 + (i % 3);
                if (i == 0)
                    prev_y = config.layout.gapHeight;
                else
                    prev_y = screen.cloudSprites[i-1].getY() + screen.cloudSprites[i-1].getHeight() / 2f;

                float halfWidth = config.screenWidth / 2f;
                float minShift = (config.screenWidth / 6f * i);
                // Cloud 0 gets no extra shift, since the range is 0 to 0; cloud 1 moves left by
                // between a sixth and half of the screen width.
                x = x - MathUtils.random(minShift, halfWidth * i);
                float deltaY = screen.cloudLayer.getHeight() - prev_y - height;
                // y is prev_y plus up to a third of the room above it. Example: layer height 600,
                // prev_y 100 and height 120 give a room of 380, so y lies in 100 to about 226.7.
                y = prev_y + MathUtils.random(deltaY) / 3f;
            } else {
                // The other clouds spread over the layer in equal slots, cloud i at i − 0.5 slot
                // widths. Example: width 1400 and 8 clouds give slots of 175, so cloud 2 starts at
                // 262.5.
                x = (i - 0.5f) * (screen.cloudLayer.getWidth() / screen.cloudSprites.length);
            }
            screen.cloudLayer.addAction(fadeIn(1f));
        }
        // A full crossing of the layer width takes 250 to 270 s.
        float crossTime = MathUtils.random(250f, 270f);
        float layerWidth = screen.cloudLayer.getWidth();

        screen.cloudSprites[i].setSprite(config.resources.loadTextureNoIndex("cloud" + cloudVariant));
        screen.cloudSprites[i].setSize(width, height);
        screen.cloudSprites[i].setOrigin(1);
        screen.cloudSprites[i].setScaleX(scale);
        screen.cloudSprites[i].setScaleY(1.0f);
        screen.cloudSprites[i].setPosition(x, y);
        screen.cloudSprites[i].setColor(MathUtils.random(0.8f, 1.0f), MathUtils.random(0.8f, 1.0f), MathUtils.random(0.8f, 1.0f), MathUtils.random(0.9f, 1.0f));
        // keep the same speed whatever distance is left to cross
        float duration = (layerWidth - x) * (crossTime / layerWidth);
        // Example: layer width 1400, crossTime 260 and x −400 give 1800 × 260/1400 ≈ 334 s.
        SequenceAction action = sequence(
                moveTo(screen.cloudLayer.getWidth(), y, duration),
                run(new CloudMoveTask(screen, i))
        );
        // addAction adds this move next to any actions the sprite already has.
        screen.cloudSprites[i].addAction(action);
    }

    /**
     * Returns {mountain groups, fog groups}, three of each, all starting at skyHeight. Layer 0 is
     * the tallest, layer 2 gets an endless sideways sway, and each fog strip is a pair of
     * screen-wide sprites that drift by fogDrift on every act call.
     */
    public static ClippedTransformGroup[][] buildMountains(final float width, float skyHeight, final boolean staticLayers, final float[] fogDrift) {
        final ClippedTransformGroup[] mountainGroups = new ClippedTransformGroup[3];
        final Image[][] mountainSprites = new Image[3][2];
        // The three layers take the full, 0.6 and 0.3 share of gapHeight; lower layers get
        // shorter tiles.
        final float[] mountainHeight = {config.layout.gapHeight * 1f, config.layout.gapHeight * .6f, config.layout.gapHeight * .3f};
        // Tiles are 36 and 54 units wide for layers 0 and 1; layer 2's tile is 13 times its own
        // height. Example: gap 200 makes layer 2 60 high and 780 wide.
        final float[] mountainWidth = {config.unitSize * 36f, config.unitSize * 54f, mountainHeight[2] * 13f};

        for (int layer = 0; layer < mountainHeight.length; layer++) {
            // Layers get darker from 0 to 2: blue is 0.4, 0.3 and 0.2, green half of blue and red
            // a sixth. Layer 2 then gets 1.2× green and blue divided by 1.25. Example: layer 0 is
            // (0.067, 0.2, 0.4).
            float val = 0.4f - layer * 0.1f;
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
            mountainSprites[layer] = new Image[(int) Math.ceil(width / mountainWidth[layer]) + (staticLayers && layer != 1 ? 0 : 1)];
            final int count = mountainSprites[layer].length;
            for (int mountain = 0; mountain < count; mountain++) {
                final int layerIndex = layer;
                mountainSprites[layer][mountain] = new Image(config.resources.loadTextureNoIndex("mountain" + (layer + 1))) {
                @Override
                    public void act(float delta) {
                        super.act(delta);

                        // wrap tiles that left the screen around to the other side
                        if (!staticLayers)
                        {
                            // Each tile is one unit wider than its step, so both wraps move it by
                            // exactly count tile widths. Example with 4 tiles of 360 and a width
                            // of 1000: x −365 becomes 1075, and x 1010 becomes −430.
                            if (getX() + getWidth() - config.unitSize < 0) {
                                float add_x = (mountainWidth[layerIndex] * (count - 1));
                                setX(getRight() + add_x - config.unitSize);
                            }
                            else if (getX() > width)
                                setX(-mountainWidth[layerIndex] * (count - 1) - (mountainWidth[layerIndex] - getX()));
                        }
                    }
                };
                // Tiles are spaced by the tile width but drawn one unit wider, so neighbours
                // overlap by one unit.
                float small_offset_x = mountain * mountainWidth[layer];
                // With staticLayers the middle layer starts shifted left by its tile width divided
                // by 1.28.
                if (staticLayers && layer == 1)
                    small_offset_x -= mountainWidth[layer]/1.28f;

                mountainSprites[layer][mountain].setBounds(small_offset_x, 0 , mountainWidth[layer] + config.unitSize, mountainHeight[layer]);
                // Without staticLayers, odd tiles are stretched in y by 1.3; with staticLayers, all
                // tiles are.
                mountainSprites[layer][mountain].setScaleY((mountain % 2 == 0 && !staticLayers)  ? 1.0f : 1.3f);
                // Centre origin, so the 1.3 y stretch grows each tile up and down around its
                // middle.
                mountainSprites[layer][mountain].setOrigin(1);

                mountainSprites[layer][mountain].setColor(baseColor);
                mountainGroups[layer].addActor(mountainSprites[layer][mountain]);
            }
        }
        mountainGroups[2].setTransform(true);

        // slightly sway the front mountain layer sideways
        mountainGroups[2].useTransform = true;
        mountainGroups[2].transform = new Matrix4();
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

        final ClippedTransformGroup[] fogGroups = new ClippedTransformGroup[3];
        final Image[][] fogSprites = new Image[3][staticLayers ? 1 : 2];
        for (int layer = 0; layer < 3; layer++) {
            fogGroups[layer] = new ClippedTransformGroup();
            // Each fog group starts at skyHeight and is as tall as the first mountain tile of its
            // layer.
            fogGroups[layer].setBounds(0, skyHeight, width, mountainSprites[layer][0].getHeight());
            fogGroups[layer].setTransform(false);
            fogGroups[layer].useBlend = true;
            fogSprites[layer] = new Image[2];
            for (int fog = 0; fog < fogSprites[layer].length; fog++) {
                final int layerIndex = layer;
                fogSprites[layer][fog] = new Image(config.resources.loadTexture("cloud1", -1)) {
                    @Override
                    public void act(float delta) {
                        super.act(delta);
                        // The drift is a fixed step per act call; delta is not used for it.
                        setX(getX() + fogDrift[layerIndex]);
                        // Once the right edge drops below 0 the sprite is moved one width to the
                        // right, and once x passes the width it is moved back to the left. Each
                        // sprite is one width wide, so the pair always covers the strip.
                        if (getRight() < 0f) {
                            // Example with width 1000: a right edge of −5 at x −1005 moves the
                            // sprite to x 995.
                            float newX = getRight() + width;
                            setX(newX);
                        } else {
                            if (getX() > width) {
                                // This is x − 2 × width. Example with width 1000: x 1004 becomes
                                // −996.
                                setX(-width - (width - getX()));
                            }
                        }
                    }
                };
                // The two sprites sit side by side at 0 and one width; layer 1 starts half a width
                // further left.
                float small_offset_x = fog * width;
                if (layer == 1)
                    small_offset_x -= width / 2f;

                fogSprites[layer][fog].setBounds(small_offset_x, 0, width, mountainSprites[layer][0].getHeight());
                fogSprites[layer][fog].setOrigin(1);
                // Layer 0 keeps its orientation and layers 1 and 2 are mirrored in x; the first
                // sprite of each pair is flipped in y. With a centre origin these flips leave the
                // bounds in place.
                fogSprites[layer][fog].setScaleX(layer == 0 ? 1.0f : -1.0f);
                fogSprites[layer][fog].setScaleY(fog != 0 ? 1.0f : -1.0f);
                // Layer 1 fog is tinted yellow and layer 2 fog pink; layer 0 stays white.
                if (layer == 1)
                    fogSprites[layer][fog].setColor(1, 1, 0.5f, 1);
                else if (layer == 2)
                    fogSprites[layer][fog].setColor(1, 0.6f, 0.6f, 1);
                fogGroups[layer].addActor(fogSprites[layer][fog]);
            }
        }


        // Callers take index 0 for the mountain layers and index 1 for the fog layers.
        return new ClippedTransformGroup[][] {mountainGroups, fogGroups};
    }
}
