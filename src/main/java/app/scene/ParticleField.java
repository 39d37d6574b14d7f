/*
 * Animates 500 textured particles inside a clipped group, each falling along a vertical line from
 * a random point on the upper half of an ellipse fitted to the group's bounds to the mirrored
 * point on the lower half. resetParticle picks that path, the tint and the duration. An anonymous
 * Image layer moves, fades and rotates active particles in act and draws every particle in draw.
 * Particles start inactive and begin moving only after activateAll runs; when one finishes its
 * path it is reset to a new start.
 */
package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ParticleField extends ClippedTransformGroup {
    public final Particle[] particles;
    public final Color particleColor;
    public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
    /**
     * Particles are created inactive; this runnable switches all of them on so act starts moving
     * them.
     */
    public Runnable activateAll = new Runnable() {
        @Override
        public void run() {
            for(int i=0; i< particles.length; i++) {
                particles[i].active = true;
            }
        }
    };

    public class Particle {
        public boolean active;
        public int index;
        /**
         * alpha is the current fade factor set by act; baseAlpha, between 0.5 and 1, darkens the
         * tint at each reset.
         */
        public float alpha;
        public Vector2 position;
        public Vector2 origin;
        public Vector2 target;
        public float duration;
        public float elapsed;
        public float size;
        /**
         * scale is size divided by the full particle size, so between 1/3 and 1, and is passed to
         * the draw call.
         */
        public float scale;
        public float startRotation;
        public float rotation;
        public float baseAlpha;
        public Color tint;
        private Particle(int index, float x, float y, float size, float scale, float rot, float alpha) {
            position = new Vector2(x, y);
            target = new Vector2();
            origin = new Vector2();
            tint = new Color();
            this.index = index;
            this.size = size;
            this.alpha = alpha;
            baseAlpha = alpha;
            this.scale = scale;
            active = false;
            startRotation = rot;
            rotation = 0;
        }

        // starts the particle at a random point of its path
        void init() {
            // elapsed is set to the same fraction of duration as the position along the path, so
            // act continues from that point.
            float progress = MathUtils.random();
            elapsed = duration * progress;
            position.set(origin);
            position.interpolate(target, progress, Interpolation.linear);
        }
    }

    /**
     * 
     * @param x         x
     * @param y         y
     * @param width     width
     * @param height    height
     * @param region    particle texture region
     * @param color     color
     */
    public ParticleField(float x, float y, float width, float height, TextureRegion region, Color color) {
        super();
        setBounds(x, y, width, height);
        // Alignment value 1 is Align.center, putting the origin at the group's middle.
        this.setOrigin(1);
        // The group starts fully transparent.
        this.setColor(1, 1, 1, 0);
        useBlend = true;
        particleColor = color;
        final Vector2 scratch = new Vector2();

        // Full particle size, three units; sizes range from a third of this up to it.
        final float partSize = config.unitSize * 3;
        final Image layer = new Image(region) {
            @Override
            public void act (float delta) {
                super.act(delta);
                for(int i=0; i<particles.length; i++) {
                    if(!particles[i].active) continue;
                    Particle particle = particles[i];
                    particle.elapsed += delta;
                    // Fraction of the path covered, 0 at the origin and 1 at the target.
                    float progress = particle.elapsed / particle.duration;
                    // lerp position
                    Vector2 pos = particle.position;
                    pos.set(particle.origin);
                    pos.interpolate(particle.target, progress, Interpolation.linear);
                    // Turns a full 360 degrees over one pass, in the negative direction.
                    particle.rotation = particle.startRotation - progress * 360;

                    // fade in out
                    if(progress > 0.9f) {
                        particle.alpha = MathUtils.clamp(1 - (progress - 0.9f) * 10, 0, 1);
                    } else
                    if(progress <= 0.1f) {
                        particle.alpha = MathUtils.clamp(progress * 10, 0, 1);
                    } else {
                        particle.alpha = 1;
                    }
                    // At the end the particle is zeroed and resetParticle gives it a new path with
                    // elapsed 0; startRotation stays 0 afterwards, so later passes start from
                    // rotation 0.
                    if(progress >= 1) {
                        particle.alpha = 0;
                        particle.duration = 0;
                        particle.startRotation = 0;
                        resetParticle(particle.index);
                    }
                }
            }

            @Override
            public void draw (Batch batch, float parentAlpha) {
                validate();

                Color drawColor = getColor();

                // The loop draws inactive particles too, at the position init gave them and with
                // their constructor alpha.
                for(int i=0; i<particles.length; i++) {
                    scratch.x = particles[i].position.x;
                    scratch.y = particles[i].position.y;
                    localToStageCoordinates(scratch);
                    float offset = partSize;
                    // Skips particles more than one particle size beyond the screen. The test uses
                    // scratch after localToStageCoordinates(scratch), while drawing uses the local position.
                    if (scratch.x < -offset) continue;
                    if (scratch.x > config.screenWidth + offset) continue;
                    if (scratch.y < -offset) continue;
                    if (scratch.y > config.screenHeight + offset) continue;
                    // The fade darkens only the RGB values, while the alpha channel comes from the
                    // layer colour and parentAlpha.
                    float r = particles[i].tint.r * particles[i].alpha;
                    float g = particles[i].tint.g * particles[i].alpha;
                    float b = particles[i].tint.b * particles[i].alpha;
                    float alpha = drawColor.a * parentAlpha;
                    batch.setColor(r, g, b, alpha);
                    ((TextureRegionDrawable)getDrawable()).draw(  batch,
                            particles[i].position.x, particles[i].position.y,
                            partSize / 2, partSize / 2,
                            partSize, partSize,
                            particles[i].scale, particles[i].scale,
                            getParent().getRotation() + particles[i].rotation);
                }
            }
        };
        layer.setPosition(0, 0);
        addActor(layer);

        // Created after setBounds, because resetParticle reads the width and height.
        particles = new Particle[500];
        float minSize = partSize / 3;
        for(int i=0; i< particles.length; i++) {
            float particleSize =  MathUtils.random(minSize, partSize);
            particles[i] = new Particle(i, 0, 0,
                    particleSize,
                    particleSize / partSize,
                    MathUtils.random(360f), 0.75f / partSize * particleSize + 0.25f);
            // resetParticle must come first since init reads the origin, target and duration it
            // sets.
            resetParticle(i);
            particles[i].init();
        }
    }
    public final void resetParticle(int particleIndex) {
        float halfWidth = getWidth() / 2;
        float halfHeight = getHeight() / 2;
        // An angle from 0 to 180 degrees keeps the sine non-negative, so the start lies on the
        // upper half of the ellipse, with y between halfHeight and height.
        float angle = MathUtils.random(0f, 180f);
        Particle particle = particles[particleIndex];
        float x = MathUtils.cosDeg(angle) * halfWidth + halfWidth;
        float y = MathUtils.sinDeg(angle) * halfHeight + halfHeight;
        particle.position.set(x, y);
        particle.origin.set(x, y);
        particle.tint.set(particleColor);
        // Scaling RGB by baseAlpha makes smaller particles darker.
        particle.tint.r *= particle.baseAlpha;
        particle.tint.g *= particle.baseAlpha;
        particle.tint.b *= particle.baseAlpha;
        particle.tint.a *= 1;
        particle.tint.clamp();
        float height = getHeight();
        // travel = 2y - height, which puts the target at height - y, the mirror of the start
        // across the horizontal centre; e.g. height 100 and y 80 give travel 60 and target y 20.
        float travel = height - (height - particle.position.y) * 2;
        // Duration grows with the share of the height travelled and shrinks with size, so larger
        // particles fall faster; e.g. height 100, travel 60 and size 20 give 400/100*60/20 = 12
        // seconds of act time.
        float duration = 400f / height * travel / particle.size;
        particle.elapsed = 0;
        particle.duration = duration;
        particle.target.set(particle.position.x, particle.position.y - travel);
        particle.rotation = particle.startRotation;
    }
}
