package app.game.ads;

import android.app.Activity;
import android.view.View;

import adservice.AdService;

/**
 * The platform banner: a view of the ad service below the game.
 */
public class AdBanner {
    public final Activity activity;
    public final View view;
    public final int height;
    public boolean loaded;
    public boolean visible;

    public AdBanner(Activity activity) {
        this.activity = activity;
        this.view = AdService.createBanner(activity);
        this.height = AdService.bannerHeight(activity);
    }

    /**
     * Requests an ad; the banner counts as loaded once the service has delivered one.
     */
    public void load(boolean personalized) {
        AdService.loadBanner(view, personalized, () -> loaded = true);
    }

    /**
     * Applies the visibility on the UI thread.
     */
    public void update() {
        activity.runOnUiThread(() -> view.setVisibility(visible && loaded ? View.VISIBLE : View.GONE));
    }
}
