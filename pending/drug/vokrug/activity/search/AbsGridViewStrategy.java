/*
 * Sets up search results as a grid in a RecyclerView. The constructor asks the subclass for a
 * column count based on the current orientation and builds one GridLayoutManager, which every
 * createLayoutManager call returns. Row 0 spans the full width, and each later item takes one
 * cell. Each cell view is sized from the subclass's nick and badge dimension resources, then bound
 * to a UserInfo or cleared.
 */
package drug.vokrug.activity.search;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;

import fr.im.R;

public abstract class AbsGridViewStrategy extends SearchViewStrategy {
	private GridLayoutManager gridLayoutManager;
	final int spanCount;

	protected AbsGridViewStrategy(Context context, int layoutType) {
		super(layoutType);
		// Orientation is read only once, here, so the column count for this instance is fixed. The
		// spanCount field keeps it for the span lookup below.
		spanCount = getColumnCount(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
		gridLayoutManager = new GridLayoutManager(context, spanCount);
		// With a spanCount of 3, position 0 fills a whole row and positions 1, 2 and 3 share the
		// next row.
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// the first item takes the whole row
				if (position < 1) {
					return spanCount;
				}
				return 1;
			}
		});
	}

	@Override
	public LinearLayoutManager createLayoutManager() {
		return gridLayoutManager;
	}

	@Override
	public int getBackground() {
		return Config.NEW_SEARCH_BACKGROUND.asInt();
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.view_search_footer;
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		// The same grid cell layout is inflated for every viewType.
		return new Holder(inflater.inflate(R.layout.view_grid_search, parent, false));
	}

	@Override
	public void bindViewHolder(RecyclerView.ViewHolder holder, UserInfo userInfo) {
		Holder gridHolder = (Holder) holder;
		// A null UserInfo clears the cell and removes its tag and both click listeners. Without
		// this, a recycled cell would keep the previous user's data and handlers.
		if (userInfo == null) {
			gridHolder.searchItem.clear();
			gridHolder.searchItem.setTag(null);
			gridHolder.searchItem.setOnClickListener(null);
			gridHolder.searchItem.gradient.setOnClickListener(null);
		} else {
			gridHolder.searchItem.bind(userInfo);
			gridHolder.searchItem.setTag(userInfo);
			gridHolder.searchItem.gradient.setTag(userInfo);
			// The whole item opens the profile, while its gradient child gets a separate chat
			// handler.
			bindProfileClick(gridHolder.searchItem, userInfo);
			bindChatClick(gridHolder.searchItem.gradient, userInfo);
		}
	}

	public abstract int getColumnCount(boolean isLandscape);
	protected abstract int getNickSizeRes();
	protected abstract int getBadgeSizeRes();

	/**
	 * This is a non-static inner class, so getNickSizeRes and getBadgeSizeRes resolve to the
	 * concrete strategy that created it.
	 */
	class Holder extends RecyclerView.ViewHolder {
		SearchItemView searchItem;

		public Holder(View itemView) {
			super(itemView);
			searchItem = (SearchItemView) itemView;
			Resources res = itemView.getContext().getResources();
			int nickSize = res.getDimensionPixelSize(getNickSizeRes());
			// getDimensionPixelSize returns pixels, so the unit is passed as PX to stop the value
			// being scaled again as sp.
			searchItem.nick.setTextSize(TypedValue.COMPLEX_UNIT_PX, nickSize);
			searchItem.setBageSize(res.getDimensionPixelSize(getBadgeSizeRes()));
		}
	}
}
