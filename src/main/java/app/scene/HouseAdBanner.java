/*
 * Runs the in-house ad strip that shows until the platform banner is ready. The constructor
 * shuffles the shared id list, adds a label and a tappable fitted image at the strip position,
 * schedules the first rotateAd after 2 s and starts waitForAdReady. rotateAd advances adIndex and
 * runs a fade-in, hold and fade-out cycle on adImage, while waitForAdReady polls through actions
 * on the same actor. Both chains therefore live on adImage, and one clearActions call stops them
 * together once the banner has loaded. A tap opens the localized link for the ad at adIndex.
 */
package app.scene;

import app.game.ads.AdShowTask;
import app.game.ads.AdsManager;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;

/**
 * Shows a rotating house-ad image with a label in the ad strip until the platform banner reports
 * it has loaded.
 */
public class HouseAdBanner {
    /**
     * The list is static and every constructor call shuffles it, so all instances share one order.
     */
    public static final Array<String> AD_IDS = new Array<String>(true, 8);

    static {
        AD_IDS.add("ad-magicalchemist", "ad-springtime", "ad-xmas", "ad-halloween");
        AD_IDS.add("ad-animalkingdom", "ad-mindsensus", "ad-underthesea", "ad-z101");
    }

    public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
    
    public AnimatedImage adImage;
    public WrappedLabel adLabel;
    /**
     * Index into AD_IDS of the ad currently shown; the tap listener reads it, so a tap opens the
     * ad on screen.
     */
    public int adIndex = 0;

    public HouseAdBanner(final GameScreen screen) {
        AD_IDS.shuffle();
        // If the first ad region is missing, the constructor returns here, leaving adLabel and
        // adImage null, and neither rotation nor polling is ever scheduled.
        if(config.resources.loadTextureNoIndex(AD_IDS.get(0)) == null) return;
        // The label is sized four units by one unit from config.unitSize; config.platform must be
        // an AdsManager, or the cast just below throws ClassCastException.
        this.adLabel = new WrappedLabel("Werbung:", config.resources.stdLabelStyle, config.unitSize * 4, config.unitSize, false);
        // The label's bottom is at offsetBottom + adHeight − 1.5 × its height, so its top sits
        // half a label height below the top of the strip.
        adLabel.setPosition(0, config.offsetBottom + ((AdsManager)config.platform).getAdHeight() - adLabel.getHeight() * (3f/2f));
        adLabel.setAlignment(Align.left);
        adLabel.fitToBounds();
        screen.stage.addActor(adLabel);
        
        adImage = new AnimatedImage(config.resources.loadTextureNoIndex(AD_IDS.get(0)));
        // Starts fully transparent; rotateAd fades each ad in.
        adImage.setColor(1, 1, 1, 0);
        adImage.setScaling(Scaling.fit);
        // Width example: in landscape with screenWidth 1000 and a label 100 wide, 1000 / 2.5 − 100
        // = 300.
        adImage.setSize(
            config.screenWidth / (config.isLandscape ? 2.5f : 1) - adLabel.getWidth(), 
            ((AdsManager)config.platform).getAdHeight()
        );
        // Centred horizontally: with screenWidth 1000 and an image 300 wide, x is 350. Its bottom
        // edge is offsetBottom, the bottom of the strip.
        adImage.setPosition(config.screenWidth / 2.0f - adImage.getWidth() / 2, config.offsetBottom);
        adImage.setTouchable(Touchable.enabled);
        adImage.addListener(new InputListener() {
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                // every platform other than Android and iOS opens the desktop link
                Application.ApplicationType type = Gdx.app.getType();
                // The link key is the ad id plus the platform name, e.g. "ad-xmas-Desktop", so
                // each ad needs an Android, iOS and Desktop entry.
                Application.ApplicationType platform = type != Application.ApplicationType.Android
                        && type != Application.ApplicationType.iOS ? Application.ApplicationType.Desktop : type;
                // The localized text for that key is what openURI receives.
                Gdx.net.openURI(config.strings.localize(AD_IDS.get(adIndex) + "-" + platform.toString()));
                return true;
            }
        });
        
        screen.stage.addActor(adImage);
        // rotateAd increments before it shows, so the first ad shown is index 1; index 0 appears
        // again only after a wrap.
        adImage.addAction(Actions.sequence(
            Actions.delay(2),
            Actions.run(new Runnable() { @Override public void run() {rotateAd(HouseAdBanner.this);} })
        ));
        
        // Polling starts at once, so a banner that is already loaded hides the house ad before the
        // first fade-in begins.
        waitForAdReady();
    }
    
    /**
     * Checks every 0.5 s until the platform banner is loaded, then shows it on the UI thread and
     * switches the house ad off.
     */
    public final void waitForAdReady() {
        app.game.ads.AdBanner adBanner = ((AdsManager)config.platform).banner;
        if(adBanner.loaded) {
            // AdShowTask is handed to the activity's UI thread instead of running on the calling
            // thread.
            adBanner.activity.runOnUiThread(new AdShowTask(adBanner));
            if(adImage != null) {
                // clearActions removes both the pending poll and any rotation step, so neither
                // schedules itself again.
                adImage.clearActions();
                adImage.setVisible(false);
                adLabel.setVisible(false);
            }
        } else {
            // Each poll schedules the next one on adImage, so polling goes on only while adImage
            // keeps running its actions.
            adImage.addAction(Actions.sequence(
                Actions.delay(0.5f),
                Actions.run(new Runnable() { @Override public void run() {waitForAdReady();} })
            ));
        }
    }
    
    /**
     * Moves to the next ad, wrapping to 0, then fades in for 1 s, holds for 20 s and fades out for
     * 1 s. It then calls itself again through AdRefreshTask, so the 22 s cycle repeats for as long
     * as the actor runs actions. Requires a non-null adImage.
     */
    public static void rotateAd(final HouseAdBanner houseAd) {
        // Example with 8 ids: adIndex 7 becomes 8, wraps to 0, and the first id of the shuffled
        // list is shown.
        houseAd.adIndex += 1;
        if(houseAd.adIndex >= AD_IDS.size) {
            houseAd.adIndex = 0;
        }
        houseAd.adImage.setSprite(houseAd.config.resources.loadTextureNoIndex(AD_IDS.get(houseAd.adIndex)));
        houseAd.adImage.invalidate();
        houseAd.adImage.addAction(Actions.sequence(
            Actions.fadeIn(1),
            Actions.delay(20),
            Actions.fadeOut(1),
            Actions.run(new AdRefreshTask(houseAd))
        ));
    }
}
