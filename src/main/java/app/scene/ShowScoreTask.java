/*
 * Runnable that refreshes a LevelHud's counter label from its score field each time it runs.
 */
package app.scene;

public class ShowScoreTask implements Runnable {
   public final LevelHud hud;

   public ShowScoreTask(LevelHud hud) {
      this.hud = hud;
   }

   @Override
   public void run() {
      // Shows the HUD's score, formatted, in counterLabel.
      this.hud.counterLabel.setText(GameConfig.formatNumber(this.hud.score));
   }
}
