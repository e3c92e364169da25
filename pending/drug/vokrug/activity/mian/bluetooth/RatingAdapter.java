/*
 * Feeds rating items to a sticky-header list. Each item's own view type selects either a
 * leaderboard row with a rank (type 0) or a plain user row (type 1), and each binder fills in the
 * meeting-count text. Headers are grouped by headerId and show the title and count stored on the
 * item. backgroundColor is read once from resources and used by the leaderboard holders when their
 * menu is shown.
 */
package drug.vokrug.activity.mian.bluetooth;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.L10n;
import drug.vokrug.activity.mian.GroupViewHolder;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.sticky.StickyListHeadersAdapter;
import drug.vokrug.widget.BaseAdapter;
import drug.vokrug.widget.BaseViewHolder;

import fr.im.R;

public class RatingAdapter extends BaseAdapter<RatingAdapter$RatingItem> implements StickyListHeadersAdapter {

	final int backgroundColor;
	
	public RatingAdapter(Context context) {
		super(context);
		Resources res = context.getResources();
		backgroundColor = res.getColor(R.color.bg_orange_menu_container);
	}
	
	@Override
	public int getViewTypeCount() {
		// Must be greater than the largest view type an item can return.
		return 3;
	}
	
	@Override
	public int getItemViewType(int position) {
		return getItemAt(position).getViewType();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RatingAdapter$RatingItem item = getItemAt(position);
		
		switch (getItemViewType(position)) {
		case 0:
			convertView = bindLeaderBoardView(convertView, parent, item);
			break;
		case 1:
			convertView = bindRatingView(convertView, parent, item);
			break;
		// Other types pass convertView to the base adapter unchanged.
		default:
			break;
		}
		
		return super.getView(position, convertView, parent);
	}


	private View bindLeaderBoardView(View convertView, ViewGroup parent, RatingAdapter$RatingItem item) {
		// Leaderboard rows need topScore, while items that carry only a meetingsScore belong to
		// the other type.
		Assert.assertNotNull(item.topScore);
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.list_item_with_rating, parent, false);
			convertView.setTag(new RatingAdapter$LeaderBoardViewHolder(this, convertView));
		}
		RatingAdapter$LeaderBoardViewHolder holder = (RatingAdapter$LeaderBoardViewHolder) convertView.getTag();
		
		holder.setItem(item);
		holder.bind();
		holder.bindAfterNick();
		holder.rank.setText(String.format("%d",  item.topScore.place));
		
		int meetings = item.topScore.meetings;
		holder.mainText.setText(L10n.translateCount("rating_meetings_count", meetings));

		return convertView;
	}
	
	private View bindRatingView(View convertView, ViewGroup parent, RatingAdapter$RatingItem item) {
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.list_item, parent, false);
			convertView.setTag(new BaseViewHolder(convertView));
		}
		BaseViewHolder holder = (BaseViewHolder) convertView.getTag();
		
		holder.setItem(item);
		holder.bind();
		holder.bindAfterNick();
		
		// For these rows the count text comes from meetingsScore.meetings.
		int place = item.meetingsScore.meetings;
		holder.mainText.setText(L10n.translateCount("rating_meetings_count", place));
		
		return convertView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.view_list_group, parent, false);
			Assert.assertNotNull(convertView);
			convertView.setTag(new GroupViewHolder(convertView));
		}
		GroupViewHolder viewHolder = (GroupViewHolder) convertView.getTag();
		RatingAdapter$RatingItem item = getItemAt(position);
		// In the items the rating fragments build, every item of a group carries the same count
		// and title, so any of them can supply the header.
		viewHolder.count.setText(String.format("%d",  item.headerCount));
		viewHolder.title.setText(item.headerTitle);
		
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		return getItemAt(position).headerId;
	}

}
