/*
 * A single shared holder of screen metrics, level thresholds and references to the game's
 * managers, plus a few static string helpers. refresh() reads the platform's top and bottom
 * offsets and the screen size. From these it derives uiScale, unitSize and minDimension. It then
 * registers the texture pack paths in the resource manager's SceneAssets and reloads the object
 * pack. When ADFREE is owned, it also limits the game scene's atlas list to the OBJECTS pack.
 */
package app.scene;

import app.game.ads.AdsHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.math.MathUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Singleton holding screen sizes, unit sizes, offsets
 * and references to the game's managers.
 */
public class GameConfig {

    public boolean soundEnabled;
    public boolean packsLoading;

    public int waterLevel;
    public int spaceLevel;

    public float minDimension;

    public int fairyLevel;
    public int stoneLevel;
    public int maxLevel;
    public int ufoLevel;


    /**
     * Filled by refresh() from the first two entries of platform.getOffsets(); other layout code
     * subtracts them from the usable screen height.
     */
    public int offsetTop;
    public int offsetBottom;
    public int butterflyLevel;
    public int firstLockLevel;
    public int bubbleLevel;
    public int fireballLevel;
    public int diamondLevel;

    /**
     * uiScale, screenWidth, screenHeight, isLandscape, assetSuffix and unitSize are all
     * overwritten on each refresh().
     */
    public float uiScale;
    public int screenWidth;
    public int screenHeight;
    public boolean fortuneShown;
    public boolean isLandscape;
    public String assetSuffix;
    public float unitSize;

    public LocalizedStrings strings;
    public ConstellationView constellationView;
    public TutorialManager tutorial;
    public ResourceManager resources;
    public PurchaseManager purchases;
    public ConsentManager consent;
    public LevelController levelController;
    public AdsController platform;
    public CountryCode country;
    public LayoutMetrics layout;
    public PreferenceStore preferences;

    /**
     * The platform's consent information (consentInfo.isConsentRequired()); set before the
     * ConsentManager is created.
     */
    public AdsHelper consentInfo;
    /**
     * Set by the platform when the interstitial is closed; InterstitialScene polls it.
     */
    public boolean interstitialClosed;

    /**
     * Levels whose tutorial steps TutorialManager plays: "tutorial_game12" and its follow-ups on
     * level 12, and so on.
     */
    public int tutorial12Level = 12;
    public int tutorial14Level = 14;
    public int tutorial15Level = 15;
    public int tutorial16Level = 16;
    public int tutorial21Level = 21;
    public int tutorial22Level = 22;
    public int tutorial30Level = 30;
    public int tutorial32Level = 32;
    public int tutorial37Level = 37;

    /**
     * Lowest levels of the stages 2 to 5, set by the game board.
     */
    public int tier2MinLevel;
    public int tier3MinLevel;
    public int tier4MinLevel;
    public int tier5MinLevel;

    public static GameConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * platform and resources must be set before this runs. Sizes are read before unitSize and
     * minDimension, and assetSuffix is set before the pack paths read tm.config.assetSuffix.
     */
    public void refresh() {

        // The array must hold at least two values, top first and bottom second.
        int[] offsets = platform.getOffsets();
        offsetTop = offsets[0];
        offsetBottom = offsets[1];

        Graphics graphics = Gdx.graphics;
        screenWidth = graphics.getWidth();
        screenHeight = graphics.getHeight();
        isLandscape = screenWidth > screenHeight;
        // Scale relative to a 640 x 960 reference, taking the tighter axis. For 1080 x 1920,
        // 1920/960 = 2 and 1080/640 = 1.6875, so uiScale is 1.6875, inside the 0.2 to 1.8 clamp.
        uiScale = MathUtils.clamp(
                Math.min(screenHeight / 960F, screenWidth / 640F), 0.2F, 1.8F);

        // Unit size: the screen split into 36 x 64 cells (64 x 36 in landscape)
        int numTilesX = screenWidth / 36;
        // Integer division, so any remainder pixels are dropped.
        int numTilesY = screenHeight / 64;

        if(isLandscape) {
            numTilesX = screenWidth / 64;
            numTilesY = screenHeight / 36;
        }

        // For a 1080 x 1920 portrait screen, 1080/36 = 30 and 1920/64 = 30, giving unitSize 30.
        // For 1920 x 1080 landscape, 1920/64 and 1080/36 give 30 as well.
        unitSize = Math.min(numTilesX, numTilesY);

        assetSuffix = "-std";

        // For 1080 x 1920, 1080/3 = 360 and 1920/5.333 is about 360.02, so minDimension is 360.
        minDimension =
                Math.min(screenWidth / 3.0F, screenHeight / 5.333F);
        SceneAssets tm = resources.textureManager;
        // Each path is "gfx/texturepacks/" + name + assetSuffix + ".txt". put replaces the earlier
        // entry for the key, so repeated refresh() calls overwrite rather than add.
        tm.packPaths.put(
                SceneAssets.AssetPack.LOADING,
                new StringBuilder("gfx/texturepacks/loading").
                        append(tm.config.assetSuffix).append(".txt").toString());
        tm.packPaths.put(
                SceneAssets.AssetPack.PACK,
                new StringBuilder("gfx/texturepacks/texturepack").
                        append(tm.config.assetSuffix).append(".txt").toString());
        tm.packPaths.put(
                SceneAssets.AssetPack.CONSTELLATIONS,
                new StringBuilder("gfx/texturepacks/constellations").
                        append(tm.config.assetSuffix).append(".txt").toString());
        tm.packPaths.put(
                SceneAssets.AssetPack.PREVIEW,
                new StringBuilder("gfx/texturepacks/preview").
                        append(tm.config.assetSuffix).append(".txt").toString());
        tm.packPaths.put(
                SceneAssets.AssetPack.ADS_BUTTONS,
                new StringBuilder("gfx/texturepacks/ads-buttons").
                        append(tm.config.assetSuffix).append(".txt").toString());
        tm.packPaths.put(
                SceneAssets.AssetPack.ADS_BANNER,
                new StringBuilder("gfx/texturepacks/ads-banner").
                        append(tm.config.assetSuffix).append(".txt").toString());
        // Runs after the paths above are in place, using the style kept in preferences.
        tm.reloadObjectPack(tm.config.preferences.objectStyle);

        if(tm.config.purchases.isOwned(
                PurchaseManager.Product.ADFREE)) {
            // sceneAtlasMap is static, so this change outlives the call. When ADFREE is not owned,
            // the existing mapping is left as it is.
            SceneAssets.sceneAtlasMap.put(BaseScreen.SceneId.SCENE_GAME,
                    new SceneAssets.AssetPack[] { SceneAssets.AssetPack.OBJECTS });
        }
    }


    /**
     * Each digest byte is masked with 0xFF to get 0 to 255 instead of a sign-extended negative. A
     * single hex digit gets a leading zero, so byte 0x0A becomes "0a" and the 16 bytes give 32
     * lowercase characters. message.getBytes() uses the platform default charset.
     */
    public static String md5Hex(String message) {
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(message.getBytes());
            byte[] bytes = md.digest();
            for(byte b : bytes) {
                String hex = Integer.toHexString(b & 0xFF);
                if(hex.length() == 1) {
                    sb.append("0");
                    sb.append(hex);
                } else {
                    sb.append(hex);
                }
            }
        } catch (NoSuchAlgorithmException e) {
        }
        return sb.toString();
    }

    /**
     * Groups digits in threes with dots, counting from the right. 1234567 has length 7 and takes
     * the middle branch: "1" + "." + "234" + "." + "567". The first branch covers 10-digit values
     * up to Integer.MAX_VALUE.
     */
    public static String formatNumber(int number) {
        String numberString = String.valueOf(number);
        String result;

        int len = numberString.length();

        if(len > 9) {
            result = numberString.substring(0, len - 9) + "." +
                    numberString.substring(len - 9, len - 6) + "." +
                    numberString.substring(len - 6, len - 3) + "." +
                    numberString.substring(len - 3, len);
        } else if(len > 6) {
            result = numberString.substring(0, len - 6) + "." +
                    numberString.substring(len - 6, len - 3) + "." +
                    numberString.substring(len - 3, len);
        } else if(len > 3) {
            result = numberString.substring(0, len - 3) + "." +
                    numberString.substring(len - 3, len);
        } else {
            result = numberString;
        }

        return result;
    }

    /**
     * The score and redeem-code servers' address: the system property "game.server" (for example
     * http://127.0.0.1:8080), when set, replaces the scheme and host of url and keeps its path.
     */
    public static String serverUrl(String url) {
        String base = System.getProperty("game.server");
        if (base == null || base.isEmpty()) return url;
        return base + url.substring(url.indexOf('/', url.indexOf("//") + 2));
    }

    public enum Orientation {
        PORTRAIT,
        LANDSCAPE,
        ROTATE
    }

    /**
     * INSTANCE is built when this holder class is first initialised, on the first getInstance() or
     * direct access, and is never replaced.
     */
    public static class SingletonHolder {
        public static final GameConfig INSTANCE = new GameConfig();
    }
}
