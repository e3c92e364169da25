package drug.vokrug.objects.business;

import drug.vokrug.system.command.CanWriteLiveChatCommand;

import java.util.TimerTask;

/**
 * One-shot task scheduled when a chat delay starts. It sends CanWriteLiveChatCommand and then
 * cancels itself.
 */
class CurrentUserInfo$1 extends TimerTask {
    final CurrentUserInfo owner;

    CurrentUserInfo$1(CurrentUserInfo owner) {
        super();
        this.owner = owner;
    }


    @Override
    public void run() {
        new CanWriteLiveChatCommand().send();
        cancel();
    }
}
