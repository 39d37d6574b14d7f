/*
 * Runnable that holds a game screen and calls its goBack method each time it runs.
 */
package app.scene;

public final class GoBackTask implements Runnable {

  public final GameScreen screen;

  public GoBackTask(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public void run() {
    // Wrapping the back step in a Runnable lets it run as a scheduled step, not at construction.
    screen.goBack();
  }

}
