/*
 * Asks the server to create a chat from a local chat's participants and title, then brings the
 * local chat in line with the answer. The constructor sends one long array of every participant's
 * user id, followed by the title. parseResponse reads a stats array (new chat id, last timestamp)
 * and a uid list, re-keys stored messages to the new id, trims participants, and notifies
 * MessageStorageComponent.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.ChatParticipant;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.MessageStorageComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NewChatCommand extends Command {
    private final Chat chat;

    public NewChatCommand(Chat chat) {
        super(141);
        this.chat = chat;
        Collection<ChatParticipant> participants = chat.getParticipants();
        long[] uids = new long[participants.size()];
        int i = 0;
        for (ChatParticipant participant : participants)
            uids[i++] = participant.getUserId();
        addLongs(uids);
        addString(chat.getTitle());
    }

    @Override
    protected void parseResponse(long commandId, Object[] arguments) {
        Long[] stats = (Long[]) arguments[0];
        Long[] kicked = (Long[]) arguments[1];
        Long newChatId = stats[0];
        // Moves stored messages from the chat's local id2 to the server's new id before anything
        // else reads them.
        MessageStorageComponent.get().updateChatId(chat.getId2(), newChatId);
        // Works on a copy so that the removals below don't iterate the chat's own participant
        // collection.
        List<ChatParticipant> participants = new ArrayList<ChatParticipant>(chat.getParticipants());
        // Uids listed in arguments[1] are dropped from the copy, so only unlisted participants get
        // removed. Example: participants {1,2,3} and list [2] leave copy {1,3}, so the chat keeps
        // only 2.
        for (Long uid : kicked)
            for (ChatParticipant participant : participants)
                if (uid.equals(participant.getUserId())) {
                    participants.remove(participant);
                    // Leaving right after remove keeps the for-each iterator from stepping over a
                    // modified list, and removes only the first match.
                    break;
                }
        for (ChatParticipant participant : participants)
            chat.removeParticipant(participant.getUserId());
        chat.setLastTimestamp(stats[1]);
        ChatParticipant myParticipant = chat.getMyParticipant();
        if (myParticipant != null)
            myParticipant.setFlags(Long.MAX_VALUE);
        // Set after the trimming, so the expected count equals the participants that remain.
        chat.setExpectedParticipants(chat.getParticipantCount());
        MessageStorageComponent.get().notifyInfoChanged(newChatId);
    }
}
