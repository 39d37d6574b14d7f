/*
 * Screen shown while a platform interstitial ad is displayed. Enabling back input starts the ad on
 * the activity's UI thread and then polls a shared closed flag every 0.2 seconds, returning to the
 * game once the flag is set.
 */
package app.scene;

import app.game.ads.AdsManager;
import app.game.ads.InterstitialAdManager;
import app.game.ads.InterstitialShowTask;

import com.badlogic.gdx.utils.Timer;

public class InterstitialScene extends BaseScreen {

    public InterstitialScene(MainGame mainGame) {
        super(mainGame, SceneId.SCENE_INTERSTITIAL);
        // The flag is reset here so a flag left set by an earlier ad cannot end this screen at
        // once.
        config.interstitialClosed = false;
    }

    @Override
    public void goBack() {
        sceneManager.enterGame();
    }

    @Override
    public void enableBack() {
        backEnabled = true;
        InterstitialAdManager interstitial = ((AdsManager) config.platform).interstitial;
        interstitial.activity.runOnUiThread(new InterstitialShowTask(interstitial));
        waitAndFinish();
    }

    /**
     * Each Timer task runs once and schedules the next check, so polling stops as soon as the flag
     * is seen.
     */
    public final void waitAndFinish() {
        if (config.interstitialClosed) {
            sceneManager.enterGame();

        } else {
            // poll until the interstitial has been closed
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    waitAndFinish();
                }
            }, 0.2f);
        }
    }

}
