package drug.vokrug.activity.mian.events;

import android.view.View;

import drug.vokrug.widget.BaseViewHolder;

/** A text event row with its two action buttons, which carry the row's event in their tags. */
class EventsAdapter$TextEventViewHolder extends BaseViewHolder {
	View primaryView;
	View secondaryView;

	EventsAdapter$TextEventViewHolder(View view) {
		super(view);
	}
}
