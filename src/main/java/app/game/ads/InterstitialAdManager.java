/*
 * Shows the interstitial through AdService. The close callback sets interstitialClosed on the
 * shared GameConfig, which is the only way the game learns that the ad was closed.
 */
package app.game.ads;

import android.app.Activity;

import adservice.AdService;
import app.scene.GameConfig;

/**
 * The full-screen ad between plays; tells the game when it was closed.
 */
public class InterstitialAdManager {
    public final Activity activity;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        AdService.showInterstitial(activity, () -> GameConfig.getInstance().interstitialClosed = true);
    }
}
