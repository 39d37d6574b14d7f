package app.scene;

public class MessageAction implements Runnable {
   public final LevelHud screen;

   public MessageAction(LevelHud screen) {
      this.screen = screen;
   }

   @Override
   public void run() {
      LevelHud hud = this.screen;
      // Shows hud.elapsed, formatted, in counterLabel.
      hud.counterLabel.setText((CharSequence) GameConfig.formatNumber(hud.counter));
   }
}
