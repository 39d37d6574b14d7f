/*
 * Plain data holder for one constellation: a piece count, a scene string and a label string, a
 * grid size, an x and y offset and an array of segment coordinate rows.
 */
package app.scene;

public class Constellation {

    public final float offsetY;
    public final int pieceCount;
    /**
     * displayName is the only non-final field, and the constructor does not set it, so it stays
     * null until something assigns it.
     */
    public String displayName;
    public final String scene;
    public final String label;
    public final float offsetX;
    public final float gridSize;
    public final float[][] segments;

    /**
     * Parameter order differs from field order: name becomes label. The segments array is stored
     * as passed.
     */
    public Constellation(int count, String scene, String name, float gridSize, float offsetX, float offsetY, float[][] levelSegments) {

        this.pieceCount = count;
        this.scene = scene;
        // new String gives label its own String object equal to name; a null name throws a
        // NullPointerException here.
        this.label = new String(name);
        this.gridSize = gridSize;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.segments = levelSegments;
    }
}
