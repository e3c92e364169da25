/*
 * Present message holding a present id and its accompanying text. The text is smile-formatted once
 * in the constructor, and that result serves as the preview, while the display text is a fixed
 * translated label built on each call. An optional callback can be attached and read back by
 * callers.
 */
package drug.vokrug.system.chat;

import android.content.Context;

import drug.vokrug.L10n;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.emptyness.OptionalCallback;

public class PresentMessage extends Message {

	private final Long presentId;
	private final String text;
	private final CharSequence formattedText;
	private OptionalCallback callback;

	public PresentMessage(Long chatId, Long senderId, Long messageId, Long time, Long presentId, String text) {
		super(chatId, senderId, messageId, time, MessageType.PRESENT);
		this.presentId = presentId;
		this.text = text;
		formattedText = buildSmiles(text);
	}

	@Override
	public CharSequence getPreviewText(Context ctx) {
		return formattedText;
	}

	@Override
	public CharSequence getDisplayText(Context ctx) {
		String text = L10n.translate("present_message_text");
		return MessageBuilder.build(ctx, text, MessageBuilder.BuildType.SYS_SMILES);
	}

	public Long getPresentId() {
		return presentId;
	}

	public String getText() {
		return text;
	}

	public void setCallback(OptionalCallback callback) {
		this.callback = callback;
	}

	public OptionalCallback getCallback() {
		return callback;
	}
}
