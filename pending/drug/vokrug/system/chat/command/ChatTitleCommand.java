/*
 * Sends a chat rename as command 145 with the chat id and new title, while keeping the old title
 * for rollback. On a failure reply it restores the old title, announces a chat-info change and
 * shows an error message. A success reply leaves local state untouched.
 */
package drug.vokrug.system.chat.command;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.DialogBuilder;

public class ChatTitleCommand  extends Command {
    private final Chat chat;
    private final String title;

    public ChatTitleCommand(Chat chat, String newTitle, String oldTitle) {
        super(145);

        this.chat = chat;
        this.title = oldTitle;

        addParam(new Long(chat.getId()));
        addParam(newTitle);
    }

    @Override
    protected void parseResponse(long requestId, Object[] data) {
        boolean success = (Boolean)data[0];
        if (!success) {
            chat.setTitle(title);
            MessageStorageComponent.get().notifyInfoChanged(chat.getId());
            DialogBuilder.showMessage("chat_edit_title_error");
        }
    }
}
