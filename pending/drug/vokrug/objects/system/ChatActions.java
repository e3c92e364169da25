/*
 * Offers static helpers for a group chat screen: two show a confirmation dialog that acts on the
 * chat only after the user confirms, and the third opens a chooser for adding participants. In
 * both dialog paths the activity result is set only when a non-null result code was passed, and
 * the activity is then finished, so the caller learns the outcome through its activity result.
 */
package drug.vokrug.objects.system;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.activity.share.ChooserActivity;
import drug.vokrug.activity.share.ChooserActivity.Filter;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.ChatParticipant;
import drug.vokrug.system.chat.command.CloseChatCommand;
import drug.vokrug.dagger.Components;
import drug.vokrug.messaging.ChatPeer;
import drug.vokrug.utils.dialog.ConfirmDialog;

import java.util.Collection;
import java.util.Iterator;

public class ChatActions {
    public static void confirmChatClose(final Chat chat, final FragmentActivity activity, final Integer resultCode) {
        new ConfirmDialog()
                .setMessage("chat_close_confirm_text")
                .setPositiveText("yes")
                .setOnConfirmed(new ConfirmDialog.OnConfirmed() {
                    @Override
                    public void run() {
                        // The peer is built from the chat's getId2 value with type CHAT, and the
                        // false flag goes to the use case unchanged.
                        Components.getConversationUseCases().closeChat(new ChatPeer(ChatPeer.Type.CHAT, chat.getId2()), false);
                        if (resultCode != null) {
                            activity.setResult(resultCode);
                        }
                        activity.finish();
                    }
                })
                .showDialog(activity);
    }

    public static void confirmDeleteAllMessages(final Chat chat, final FragmentActivity activity, final Integer resultCode) {
        new ConfirmDialog()
                .setMessage("delete_all_messages_confirm_text")
                .setPositiveText("yes")
                .setOnConfirmed(new ConfirmDialog.OnConfirmed() {
                    @Override
                    public void run() {
                        // History is deleted first and a CloseChatCommand for the same chat id is
                        // sent next, so the chat is both cleared and closed before the screen
                        // finishes.
                        Components.getConversationUseCases().deleteHistory(new ChatPeer(ChatPeer.Type.CHAT, chat.getId2()), true);
                        new CloseChatCommand(chat.getId2()).send();
                        if (resultCode != null) {
                            activity.setResult(resultCode);
                        }
                        activity.finish();
                    }
                })
                .showDialog(activity);
    }

    public static void openParticipantChooser(Chat chat, FragmentActivity activity, int requestCode) {
        Collection<ChatParticipant> collection = chat.getParticipants();
        // The array is sized from the collection and the loop fills every slot in iteration order,
        // so its length always matches the participant count.
        final long[] currentParticipants = new long[collection.size()];
        {
            int count = 0;
            final Iterator<ChatParticipant> iterator = collection.iterator();
            while (iterator.hasNext()) {
                ChatParticipant participant = iterator.next();
                currentParticipants[count++] = participant.getUserId();
            }
        }
        // The chooser reports back under requestCode and gets the current participant ids, the
        // NO_CHATS_AND_SYS_USER filter and the configured maximum participant count.
        ChooserActivity.start(
                activity,
                requestCode,
                false,
                "chat_settings_adding_title",
                "chat_settings_header",
                "chat_settings_adding_btn",
                Filter.NO_CHATS_AND_SYS_USER,
                currentParticipants,
                3,
                Config.CHAT_MAX_PARTICIPANTS.asInt());
    }
}
