package drug.vokrug.objects.system;

import android.view.View;

import drug.vokrug.utils.Statistics;

final class ActionItem$11 implements View.OnClickListener {
  final String label;
  
  final Long userId;
  
  ActionItem$11(String label, Long userId) {
    this.label = label;
    this.userId = userId;
  }
  
  /**
   * Logs, then reports the user at once, with no confirmation dialog.
   */
  public void onClick(View view) {
    Statistics.logStat("user.action", "mark." + this.label);
    UserActions.reportUser(this.userId);
  }
}
