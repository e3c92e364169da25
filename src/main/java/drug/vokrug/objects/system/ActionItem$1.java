package drug.vokrug.objects.system;

import android.view.View;

import drug.vokrug.utils.Statistics;

final class ActionItem$1 implements View.OnClickListener {
  final String label;
  final Long userId;
  
  ActionItem$1(String label, Long userId) {
    this.label = label;
    this.userId = userId;
  }
  
  /**
   * Logs the acceptance, then adds the user to friends with false and no activity.
   */
  public void onClick(View view) {
    Statistics.logStat("user.action", "agree to friends request." + this.label);
    UserActions.addToFriends(this.userId, false, null);
  }
}
