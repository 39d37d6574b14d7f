/*
 * Touch handler on the game-over scene that leads into the score check. On a touch it fades out
 * the more button, both quotes and the flare, and blocks further input on the stage. It then
 * slides the cat to the right edge and switches to the score check scene. All the actors come from
 * the constructor, and the listener only animates them. Returning true from touchDown claims the
 * touch, so the stage sends the rest of that gesture here.
 */
package app.scene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class CheckScoresListener extends InputListener {

  public final GameOverScene host;

  public final Group moreButton;
  public final WrappedLabel smallQuote;
  public final WrappedLabel quote;
  public final AnimatedImage flare;
  public final AnimatedImage cat;

  public CheckScoresListener(
    GameOverScene host, 
    Group moreButton, 
    WrappedLabel quote,
    WrappedLabel smallQuote,
    AnimatedImage flare,
    AnimatedImage cat
  ) {
    this.host = host;
    this.moreButton = moreButton;
    this.quote = quote;
    this.smallQuote = smallQuote;
    this.flare = flare;
    this.cat = cat;
  }

  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    // The group and both labels have their actions cleared before their own timed steps: 0.2 for the
    // group, 0.5 for the others.
    moreButton.clearActions();
    quote.clearActions();
    smallQuote.clearActions();

    moreButton.addAction(Actions.fadeOut(0.2f));
    quote.addAction(Actions.fadeOut(0.5f));
    smallQuote.addAction(Actions.fadeOut(0.5f));
    // flare gets no clearActions, so any action it is already running keeps going alongside the
    // fade.
    flare.addAction(Actions.fadeOut(0.5f));
    // Set to disabled before the slide starts and never re-enabled here.
    host.stage.getRoot().setTouchable(Touchable.disabled);
    // The scene-change runnable is the step after the cat's 0.5 move toward screenWidth, which
    // keeps its current y.
    cat.addAction(Actions.sequence(
      Actions.moveTo(
        BaseScreen.config.screenWidth, cat.getY(), 0.5f), 
        Actions.run(new Runnable() {
          public void run() {
            host.sceneManager.switchScene(BaseScreen.SceneId.SCENE_CHECKSCORES);
          }
        })
    ));
    return true;
  }

}
