/*
 * Runnable that passes its stored banner to HouseAdBanner.rotateAd each time it runs.
 */
package app.scene;

public class AdRefreshTask implements Runnable {
    public final HouseAdBanner banner;

    public AdRefreshTask(HouseAdBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        HouseAdBanner.rotateAd(banner);
    }
}
