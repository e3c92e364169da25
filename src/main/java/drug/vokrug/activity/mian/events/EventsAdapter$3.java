package drug.vokrug.activity.mian.events;

import android.view.View;

import drug.vokrug.utils.dialog.BadgeChangedDialog;

/** The badge row's "want" link and button: the dialog that sets or buys the row's badge. */
class EventsAdapter$3 implements View.OnClickListener {
	final EventsAdapter adapter;
	final long badgeId;

	EventsAdapter$3(EventsAdapter adapter, long badgeId) {
		this.adapter = adapter;
		this.badgeId = badgeId;
	}

	@Override
	public void onClick(View view) {
		BadgeChangedDialog.showCommon(adapter.activity, badgeId, "events");
	}
}
