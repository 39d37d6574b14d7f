package app.scene;

import java.util.Random;

public class ConstellationView {
	static public final GameConfig game = GameConfig.SingletonHolder.INSTANCE;

	static public float starScale;
	static public float starOffset;

	static public boolean animate = true;

	public boolean visible;
	public BaseScreen.SceneId scene;

	public b.b.a.y.a_2<LevelInfo> constellations;
	public b.b.a.y.a_2<LevelButton> nodes;

	static public boolean showStars = false;
	static public boolean showLabels = false;

	static public boolean useAltName = false;
	public int highlightIndex;
	public int selectedIndex;

	public b.b.a.s.t.r atlas;

	public float spacing;
	public float labelScale;

	public void layoutConstellation(int i, int max, float w, float h) {
		float scaleX = w / constellations.get(i).gridSize * constellations.get(i).offsetX;
		float scaleY = h / constellations.get(i).gridSize * constellations.get(i).offsetY;

		// Three floats per point: x, y and the coord[4] line flag. Every point is stored,
		// including stars past max.
		float points[] = new float[constellations.get(i).points.length * 3];

		float cx, cy;
		float x, y;
		float prevX, prevY = 0;

		int count = 0;
		int n = 0;

		// The fixed seed gives the same sequence of star rotations on every layout call, so stars
		// do not spin to new angles when the layout is rebuilt.
		Random rand = new Random(195);

		float minSize = game.unitSize;

		for (float coord[] : constellations.get(i).points) {
			cx = w / constellations.get(i).gridSize * coord[0];
			cy = h / constellations.get(i).gridSize * coord[1];

			// Positions are mirrored against the scaled offset. For example, w=100, gridSize=10,
			// offsetX=5 and coord[0]=2 give x = 50 - 20 = 30.
			x = scaleX - cx;
			y = scaleY - cy;

			// Each coord needs at least five entries. Stars beyond max still add a line point but
			// get no sprite.
			if (coord[3] == 1 && count < max) { // isStar
				float v = coord[2];
				b.b.a.x.a.k.e s = nodes.get(i).stars.get(count);

				// With starScale=7.5 and v=2, the size is 22, and it never drops below unitSize.
				float starSize = Math.max(minSize, starScale * 11 / 7.5f * v);
				// v=5 gives 1.0 before the call with bounds 0 and 1.
				float alpha = b.b.a.u.h.a(v * 0.080000006f + 0.6f, 0, 1);

				s.c(rand.nextFloat() * 360f);

				s.b(starSize, starSize);
				s.a(1);

				s.c(1, 1, 1, alpha);
				s.a(x - starSize / 2, y - starSize / 2);

				nodes.get(i).starAlphas.a(count, alpha);

				if (!nodes.get(i).unlocked)
					s.c(1, 1, 0, 1);

				count++;
			}

			points[n] = x;
			points[n + 1] = y;
			points[n + 2] = coord[4];
			n += 3;
		}

		LevelButton ldb = nodes.get(i);
		ldb.label.a(constellations.get(i).title);
		ldb.label.I = true;
		ldb.label.G = ldb.label.H = labelScale;
		ldb.label.f();

		// Counting flag-0 points first sizes the segment list to exactly one entry per segment.
		int c = 0;
		for (int j = 0; j < points.length; j += 3)
			if (points[j + 2] == 0) c++;

		ldb.lines = new b.b.a.y.a_2<>(true, c);

		float dx, dy;

		prevX = prevY = 0;
		for (int j = 0; j < points.length; j += 3) {
			x = points[j];
			y = points[j + 1];

			// A flag-0 point draws a segment back to the point stored just before it.
			if (points[j + 2] == 0) {
				dx = ldb.l_2 / 2;
				dy = ldb.m / 2;

				ldb.lines.add(new LevelButton.Bounds(prevX - dx, prevY - dy, x - dx, y - dy));
			}

			prevX = x;
			prevY = y;
		}

		nodes.get(i).b(w, h);
	}

	/**
	 * Returns -1 when no id matches, and highlight ignores -1.
	 */
	public int indexOfConstellation(String n) {
		for (int i = 0; i < constellations.b_4; i++) {
			if (constellations.get(i).id.equals(n))
				return i;
		}

		return -1;
	}

	public void initNames() {
		for (LevelInfo li : constellations) {
			li.localizedName = new String(game.audio.a("constellation_" + li.id));
		}

		// When nodes is null, only the localized names are set. Otherwise nodes must hold at least
		// as many entries as constellations.
		if (nodes != null) {
			for (int i = 0, n = constellations.b_4; i < n; i++) {
				nodes.get(i).altTitle = wrapLabel(constellations.get(i).localizedName);
			}
		}
	}

	public final void refreshLabel(int index) {
		if (nodes.get(index).unlocked) {
			String n = useAltName ? nodes.get(index).altTitle : nodes.get(index).title;
			nodes.get(index).label.a(n);
		}
	}

	public LevelButton getSelectedNode() {
		return nodes.get(selectedIndex);
	}

	/**
	 * index is a running star count across constellations. For example, with starCounts 4 and 5
	 * and index 6, node 1 shows 5-(9-6)=2 stars, stays locked, and highlightIndex becomes 0.
	 */
	public void revealUpTo(int index) {
		LevelButton ldb;
		int total = 0;

		boolean reveal = true;
		int n = 0;

		for (int i = 0; i < nodes.b_4; i++) {
			ldb = nodes.get(i);
			// Every node is first reset to fully unlocked. The lines below then hide or lock
			// whatever lies past index.
			ldb.unlocked = true;
			ldb.i();
			ldb.p_2 = 1;
			ldb.q = 1;
			ldb.h_3 = true;
			ldb.y = false;

			b.b.a.u.m pos = ldb.position;
			ldb.a(pos.a, pos.b_4);

			for (int j = 0; j < ldb.stars.b_4; j++) {
				ldb.stars.get(j).i();

				b.b.a.x.a.b_2 s = ldb.stars.get(j);
				s.p_2 = 1;
				s.q = 1;

				ldb.stars.get(j).c(1.0f, 1.0f, 1.0f, ldb.starAlphas.a(j));
			}

			for (int j = 0; j < ldb.stars.b_4; j++)
				ldb.stars.get(j).b(true);

			n++;

			if (reveal)
				total += constellations.get(i).starCount;

			if (total >= index && reveal) {
				selectedIndex = highlightIndex = n - 1;

				ldb = nodes.get(i);
				ldb.visibleStars = ldb.stars.b_4 - (total - index);

				for (int j = ldb.visibleStars; j < ldb.stars.b_4; j++)
					ldb.stars.get(j).b(false);

				if (total > index) {
					nodes.get(i).unlocked = false;
					highlightIndex = n - 2;
				}

				reveal = false;
			}
			else if (total > index && !reveal) {
				nodes.get(i).h_3 = false;
			}
		}
	}

	public void randomizeColors() {
		if (game.preferences.progress >= 1618) {
			// The same seed gives identical colors on every call. Each component falls in [0.5,
			// 1).
			Random rand = new Random(195);

			for (int i = 0; i < nodes.b_4; i++) {

				for (int j = 0; j < nodes.get(i).stars.b_4; j++) {
					float r = rand.nextFloat() / 2 + 0.5f;
					float g = rand.nextFloat() / 2 + 0.5f;
					float b = rand.nextFloat() / 2 + 0.5f;
					nodes.get(i).stars.get(j).c(r, g, b, 1);
				}
			}
		}
	}

	/**
	 * Returns i only when it was selected. Dimming, a locked node or the intro scene return -1.
	 */
	public int highlight(int i, boolean dim) {
		if (i != -1 && nodes.get(i).unlocked && scene != BaseScreen.SceneId.SCENE_STARS_INTRO) {
			if (!dim) {
				nodes.get(i).selected = true;
				refreshLabel(i);
				nodes.get(i).setTitleBounds(1, 1, 1, 1);
				nodes.get(i).label.h_3 = true;
				return i;
			}
			else {
				nodes.get(i).selected = false;
				nodes.get(i).setTitleBounds(1, 1, 1, 0.6f);
				nodes.get(i).label.h_3 = showLabels;
			}
		}
		return -1;
	}

	/**
	 * "A (B)" becomes "A \n(B)" and "Ursa Major" becomes "Ursa\nMajor". Text with neither stays
	 * unchanged.
	 */
	public final String wrapLabel(String s) {
		String newLabel = s;

		// Constellation with name
		int start = s.lastIndexOf("(");
		if (start != -1) {
			String name = s.substring(0, start);
			String altName = s.substring(start);
			newLabel = name + "\n" + altName;
		}
		// Single name
		else {
			int v = s.lastIndexOf(" ");
			if (v != -1) {
				newLabel = s.substring(0, v) + "\n" + s.substring(v + 1);
			}
		}
		return newLabel;
	}

}
