/*
 * Sends a text message into a chat as the current user and adds it to local message storage right
 * after handing it to the send command.
 */
package drug.vokrug.activity;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.TextMessage;
import drug.vokrug.system.chat.command.MessageSendCommand;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.TimeUtils;

public class MessageHistoryUtils {

    public static void sendTextMessage(Chat chat, String message) {
        Long myId = UserStorageComponent.get().getAnyCurrentUserId();

        // chat.getId2() fills both the first constructor argument and the chat id; the timestamp
        // uses server time, not the device clock.
        TextMessage m = new TextMessage(chat.getId2(), myId, null, TimeUtils.getServerTime(), message);
        m.setChatId(chat.getId2());

        final MessageSendCommand cmd = new MessageSendCommand(m);
        cmd.send();

        MessageStorageComponent.get().addMessage(m);
    }

}
