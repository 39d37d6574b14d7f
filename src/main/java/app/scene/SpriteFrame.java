package app.scene;

/**
 * Plain holder. The parts array is stored as passed, so later changes by the caller show through.
 */
public class SpriteFrame {

    public String name;
    public com.badlogic.gdx.graphics.g2d.Animation.PlayMode regionInfo;

    public int[] parts;
    public float scale;
    public int width;
    public int height;

    public SpriteFrame(String name, com.badlogic.gdx.graphics.g2d.Animation.PlayMode region, float scale, int width, int height, int[] parts) {
        this.name = name;
        this.regionInfo = region;
        this.parts = parts;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }
}
