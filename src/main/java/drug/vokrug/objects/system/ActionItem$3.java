package drug.vokrug.objects.system;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import drug.vokrug.utils.Statistics;

final class ActionItem$3 implements View.OnClickListener {
  final FragmentActivity activity;
  
  final String label;
  
  final Long userId;
  
  ActionItem$3(String label, Long userId, FragmentActivity activity) {
    this.label = label;
    this.userId = userId;
    this.activity = activity;
  }
  
  /**
   * Passes true with the activity, where the requested and refuse items pass false and null.
   */
  public void onClick(View view) {
    Statistics.logStat("user.action", "remove from friends." + this.label);
    UserActions.removeFromFriends(this.userId, true, this.activity);
  }
}
