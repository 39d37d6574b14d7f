package app.scene;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.scene.ads.AdBanner;
import app.game.ads.AdHideTask;
import app.game.ads.AdsManager;

import java.util.concurrent.Callable;

public class BaseScreen implements Screen, InputProcessor {

    public static final Game game = Game.SingletonHolder.INSTANCE;
    public final MainGame sceneManager;
    public final SceneId sceneId;
    public final Stage stage;
    public b.b.a.t.a_2 skin;
    public Group menuButton;
    public final InputMultiplexer inputMultiplexer;
    public boolean backEnabled, backPressed;
    /**
     * The button is disabled first so a second tap cannot start another pass, then key code 4 is
     * fed through the same handler as a hardware key.
     */
    public final Callable<Boolean> onMenuClick = new Callable<Boolean>() {
        @Override
        public Boolean call() throws Exception {
            menuButton.g_3 = Touchable.disabled;
            b(4);
            return false;
        }
    };

    public BaseScreen(MainGame _sceneManager, SceneId mySceneId) {
        sceneManager = _sceneManager;
        sceneId = mySceneId;
        backEnabled = false;
        backPressed = false;
        stage = _sceneManager.stage;
        stage.d.g_3 = Touchable.enabled;
        // The stage is handed to the multiplexer before this screen, so stage actors see events
        // first and this screen only gets the rest.
        inputMultiplexer = new InputMultiplexer(stage);
        inputMultiplexer.a.add(this);
        Gdx.input.a(inputMultiplexer);
    }

    public void showMenuButton(boolean showClose) {
        if (sceneId != SceneId.SCENE_GAME && !showClose) {
            menuButton = ButtonFactory.createActionButton("button_menu", game.purchases.e, onMenuClick);
            menuButton.a(game.screenWidth - game.purchases.e, game.offsetY);
        } else {
            menuButton = ButtonFactory.createActionButton("button_menu", game.purchases.f, onMenuClick);
            menuButton.a(game.screenWidth - menuButton.l_2 - game.unitSize, game.screenHeight - game.offsetX - menuButton.l_2 / 1.1f);
        }
        menuButton.c(1f, 1f, 1f, 1f);
        stage.d.b(menuButton);
    }

    public void enableBack() {
        backEnabled = true;
    }

    @Override
    public void dispose() {
        stage.i();
    }

    @Override
    public void resize(int width, int height) {
        stage.a.a(width, height, true);
        // A reset only happens when the size differs from the stored one, and never while
        // screenWidth is still 0.
        if ((game.screenWidth != width || game.screenHeight != height) && game.screenWidth > 0) {
            resetScene(true);
        }
    }

    /**
     * The old dialog's follow-up and tutorial keys are carried into the new dialog. With animated
     * false the transition is shown but the scene is not reloaded.
     */
    public void resetScene(boolean animated) {
        stage.i();
        GameScene.isRetry = true;
        ConstellationView.animate = true;
        AdBanner banner = ((AdsManager) game.platform).banner;
        banner.activity.runOnUiThread(new AdHideTask(banner));
        banner.visible = false;
        banner.update();
        game.refresh();
        game.purchases.a();
        game.game.dialog = new MessageDialog(game.game.dialog.followUpKey, game.game.dialog.tutorialKey);
        sceneManager.showTransition();
        if (animated) {
            sceneManager.changeScene(sceneId, true);
        }
    }

    public void goBack() {
        // Called with null before leaving, matching the constructor's call with this screen's
        // multiplexer.
        Gdx.input.a(null);
        // Menu and load screens quit the app; every other screen returns to the menu.
        if (sceneId == SceneId.SCENE_MENU || sceneId == SceneId.SCENE_LOAD)
            Gdx.app.exit();
        else
            sceneManager.switchScene(SceneId.SCENE_MENU);
    }

    @Override
    public void a(float interpol) {
        stage.b(interpol);
        stage.j();
    }

    public void onPurchaseEvent(String value) {
    }

    @Override
    public boolean a(int keycode) {
        return false;
    }

    @Override
    public boolean b(int keyCode) {
        // Only the first of these keys counts. Once backPressed is set, repeats are ignored until
        // the flag is cleared.
        if ((keyCode == 4 || keyCode == 67 || keyCode == 82) && !backPressed && backEnabled) {
            if (menuButton != null)
                menuButton.g_3 = Touchable.disabled;
            backPressed = true;
            goBack();
        }
        // On desktop, key 46 swaps width and height, so 480x800 becomes 800x480.
        if (Gdx.app.getType() == Application.ApplicationType.Desktop && keyCode == 46)
            sceneManager.resize(game.screenHeight, game.screenWidth);
        // Every key is reported as handled, whether or not it did anything.
        return true;
    }

    @Override
    public boolean a(char character) {
        return true;
    }

    @Override
    public boolean a(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean c(int amount) {
        return true;
    }

    public enum SceneId {
        SCENE_MENU,
        SCENE_GAME,
        SCENE_HIGHSCORE,
        SCENE_CREDITS,
        SCENE_OPTIONS,
        SCENE_PROGRESS,
        SCENE_TIPS,
        SCENE_STARS_LEVEL,
        SCENE_STARS_INTRO,
        SCENE_STARS_NEW,
        SCENE_STARS,
        SCENE_PURCHASE,
        SCENE_LOAD,
        SCENE_STARS_OUTRO,
        SCENE_CHECKSCORES,
        SCENE_CONSENT,
        SCENE_STYLES,
        SCENE_MENU_START,
        SCENE_INTERSTITIAL,
        SCENE_GAMEOVER
    }
}
