package app.scene;

import app.game.ads.AdBanner;
import app.game.ads.AdLoadTask;
import app.game.ads.AdsManager;

/**
 * Sets and gets the consent status of the user for ads.
 */
public class ConsentManager {
    /**
     * Shortcut to the game instance.
     */
    public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;

    /**
     * Creates a ConsentManager instance.
     */
    public ConsentManager() {
        // The default is PERSONALIZED. It is replaced by NOT_SET only when consent is required.
        config.preferences.consentStatus = ConsentStatus.PERSONALIZED;
        if (config.consentInfo.isConsentRequired()) {
            config.preferences.consentStatus = ConsentStatus.NOT_SET;
        }
    }

    /**
     * Possible states of user consent.
     */
    public enum ConsentStatus {NOT_SET, PERSONALIZED, NON_PERSONALIZED}
    /**
     * Returns the consent status.
     */
    public ConsentStatus getStatus() {
        return config.preferences.consentStatus;
    }

    /**
     * Sets the consent status.
     *
     * @param status Status
     */
    public void setStatus(ConsentStatus status) {
        config.preferences.consentStatus = status;
        // NOT_SET is stored but loads no banner. Only an actual choice starts ad loading.
        switch (status) {
            case PERSONALIZED:
            case NON_PERSONALIZED:
                //Runs the banner task on the UI thread once a choice is made
                AdBanner banner = ((AdsManager) config.platform).banner;
                // runOnUiThread posts the banner work to the Android UI thread. The cast requires
                // config.platform to be an AdsManager.
                banner.activity.runOnUiThread(new AdLoadTask(banner));
                break;
        }
    }
}
