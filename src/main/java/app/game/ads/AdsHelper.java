/*
 * Holds the activity and answers one question, whether consent is required, by passing that
 * activity to AdService.consentRequired.
 */
package app.game.ads;

import android.app.Activity;

import adservice.AdService;

/**
 * What the consent manager asks of the platform.
 */
public class AdsHelper {
    public final Activity activity;

    public AdsHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean isConsentRequired() {
        return AdService.consentRequired(activity);
    }
}
