/*
 * Provides the shared base for the game's screens: it takes the stage from the scene manager,
 * sends input through a multiplexer that gives the stage first chance and then this screen's key
 * handlers, and acts and draws the stage each frame. The back, delete and menu keys, and the
 * optional menu button that feeds the back key, lead to goBack only after enableBack has been
 * called, and backPressed limits that to one pass. A resize to new dimensions clears the stage,
 * hides the ad banner, recomputes the layout and rebuilds the current scene through resetScene.
 */
package app.scene;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.game.ads.AdBanner;
import app.game.ads.AdHideTask;
import app.game.ads.AdsManager;

import java.util.concurrent.Callable;

public class BaseScreen implements Screen, InputProcessor {

    public static final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
    public final MainGame sceneManager;
    public final SceneId sceneId;
    public final Stage stage;
    public GestureDetector gestureDetector;
    public Group menuButton;
    public final InputMultiplexer inputMultiplexer;
    /**
     * backEnabled blocks the back keys until enableBack is called. backPressed is set by the first
     * accepted back key and is never cleared in this class, so each screen instance acts on back
     * only once.
     */
    public boolean backEnabled, backPressed;
    /**
     * The button is disabled first so a second tap cannot start another pass, then the back key
     * is fed through the same handler as a hardware key.
     */
    public final Callable<Boolean> onMenuClick = new Callable<Boolean>() {
        @Override
        public Boolean call() throws Exception {
            menuButton.setTouchable(Touchable.disabled);
            keyDown(Input.Keys.BACK);
            return false;
        }
    };

    /**
     * Constructing a screen makes it the input target at once. The stage is registered ahead of
     * this screen, so an actor that handles an event stops it before keyDown or the touch methods
     * here see it.
     */
    public BaseScreen(MainGame _sceneManager, SceneId mySceneId) {
        sceneManager = _sceneManager;
        sceneId = mySceneId;
        backEnabled = false;
        backPressed = false;
        stage = _sceneManager.stage;
        // The stage belongs to the scene manager and is reused, so its root touchable state is set
        // again for each new screen.
        stage.getRoot().setTouchable(Touchable.enabled);
        inputMultiplexer = new InputMultiplexer(stage);
        inputMultiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    public void showMenuButton(boolean showClose) {
        // Outside the game scene, and without showClose, the button is icon-sized in the
        // bottom-right corner. Otherwise it is header-sized near the top right, inset by one unit
        // from the right edge and by offsetTop.
        if (sceneId != SceneId.SCENE_GAME && !showClose) {
            menuButton = ButtonFactory.createActionButton("button_menu", config.layout.iconSize, onMenuClick);
            menuButton.setPosition(config.screenWidth - config.layout.iconSize, config.offsetBottom);
        } else {
            menuButton = ButtonFactory.createActionButton("button_menu", config.layout.headerHeight, onMenuClick);
            // The vertical inset uses the button width divided by 1.1. For example, a 110-wide
            // button has its bottom 100 below screenHeight minus offsetTop.
            menuButton.setPosition(config.screenWidth - menuButton.getWidth() - config.unitSize, config.screenHeight - config.offsetTop - menuButton.getWidth() / 1.1f);
        }
        menuButton.setColor(1f, 1f, 1f, 1f);
        stage.getRoot().addActor(menuButton);
    }

    public void enableBack() {
        backEnabled = true;
    }

    @Override
    public void dispose() {
        stage.clear();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
        // The viewport always follows the new size. The scene is rebuilt only when the size
        // differs from the dimensions stored in config and the stored width is positive.
        if ((config.screenWidth != width || config.screenHeight != height) && config.screenWidth > 0) {
            resetScene(true);
        }
    }

    public void resetScene(boolean animated) {
        // The stage is cleared and the retry and rebuild flags are set before config.refresh and
        // computeLayout, so the scene change at the end builds from the new dimensions. The dialog
        // is recreated with its previous follow-up and tutorial keys, so those keys carry across
        // the reset.
        stage.clear();
        GameScreen.isRetry = true;
        ConstellationView.rebuildNodes = true;
        AdBanner banner = ((AdsManager) config.platform).banner;
        // Hiding the banner view is posted to the activity's UI thread, while the visible flag and
        // update run on this thread.
        banner.activity.runOnUiThread(new AdHideTask(banner));
        banner.visible = false;
        banner.update();
        config.refresh();
        config.layout.computeLayout();
        config.resources.dialog = new MessageDialog(config.resources.dialog.followUpKey, config.resources.dialog.tutorialKey);
        sceneManager.showTransition();
        // With animated false, the transition is still shown but no scene change is requested.
        if (animated) {
            sceneManager.changeScene(sceneId, true);
        }
    }

    public void goBack() {
        // Input is detached first so that no more events reach this screen while it leaves. The
        // menu and load scenes exit the app, and every other scene returns to the menu.
        Gdx.input.setInputProcessor(null);
        if (sceneId == SceneId.SCENE_MENU || sceneId == SceneId.SCENE_LOAD)
            Gdx.app.exit();
        else
            sceneManager.switchScene(SceneId.SCENE_MENU);
    }

    @Override
    public void render(float interpol) {
        stage.act(interpol);
        stage.draw();
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    public void onPurchaseEvent(String value) {
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyDown(int keyCode) {
        if ((keyCode == Input.Keys.BACK || keyCode == Input.Keys.DEL || keyCode == Input.Keys.MENU) && !backPressed && backEnabled) {
            // The menu button is disabled along with the back handling, so a tap cannot start a
            // second pass.
            if (menuButton != null)
                menuButton.setTouchable(Touchable.disabled);
            backPressed = true;
            goBack();
        }
        // On desktop, the R key swaps width and height, so 480x800 becomes 800x480.
        if (Gdx.app.getType() == Application.ApplicationType.Desktop && keyCode == Input.Keys.R)
            sceneManager.resize(config.screenHeight, config.screenWidth);
        return true;
    }

    @Override
    public boolean keyTyped(char character) {
        return true;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        // keyDown, keyTyped and scrolled report events as handled, while the touch, mouse and
        // keyUp methods return false.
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
