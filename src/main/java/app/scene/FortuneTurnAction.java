package app.scene;

/** Shows the fortune turn text on the fortune wheel. */
public class FortuneTurnAction implements Runnable {

  public final FortuneWheel game;

  public FortuneTurnAction(FortuneWheel game) {
    this.game = game;
  }

  /** {@inheritDoc} */
  @Override
  public void run() {
    // Each run passes the "fortune_turn" entry from the wheel's strings to question.
    game.question.setText(FortuneWheel.config.strings.localize("fortune_turn"));
  }

}
