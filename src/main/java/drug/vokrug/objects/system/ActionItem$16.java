package drug.vokrug.objects.system;

import android.view.View;

import drug.vokrug.utils.Statistics;

final class ActionItem$16 implements View.OnClickListener {
  final String label;
  
  final Long userId;
  
  ActionItem$16(String label, Long userId) {
    this.label = label;
    this.userId = userId;
  }
  
  /**
   * This makes the same removal call as the refuse item but is logged as a removal from requested.
   */
  public void onClick(View view) {
    Statistics.logStat("user.action", "remove from requested." + this.label);
    UserActions.removeFromFriends(this.userId, false, null);
  }
}
