package app.scene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class LastLevelScreen extends StarMapScreen {
    public final Group lastLevelLabel;

    public LastLevelScreen(final MainGame mainGame) {
        super(mainGame, BaseScreen.SceneId.SCENE_STARS_LEVEL);
        lastLevelLabel =
                ButtonFactory.createSimpleButton(BaseScreen.config.strings
                        .localize("level_last").replace("$LEVEL$",
                                String.valueOf(BaseScreen.config.preferences.playerRank)));
        lastLevelLabel.setPosition(BaseScreen.config.screenWidth / 2.0f
                - lastLevelLabel.getWidth() / 2.0f, BaseScreen.config.layout.bottomInset * 1.0f);
        lastLevelLabel.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        lastLevelLabel.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent ev, float x, float y, int pointer, int button) {
                // Taps are ignored while the alpha is below 1. The event is still consumed.
                if (lastLevelLabel.getColor().a < 1.0f) return true;
                lastLevelLabel.addAction(Actions.fadeOut(0.54545456f));
                // Stage input is disabled so a second tap cannot queue another scene switch during
                // the 0.6 s delay.
                stage.getRoot().setTouchable(Touchable.disabled);
                stage.getRoot().addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // The reason must be set before switchScene so the game scene can read it.
                        mainGame.transitionReason = LevelController.StartMode.FROM_LAST_LEVEL;
                        mainGame.switchScene(BaseScreen.SceneId.SCENE_GAME);
                    }
                })));
                return true;
            }
        });
        lastLevelLabel.addAction(Actions.sequence(Actions.delay(1.0f), Actions.fadeIn(0.3f)));
        stage.getRoot().addActor(lastLevelLabel);
        BaseScreen.config.constellationView.randomizeColors();
        twinkleTask.run();
    }

    @Override
    public void enableBack() {
        backEnabled = true;
        if (BaseScreen.config.preferences.playerRank <= 1618) {
            moveMoon(0.0f, 90.0f);
            revealScenery(0.0f);
            scrollToStar(BaseScreen.config.constellationView.selectedIndex);
        }
    }
}
