package drug.vokrug.activity.mian.events;

import android.view.View;

/** The badge row's button when another user took the current user's badge: the badge store. */
class EventsAdapter$2 implements View.OnClickListener {
	final EventsAdapter adapter;

	EventsAdapter$2(EventsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		adapter.openBadgesStore();
	}
}
