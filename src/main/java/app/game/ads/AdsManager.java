/*
 * Implements AdsController for Android. It builds one AdBanner and one InterstitialAdManager for
 * the activity, and it reports the window's system insets and the banner height.
 */
package app.game.ads;

import android.app.Activity;
import android.view.WindowInsets;

import app.scene.AdsController;

/**
 * The Android platform layer: the banner, the interstitial and the screen insets.
 */
public class AdsManager implements AdsController {
    public final Activity activity;
    public final AdBanner banner;
    public final InterstitialAdManager interstitial;

    public AdsManager(Activity activity) {
        this.activity = activity;
        this.banner = new AdBanner(activity);
        this.interstitial = new InterstitialAdManager(activity);
    }

    /**
     * [0] the top inset, [1] the bottom inset of the window, in pixels.
     */
    @Override
    public int[] getOffsets() {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        // getRootWindowInsets is null while the decor view is not attached, so the answer is then
        // {0, 0}. Otherwise, a 24-pixel top inset and a 48-pixel bottom inset give {24, 48}.
        return insets == null ? new int[] {0, 0} : new int[] {insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetBottom()};
    }

    @Override
    public int getAdHeight() {
        // This is the same height AndroidLauncher uses for the banner's layout, so the game and
        // the layout agree on it.
        return banner.height;
    }
}
