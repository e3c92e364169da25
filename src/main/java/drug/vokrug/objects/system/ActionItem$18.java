package drug.vokrug.objects.system;

import android.view.View;

import drug.vokrug.utils.Statistics;

final class ActionItem$18 implements View.OnClickListener {
  final String label;
  
  final long userId;
  
  ActionItem$18(String label, long userId) {
    this.label = label;
    this.userId = userId;
  }
  
  /**
   * The primitive userId is boxed with Long.valueOf, the same call ActionItem$1 makes with a Long.
   */
  public void onClick(View view) {
    Statistics.logStat("user.action", "add from familiar." + this.label);
    UserActions.addToFriends(Long.valueOf(this.userId), false, null);
  }
}
