package drug.vokrug.objects.system;

import android.view.View;

import drug.vokrug.utils.Statistics;

final class ActionItem$17 implements View.OnClickListener {
  final String label;
  
  final long userId;
  
  ActionItem$17(String label, long userId) {
    this.label = label;
    this.userId = userId;
  }
  
  /**
   * userId is a primitive long, so it cannot be null. Removal uses false and no activity.
   */
  public void onClick(View view) {
    Statistics.logStat("user.action", "remove from familiar." + this.label);
    UserActions.removeFromFriends(this.userId, false, null);
  }
}
