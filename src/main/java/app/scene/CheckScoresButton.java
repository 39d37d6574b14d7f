package app.scene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class CheckScoresButton extends InputListener {

  public final GameOverScene host;

  public final Group buttonGroup;
  public final WrappedLabel scoreButton;
  public final WrappedLabel playButton;
  public final AnimatedImage label;
  public final AnimatedImage target;

  public CheckScoresButton(
    GameOverScene host, 
    Group buttonGroup, 
    WrappedLabel playButton,
    WrappedLabel scoreButton,
    AnimatedImage label,
    AnimatedImage target
  ) {
    this.host = host;
    this.buttonGroup = buttonGroup;
    this.playButton = playButton;
    this.scoreButton = scoreButton;
    this.label = label;
    this.target = target;
  }

  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    // The group and both labels have their actions cleared before their own timed steps: 0.2 for the
    // group, 0.5 for the others.
    buttonGroup.clearActions();
    playButton.clearActions();
    scoreButton.clearActions();

    buttonGroup.addAction(Actions.fadeOut(0.2f));
    playButton.addAction(Actions.fadeOut(0.5f));
    scoreButton.addAction(Actions.fadeOut(0.5f));
    label.addAction(Actions.fadeOut(0.5f));
    // Set to disabled before the slide starts and never re-enabled here.
    host.stage.getRoot().setTouchable(Touchable.disabled);
    // The scene-change runnable is the step after the cat's 0.5 move toward screenWidth, which
    // keeps its current y.
    target.addAction(Actions.sequence(
      Actions.moveTo(
        BaseScreen.config.screenWidth, target.getY(), 0.5f), 
        Actions.run(new Runnable() {
          public void run() {
            host.sceneManager.switchScene(BaseScreen.SceneId.SCENE_CHECKSCORES);
          }
        })
    ));
    return true;
  }

}
