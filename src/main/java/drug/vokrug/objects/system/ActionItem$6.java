package drug.vokrug.objects.system;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.Statistics;

final class ActionItem$6 implements View.OnClickListener {
  final FragmentActivity activity;
  
  final LiveChatItem chatItem;
  
  final String label;
  
  final Long userId;
  
  ActionItem$6(String label, Long userId, FragmentActivity activity, LiveChatItem chatItem) {
    this.label = label;
    this.userId = userId;
    this.activity = activity;
    this.chatItem = chatItem;
  }
  
  /**
   * The statistic is logged on click, before the dialog, so cancelled complaints are counted too.
   * The complaint is sent only after confirmation.
   */
  public void onClick(View view) {
    Statistics.logStat("user.action", "complaint live chat message." + this.label);
    CharSequence message = UserActions.buildDialogText("dialog_text_complaint_on_live", this.userId, this.activity);
    DialogBuilder.showConfirmDialog(this.activity, message, "dialog_action_complain", "cancel", new ActionItem$6$1(this), null);
  }
}
