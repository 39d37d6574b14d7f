package app.scene;

public class LevelInfo {

    public final float score;
    public final int pieceCount;
    public String displayName;
    public final String constellation;
    public final String label;
    public final float weight;
    public final float difficulty;
    public final float[][] segments;

    /**
     * Parameter order differs from field order: name becomes label. The segments array is stored
     * as passed.
     */
    public LevelInfo(int count, String constellation, String name, float difficulty, float weight, float score, float[][] levelSegments) {

        this.pieceCount = count;
        this.constellation = constellation;
        this.label = new String(name);
        this.difficulty = difficulty;
        this.weight = weight;
        this.score = score;
        this.segments = levelSegments;
    }
}
