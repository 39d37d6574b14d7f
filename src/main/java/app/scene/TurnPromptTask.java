/*
 * A runnable that, each time it runs, replaces the wheel's question text with the localized
 * "fortune_turn" entry from the shared static config.
 */
package app.scene;

/** Shows the fortune turn text on the fortune wheel. */
public class TurnPromptTask implements Runnable {

  public final FortuneWheel fortuneWheel;

  public TurnPromptTask(FortuneWheel fortuneWheel) {
    this.fortuneWheel = fortuneWheel;
  }

  /** {@inheritDoc} */
  @Override
  public void run() {
    // Each run passes the "fortune_turn" entry from the wheel's strings to question.
    fortuneWheel.question.setText(FortuneWheel.config.strings.localize("fortune_turn"));
  }

}
