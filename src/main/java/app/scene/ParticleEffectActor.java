package app.scene;

public class ParticleEffectActor extends b.b.a.x.a.b_2 {
    public final GameConfig game = GameConfig.SingletonHolder.INSTANCE;
	public float scale = 1;
	public b.b.a.s.r.g effect;
	public b.b.a.y.a_2<float[]> particleTints;
	public boolean hasAdditive;
	public ParticleEffectActor(String file) {
        // The asset path is built from the name, so "water" loads "gfx/particle/water.p".
        effect = new b.b.a.s.r.g(game.game.assets.a("gfx/particle/" + file + ".p", b.b.a.s.r.g.class));
        // Some effects replace the sprite of emitter 0. "fusionsparks" replaces it on emitters 0
        // to 2, so that file must define at least three emitters.
        switch(file) {
            case "background_sparks":
                addEmitter("emitter_spark");
                break;
            case "tubeglitter":
                addEmitter("emitter_spark");
                break;
            case "fusionsparks":
                if (effect != null) {
                    effect.a.get(0).x.get(0).a(new b.b.a.s.r.m(game.game.textureManager.a("emitter_spark", -1)));
                    effect.a.get(1).x.get(0).a(new b.b.a.s.r.m(game.game.textureManager.a("emitter_spark", -1)));
                    effect.a.get(2).x.get(0).a(new b.b.a.s.r.m(game.game.textureManager.a("emitter_spark", -1)));
                }
                break;
            case "water":
                addEmitter("emitter_water");

                break;
            default:
                break;
        }
		effect.b(true);

		int i = 0, n = effect.a.b_4;
		// With g0 cleared, the per-emitter blend reset further down never fires. The default blend
		// is restored once after all emitters instead.
		for (i = 0; i < n; i++) effect.a.get(i).g0 = false;
		// Holds each emitter's own n.c array in emitter order, the same arrays getTint returns.
		particleTints = new b.b.a.y.a_2<float[]>(true, effect.a.b_4);
		// Both start at 0, so only positive maxima count; if every value is negative, 0 is passed
		// on.
		float wind = 0, gravity = 0;
		for (i = 0; i < effect.a.b_4; i++) {
			particleTints.add(effect.a.get(i).n.c);

			if (effect.a.get(i).q.h_3 > wind) wind = effect.a.get(i).q.h_3;

			if (effect.a.get(i).r.h_3 > gravity) gravity = effect.a.get(i).r.h_3;
		}

		e(wind);
		b(gravity);

        f_2 = file;
		// Goes through the d override, so the initial size already includes game.uiScale.
		// this.scale is still 1 here, so the first reciprocal step divides by 1.
		d(1.0F);

		hasAdditive = false;
		for (i = 0; i < effect.a.b_4; i++)
			if (effect.a.get(i).e0) hasAdditive = true;
	}

	@Override
	public void a(b.b.a.s.r.b_2 batch, float alpha) {
		if (effect == null) return;
		b.b.a.s.r.n glBatch = (b.b.a.s.r.n) batch;
        int i = 0, n = effect.a.b_4;
		for (i = 0; i < n; i++) {
			b.b.a.s.r.h emitter = effect.a.get(i);
			// 1 = GL_ONE, 770 = GL_SRC_ALPHA, 771 = GL_ONE_MINUS_SRC_ALPHA
			if (emitter.f0)
				glBatch.a(1, 771, 1, 771);
			else if (emitter.e0) {
				glBatch.a(770, 1, 770, 1);
			} else {
				glBatch.a(770, 771, 770, 771);
			}
			b.b.a.s.r.h.c_2[] particles = emitter.z;
			boolean[] active = emitter.H;
            // z and H are parallel arrays; only slots flagged in H are drawn.
            for (int k = 0; k < active.length; k++) {
                if (active[k]) particles[k].a(batch);
            }
			if (emitter.g0)
				if (emitter.e0 || emitter.f0)
					glBatch.a(770, 771, 770, 771);
		}
		// One restore of plain alpha blending after all emitters, needed because an additive
		// emitter leaves its mode set.
		if (hasAdditive)
			glBatch.a(770, 771, 770, 771);
	}

	@Override
	public void b(float x, float y, float width, float height) {
		super.b(x, y, width, height);
		if (effect != null) {
			effect.a(x, y);
			int i = 0, n = effect.a.b_4;
			for (i = 0; i < n; i++)
				setEmitterScale(i, width, height);
		}
	}

	@Override
	public void d(float scale) {
		p_2 = scale;
		q = scale;
		if (effect != null) {
			// this.scale must still hold the old factor here; it is passed as a reciprocal before
			// the new one. A stored scale of 0 would give Infinity.
			float effectScale = 1 / this.scale;
			effect.b(effectScale, effectScale, effectScale);
			this.scale = scale * game.uiScale;
			effect.b(this.scale, this.scale, this.scale);
		}
	}

	@Override
	public void f(float x) {
		if (j != x)
			j = x;
		if (effect != null)
			effect.a(x, k_2);
	}

	@Override
	public void g(float y) {
		if (k_2 != y)
			k_2 = y;
		if (effect != null)
			effect.a(j, y);
	}

	@Override
	public void b(float width, float height) {
		super.b(width, height);
		if (effect != null) {
			int i = 0, n = effect.a.b_4;
			for (i = 0; i < n; i++)
				setEmitterScale(i, width, height);
		}
	}

	public float[] getTint(int index) {
		return effect.a.get(index).n.c;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		// Updates every emitter and hides the actor once all of them have finished
		if (h_3 && effect != null) {
			int i = 0, n = effect.a.b_4;
			for (i = 0; i < n; i++) {
				b.b.a.s.r.h emitter;
				int active;
				emitter = effect.a.get(i);
				// w carries the sub-millisecond remainder between frames. 16.7 ms runs 16 ms and
				// keeps 0.7; under 1 ms the emitter is skipped entirely this frame.
				float millis = delta * 1000 + emitter.w;
				emitter.w = millis;
				if (millis < 1) continue;
				int deltaMillis = (int)millis;
				emitter.w = millis - deltaMillis;

				// Nothing spawns or counts down until Z has reached Y.
				if (emitter.Z < emitter.Y) {
					emitter.Z += deltaMillis;
				} else {
					if (emitter.I) {
						emitter.I = false;
						active = emitter.G;
						if (active != emitter.B) {
							boolean[] aa = emitter.H;
							for (int k = 0; k < aa.length; k++) {
								if (!aa[k]) {
									emitter.a(k);
									aa[k] = true;
									emitter.G = ++active;
									break;
								}
							}
						}
					}
					boolean done;
					// X runs up to W; after that the emitter restarts through d() only if b0 is
					// set and K is not.
					if (emitter.X < emitter.W) {
						emitter.X += deltaMillis;
						done = false;
					} else if (emitter.b0 && !emitter.K) {
						emitter.d();
						done = false;
					} else
						done = true;
					if (!done) {
						emitter.N += deltaMillis;
						// The rate comes from curve e at X/W and is turned into milliseconds per
						// particle. A rate of 50 gives 20 ms, so N = 45 spawns 2 and leaves 5.
						float emission = emitter.L + emitter.M * emitter.e.b(emitter.X / emitter.W);
						if (emission > 0) {
							emission = 1000 / emission;
							if (emitter.N >= emission) {
								int count = (int)(emitter.N / emission);
								// The count is capped at the free slots B - G.
								count = (count <= emitter.B - emitter.G) ? count : emitter.B - emitter.G;
								emitter.N -= count * emission;
								emitter.N %= emission;
								emitter.b(count);
							}
						}
						// Tops the emitter up to at least A live particles.
						if (emitter.G < emitter.A) emitter.b(emitter.A - emitter.G);
					}
				}

				boolean[] aa = emitter.H;
				active = emitter.G;
				b.b.a.s.r.h.c_2[] ap = emitter.z;
				int bi = 0, n2 = aa.length;
				for (bi = 0; bi < n2; bi++) {
					// A particle whose update returns false frees its slot and lowers the live
					// count.
					if (aa[bi] && !emitter.a(ap[bi], delta, deltaMillis)) {
						aa[bi] = false;
						active--;
					}
				}
				emitter.G = active;
			}

			// The actor is hidden only when every emitter is past its delay and duration, will not
			// restart and has no live particles. The first emitter that fails this returns early
			// and leaves h_3 set.
			for (i = 0, n = effect.a.b_4; i < n; i++) {
				b.b.a.s.r.h emitter = effect.a.get(i);
				boolean ok;
				if ((!emitter.b0 || emitter.K) && !(emitter.Z < emitter.Y) && emitter.X >= emitter.W && emitter.G == 0)
					ok = true;
				else
					ok = false;
				if (!ok) return;
			}
			h_3 = false;
		}
	}

	@Override
	public void a(float x, float y, int alignment) {
		super.a(x, y, alignment);
		if (effect != null)
			effect.a(x, y);
	}

	@Override
	public void a(float x, float y) {
		super.a(x, y);
		if (effect != null)
			effect.a(x, y);
	}

	/**
	 * Sets g, h_3, c and d of q to scaleX and of r to scaleY. This overwrites the q.h_3 and r.h_3
	 * values the constructor reads, so that read must come first.
	 */
	public final void setEmitterScale(int index, float scaleX, float scaleY) {
		if (effect != null) {
			b.b.a.s.r.h.f wind = effect.a.get(index).q;
			wind.g = scaleX;
			wind.h_3 = scaleX;
			b.b.a.s.r.h.e windDiff = effect.a.get(index).q;
			windDiff.c = scaleX;
			windDiff.d = scaleX;
			b.b.a.s.r.h.f gravity = effect.a.get(index).r;
			gravity.g = scaleY;
			gravity.h_3 = scaleY;
			b.b.a.s.r.h.e gravityDiff = effect.a.get(index).r;
			gravityDiff.c = scaleY;
			gravityDiff.d = scaleY;
		}
	}

    /**
     * Only emitter 0's first x entry is replaced; the effect needs at least one emitter with one
     * such entry.
     */
    public final void addEmitter(String emitterName) {
        if (effect != null)
            effect.a.get(0).x.get(0).a(new b.b.a.s.r.m(game.game.textureManager.a(emitterName, -1)));
    }

    @Override
	public void a(b.b.a.x.a.h value) {
		// Disposal happens only when a non-null a_5 is set to null, so repeated null calls dispose
		// once.
		if (value == null && a_5 != null)
			if (effect != null) effect.dispose();
		a_5 = value;
	}
}
