package drug.vokrug.activity.chat.group;

import android.app.Activity;

import drug.vokrug.system.chat.command.DeleteChatParticipantCommand;
import drug.vokrug.utils.dialog.ConfirmDialog;

/**
 * Runs when the removal dialog is confirmed. The host context must be an Activity.
 */
class ParticipantViewHolder$1 implements ConfirmDialog.OnConfirmed {
	final ParticipantViewHolder holder;
	final Long userId;

	ParticipantViewHolder$1(ParticipantViewHolder holder, Long userId) {
		this.holder = holder;
		this.userId = userId;
	}

	@Override
	public void run() {
		// The command takes the userId captured when the dialog was opened. The captured userId decides
		// whether the screen closes.
		new DeleteChatParticipantCommand(holder.chat, new Long[]{userId}).send();
		// leaving the chat yourself closes the screen
		if (userId.equals(holder.userStorage.getCurrentUser().getId())) {
			((Activity)holder.itemView.getContext()).finish();
		}
	}
}
