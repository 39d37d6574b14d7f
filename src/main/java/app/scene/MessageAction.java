package app.scene;

public class MessageAction implements Runnable {
   public final LevelHud screen;

   public MessageAction(LevelHud screen) {
      this.screen = screen;
   }

   @Override
   public void run() {
      // Shows the HUD's score, formatted, in counterLabel.
      this.screen.counterLabel.setText(GameConfig.formatNumber(this.screen.counter));
   }
}
