package drug.vokrug.objects.system;

import android.view.View;

final class ActionItem$2 implements View.OnClickListener {
  final Long userId;
  
  ActionItem$2(Long userId) {
    this.userId = userId;
  }
  
  /**
   * Unlike the other friend actions, this click logs no statistic.
   */
  public void onClick(View view) {
    UserActions.removeFromFriends(this.userId, false, null);
  }
}
