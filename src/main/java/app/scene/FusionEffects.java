package app.scene;

import a.d.b.a_2;
import b.b.a.u.h;

/**
 * The visual generator for board effects. Creates and holds background sparks, fusion sparks with flare, and tube
 * glitter.
 */
public class FusionEffects {
    public final GameScreen context;
    public static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
    public final ParticleEffectActor backgroundSparks;
    public final ParticleEffectActor[] fusionSparks;
    public final AnimatedActor[] flares;
    public final ParticleEffectActor[] tubeGlitters;

    /**
     * <p>Creates the actors for the board effects. Fusion sparks, their flares and the tube glitters start
     * inactive.</p>
     */
    public FusionEffects(GameScreen context) {
        this.context = context;

        backgroundSparks = new ParticleEffectActor("background_sparks");
        backgroundSparks.d(config.uiScale);
        float backW = (config.screenWidth  - config.purchases.unit * 2);
        backgroundSparks.b(config.screenWidth/2f, config.screenHeight/2f, backW, 6f * config.purchases.unit);

        fusionSparks = new ParticleEffectActor[12];
        flares = new AnimatedActor[fusionSparks.length];
        for(int s = 0; s < fusionSparks.length; s++) {
            flares[s] = new AnimatedActor(config.game.atlas.a("flare", -1));
            flares[s].blendingEnabled = true;
            flares[s].c(1, 1, 1, 0.0f);
            flares[s].b(false);
            fusionSparks[s] = new ParticleEffectActor("fusionsparks");
            fusionSparks[s].d(config.uiScale);
            fusionSparks[s].h_3 = false;
        }

        tubeGlitters = new ParticleEffectActor[2];
        for (int g = 0; g < tubeGlitters.length; g ++) {
            tubeGlitters[g] = new ParticleEffectActor("tubeglitter");
            tubeGlitters[g].d(config.uiScale);
            tubeGlitters[g].h_3 = false;
        }
    }

    /**
     * <p>Activates a fusion spark effect for a given fusion.</p>
     * <p>Picks the first unused fusion spark effect, tints its emitters with the palette colour of {@code sequence},
     * lays it out horizontally or vertically depending on the fused area and plays a tinted flare over it. Does
     * nothing when every effect is in use.</p>
     * @param x x position of the effect
     * @param y y position of the effect
     * @param width width of the fused area
     * @param height height of the fused area
     * @param sequence palette index of the fused tile
     */
    public void spawnFusion(float x, float y, float width, float height, int sequence) {
        boolean found = false;
        int slot = 0;
        float offSetX, offSetY, scaleX, scaleY, roll;
        for (int f = 0; f < fusionSparks.length; f++) {
            if (!fusionSparks[f].h_3){
                slot = f;
                found = true;
                break;
            }
        }
        if(found){
            // 999 takes the colour at index 13
            if (sequence == 999) {
                sequence = 13;
            }
            for(int p = 0; p < fusionSparks[slot].effect.a.b_4; p++) {
                fusionSparks[slot].effect.a.get(p).n.c = fusionSparks[slot].baseTints.get(p);
                float r = h.a(fusionSparks[slot].getEmitterColors(p)[0] + Palette.colors[sequence].a, 0, 1);
                float g = h.a(fusionSparks[slot].getEmitterColors(p)[1] + Palette.colors[sequence].b_4, 0, 1);
                float b = h.a(fusionSparks[slot].getEmitterColors(p)[2] + Palette.colors[sequence].c, 0, 1);
                if (fusionSparks[slot].effect != null) {
                    fusionSparks[slot].effect.a.get(p).n.c = new float[]{r, g, b};
                }
            }

            scaleX = width > height ? width - config.purchases.unit /2 : width/4;
            scaleY = width > height ? height/4 : height - config.purchases.unit /2;
            roll = width > height ? -90 : 0;
            if (fusionSparks[slot].effect != null) {
                for (int emitterIndex = 0; emitterIndex < fusionSparks[slot].effect.a.b_4; emitterIndex++) {
                    fusionSparks[slot].effect.a.get(emitterIndex).j_2.g = roll;
                    fusionSparks[slot].effect.a.get(emitterIndex).j_2.h_3 = roll;

                }
            }
            fusionSparks[slot].b(x, y, scaleX, scaleY);
            offSetX = (width > height ? -scaleX / 2 : 0) + x;
            offSetY = (width > height ? 0 : -scaleY / 2) + y;
            fusedCallback(fusionSparks, slot, offSetX, offSetY, width > height ? scaleX : 0, width > height ? 0 : scaleY);
            if(fusionSparks[slot].effect != null) {
                fusionSparks[slot].effect.b(false);
            }
            fusionSparks[slot].h_3 = true;

            //---
            if (width > config.purchases.unit) {
                flares[slot].b(width + config.purchases.unit, (height + 2 * config.purchases.unit));
            } else {
                flares[slot].b(width + config.purchases.unit, (height + 2 * config.purchases.unit));
            }
            flares[slot].a(x - flares[slot].l_2 / 2, y - flares[slot].m / 2);
            flares[slot].a(1);
            float red = (Palette.colors[sequence].a / 3) + 0.66f;
            float green = (Palette.colors[sequence].b_4 / 3) + 0.66f;
            float blue = (Palette.colors[sequence].c / 3) + 0.66f;
            flares[slot].c(red, green, blue, 0f);
            flares[slot].b(true);
            flares[slot].a(a_2.b(a_2.b(0.2f), a_2.b(a_2.a(0.3f), a_2.c(0.1f)), a_2.b()));
        }
    }

    /**
     * Moves emitter 2 of the given effect to the offset and sets its spawn size.
     */
    private void fusedCallback(ParticleEffectActor[] fusionSparks, int slot, float offSetX, float offSetY,
                               float spawnWidth, float spawnHeight) {
        if (fusionSparks[slot].effect != null) {
            fusionSparks[slot].effect.a.get(2).a(offSetX, offSetY);
            fusionSparks[slot].setEmitterSpawnSize(2, spawnWidth, spawnHeight);
        }
    }
}
