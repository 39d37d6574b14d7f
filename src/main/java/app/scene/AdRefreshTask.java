package app.scene;

/**
 * Lets an action sequence call rotateAd, which keeps the ad rotation going.
 */
public class AdRefreshTask implements Runnable {
    public final AdBanner banner;

    public AdRefreshTask(AdBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        AdBanner.rotateAd(banner);
    }
}
