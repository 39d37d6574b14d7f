package app.scene;

public class CheckScoresButton extends b.b.a.x.a.g {

  public final GameOverScene host;

  public final b.b.a.x.a.e buttonGroup;
  public final WrappedLabel scoreButton;
  public final WrappedLabel playButton;
  public final AnimatedActor label;
  public final AnimatedActor target;

  public CheckScoresButton(
    GameOverScene host, 
    b.b.a.x.a.e buttonGroup, 
    WrappedLabel playButton,
    WrappedLabel scoreButton,
    AnimatedActor label,
    AnimatedActor target
  ) {
    this.host = host;
    this.buttonGroup = buttonGroup;
    this.playButton = playButton;
    this.scoreButton = scoreButton;
    this.label = label;
    this.target = target;
  }

  @Override
  public boolean a(b.b.a.x.a.f event, float x, float y, int pointer, int button) {
    // The group and both buttons get the same i() call before their own timed steps: 0.2 for the
    // group, 0.5 for the others.
    buttonGroup.i();
    playButton.i();
    scoreButton.i();

    buttonGroup.a(a.d.b.a_2.c(0.2f));
    playButton.a(a.d.b.a_2.c(0.5f));
    scoreButton.a(a.d.b.a_2.c(0.5f));
    label.a(a.d.b.a_2.c(0.5f));
    // Set to disabled before the slide starts and never re-enabled here.
    host.stage.d.g_3 = b.b.a.x.a.i.disabled;
    // The scene-change runnable is the step after target's 0.5 move toward screenWidth, which
    // keeps its current k_2.
    target.a(a.d.b.a_2.b(
      a.d.b.a_2.b(
        BaseScreen.game.screenWidth, target.k_2, 0.5f), 
        a.d.b.a_2.a(new Runnable() {
          public void run() {
            host.sceneManager.a(BaseScreen.SceneId.SCENE_CHECKSCORES);
          }
        })
    ));
    return true;
  }

}
