package drug.vokrug.objects.system;

import android.view.View;

import drug.vokrug.activity.blacklist.presentation.BlackListActivity;
import drug.vokrug.system.command.SimpleActionCommand;
import drug.vokrug.utils.Statistics;

final class ActionItem$13 implements View.OnClickListener {
  final BlackListActivity activity;
  
  final BlackListItemInfo item;
  
  final String label;
  
  final Long userId;
  
  ActionItem$13(String label, Long userId, BlackListActivity activity, BlackListItemInfo item) {
    this.label = label;
    this.userId = userId;
    this.activity = activity;
    this.item = item;
  }
  
  /**
   * Sends command 97 for the user and removes the row from the activity at once, without waiting
   * for any reply.
   */
  public void onClick(View view) {
    Statistics.logStat("user.action", "unignore." + this.label);
    new SimpleActionCommand(97, this.userId).send();
    this.activity.removeItem(this.item);
  }
}
