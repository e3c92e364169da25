package drug.vokrug.activity.mian.events;

import android.view.View;

import drug.vokrug.objects.system.Event;

/**
 * A row button's click, shared by all rows: the event comes from the clicked view's tag, which
 * bindEventViewHolder sets on every bind.
 */
abstract class EventsAdapter$EventAction implements View.OnClickListener {
	final EventsAdapter adapter;

	EventsAdapter$EventAction(EventsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		performAction((Event) view.getTag(), view);
	}

	protected abstract void performAction(Event event, View view);
}
