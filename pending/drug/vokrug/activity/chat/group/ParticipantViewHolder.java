/*
 * Row holder for one chat participant: bind shows the avatar, the nick colored by the current
 * user, short user info and an admin marker. A tap opens the participant's profile; a long tap,
 * enabled only on request, asks to confirm a kick, and ParticipantViewHolder$1 then sends the
 * delete command and finishes the screen if the kicked user is the current one.
 */
package drug.vokrug.activity.chat.group;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.ChatParticipant;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.dialog.ConfirmDialog;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.views.shape.AvatarView;

public class ParticipantViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

	final UserStorageComponent userStorage = UserStorageComponent.get();
	private AvatarStorage avatarStorage = AvatarStorage.getInstance();
	final Chat chat;

	TextView afterNick;
	View admin;
	AvatarView avatar;
	TextView nick;
	
	/**
	 * Set only by bind; both click handlers read it, so a click before the first bind would find
	 * it null.
	 */
	ChatParticipant participant;

	public ParticipantViewHolder(View itemView, Chat chat, boolean acceptLongClicks) {
		super(itemView);
		this.chat = chat;
		Views.inject(this, itemView);
		itemView.setOnClickListener(this);
		if (acceptLongClicks) {
			itemView.setOnLongClickListener(this);
		}
	}

	public void bind(ChatParticipant participant) {
		this.participant = participant;
        Long participantUserId = participant.getUserId();
        UserInfo user = userStorage.getUser(participantUserId);
        avatar.setUser(user);
        nick.setText(MessageBuilder.build(nick.getContext(), user.getNick(), MessageBuilder.BuildType.SMILES));
        nick.setTextColor(userStorage.getCurrentUser().getNickColor(participantUserId));
        afterNick.setText(StringUtils.formatUserShortInfo(user));
        // The admin marker is shown only when the participant carries flag 2, and removed from
        // layout otherwise.
        admin.setVisibility(participant.hasFlag(2) ? View.VISIBLE : View.GONE);
	}

	@Override
	public boolean onLongClick(View v) {
		final Long userId = participant.getUserId();
		// A null user id shows no dialog, yet the long click is still reported as handled.
		if (userId != null) {
			new ConfirmDialog()
					.setMessage("chat_kick_confirm")
					.setConfirmText("yes")
					.setOnConfirmed(new ParticipantViewHolder$1(this, userId))
					.showDialog((FragmentActivity) v.getContext());
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		ProfileActivity.startProfile((Activity) v.getContext(), participant.getUserId(), avatar);
	}
}
