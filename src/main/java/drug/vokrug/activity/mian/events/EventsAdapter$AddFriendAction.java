package drug.vokrug.activity.mian.events;

import android.view.View;

import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.FriendshipEvent;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.utils.DialogBuilder;

import fr.im.R;

/**
 * Sends a friend request only for friendship events; other events do nothing. The toast shows
 * straight after the call.
 */
class EventsAdapter$AddFriendAction extends EventsAdapter$EventAction {
	final EventsAdapter adapter;
	
	EventsAdapter$AddFriendAction(EventsAdapter adapter) {
		super(adapter);
		this.adapter = adapter;
	}
	
	@Override
	protected void performAction(Event event, View view) {
		if (event instanceof FriendshipEvent) {
			UserActions.addToFriends(((FriendshipEvent) event).getFriendId(), false, null);
			DialogBuilder.showToastWithIcon("toast_user_added", R.drawable.ic_toast_user_added);
		}
	}

}
