package app.scene;

import ads.di.component.PreferenceEncoder;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;

/**
 * Stores persistent player preferences and live session state.
 */
public class PreferenceStore {

    /**
     * Shared game settings.
     */
    public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;

    public String highscoreName = "";

    public int adCounter = 0;

    public float musicVolume = 0.5f;

    public float soundVolume = 1f;

    public ConsentManager.ConsentStatus consentStatus;

    public int objectStyle;

    public boolean introSeen = false;

    public int lastFortuneDay = 0;

    public int roundIndex = 0;
    public int stageIndex = 0;
    public String seenUpdate = "";
    public String currentUpdate = "";
    public String savedGame = "";
    public Preferences storage;
    public int playerRank = 1;
    public String playerName;

    /**
     * Player stats.
     */
    public final ScoreTable highscores = new ScoreTable();

    /**
     * Saved under "importantmessage".
     */
    public boolean importantMessage;

    /**
     * Index of the next quote the game-over scene shows; it wraps to 0 past the last one.
     */
    public int quoteIndex;

    public PreferenceStore() {
    }

    public void saveState() {
        // Rank and round are joined with §, for example 1§0.
        writePreference("pl", playerRank + "§" + roundIndex);
        writePreference("ppnl", savedGame);
        if (config.resources.dialog != null) {
            String message = "";
            if (config.resources.dialog != null) {
                // Null keys are replaced with "" on the tutorial object itself, not only in the
                // message.
                if (config.resources.dialog.tutorialKey == null)
                    config.resources.dialog.tutorialKey = message;
                if (config.resources.dialog.followUpKey == null)
                    config.resources.dialog.followUpKey = message;
                message = config.resources.dialog.tutorialKey + "§" + config
                        .resources.dialog.followUpKey + "§" + config.tutorial.suppressed;
            }
            // The tutorial key, the follow-up key and the suppressed flag, joined with §.
            writePreference("messagestatus", message);

        }
    }

    /**
     * Reads a preference value from local storage.
     *
     * @param key Preference key
     * @return Stored value, or an empty string when no data is available
     */
    public final String readPreference(String key) {
        String encoded = storage.getString(key, "");
        String value = "";
        if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
            value = encoded;
        } else if (!encoded.isEmpty()) {
            try {
                // Drops 15 characters from each end before decoding. Values shorter than 30
                // characters, or failing to decode, end up as "".
                value = Base64Coder.decodeString(encoded.substring(15, encoded.length() - 15));
            } catch (Exception e) {
            }
        }
        return value;
    }

    /**
     * Writes a preference value to local storage.
     *
     * @param key Preference key
     * @param value Preference value to persist
     */
    public final void writePreference(String key, String value) {
        // Values are always encoded before storing, on every platform.
        String encoded = PreferenceEncoder.encode(value);
        // The value is kept until the next flush.
        storage.putString(key, encoded);
    }
}
