/*
 * A Runnable that clears the banner's visible flag and then calls update, in that order.
 */
package app.game.ads;

/**
 * Hides the banner.
 */
public class AdHideTask implements Runnable {
    public final AdBanner banner;

    public AdHideTask(AdBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.visible = false;
        banner.update();
    }
}
