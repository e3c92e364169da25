/*
 * Marks on the moderation component that a suggestion has arrived whenever this command is
 * received, logs the receipt and ignores the command's arguments.
 */
package drug.vokrug.activity.moderation.cmd;

import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.system.listeners.AbstractCommandListener;

import timber.log.Timber;

public class ModerationSuggestionListener extends AbstractCommandListener {

  final ModerationComponent moderationComponent;

  public ModerationSuggestionListener(ModerationComponent moderationComponent) {
    this.moderationComponent = moderationComponent;
  }

  @Override
  public void handleCommand(Object[] receivedArgs) {
    Timber.d("received");
    moderationComponent.setSuggestionReceived(true);
  }
}
