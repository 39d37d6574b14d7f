/*
 * Builds and drives the particle and flare actors for board effects: one background spark field,
 * twelve fusion spark effects each paired with the flare at the same index, and two tube glitter
 * effects. All pooled actors start hidden, and a spark's visibility serves as its in-use flag.
 * spawnFusion takes the first hidden spark slot, recolours and lays out its emitters, restarts the
 * effect and shows it together with its flare. The flare hides itself at the end of its action
 * sequence, but nothing in this class hides a spark again.
 */
package app.scene;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * The visual generator for board effects. Creates and holds background sparks, fusion sparks with flare, and tube
 * glitter.
 */
public class FusionEffects {
    public final GameScreen screen;
    public static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
    public final ParticleEffectActor backgroundSparks;
    public final ParticleEffectActor[] fusionSparks;
    public final AnimatedImage[] flares;
    public final ParticleEffectActor[] tubeGlitters;

    /**
     * <p>Creates the actors for the board effects. Fusion sparks, their flares and the tube glitters start
     * inactive.</p>
     */
    public FusionEffects(GameScreen screen) {
        this.screen = screen;

        backgroundSparks = new ParticleEffectActor("background_sparks");
        backgroundSparks.setScale(config.uiScale);
        // The background field leaves one unit of margin on each side, so with screenWidth 1080
        // and unitSize 90 it is 900 wide; it is anchored at the screen centre and is six units
        // tall.
        float backW = (config.screenWidth  - config.unitSize * 2);
        backgroundSparks.setBounds(config.screenWidth/2f, config.screenHeight/2f, backW, 6f * config.unitSize);

        // Twelve slots cap how many fusion effects can run at once. The flares array has the same
        // length, so index s always pairs a spark with its flare.
        fusionSparks = new ParticleEffectActor[12];
        flares = new AnimatedImage[fusionSparks.length];
        for(int s = 0; s < fusionSparks.length; s++) {
            flares[s] = new AnimatedImage(config.resources.textureManager.findRegion("flare", -1));
            flares[s].blendingEnabled = true;
            // Alpha starts at 0 so that the later fadeIn in spawnFusion always starts from fully
            // transparent.
            flares[s].setColor(1, 1, 1, 0.0f);
            flares[s].setVisible(false);
            fusionSparks[s] = new ParticleEffectActor("fusionsparks");
            fusionSparks[s].setScale(config.uiScale);
            fusionSparks[s].setVisible(false);
        }

        tubeGlitters = new ParticleEffectActor[2];
        for (int g = 0; g < tubeGlitters.length; g ++) {
            tubeGlitters[g] = new ParticleEffectActor("tubeglitter");
            tubeGlitters[g].setScale(config.uiScale);
            tubeGlitters[g].setVisible(false);
        }
    }

    /**
     * <p>Activates a fusion spark effect for a given fusion.</p>
     * <p>Picks the first unused fusion spark effect, tints its emitters with the palette colour of {@code type},
     * lays it out horizontally or vertically depending on the fused area and plays a tinted flare over it. Does
     * nothing when every effect is in use.</p>
     * @param x x position of the effect
     * @param y y position of the effect
     * @param width width of the fused area
     * @param height height of the fused area
     * @param type palette index of the fused tile
     */
    public void spawnFusion(float x, float y, float width, float height, int type) {
        boolean found = false;
        int slot = 0;
        float offsetX, offsetY, sparkWidth, sparkHeight, angle;
        // The first hidden spark is treated as free. Slot stays 0 unless found is set, so found
        // alone decides whether anything is spawned.
        for (int f = 0; f < fusionSparks.length; f++) {
            if (!fusionSparks[f].isVisible()){
                slot = f;
                found = true;
                break;
            }
        }
        // When all twelve sparks are visible, the call does nothing, and no flare is shown either.
        if(found){
            // 999 takes the colour at index 13
            if (type == 999) {
                type = 13;
            }
            // Each emitter's tint is first restored from its stored particleTints. Each channel is
            // then that base plus the palette channel, clamped to 0..1; for example, a base red of
            // 0.8 and a palette red of 0.5 give 1.3, which is clamped to 1.
            for(int p = 0; p < fusionSparks[slot].effect.getEmitters().size; p++) {
                fusionSparks[slot].effect.getEmitters().get(p).getTint().setColors(fusionSparks[slot].particleTints.get(p));
                float r = MathUtils.clamp(fusionSparks[slot].getTint(p)[0] + MenuFactory.palette[type].r, 0, 1);
                float g = MathUtils.clamp(fusionSparks[slot].getTint(p)[1] + MenuFactory.palette[type].g, 0, 1);
                float b = MathUtils.clamp(fusionSparks[slot].getTint(p)[2] + MenuFactory.palette[type].b, 0, 1);
                if (fusionSparks[slot].effect != null) {
                    fusionSparks[slot].effect.getEmitters().get(p).getTint().setColors(new float[]{r, g, b});
                }
            }

            // A wider-than-tall area gets a horizontal strip and an emitter angle of -90;
            // otherwise the strip is vertical and the angle is 0, which also covers square areas.
            // For width 300, height 100 and unitSize 100, the strip is 250 by 25.
            sparkWidth = width > height ? width - config.unitSize /2 : width/4;
            sparkHeight = width > height ? height/4 : height - config.unitSize /2;
            angle = width > height ? -90 : 0;
            if (fusionSparks[slot].effect != null) {
                for (int emitterIndex = 0; emitterIndex < fusionSparks[slot].effect.getEmitters().size; emitterIndex++) {
                    fusionSparks[slot].effect.getEmitters().get(emitterIndex).getAngle().setHighMin(angle);
                    fusionSparks[slot].effect.getEmitters().get(emitterIndex).getAngle().setHighMax(angle);

                }
            }
            fusionSparks[slot].setBounds(x, y, sparkWidth, sparkHeight);
            // The offset shifts the spawn line back by half its length along the long axis so that
            // it is centred on x or y. The cross-axis spawn size is passed as 0, which makes the
            // spawn area a line.
            offsetX = (width > height ? -sparkWidth / 2 : 0) + x;
            offsetY = (width > height ? 0 : -sparkHeight / 2) + y;
            placeSpawnLine(fusionSparks, slot, offsetX, offsetY, width > height ? sparkWidth : 0, width > height ? 0 : sparkHeight);
            if(fusionSparks[slot].effect != null) {
                // Restarting the effect here makes a reused slot play from the beginning with the
                // new tint and layout.
                fusionSparks[slot].effect.reset(false);
            }
            fusionSparks[slot].setVisible(true);

            //---
            if (width > config.unitSize) {
                // Both branches give the same size: one extra unit in width and two in height. For
                // a 100 by 100 area with unitSize 100, the flare is 200 by 300.
                flares[slot].setSize(width + config.unitSize, (height + 2 * config.unitSize));
            } else {
                flares[slot].setSize(width + config.unitSize, (height + 2 * config.unitSize));
            }
            flares[slot].setPosition(x - flares[slot].getWidth() / 2, y - flares[slot].getHeight() / 2);
            // The value 1 is the centre alignment, so any scaling or rotation of the flare happens
            // about its middle.
            flares[slot].setOrigin(1);
            // Each channel is a third of the palette value plus 0.66, which keeps the flare pale;
            // for example, a palette red of 0.9 gives 0.96.
            float red = (MenuFactory.palette[type].r / 3) + 0.66f;
            float green = (MenuFactory.palette[type].g / 3) + 0.66f;
            float blue = (MenuFactory.palette[type].b / 3) + 0.66f;
            flares[slot].setColor(red, green, blue, 0f);
            flares[slot].setVisible(true);
            // The flare fades in over 0.2 s, holds for 0.3 s, fades out over 0.1 s and then hides
            // itself, about 0.6 s in total.
            flares[slot].addAction(Actions.sequence(Actions.fadeIn(0.2f), Actions.sequence(Actions.delay(0.3f), Actions.fadeOut(0.1f)), Actions.hide()));
        }
    }

    /**
     * Moves emitter 2 of the given effect to the offset and sets its spawn size.
     */
    private void placeSpawnLine(ParticleEffectActor[] fusionSparks, int slot, float offsetX, float offsetY,
                               float spawnWidth, float spawnHeight) {
        // The effect must have at least three emitters, because index 2 is read directly.
        if (fusionSparks[slot].effect != null) {
            fusionSparks[slot].effect.getEmitters().get(2).setPosition(offsetX, offsetY);
            fusionSparks[slot].setEmitterSpawnSize(2, spawnWidth, spawnHeight);
        }
    }
}
