/*
 * Runnable that holds a message dialog and, when run, passes it to MessageDialog.runFollowUp.
 */
package app.scene;

public class FollowUpTask implements Runnable {
   public final MessageDialog dialog;

   public FollowUpTask(MessageDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void run() {
      // Lets runFollowUp be passed wherever a Runnable is expected.
      MessageDialog.runFollowUp(this.dialog);
   }
}
