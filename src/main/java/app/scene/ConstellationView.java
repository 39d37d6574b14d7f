package app.scene;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

public class ConstellationView {
	static public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;

	static public float starScale;
	static public float starOffset;

	static public boolean animate = true;

	public boolean visible;
	public BaseScreen.SceneId scene;

	public Array<LevelInfo> constellations;
	public Array<LevelButton> nodes;

	static public boolean showStars = false;
	static public boolean showLabels = false;

	static public boolean useAltName = false;
	public int highlightIndex;
	public int selectedIndex;

	public ShapeRenderer atlas;

	public float spacing;
	public float labelScale;

	public void layoutConstellation(int i, int max, float w, float h) {
		float scaleX = w / constellations.get(i).difficulty * constellations.get(i).weight;
		float scaleY = h / constellations.get(i).difficulty * constellations.get(i).score;

		// Three floats per point: x, y and the coord[4] line flag. Every point is stored,
		// including stars past max.
		float points[] = new float[constellations.get(i).segments.length * 3];

		float cx, cy;
		float x, y;
		float prevX, prevY = 0;

		int count = 0;
		int n = 0;

		// The fixed seed gives the same sequence of star rotations on every layout call, so stars
		// do not spin to new angles when the layout is rebuilt.
		Random rand = new Random(195);

		float minSize = config.unitSize;

		for (float coord[] : constellations.get(i).segments) {
			cx = w / constellations.get(i).difficulty * coord[0];
			cy = h / constellations.get(i).difficulty * coord[1];

			// Positions are mirrored against the scaled offset. For example, w=100, a grid size of
			// 10, an offset of 5 and coord[0]=2 give x = 50 - 20 = 30.
			x = scaleX - cx;
			y = scaleY - cy;

			// Each coord needs at least five entries. Stars beyond max still add a line point but
			// get no sprite.
			if (coord[3] == 1 && count < max) { // isStar
				float v = coord[2];
				Image s = nodes.get(i).starActors.get(count);

				// With starScale=7.5 and v=2, the size is 22, and it never drops below unitSize.
				float starSize = Math.max(minSize, starScale * 11 / 7.5f * v);
				// v=5 gives 1.0 before the call with bounds 0 and 1.
				float alpha = MathUtils.clamp(v * 0.080000006f + 0.6f, 0, 1);

				s.setRotation(rand.nextFloat() * 360f);

				s.setSize(starSize, starSize);
				s.setOrigin(1);

				s.setColor(1, 1, 1, alpha);
				s.setPosition(x - starSize / 2, y - starSize / 2);

				nodes.get(i).starTimers.set(count, alpha);

				if (!nodes.get(i).unlocked)
					s.setColor(1, 1, 0, 1);

				count++;
			}

			points[n] = x;
			points[n + 1] = y;
			points[n + 2] = coord[4];
			n += 3;
		}

		LevelButton ldb = nodes.get(i);
		ldb.titleLabel.setText(constellations.get(i).label);
		ldb.titleLabel.setFontScale(labelScale);

		// Counting flag-0 points first sizes the segment list to exactly one entry per segment.
		int c = 0;
		for (int j = 0; j < points.length; j += 3)
			if (points[j + 2] == 0) c++;

		ldb.layouts = new Array<>(true, c);

		float dx, dy;

		prevX = prevY = 0;
		for (int j = 0; j < points.length; j += 3) {
			x = points[j];
			y = points[j + 1];

			// A flag-0 point draws a segment back to the point stored just before it.
			if (points[j + 2] == 0) {
				dx = ldb.getWidth() / 2;
				dy = ldb.getHeight() / 2;

				ldb.layouts.add(new LevelButton.Bounds(prevX - dx, prevY - dy, x - dx, y - dy));
			}

			prevX = x;
			prevY = y;
		}

		nodes.get(i).setSize(w, h);
	}

	/**
	 * Returns -1 when no id matches, and highlight ignores -1.
	 */
	public int indexOfConstellation(String n) {
		for (int i = 0; i < constellations.size; i++) {
			if (constellations.get(i).constellation.equals(n))
				return i;
		}

		return -1;
	}

	public void initNames() {
		for (LevelInfo li : constellations) {
			li.displayName = new String(config.strings.localize("constellation_" + li.label));
		}

		// When nodes is null, only the localized names are set. Otherwise nodes must hold at least
		// as many entries as constellations.
		if (nodes != null) {
			for (int i = 0, n = constellations.size; i < n; i++) {
				nodes.get(i).subtitle = wrapLabel(constellations.get(i).displayName);
			}
		}
	}

	public final void refreshLabel(int index) {
		if (nodes.get(index).unlocked) {
			String n = useAltName ? nodes.get(index).subtitle : nodes.get(index).levelName;
			nodes.get(index).titleLabel.setText(n);
		}
	}

	public LevelButton getSelectedNode() {
		return nodes.get(selectedIndex);
	}

	/**
	 * index is a running star count across constellations. For example, with starCounts 4 and 5
	 * and index 6, node 1 shows 5-(9-6)=2 stars, stays locked, and lastUnlockedIndex becomes 0.
	 */
	public void revealUpTo(int index) {
		LevelButton ldb;
		int total = 0;

		boolean reveal = true;
		int n = 0;

		for (int i = 0; i < nodes.size; i++) {
			ldb = nodes.get(i);
			// Every node is first reset to fully unlocked. The lines below then hide or lock
			// whatever lies past index.
			ldb.unlocked = true;
			ldb.clearActions();
			ldb.setScaleX(1);
			ldb.setScaleY(1);
			ldb.setVisible(true);
			ldb.setTransform(false);

			Vector2 pos = ldb.positionVector;
			ldb.setPosition(pos.x, pos.y);

			for (int j = 0; j < ldb.starActors.size; j++) {
				ldb.starActors.get(j).clearActions();

				Actor s = ldb.starActors.get(j);
				s.setScaleX(1);
				s.setScaleY(1);

				ldb.starActors.get(j).setColor(1.0f, 1.0f, 1.0f, ldb.starTimers.get(j));
			}

			for (int j = 0; j < ldb.starActors.size; j++)
				ldb.starActors.get(j).setVisible(true);

			n++;

			if (reveal)
				total += constellations.get(i).pieceCount;

			if (total >= index && reveal) {
				selectedIndex = highlightIndex = n - 1;

				ldb = nodes.get(i);
				ldb.starCount = ldb.starActors.size - (total - index);

				for (int j = ldb.starCount; j < ldb.starActors.size; j++)
					ldb.starActors.get(j).setVisible(false);

				if (total > index) {
					nodes.get(i).unlocked = false;
					highlightIndex = n - 2;
				}

				reveal = false;
			}
			else if (total >= index && !reveal) {
				nodes.get(i).setVisible(false);
			}
		}
	}

	public void randomizeColors() {
		if (config.preferences.playerRank >= 1618) {
			// The same seed gives identical colors on every call. Each component falls in [0.5,
			// 1).
			Random rand = new Random(195);

			for (int i = 0; i < nodes.size; i++) {

				for (int j = 0; j < nodes.get(i).starActors.size; j++) {
					float r = rand.nextFloat() / 2 + 0.5f;
					float g = rand.nextFloat() / 2 + 0.5f;
					float b = rand.nextFloat() / 2 + 0.5f;
					nodes.get(i).starActors.get(j).setColor(r, g, b, 1);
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
				nodes.get(i).titleLabel.setVisible(true);
				return i;
			}
			else {
				nodes.get(i).selected = false;
				nodes.get(i).setTitleBounds(1, 1, 1, 0.6f);
				nodes.get(i).titleLabel.setVisible(showLabels);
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
