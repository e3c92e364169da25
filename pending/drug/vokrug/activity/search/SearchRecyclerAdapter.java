/*
 * RecyclerView adapter for search results, laid out as one header row, the user rows and an
 * optional footer row, with the look of user rows and the footer delegated to a
 * SearchViewStrategy. Callers replace content with setUsers, appendUsers or clearUsers, each
 * followed by the matching change notification; setShowPlaceholder swaps the content for a fixed
 * block of empty rows bound with a null user. The strategy must be set with setViewStrategy before
 * the list is laid out, since view types, the footer layout and content holders all come from it.
 */
package drug.vokrug.activity.search;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.views.HeaderFooterRecyclerViewAdapter;

import fr.im.R;

import java.util.ArrayList;
import java.util.List;

class SearchRecyclerAdapter extends HeaderFooterRecyclerViewAdapter {
	private final FragmentActivity activity;
	private final LayoutInflater inflater;
	private SearchViewStrategy viewStrategy;
	private boolean showPlaceholder = false;
	private boolean headerVisible;
	private boolean footerVisible;
	/**
	 * The adapter's own copy of the rows; setUsers copies the elements in, so later changes to the
	 * caller's list are not seen.
	 */
	private final List<UserInfo> users = new ArrayList<>();

	SearchRecyclerAdapter(FragmentActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);

		getItemCount();
	}

	@Override
	protected int getHeaderCount() {
		return 1;
	}

	@Override
	protected int getFooterCount() {
		// The footer row exists only while headerVisible is true, which is why setHeaderVisible
		// notifies a full data change.
		return headerVisible ? 1 : 0;
	}

	@Override
	protected int getContentCount() {
		// A fixed number of empty rows is shown while placeholders are on
		return showPlaceholder
			? 100
			: users.size();
	}

	@Override
	protected int getContentViewType(int position) {
		return viewStrategy.getViewType();
	}

	@Override
	protected int getFooterViewType(int position) {
		return viewStrategy.getViewType();
	}

	@Override
	protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
		return new SimpleRecyclerHolder(
			inflater.inflate(R.layout.view_search_recycler_header, parent, false));
	}

	@Override
	protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
		return new SimpleRecyclerHolder(
			inflater.inflate(viewStrategy.getFooterLayoutId(), parent, false));
	}

	@Override
	protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
		return viewStrategy.createViewHolder(inflater, parent, viewType);
	}

	@Override
	protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Header and footer visibility both follow footerVisible; the row stays in the count and
		// is only hidden with GONE.
		holder.itemView.setVisibility(footerVisible ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
		holder.itemView.setVisibility(footerVisible ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
		// In placeholder mode users is not read, since the 100 rows may exceed its size; the
		// strategy then gets null.
		viewStrategy.bindViewHolder(holder, showPlaceholder ? null : users.get(position));
	}

	public void setFooterVisible(boolean visible) {
		footerVisible = visible;
		// Re-binds only header position 0, the holder whose visibility reads footerVisible.
		notifyHeaderChanged(0);
	}

	public void setHeaderVisible(boolean visible) {
		headerVisible = visible;
		notifyDataSetChanged();
	}

	public boolean isHeaderVisible() {
		return headerVisible;
	}

	public void setShowPlaceholder(boolean showPlaceholder) {
		this.showPlaceholder = showPlaceholder;
		getItemCount();
		notifyDataSetChanged();
	}

	public boolean isShowPlaceholder() {
		return showPlaceholder;
	}

	public void setUsers(List<UserInfo> users) {
		this.users.clear();
		this.users.addAll(users);
		notifyDataSetChanged();
	}

	public void clearUsers() {
		users.clear();
		notifyDataSetChanged();
	}

	public void appendUsers(List<UserInfo> users) {
		// Insertion starts at the old size: with 20 users, appending 10 notifies content positions
		// 20 to 29.
		int from = this.users.size();
		this.users.addAll(users);
		notifyContentRangeInserted(from, users.size());
	}

	public void setViewStrategy(SearchViewStrategy viewStrategy) {
		this.viewStrategy = viewStrategy;
	}

	/**
	 * Holder for the header and footer views, which need no fields of their own.
	 */
	private static class SimpleRecyclerHolder extends RecyclerView.ViewHolder {
		public SimpleRecyclerHolder(View itemView) {
			super(itemView);
		}
	}
}
