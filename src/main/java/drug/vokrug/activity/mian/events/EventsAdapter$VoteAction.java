package drug.vokrug.activity.mian.events;

import android.view.View;

import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.UserActions;

/** Votes for the author of the photo event. */
class EventsAdapter$VoteAction extends EventsAdapter$EventAction {
	EventsAdapter$VoteAction(EventsAdapter adapter) {
		super(adapter);
	}

	@Override
	protected void performAction(Event event, View view) {
		UserActions.voteForUser(event.getUserId(), true, adapter.activity);
	}
}
