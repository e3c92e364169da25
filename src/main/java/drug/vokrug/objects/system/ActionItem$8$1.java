package drug.vokrug.objects.system;

import drug.vokrug.system.ComplaintStorage;
import drug.vokrug.system.command.DeleteLiveChatMessageCommand;
import drug.vokrug.utils.dialog.ConfirmDialog;

class ActionItem$8$1 implements ConfirmDialog.OnConfirmed {
  final ActionItem$8 parent;

  ActionItem$8$1(ActionItem$8 parent) {
    this.parent = parent;
  }
  
  /**
   * Deletes the message and removes the stored complaint, without the action 71 command that the
   * block variant sends.
   */
  public void run() {
    Long messageId = this.parent.chatItem.getMsgId();
    new DeleteLiveChatMessageCommand(messageId).send();
    ComplaintStorage.getInstance().removeLiveComplaint(messageId);
  }
}
