package drug.vokrug.objects.system;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import drug.vokrug.utils.Statistics;

final class ActionItem$12 implements View.OnClickListener {
  final FragmentActivity activity;
  
  final String label;
  
  final Long userId;
  
  ActionItem$12(String label, Long userId, FragmentActivity activity) {
    this.label = label;
    this.userId = userId;
    this.activity = activity;
  }
  
  /**
   * Passes true with the activity to ignoreUser, where the friend-request items pass false and
   * null.
   */
  public void onClick(View view) {
    Statistics.logStat("user.action", "ignore." + this.label);
    UserActions.ignoreUser(this.userId, true, this.activity);
  }
}
