package drug.vokrug.objects.system;

import drug.vokrug.system.ComplaintStorage;
import drug.vokrug.system.command.DeleteLiveChatMessageCommand;
import drug.vokrug.system.command.SimpleActionCommand;
import drug.vokrug.utils.dialog.ConfirmDialog;

class ActionItem$10$1 implements ConfirmDialog.OnConfirmed {
  final ActionItem$10 parent;

  ActionItem$10$1(ActionItem$10 parent) {
    this.parent = parent;
  }
  
  /**
   * The message id is read at confirmation time. Deletes the message, sends action 71, then drops
   * the stored complaint under that id.
   */
  public void run() {
    Long messageId = this.parent.chatItem.getMsgId();
    new DeleteLiveChatMessageCommand(messageId).send();
    new SimpleActionCommand(71, this.parent.userId).send();
    ComplaintStorage.getInstance().removeLiveComplaint(messageId);
  }
}
