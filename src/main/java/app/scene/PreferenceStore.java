package app.scene;

import ads.di.component.fl1;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

/**
 * Stores persistent player preferences and live session state.
 */
public class PreferenceStore {

    /**
     * Shared game settings.
     */
    public final GameConfig settings = GameConfig.SingletonHolder.INSTANCE;

    public String statusText = "";

    public int level = 0;

    public float volume = 0.5f;

    public float speed = 1f;

    public ConsentManager.ConsentStatus callback;

    public int retryCount;

    public boolean sendReports = false;

    public int tierIndex = 0;

    public int roundIndex = 0;
    public int stageIndex = 0;
    public String groupName = "";
    public String roomName = "";
    public String playerStatus = "";
    public b.b.a.m game;
    public int playerRank = 1;
    public String playerName;

    /**
     * Player stats.
     */
    public final ScoreTable statsStore = new ScoreTable();

    public PreferenceStore() {
        GameConfig.ControlMode mode = GameConfig.ControlMode.ROTATE;
    }

    public void sendState() {
        // Rank and round are joined with §, for example 1§0.
        writePreference("pl", playerRank + "§" + roundIndex);
        writePreference("ppnl", playerStatus);
        if (settings.game.activeTutorial != null) {
            TutorialManager input = settings.input;
            String message = "";
            if (input.state.game.activeTutorial != null) {
                // Null keys are replaced with "" on the tutorial object itself, not only in the
                // message.
                if (input.state.game.activeTutorial.tutorialKey == null)
                    input.state.game.activeTutorial.tutorialKey = message;
                if (input.state.game.activeTutorial.followUpKey == null)
                    input.state.game.activeTutorial.followUpKey = message;
                message = input.state.game.activeTutorial.tutorialKey + "§" + input
                        .state.game.activeTutorial.followUpKey + "§" + input.suppressed;
            }
            // Written as "" when input.state has no active tutorial.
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
        String encoded = ((b.b.a.q.a.q) game).a.getString(key, "");
        String value = "";
        if (Gdx.app.getType() == Application.a_2.Desktop) {
            value = encoded;
        } else if (!encoded.isEmpty()) {
            try {
                // Drops 15 characters from each end before decoding. Values shorter than 30
                // characters, or failing to decode, end up as "".
                value = b.b.a.y.c_2.a(encoded.substring(15, encoded.length() - 15));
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
        String encoded = fl1.b(value);
        b.b.a.q.a.q store = (b.b.a.q.a.q) game;
        // The editor is created once and reused for later writes.
        if (store.b == null) store.b = store.a.edit();
        store.b.putString(key, encoded);
    }
}
