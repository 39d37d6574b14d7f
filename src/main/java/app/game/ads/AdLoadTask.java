/*
 * A Runnable that loads the banner and asks for personalized ads unless the saved consent status
 * is NON_PERSONALIZED.
 */
package app.game.ads;

import app.scene.ConsentManager;
import app.scene.GameConfig;

/**
 * Loads the banner with the consent the user chose.
 */
public class AdLoadTask implements Runnable {
    public final AdBanner banner;

    public AdLoadTask(AdBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        // Any status other than NON_PERSONALIZED passes true.
        banner.load(GameConfig.getInstance().preferences.consentStatus != ConsentManager.ConsentStatus.NON_PERSONALIZED);
    }
}
