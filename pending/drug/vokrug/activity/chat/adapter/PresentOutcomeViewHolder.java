/*
 * Renders a sent present. The avatar shows the given user, the large present view shows the
 * message's present, and a tap anywhere on the item opens the present details dialog.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;

import butterknife.Views;

import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.objects.business.ExtendedPresentInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.PresentMessage;
import drug.vokrug.utils.dialog.PresentInfoDialog;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.views.PresentView;
import drug.vokrug.views.PresentView.PresentSize;

public class PresentOutcomeViewHolder extends MessageViewHolder<PresentMessage> implements View.OnClickListener {

    PresentView bigPresent;
	
	private final UserInfo info;
	private final AvatarStorage avatarStorage3;
	
	public PresentOutcomeViewHolder(View itemView, Chat chat, UserInfo info) {
		super(itemView, chat);
		this.info = info;
		Views.inject(this, itemView);
		// The size is set once here, so each bind only changes which present is shown.
		bigPresent.setPresentSize(PresentSize.big);
		itemView.setOnClickListener(this);
		avatarStorage3 = AvatarStorage.getInstance();
	}

	@Override
	protected void onBindItem(ChatItem item) {
		avatar.setUser(info);
		PresentMessage message = getMessage();
		bigPresent.setPresentId(message.getPresentId());
	}
	
	@Override
	public void onClick(View v) {
		PresentMessage message = getMessage();
		// Details are built from the bound message's present id, sender id, text and server time,
		// in the same way the incoming holder builds them for its default tap.
		ExtendedPresentInfo info = new ExtendedPresentInfo(message.getPresentId(), getMessage().getSenderId(), message.getText(), message.getServerTime(), (long) 0);
		PresentInfoDialog.show(info,getActivity());
	}
}
