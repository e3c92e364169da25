package drug.vokrug.objects.system;

import android.view.View;

final class ActionItem$9 implements View.OnClickListener {
  final LiveComplaint complaint;
  
  final String label;
  
  final long messageId;
  
  final Long userId;
  
  ActionItem$9(Long userId, long messageId, LiveComplaint complaint, String label) {
    this.userId = userId;
    this.messageId = messageId;
    this.complaint = complaint;
    this.label = label;
  }
  
  /**
   * Delegates to ActionItem.blockLiveChat, so this path and any direct caller share one order of
   * steps.
   */
  public void onClick(View view) {
    ActionItem.blockLiveChat(this.userId, this.messageId, this.complaint, this.label);
  }
}
