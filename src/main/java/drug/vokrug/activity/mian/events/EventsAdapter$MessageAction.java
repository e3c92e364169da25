package drug.vokrug.activity.mian.events;

import android.view.View;

import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.objects.system.Event;

/** Opens the chat with the author of the event. */
class EventsAdapter$MessageAction extends EventsAdapter$EventAction {
	EventsAdapter$MessageAction(EventsAdapter adapter) {
		super(adapter);
	}

	@Override
	protected void performAction(Event event, View view) {
		ProfileActivity.startChat(adapter.activity, event.getUserId(), true, "Events");
	}
}
