/*
 * Sticker message carrying only a sticker id, with empty display and preview text. The constructor
 * unboxes stickerId into a primitive, so a null id fails there.
 */
package drug.vokrug.system.chat;

import android.content.Context;

import drug.vokrug.utils.sticker.StickersProvider;

public class StickerMessage extends Message {

	private final long stickerId;

	private StickersProvider stickersProvider;

	public StickerMessage(Long chatId, Long senderId, Long messageId, Long time, Long stickerId) {
		super(chatId, senderId, messageId, time, MessageType.STICKER);
		this.stickerId = stickerId;
		stickersProvider = StickersProvider.getInstance();
	}

	@Override
	public CharSequence getDisplayText(Context ctx) {
		return "";
	}

	@Override
	public CharSequence getPreviewText(Context ctx) {
		return "";
	}

	public long getStickerId() {
		return stickerId;
	}
}
