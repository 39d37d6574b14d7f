/*
 * A Runnable that calls show on the interstitial manager it was given, so the show can be passed
 * around as a task.
 */
package app.game.ads;

/**
 * Shows the interstitial.
 */
public class InterstitialShowTask implements Runnable {
    public final InterstitialAdManager interstitial;

    public InterstitialShowTask(InterstitialAdManager interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        interstitial.show();
    }
}
