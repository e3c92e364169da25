/*
 * Sends a sticker to a chat as request 128 and settles, by the reply, the message it placed in
 * local storage. The constructor adds the StickerMessage before writing the sticker id and that
 * message's local id, so the reply can be matched to it. A reply with a message id confirms the
 * stored message with its send time and status. A reply without one deletes the message and
 * reports the status.
 */
package drug.vokrug.system.command;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.StickerMessage;
import drug.vokrug.system.chat.command.MessageSendCommand;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.sticker.StickerCategory;
import drug.vokrug.utils.sticker.StickersProvider;

public class SendStickerCommand extends Command {
    private static final Long NOT_PURCHASED_CODE = 4L;
    private MessageStorageComponent storage = MessageStorageComponent.get();
    private final long stickerId;
    private StickerMessage message;

    public SendStickerCommand(Chat chat, long stickerId) {
        super(128);

        this.stickerId = stickerId;
        addLongArray(chat.getOrderKey());

        CurrentUserInfo current = UserInfoStorage.getCurrentUser();
        if (current != null) {
            MessageStorageComponent mcs = MessageStorageComponent.get();
            this.message = new StickerMessage(chat.getId2(), current.getUserId(), null, TimeUtils.getServerTime(), stickerId);
            mcs.addMessage(message);
        }
        addLongArray(new Long[] {stickerId, message.getLocalId()});
    }

    @Override
    protected void parseResponse(long requestId, Object[]result) {
        final Long messageId = (Long)result[0];
        final Long result_status = (Long)result[1];
        // When messageId is set but no local message exists, nothing is done.
        if (messageId != null && message != null) {
            final Long timeSent = (Long)result[2];
            storage.confirmChatMessage(message.getChatId(), timeSent, message, messageId, result_status);
        } else if (messageId == null) {
            storage.deleteMessage(message);
            // Status 4 means the sticker is not purchased: after the toast, the cover of the
            // sticker's category is set inactive. Any other status goes to the shared send error
            // display.
            if (result_status.equals(NOT_PURCHASED_CODE)) {
                DialogBuilder.showToastWithIcon("toast_sticker_not_purchased", 0);
                StickersProvider stickersProvider = StickersProvider.getInstance();
                StickerCategory cat = stickersProvider.getSticker(stickerId).getCategory();
                stickersProvider.buildCoverRef(cat).setActive(false);
            } else {
                MessageSendCommand.showSendError(result_status.intValue());
            }
        }
    }
}
