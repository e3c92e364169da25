package drug.vokrug.objects.system;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import drug.vokrug.utils.Statistics;

final class ActionItem$4 implements View.OnClickListener {
  final FragmentActivity activity;
  
  final String label;
  
  final Long userId;
  
  ActionItem$4(String label, Long userId, FragmentActivity activity) {
    this.label = label;
    this.userId = userId;
    this.activity = activity;
  }
  
  /**
   * Passes false with the activity. The block-photo item passes its captured flag in the same
   * position.
   */
  public void onClick(View view) {
    Statistics.logStat("user.action", "delete photo." + this.label);
    UserActions.deletePhoto(this.userId, false, this.activity);
  }
}
