package app.scene;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;

public class ParticleEffectActor extends Actor {
    public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
	public float scale = 1;
	public ParticleEffect effect;
	public Array<float[]> particleTints;
	public boolean hasAdditive;
	public ParticleEffectActor(String file) {
        // The asset path is built from the name, so "water" loads "gfx/particle/water.p".
        effect = new ParticleEffect(config.resources.assetManager.get("gfx/particle/" + file + ".p", ParticleEffect.class));
        // Some effects replace the sprite of emitter 0. "fusionsparks" replaces it on emitters 0
        // to 2, so that file must define at least three emitters.
        switch(file) {
            case "background_sparks":
                setEmitterSprite("emitter_spark");
                break;
            case "tubeglitter":
                setEmitterSprite("emitter_spark");
                break;
            case "fusionsparks":
                if (effect != null) {
                    effect.getEmitters().get(0).getSprites().get(0).set(new Sprite(config.resources.textureManager.findRegion("emitter_spark", -1)));
                    effect.getEmitters().get(1).getSprites().get(0).set(new Sprite(config.resources.textureManager.findRegion("emitter_spark", -1)));
                    effect.getEmitters().get(2).getSprites().get(0).set(new Sprite(config.resources.textureManager.findRegion("emitter_spark", -1)));
                }
                break;
            case "water":
                setEmitterSprite("emitter_water");

                break;
            default:
                break;
        }
		effect.reset(true);

		int i = 0, n = effect.getEmitters().size;
		// With the clean-up cleared, the per-emitter blend reset further down never fires. The
		// default blend is restored once after all emitters instead.
		for (i = 0; i < n; i++) effect.getEmitters().get(i).setCleansUpBlendFunction(false);
		// Holds each emitter's own tint colour array in emitter order, the same arrays getTint returns.
		particleTints = new Array<float[]>(true, effect.getEmitters().size);
		// Both start at 0, so only positive maxima count; if every value is negative, 0 is passed
		// on.
		float maxSpawnWidth = 0, maxSpawnHeight = 0;
		for (i = 0; i < effect.getEmitters().size; i++) {
			particleTints.add(effect.getEmitters().get(i).getTint().getColors());

			if (effect.getEmitters().get(i).getSpawnWidth().getHighMax() > maxSpawnWidth) maxSpawnWidth = effect.getEmitters().get(i).getSpawnWidth().getHighMax();

			if (effect.getEmitters().get(i).getSpawnHeight().getHighMax() > maxSpawnHeight) maxSpawnHeight = effect.getEmitters().get(i).getSpawnHeight().getHighMax();
		}

		setWidth(maxSpawnWidth);
		setHeight(maxSpawnHeight);

        setName(file);
		// Goes through the setScale override, so the initial size already includes config.uiScale.
		// this.scale is still 1 here, so the first reciprocal step divides by 1.
		setScale(1.0F);

		hasAdditive = false;
		for (i = 0; i < effect.getEmitters().size; i++)
			if (effect.getEmitters().get(i).isAdditive() || effect.getEmitters().get(i).isPremultipliedAlpha()) hasAdditive = true;
	}

	@Override
	public void draw(Batch batch, float alpha) {
		if (effect == null) return;
		SpriteBatch glBatch = (SpriteBatch) batch;
        int i = 0, n = effect.getEmitters().size;
		for (i = 0; i < n; i++) {
			ParticleEmitter emitter = effect.getEmitters().get(i);
			if (emitter.isPremultipliedAlpha())
				glBatch.setBlendFunctionSeparate(GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);
			else if (emitter.isAdditive()) {
				glBatch.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE, GL20.GL_SRC_ALPHA, GL20.GL_ONE);
			} else {
				glBatch.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			}
            // Draws the live particles only.
			emitter.draw(batch);
			if (emitter.cleansUpBlendFunction())
				if (emitter.isAdditive() || emitter.isPremultipliedAlpha())
					glBatch.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
		// One restore of plain alpha blending after all emitters, needed because an additive or
		// premultiplied emitter leaves its mode set.
		if (hasAdditive)
			glBatch.setBlendFunctionSeparate(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, height);
		if (effect != null) {
			effect.setPosition(x, y);
			int i = 0, n = effect.getEmitters().size;
			for (i = 0; i < n; i++)
				setEmitterSpawnSize(i, width, height);
		}
	}

	@Override
	public void setScale(float scale) {
		setScaleX(scale);
		setScaleY(scale);
		if (effect != null) {
			// this.scale must still hold the old factor here; it is passed as a reciprocal before
			// the new one. A stored scale of 0 would give Infinity.
			float effectScale = 1 / this.scale;
			effect.scaleEffect(effectScale, effectScale, effectScale);
			this.scale = scale * config.uiScale;
			effect.scaleEffect(this.scale, this.scale, this.scale);
		}
	}

	@Override
	public void setX(float x) {
		if (getX() != x)
			super.setX(x);
		if (effect != null)
			effect.setPosition(x, getY());
	}

	@Override
	public void setY(float y) {
		if (getY() != y)
			super.setY(y);
		if (effect != null)
			effect.setPosition(getX(), y);
	}

	@Override
	public void setSize(float width, float height) {
		super.setSize(width, height);
		if (effect != null) {
			int i = 0, n = effect.getEmitters().size;
			for (i = 0; i < n; i++)
				setEmitterSpawnSize(i, width, height);
		}
	}

	public float[] getTint(int index) {
		return effect.getEmitters().get(index).getTint().getColors();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Updates every emitter and hides the actor once all of them have finished
		if (isVisible() && effect != null) {
			int i = 0, n = effect.getEmitters().size;
			for (i = 0; i < n; i++) {
				ParticleEmitter emitter;
				emitter = effect.getEmitters().get(i);
				// Keeps the sub-millisecond remainder between frames, skips the emitter until its delay
				// has passed, spawns at the emission rate of the current duration point and updates the
				// live particles.
				emitter.update(delta);
			}

			// The actor is hidden only when every emitter is past its delay and duration, will not
			// restart and has no live particles. The first emitter that fails this returns early
			// and leaves the actor visible.
			for (i = 0, n = effect.getEmitters().size; i < n; i++) {
				ParticleEmitter emitter = effect.getEmitters().get(i);
				if (!emitter.isComplete()) return;
			}
			setVisible(false);
		}
	}

	@Override
	public void setPosition(float x, float y, int alignment) {
		super.setPosition(x, y, alignment);
		if (effect != null)
			effect.setPosition(x, y);
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		if (effect != null)
			effect.setPosition(x, y);
	}

	/**
	 * Sets the high and low ranges of the spawn width to width and of the spawn height to height.
	 * This overwrites the high maxima the constructor reads, so that read must come first.
	 */
	public final void setEmitterSpawnSize(int index, float width, float height) {
		if (effect != null) {
			ParticleEmitter.ScaledNumericValue spawnWidth = effect.getEmitters().get(index).getSpawnWidth();
			spawnWidth.setHighMin(width);
			spawnWidth.setHighMax(width);
			ParticleEmitter.RangedNumericValue spawnWidthRange = effect.getEmitters().get(index).getSpawnWidth();
			spawnWidthRange.setLowMin(width);
			spawnWidthRange.setLowMax(width);
			ParticleEmitter.ScaledNumericValue spawnHeight = effect.getEmitters().get(index).getSpawnHeight();
			spawnHeight.setHighMin(height);
			spawnHeight.setHighMax(height);
			ParticleEmitter.RangedNumericValue spawnHeightRange = effect.getEmitters().get(index).getSpawnHeight();
			spawnHeightRange.setLowMin(height);
			spawnHeightRange.setLowMax(height);
		}
	}

    /**
     * Only emitter 0's first sprite is replaced; the effect needs at least one emitter with one
     * sprite.
     */
    public final void setEmitterSprite(String regionName) {
        if (effect != null)
            effect.getEmitters().get(0).getSprites().get(0).set(new Sprite(config.resources.textureManager.findRegion(regionName, -1)));
    }

    @Override
	protected void setStage(Stage value) {
		// Disposal happens only when a non-null stage is set to null, so repeated null calls dispose
		// once.
		if (value == null && getStage() != null)
			if (effect != null) effect.dispose();
		super.setStage(value);
	}
}
