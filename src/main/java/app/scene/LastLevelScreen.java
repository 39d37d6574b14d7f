/*
 * A star-map screen that shows a button naming the player's rank and starts the game from the last
 * level when the button is tapped. The tap fades the button and blocks all stage input. After 0.6
 * s it records FROM_LAST_LEVEL as the transition reason and switches to the game scene.
 */
package app.scene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class LastLevelScreen extends StarMapScreen {
    public final Group lastLevelButton;

    public LastLevelScreen(final MainGame mainGame) {
        super(mainGame, BaseScreen.SceneId.SCENE_STARS_LEVEL);
        // $LEVEL$ in the localized text is replaced by the player's rank.
        lastLevelButton =
                ButtonFactory.createSimpleButton(BaseScreen.config.strings
                        .localize("level_last").replace("$LEVEL$",
                                String.valueOf(BaseScreen.config.preferences.playerRank)));
        // Centred horizontally and raised by the bottom inset.
        lastLevelButton.setPosition(BaseScreen.config.screenWidth / 2.0f
                - lastLevelButton.getWidth() / 2.0f, BaseScreen.config.layout.bottomInset * 1.0f);
        lastLevelButton.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        lastLevelButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent ev, float x, float y, int pointer, int button) {
                // Taps are ignored while the alpha is below 1. The event is still consumed.
                if (lastLevelButton.getColor().a < 1.0f) return true;
                lastLevelButton.addAction(Actions.fadeOut(0.54545456f));
                // Disabling touch on the root blocks every actor on the stage, so the button can't
                // be tapped twice during the transition.
                stage.getRoot().setTouchable(Touchable.disabled);
                // The 0.6 s delay outlasts the button's fade of about 0.55 s.
                stage.getRoot().addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        mainGame.transitionReason = LevelController.StartMode.FROM_LAST_LEVEL;
                        mainGame.switchScene(BaseScreen.SceneId.SCENE_GAME);
                    }
                })));
                return true;
            }
        });
        // The button appears after one second with a 0.3 s fade, and only from then on does a tap
        // do anything.
        lastLevelButton.addAction(Actions.sequence(Actions.delay(1.0f), Actions.fadeIn(0.3f)));
        stage.getRoot().addActor(lastLevelButton);
        BaseScreen.config.constellationView.randomizeColors();
        twinkleTask.run();
    }

    @Override
    public void enableBack() {
        backEnabled = true;
        if (BaseScreen.config.preferences.playerRank <= 1618) {
            moveMoon(0.0f, 90.0f);
            revealScenery(0.0f);
            scrollToNode(BaseScreen.config.constellationView.currentIndex);
        }
    }
}
