/*
 * Vote message for or against; the boolean picks both the message type and which translated label
 * is shown. The label is formatted with system smiles on each call, and the display text is the
 * same as the preview.
 */
package drug.vokrug.system.chat;

import android.content.Context;

import drug.vokrug.L10n;
import drug.vokrug.utils.MessageBuilder;

public class VoteMessage extends Message {

	private final Boolean voteFor;

	public VoteMessage(Long chatId, Long senderId, Long messageId, Long time, Boolean voteFor) {
		super(chatId, senderId, messageId, time, voteFor ? MessageType.VOTE_FOR : MessageType.VOTE_AGAINST);
		this.voteFor = voteFor;
	}

	@Override
	public CharSequence getPreviewText(Context ctx) {
		String text = voteFor ? L10n.translate("vote_for_message_text") : L10n.translate("vote_against_message_text"); 
		return MessageBuilder.build(ctx, text, MessageBuilder.BuildType.SYS_SMILES);
	}

	@Override
	public CharSequence getDisplayText(Context ctx) {
		return getPreviewText(ctx);
	}
}
