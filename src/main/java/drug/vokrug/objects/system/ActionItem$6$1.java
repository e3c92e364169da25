package drug.vokrug.objects.system;

import drug.vokrug.system.command.ComplaintLiveChatCommand;
import drug.vokrug.utils.dialog.ConfirmDialog;

class ActionItem$6$1 implements ConfirmDialog.OnConfirmed {
  final ActionItem$6 parent;

  ActionItem$6$1(ActionItem$6 parent) {
    this.parent = parent;
  }
  
  /**
   * Only the message id is sent. The message is neither deleted nor removed from storage here.
   */
  public void run() {
    new ComplaintLiveChatCommand(this.parent.chatItem.getMsgId()).send();
  }
}
