package drug.vokrug.activity.mian.events;

import android.annotation.SuppressLint;
import android.view.View;

import drug.vokrug.views.MarqueeImageView;
import drug.vokrug.widget.BaseViewHolder;

import fr.im.R;

class EventsAdapter$PhotoEventViewHolder extends BaseViewHolder {
	final EventsAdapter adapter;

	MarqueeImageView photoView;
	View voteView;
	View messageView;
	View shareView;


	/**
	 * The layout must declare R.id.photo as a MarqueeImageView for this cast to hold.
	 */
	@SuppressLint("WrongViewCast")
	public EventsAdapter$PhotoEventViewHolder(EventsAdapter adapter, View panelView) {
		super(panelView);
		this.adapter = adapter;

		photoView = (MarqueeImageView) panelView.findViewById(R.id.photo);
		voteView = panelView.findViewById(R.id.vote);
		messageView = panelView.findViewById(R.id.message);
		shareView = panelView.findViewById(R.id.share);

		// The shared adapter listeners are attached once. Vote and message get their event from
		// the tags set on each bind, while share needs no row data.
		voteView.setOnClickListener(adapter.voteListener);
		messageView.setOnClickListener(adapter.messageListener);
		shareView.setOnClickListener(adapter.shareListener);
	}
}
