package drug.vokrug.objects.system;

import android.view.View;

import drug.vokrug.system.command.DeleteLiveChatMessageCommand;
import drug.vokrug.utils.Statistics;

final class ActionItem$7 implements View.OnClickListener {
  final LiveComplaint complaint;
  
  final String label;
  
  ActionItem$7(String label, LiveComplaint complaint) {
    this.label = label;
    this.complaint = complaint;
  }
  
  /**
   * The target id is read at click time. The deletion is sent before the complaint is removed
   * locally, with no confirmation.
   */
  public void onClick(View view) {
    Statistics.logStat("user.action", "delete live chat message." + this.label);
    new DeleteLiveChatMessageCommand(this.complaint.getTargetId()).send();
    this.complaint.report();
  }
}
