/*
 * A Runnable that sets the banner's visible flag and then calls update, the reverse of AdHideTask.
 */
package app.game.ads;

/**
 * Shows the banner.
 */
public class AdShowTask implements Runnable {
    public final AdBanner banner;

    public AdShowTask(AdBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.visible = true;
        banner.update();
    }
}
