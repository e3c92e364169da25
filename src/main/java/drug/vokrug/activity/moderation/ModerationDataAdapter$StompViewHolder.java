package drug.vokrug.activity.moderation;

import android.view.View;

/**
 * Holds the inflated view; set as its tag in getView.
 */
class ModerationDataAdapter$StompViewHolder {
	final View view;

	ModerationDataAdapter$StompViewHolder(View view) {
		this.view = view;
	}
}
