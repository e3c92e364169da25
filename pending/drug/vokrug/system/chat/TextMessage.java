/*
 * Text message whose text is smile-formatted once in the constructor and returned unchanged as
 * both display and preview text; getTextString returns that formatted text as a plain string.
 */
package drug.vokrug.system.chat;

import android.content.Context;

public class TextMessage extends Message {

	private final CharSequence text;

	public TextMessage(Long chatId, Long senderId, Long messageId, Long time, String text) {
		super(chatId, senderId, messageId, time, MessageType.TEXT);
		this.text = buildSmiles(text);
	}

	@Override
	public CharSequence getDisplayText(Context ctx) {
		return text;
	}

	@Override
	public CharSequence getPreviewText(Context ctx) {
		return text;
	}

	public String getTextString() {
		return text.toString();
	}

	@Override
	public String toString() {
		return "TextMessage{" +
				"text='" + text + '\'' +
				'}';
	}
}
