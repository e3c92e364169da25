package drug.vokrug.activity.mian.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.views.ColorButton;
import drug.vokrug.widget.BaseViewHolder;

import fr.im.R;

/**
 * Holds the badge row views. No listeners are set here; bindBadgeEvent sets content, visibility
 * and click listeners on every bind.
 */
class EventsAdapter$BadgeEventViewHolder extends BaseViewHolder {
	final EventsAdapter adapter;
	final ImageView photoView;
	final TextView nickView;
	final View wantBadgeView;
	final ColorButton changeBadgeButton;

	public EventsAdapter$BadgeEventViewHolder(EventsAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		photoView = (ImageView) itemView.findViewById(R.id.photo);
		nickView = (TextView) itemView.findViewById(R.id.other_nick);
		wantBadgeView = itemView.findViewById(R.id.want_the_badge);
		changeBadgeButton = (ColorButton) itemView.findViewById(R.id.btn_change_badge);
	}
}
