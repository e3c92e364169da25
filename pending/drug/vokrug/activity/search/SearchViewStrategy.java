/*
 * Base for the row styles of the search list. Each subclass fixes one view type and supplies the
 * column count, icon, footer layout, layout manager and row holders, while this class owns the two
 * click handlers that rows can use. bindProfileClick and bindChatClick store the user as the
 * view's tag; the shared listeners read it back, log a statistics event named from getStatsName
 * and open the profile, the chat variant with the keyboard flag set.
 */
package drug.vokrug.activity.search;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.views.DelayedViewClickListener;

public abstract class SearchViewStrategy {
	protected AvatarStorage avatarStorage = AvatarStorage.getInstance();

	private final int viewType;

	/**
	 * The view's context is cast to Activity, so rows must be inflated from an Activity context; a
	 * view without a user tag does nothing.
	 */
	private View.OnClickListener profileClickListener = new DelayedViewClickListener() {
		@Override
		public void onDelayedClick(View v) {
			UserInfo tag = (UserInfo) v.getTag();
			if (tag != null) {
				Statistics.trackUserAction("search." + getStatsName() + ".profile");
				// The experiment flag is read on each click, not at construction.
				boolean nextUserExperiment = Config.SEARCH_NEXT_USER_EXPERIMENT.asBoolean();
				ProfileActivity.startProfileFromView((Activity) v.getContext(), tag.getUserId(), v, nextUserExperiment);
			}
		}
	};

	private View.OnClickListener chatClickListener = new DelayedViewClickListener() {
		@Override
		public void onDelayedClick(View v) {
			UserInfo tag = (UserInfo) v.getTag();
			if (tag != null) {
				Statistics.trackUserAction("search." + getStatsName() + ".chat");
				ProfileActivity.startProfileWithKeyboardFlag((Activity) v.getContext(), tag.getUserId(), true, v);
			}
		}
	};

	protected SearchViewStrategy(int viewType) {
		this.viewType = viewType;
	}

	protected void bindProfileClick(View view, UserInfo user) {
		view.setTag(user);
		view.setOnClickListener(profileClickListener);
	}

	protected void bindChatClick(View view, UserInfo user) {
		view.setTag(user);
		view.setOnClickListener(chatClickListener);
	}

	/**
	 * SearchRecyclerAdapter returns this value for both content and footer rows.
	 */
	public final int getViewType() {
		return viewType;
	}

	protected abstract String getStatsName();

	public abstract int getColumnCount();

	public abstract int getIconRes();

	public abstract int getFooterLayoutId();

	public abstract LinearLayoutManager createLayoutManager();

	public abstract RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

	/**
	 * SearchRecyclerAdapter passes null for user while placeholders are shown, so implementations
	 * must accept it.
	 */
	public abstract void bindViewHolder(RecyclerView.ViewHolder holder, UserInfo user);
}
