// Stand-in for the mobile-ads service behind the platform layer: a plain banner view and an interstitial that
// closes itself; no network and no real ads.
package adservice;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class AdService {
    /** How long the stand-in interstitial stays open. */
    public static final long INTERSTITIAL_MILLIS = 2000;

    private AdService() {
    }

    public static View createBanner(Activity activity) {
        View view = new View(activity);
        view.setBackgroundColor(0xFF2E5FA8);
        view.setVisibility(View.GONE);
        return view;
    }

    public static int bannerHeight(Context context) {
        return Math.round(50 * context.getResources().getDisplayMetrics().density);
    }

    public static void loadBanner(View view, boolean personalized, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(onLoaded);
    }

    public static void showInterstitial(Activity activity, Runnable onClosed) {
        new Handler(Looper.getMainLooper()).postDelayed(onClosed, INTERSTITIAL_MILLIS);
    }

    /** The stand-in serves a region where ads need the user's consent. */
    public static boolean consentRequired(Context context) {
        return true;
    }
}
