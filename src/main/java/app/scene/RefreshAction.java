package app.scene;

public class RefreshAction implements Runnable {
   public final MessageDialog controller;

   public RefreshAction(MessageDialog controller) {
      this.controller = controller;
   }

   @Override
   public void run() {
      // Lets runFollowUp be passed wherever a Runnable is expected.
      MessageDialog.runFollowUp(this.controller);
   }
}
