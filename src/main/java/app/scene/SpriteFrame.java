/*
 * Holds one animation's settings: name, play mode, frame duration, leading and trailing frame
 * counts, and an int array of parts. It stores the values as given, with no checks.
 */
package app.scene;

public class SpriteFrame {

    public String name;
    public com.badlogic.gdx.graphics.g2d.Animation.PlayMode playMode;

    public int[] parts;
    public float frameDuration;
    public int leadingFrames;
    public int trailingFrames;

    public SpriteFrame(String name, com.badlogic.gdx.graphics.g2d.Animation.PlayMode playMode, float frameDuration, int leadingFrames, int trailingFrames, int[] parts) {
        this.name = name;
        this.playMode = playMode;
        this.parts = parts;
        this.frameDuration = frameDuration;
        this.leadingFrames = leadingFrames;
        this.trailingFrames = trailingFrames;
    }
}
