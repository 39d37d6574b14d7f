/*
 * Lays out, reveals and labels a set of constellations, each drawn by the node in nodes at the
 * same index. layoutConstellation turns a constellation's grid segments into star image placements
 * and line segments. revealUpTo then unlocks and shows nodes up to a running star count and sets
 * currentIndex and lastUnlockedIndex. highlight, refreshLabel and initNames drive the title
 * labels, with useAltName choosing between title and the two-line altTitle built by wrapLabel. The
 * static flags and scales are shared by every instance.
 */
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

	static public boolean rebuildNodes = true;

	public boolean visible;
	public BaseScreen.SceneId scene;

	public Array<Constellation> constellations;
	public Array<ConstellationNode> nodes;

	static public boolean showLines = false;
	static public boolean showLabels = false;

	static public boolean useAltName = false;
	public int lastUnlockedIndex;
	public int currentIndex;

	public ShapeRenderer lineRenderer;

	public float lineWidth;
	public float labelScale;

	/**
	 * Each segment entry is read as grid x, grid y, brightness, a star flag at index 3 and a line
	 * flag at index 4. At most max stars are placed, but every entry still adds a point, so lines
	 * can pass through positions that have no star image.
	 */
	public void layoutConstellation(int i, int max, float w, float h) {
		float offsetX = w / constellations.get(i).gridSize * constellations.get(i).offsetX;
		float offsetY = h / constellations.get(i).gridSize * constellations.get(i).offsetY;

		float points[] = new float[constellations.get(i).segments.length * 3];

		float cx, cy;
		float x, y;
		float prevX, prevY = 0;

		int count = 0;
		int n = 0;

		// A fixed seed gives each star the same rotation on every layout call.
		Random rand = new Random(195);

		float minSize = config.unitSize;

		for (float coord[] : constellations.get(i).segments) {
			cx = w / constellations.get(i).gridSize * coord[0];
			cy = h / constellations.get(i).gridSize * coord[1];

			// Positions are mirrored against the scaled offset. For example, w=100, a grid size of
			// 10, an offset of 5 and coord[0]=2 give x = 50 - 20 = 30.
			x = offsetX - cx;
			y = offsetY - cy;

			if (coord[3] == 1 && count < max) { // isStar
				float brightness = coord[2];
				Image star = nodes.get(i).starActors.get(count);

				// Stars never shrink below unitSize. For example, starScale 7.5 and brightness 2
				// give 11/7.5*7.5*2 = 22, and brightness 5 gives alpha 0.4+0.6 = 1.
				float starSize = Math.max(minSize, starScale * 11 / 7.5f * brightness);
				float alpha = MathUtils.clamp(brightness * 0.080000006f + 0.6f, 0, 1);

				star.setRotation(rand.nextFloat() * 360f);

				star.setSize(starSize, starSize);
				star.setOrigin(1);

				star.setColor(1, 1, 1, alpha);
				star.setPosition(x - starSize / 2, y - starSize / 2);

				// The white-light alpha is saved before a locked star is tinted yellow, so
				// revealUpTo can restore it later.
				nodes.get(i).starAlphas.set(count, alpha);

				if (!nodes.get(i).unlocked)
					star.setColor(1, 1, 0, 1);

				count++;
			}

			points[n] = x;
			points[n + 1] = y;
			points[n + 2] = coord[4];
			n += 3;
		}

		ConstellationNode node = nodes.get(i);
		node.titleLabel.setText(constellations.get(i).label);
		node.titleLabel.setFontScale(labelScale);

		// Counting the flag-0 points first sizes the segment array exactly.
		int segmentCount = 0;
		for (int j = 0; j < points.length; j += 3)
			if (points[j + 2] == 0) segmentCount++;

		node.segments = new Array<>(true, segmentCount);

		float dx, dy;

		prevX = prevY = 0;
		// A point with flag 0 draws a line from the previous point, and any other flag only moves
		// the pen, so a flag-0 first point starts its line at (0,0). Line ends are shifted by half
		// the node's current size, which is read before the setSize call below.
		for (int j = 0; j < points.length; j += 3) {
			x = points[j];
			y = points[j + 1];

			if (points[j + 2] == 0) {
				dx = node.getWidth() / 2;
				dy = node.getHeight() / 2;

				node.segments.add(new ConstellationNode.Segment(prevX - dx, prevY - dy, x - dx, y - dy));
			}

			prevX = x;
			prevY = y;
		}

		nodes.get(i).setSize(w, h);
	}

	/**
	 * Matches on each constellation's scene field, not its label, and returns -1 when none match.
	 */
	public int indexOfConstellation(String n) {
		for (int i = 0; i < constellations.size; i++) {
			if (constellations.get(i).scene.equals(n))
				return i;
		}

		return -1;
	}

	/**
	 * Localizes each name under the key constellation_ plus the label. The null check lets this
	 * run before nodes exist; once they do, there must be at least one node per constellation.
	 */
	public void initNames() {
		for (Constellation li : constellations) {
			li.displayName = new String(config.strings.localize("constellation_" + li.label));
		}

		if (nodes != null) {
			for (int i = 0, n = constellations.size; i < n; i++) {
				nodes.get(i).altTitle = wrapLabel(constellations.get(i).displayName);
			}
		}
	}

	public final void refreshLabel(int index) {
		// Locked nodes keep whatever text their label already has.
		if (nodes.get(index).unlocked) {
			String n = useAltName ? nodes.get(index).altTitle : nodes.get(index).title;
			nodes.get(index).titleLabel.setText(n);
		}
	}

	public ConstellationNode getCurrentNode() {
		return nodes.get(currentIndex);
	}

	/**
	 * index is a running star count across constellations. For example, with starCounts 4 and 5
	 * and index 6, node 1 shows 5-(9-6)=2 stars, stays locked, and lastUnlockedIndex becomes 0.
	 */
	public void revealUpTo(int index) {
		ConstellationNode node;
		int total = 0;

		boolean reveal = true;
		int n = 0;

		// Every node is first reset to unlocked, visible and unscaled, with its stars back to
		// their saved alphas, so earlier reveals or highlights leave no trace.
		for (int i = 0; i < nodes.size; i++) {
			node = nodes.get(i);
			node.unlocked = true;
			node.clearActions();
			node.setScaleX(1);
			node.setScaleY(1);
			node.setVisible(true);
			node.setTransform(false);

			Vector2 pos = node.positionVector;
			node.setPosition(pos.x, pos.y);

			for (int j = 0; j < node.starActors.size; j++) {
				node.starActors.get(j).clearActions();

				Actor star = node.starActors.get(j);
				star.setScaleX(1);
				star.setScaleY(1);

				node.starActors.get(j).setColor(1.0f, 1.0f, 1.0f, node.starAlphas.get(j));
			}

			for (int j = 0; j < node.starActors.size; j++)
				node.starActors.get(j).setVisible(true);

			n++;

			if (reveal)
				total += constellations.get(i).pieceCount;

			// Once the node holding index is found, reveal stays false and total stops growing, so
			// every later node takes the else branch and is hidden. If index equals total exactly,
			// that node stays unlocked and becomes lastUnlockedIndex. If index is beyond the sum
			// of all pieceCounts, neither branch runs and currentIndex keeps its old value.
			if (total >= index && reveal) {
				currentIndex = lastUnlockedIndex = n - 1;

				node = nodes.get(i);
				node.starCount = node.starActors.size - (total - index);

				for (int j = node.starCount; j < node.starActors.size; j++)
					node.starActors.get(j).setVisible(false);

				if (total > index) {
					nodes.get(i).unlocked = false;
					lastUnlockedIndex = n - 2;
				}

				reveal = false;
			}
			else if (total >= index && !reveal) {
				nodes.get(i).setVisible(false);
			}
		}
	}

	public void randomizeColors() {
		// Runs only from playerRank 1618 on. The fixed seed repeats the same colors on each call,
		// with every channel in [0.5, 1) and full opacity replacing the saved alphas.
		if (config.preferences.playerRank >= 1618) {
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
	 * Returns i only when a node becomes selected; dimming, index -1, a locked node or the intro
	 * scene all return -1. A dimmed title stays at alpha 0.6 and shows only when showLabels is
	 * set.
	 */
	public int highlight(int i, boolean dim) {
		if (i != -1 && nodes.get(i).unlocked && scene != BaseScreen.SceneId.SCENE_STARS_INTRO) {
			if (!dim) {
				nodes.get(i).selected = true;
				refreshLabel(i);
				nodes.get(i).setTitleColor(1, 1, 1, 1);
				nodes.get(i).titleLabel.setVisible(true);
				return i;
			}
			else {
				nodes.get(i).selected = false;
				nodes.get(i).setTitleColor(1, 1, 1, 0.6f);
				nodes.get(i).titleLabel.setVisible(showLabels);
			}
		}
		return -1;
	}

	/**
	 * Splits at the last "(" and keeps the parenthesis on the second line, so "Great Bear (Ursa
	 * Major)" becomes "Great Bear " and "(Ursa Major)". Otherwise it splits at the last space and
	 * drops it, so "Ursa Major" becomes "Ursa" and "Major". A string with neither comes back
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
