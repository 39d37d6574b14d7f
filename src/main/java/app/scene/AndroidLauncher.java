/*
 * The Android entry activity. It creates the ads manager, the game that receives it, and the
 * billing object, then starts libGDX and lays the banner over the game view. Pausing saves the
 * game before the system pause runs.
 */
package app.scene;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.game.ads.AdsHelper;
import app.game.ads.AdsManager;

import billing.UnpaidBilling;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * The Android start: creates the platform layer and the game, and saves on pause.
 */
public class AndroidLauncher extends AndroidApplication {
    public AdsManager ads;
    public MainGame game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ads has to exist before the game, which takes it, and before addContentView reads its
        // banner view.
        ads = new AdsManager(this);
        game = new MainGame(new AdsHelper(this), ads);
        // No store is reachable here: the stand-in billing answers every purchase unpaid.
        game.billing = new UnpaidBilling();
        initialize(game, new AndroidApplicationConfiguration());
        // Added after initialize, so the banner sits above the libGDX view, full width,
        // banner.height tall and pinned to the bottom.
        addContentView(ads.banner.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ads.banner.height, Gravity.BOTTOM));
        // Catching BACK and MENU stops the system from handling them, so these keys reach the game
        // instead.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        Gdx.input.setCatchKey(Input.Keys.MENU, true);
    }

    @Override
    protected void onPause() {
        // The save runs before super.onPause, so it happens before libGDX pauses the game.
        game.saveGame();
        super.onPause();
    }
}
