/*
 * The two calls the game makes into the platform: screen offsets and banner height.
 */
package app.scene;

/**
 * The platform layer the game calls (ads and screen insets).
 */
public interface AdsController {
    int[] getOffsets();

    int getAdHeight();
}
