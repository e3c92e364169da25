package drug.vokrug.objects.system;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import drug.vokrug.utils.Statistics;

final class ActionItem$5 implements View.OnClickListener {
  final FragmentActivity activity;
  
  final String label;
  
  final Long userId;
  
  /**
   * Holds the symShow value given to createBlockPhotoItem, which is passed unchanged to
   * blockPhoto.
   */
  final boolean flag;
  
  ActionItem$5(String label, Long userId, boolean flag, FragmentActivity activity) {
    this.label = label;
    this.userId = userId;
    this.flag = flag;
    this.activity = activity;
  }
  
  public void onClick(View view) {
    Statistics.logStat("user.action", "block photo." + this.label);
    UserActions.blockPhoto(this.userId, this.flag, this.activity);
  }
}
