/*
 * Holds 100 name and score entries, filled with "---" at 1000 on creation and by reset; ScoreEntry
 * orders by descending score.
 */
package app.scene;

import com.badlogic.gdx.utils.Array;

public class ScoreTable {
    public static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
    public static class ScoreEntry implements Comparable {
        public int score;
        public String name;
        private ScoreEntry(String name, int score) {
            this.name = name;
            this.score = score;
        }

        @Override
        public int compareTo(Object other) {
            // Other minus this sorts higher scores first; e.g. this 1500 against other 1000 gives
            // -500, so 1500 comes first.
            return ((ScoreEntry)other).score - score;
        }
        @Override
        public String toString() {
            return score + "§" + name;
        }
    }

    public final Array<ScoreEntry> entries = new Array<ScoreEntry>(true, 100);
    public ScoreTable() {
        reset();
    }
    public void reset() {
        entries.clear();
        for(int i=0; i<100; i++) {
            entries.add(new ScoreEntry("---", 1000));
        }
    }
}
