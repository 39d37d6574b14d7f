package app.scene;

public final class StopStageAction implements Runnable {

  public final GameScreen stage;

  public StopStageAction(GameScreen stage) {
    this.stage = stage;
  }

  @Override
  public void run() {
    // Wrapping the back step in a Runnable lets it run as a scheduled step, not at construction.
    stage.goBack();
  }

}
