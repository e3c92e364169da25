package drug.vokrug.objects.system;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.Statistics;

final class ActionItem$10 implements View.OnClickListener {
  final FragmentActivity activity;
  final LiveChatItem chatItem;
  final String label;
  final Long userId;
  
  ActionItem$10(String label, Long userId, FragmentActivity activity, LiveChatItem chatItem) {
    this.label = label;
    this.userId = userId;
    this.activity = activity;
    this.chatItem = chatItem;
  }
  
  /**
   * The statistic is logged on click, before the dialog, so cancelled blocks are counted too. Only
   * confirming runs ActionItem$10$1.
   */
  public void onClick(View view) {
    Statistics.logStat("user.action", "block live chat." + this.label);
    CharSequence message = UserActions.buildDialogText("dialog_text_block_live", this.userId, this.activity);
    DialogBuilder.showConfirmDialog(this.activity, message, "action_button_block", "cancel", new ActionItem$10$1(this), null);
  }
}
