/*
 * Shows a banner in a dialog chat with a user who is not a friend, offering to block that user or
 * add them as a friend. The constructor decides once whether the banner applies. If it does not,
 * the view is hidden and both ids stay zero. Clicks on the two buttons are handled in onClick,
 * which acts on the chat and user ids captured at construction.
 */
package drug.vokrug.activity.chat.adapter;

import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.L10n;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.system.chat.PhotoMessage.State;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.cache.mem.ResourceRef;

import fr.im.R;

import java.util.List;

public class NotFriendViewHolder extends HeaderFooterViewHolder implements View.OnClickListener {

	private final Chat chat;
	private final long chatId;
	private final long userId;

	TextView textView;
	TextView blockButton;
	TextView friendButton;

	public NotFriendViewHolder(View itemView, Chat chat, UserInfo info) {
		super(itemView);
		this.chat = chat;
		// All four conditions must hold. A null info or a null user id falls to the hidden branch,
		// where the views are not injected and no click listeners are set.
		if (chat.hasRecentActivity() && chat.isDialog() && info != null && info.getUserId() != null) {
			Views.inject(this, itemView);
			chatId = chat.getId2();
			userId = info.getUserId();
			textView.setText(L10n.translateFlagFormat("chat_not_friend_text", info.isMale(), info.getNick()));
			blockButton.setOnClickListener(this);
			friendButton.setOnClickListener(this);
		}
		else {
			itemView.setVisibility(View.GONE);
			chatId = 0;
			userId = 0;
		}
	}

    /**
     * Left empty because the banner's content is set once in the constructor and nothing here
     * changes it on refresh.
     */
    @Override
    public void refresh() {
    
    }

    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_block:
			UserActions.ignoreUser(userId,false,null);
			// The cast assumes the button's context is a FragmentActivity.
			UserActions.deleteChat2(chatId, false, (FragmentActivity) v.getContext());
			
			//удаляем фотографии пользователя из кэша
			ImageLoader loader = MessageStorageComponent.get().getPhotoMessageImageLoader();
			List<Message> messages = chat.getMessages();
			// Only incoming photo messages that still have a photo are evicted. Own messages and
			// NO_PHOTO ones are skipped.
			for (Message msg : messages) {
				if (!(msg instanceof PhotoMessage) || msg.isOwn())
					continue;
				PhotoMessage pm = (PhotoMessage) msg;
				if (pm.getState() == State.NO_PHOTO)
					continue;
				loader.evictFromStorage(new ResourceRef(PhotoMessage.imageResource, pm.getPhotoId()));
			}
			
			Statistics.logStat("user.action","profile.chat.no_friend_action.block");
			break;

		case R.id.btn_friend:
			// Adding a friend only shows a toast and logs a stat here; the banner itself is left
			// as it is.
			UserActions.addToFriends(userId,false, null);
			DialogBuilder.showToastWithIcon("toast_user_added", R.drawable.ic_toast_user_added);
			Statistics.logStat("user.action","profile.chat.no_friend_action.add_friend");
			break;
		}
	}
}
