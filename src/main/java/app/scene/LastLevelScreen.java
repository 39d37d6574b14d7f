package app.scene;

public class LastLevelScreen extends StarMapScreen {
    public final b.b.a.x.a.e lastLevelLabel;

    public LastLevelScreen(final MainGame mainGame) {
        super(mainGame, BaseScreen.SceneId.SCENE_STARS_LEVEL);
        lastLevelLabel =
                ButtonFactory.createSimpleButton(BaseScreen.game.texts
                        .get("level_last").replace("$LEVEL$",
                                String.valueOf(BaseScreen.game.preferences.playerRank)));
        lastLevelLabel.a(BaseScreen.game.screenWidth / 2.0f
                - lastLevelLabel.l_2 / 2.0f, BaseScreen.game.purchases.buttonY * 1.0f);
        lastLevelLabel.c(1.0f, 1.0f, 1.0f, 0.0f);
        lastLevelLabel.a(new b.b.a.x.a.g() {
            @Override
            public boolean a(b.b.a.x.a.f ev, float x, float y, int pointer, int button) {
                // Taps are ignored while s.d is below 1. The event is still consumed.
                if (lastLevelLabel.s.d < 1.0f) return true;
                lastLevelLabel.a(a.d.b.a_2.c(0.54545456f));
                // Stage input is disabled so a second tap cannot queue another scene switch during
                // the 0.6 s delay.
                stage.d.g_3 = b.b.a.x.a.i.disabled;
                stage.d.a(a.d.b.a_2.b(a.d.b.a_2.a(0.6f), a.d.b.a_2.a(new Runnable() {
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
        lastLevelLabel.a(a.d.b.a_2.b(a.d.b.a_2.a(1.0f), a.d.b.a_2.b(0.3f)));
        stage.d.b(lastLevelLabel);
        BaseScreen.game.renderer.refresh();
        updateTask.run();
    }

    @Override
    public void enableBack() {
        backEnabled = true;
        if (BaseScreen.game.preferences.playerRank <= 1618) {
            moveMoon(0.0f, 90.0f);
            showDelayed(0.0f);
            centerOnStar(BaseScreen.game.renderer.starIndex);
        }
    }
}
