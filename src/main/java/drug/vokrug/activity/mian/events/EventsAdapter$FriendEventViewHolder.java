package drug.vokrug.activity.mian.events;

import android.view.View;
import android.widget.TextView;

import drug.vokrug.views.shape.AvatarView;
import drug.vokrug.widget.BaseViewHolder;

import fr.im.R;

class EventsAdapter$FriendEventViewHolder extends BaseViewHolder {
	final EventsAdapter adapter;
	
	AvatarView avatarView;
	TextView nickView;
	TextView afterNickView;
	View addFriendView;

	/**
	 * The shared add-friend listener is attached once at creation and finds its event through the
	 * tag that bindEventViewHolder sets on each bind.
	 */
	public EventsAdapter$FriendEventViewHolder(EventsAdapter adapter, View panelView) {
		super(panelView);
		this.adapter = adapter;
		
		avatarView = (AvatarView) panelView.findViewById(R.id.photo);
		nickView = (TextView) panelView.findViewById(R.id.other_nick);
		afterNickView = (TextView) panelView.findViewById(R.id.other_after_nick_text);
		addFriendView = panelView.findViewById(R.id.add_friend);
		addFriendView.setOnClickListener(adapter.addFriendListener);
	}
}
