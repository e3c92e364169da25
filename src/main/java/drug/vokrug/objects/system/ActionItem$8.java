package drug.vokrug.objects.system;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.Statistics;

final class ActionItem$8 implements View.OnClickListener {
  final FragmentActivity activity;
  
  final LiveChatItem chatItem;
  
  final String label;
  
  final Long userId;
  
  ActionItem$8(String label, Long userId, FragmentActivity activity, LiveChatItem chatItem) {
    this.label = label;
    this.userId = userId;
    this.activity = activity;
    this.chatItem = chatItem;
  }
  
  /**
   * The statistic is logged before the dialog, so cancelled deletions are counted too.
   * ActionItem$8$1 runs only on confirmation.
   */
  public void onClick(View view) {
    Statistics.logStat("user.action", "delete live chat message." + this.label);
    CharSequence message = UserActions.buildDialogText("dialog_action_complain", this.userId, this.activity);
    DialogBuilder.showConfirmDialog(this.activity, message, "delete", "cancel", new ActionItem$8$1(this), null);
  }
}
