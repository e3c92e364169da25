/*
 * Shows search results in an endless grid and drives paging: each search resets the adapter and
 * sends a SearchCommand2 whose offset is the number of rows already held plus the params'
 * duplicate count. Results arrive through @Subscribe handlers into addDataInAdapter, which holds
 * back one command until onReady marks the fragment started, then appends rows, sets the footer
 * from hasMore and re-enables auto load. The params object is shared with CurrentUserInfo: its
 * ready flag, set when a command is sent, turns auto load off on resume, and its complete flag
 * decides between stub rows and the empty view. Outside split mode the grid gets a spacer header
 * and hides or shows the action bar as the user drags.
 */
package drug.vokrug.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import butterknife.Views;

import com.actionbarsherlock.app.ActionBar;
import com.squareup.otto.Subscribe;

import drug.vokrug.activity.SearchParams2;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.command.SearchCommand2;
import drug.vokrug.system.config.ResourcesConfig;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.StatTracker;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.views.endless.EndlessListListener;
import drug.vokrug.views.endless.EndlessGridView;
import drug.vokrug.widget.UpdatableFragment;

import fr.im.R;

public class SearchResultsFragment extends UpdatableFragment implements ISearchFragment {
	private static final StatTracker statTracker = new StatTracker("new.search");

	View emptyView;
	EndlessGridView grid;

	private SearchAdapter adapter;
	private CurrentUserInfo currentUserInfo = UserInfoStorage.getCurrentUser();
	private SearchParams2 params;
	private boolean splitMode;
	/**
	 * Approximate pixels scrolled. It is compared before being recomputed on each touch-scroll
	 * callback, so hide or show acts on the previous callback's value.
	 */
	int scrollOffset;
	/**
	 * Set only by addHeaderSpacer, so it stays 0 in split mode, where no scroll listener uses it.
	 */
	private int actionBarHeight;
	/**
	 * Holds at most one command; a later one that arrives before onReady replaces it.
	 */
	private SearchCommand2 pendingCommand;
	private int chunkLimit = Config.NEW_SEARCH_CHUNK_LIMIT.asInt();
	/**
	 * False until onReady, or true at once when restoring state; addDataInAdapter buffers while it
	 * is false.
	 */
	boolean started = false;
	boolean needsAnimation = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		splitMode = getActivity().getResources().getBoolean(R.bool.new_search_split_mode);

		adapter = new SearchAdapter(getActivity());
		params = currentUserInfo.getSearchParams();
		// A fresh fragment searches at once, before its view exists, while grid is still null,
		// which performSearch and updateEmptyView check. A restored one only brings back the
		// footer state written by onSaveInstanceState.
		if (savedInstanceState == null) {
			performSearch(params);
		} else {
			started = true;
			adapter.setFooterEnabled(savedInstanceState.getBoolean("showFooter"));
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Once a command has been sent the ready flag is set, so auto load stays off until
		// addDataInAdapter sees more results.
		if (params.isReady()) {
			grid.disableAutoLoad();
		} else {
			grid.enableAutoLoad();
		}

		updateFromParams();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_search_results, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Views.inject(this, view);

		if (!splitMode) {
			addHeaderSpacer();
		}

		// The same column count sizes the grid and turns the first visible item index into a row
		// index in the scroll listener.
		final int columns = ResourcesConfig.getSearchColumnCount(getActivity());
		grid.setNumColumns(columns);
		grid.setNumColumnsHint(columns);
		grid.setEndlessListListener(new EndlessListListener() {
			@Override
			public void onEndReached() {
				loadMoreIfNeeded();
			}
		});

		grid.setAdapter(adapter);

		grid.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Down and move events clear the pressed and activated states; returning false
				// leaves the event to the grid's own handling.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_MOVE:
						v.setActivated(false);
						v.setPressed(false);
						return false;
				}
				return false;
			}
		});

		updateEmptyView();

		if (!splitMode) {
			final ActionBar actionBar = getSherlockActivity().getSupportActionBar();
			scrollOffset = 0;
			grid.setOnScrollListener(new AbsListView.OnScrollListener() {
				private int scrollState;

				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					this.scrollState = scrollState;
				}

				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
									 int totalItemCount) {
					// Only finger-driven scrolling moves the action bar; fling and idle callbacks
					// leave it as it is.
					if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
						// MeasureSpec.getSize of a plain pixel height returns that height, so the
						// bar hides once more than one bar height has been scrolled and shows
						// again only when the offset goes negative.
						if (scrollOffset > View.MeasureSpec.getSize(actionBarHeight)) {
							actionBar.hide();
						} else if (scrollOffset < 0) {
							actionBar.show();
						}
						View firstChild = grid.getChildAt(0);
						if (firstChild != null) {
							// Approximate pixels scrolled: first visible row 3 (item index divided
							// by column count), row height 200 and child top -50 with no padding give 650.
							scrollOffset = -firstChild.getTop() - grid.getPaddingTop() + (firstVisibleItem / columns) * firstChild.getHeight();
						} else {
							scrollOffset = 0;
						}
					}
				}
			});
		}
	}

	// Empty header of action bar height so the first row isn't hidden under the overlay action bar
	private void addHeaderSpacer() {
		Context context = getHostContext();

		// Kept in a field as the threshold for hiding the action bar while scrolling.
		actionBarHeight = context.getResources()
			.getDimensionPixelSize(R.dimen.abs__action_bar_default_height);

		View spacer = new View(context);
		spacer.setLayoutParams(new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, actionBarHeight));
		grid.addHeaderView(spacer, null, false);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Only the footer flag is saved; onCreate reads it back under the same key.
		outState.putBoolean("showFooter", adapter.isFooterEnabled());
	}

	/**
	 * Stub mode is first set from the user list, but updateEmptyView runs last, so when the view
	 * and params exist, its stub mode decision is the one that stays.
	 */
	private void updateFromParams() {
		SearchParams2 searchParams = currentUserInfo.getSearchParams();
		if (searchParams != null) {
			adapter.setStubMode(searchParams.getUsers());
		}
		updateEmptyView();
	}

	@Subscribe
	public void performSearch(SearchParams2 newParams) {
		// The new params replace both the fragment's own and the stored ones, so later paging and
		// updateEmptyView read the same object.
		params = newParams;
		currentUserInfo.setSearchParams(newParams);

		// Cleared before sendSearchCommand, which computes the offset from getDataSize().
		adapter.clear();
		updateEmptyView();
		// Skipped when called from onCreate, before the view is injected.
		if (grid != null) {
			MyAnimationUtils.animateView(grid, new Runnable() {
				@Override
				public void run() {
					grid.setSelection(0);
				}
			});
		}
		setNeedsAnimation(false);
		sendSearchCommand();
	}

	@Override
	public void onReady() {
		started = true;
		if (pendingCommand != null) {
			addDataInAdapter(pendingCommand);
			pendingCommand = null;
		}
	}

	@Subscribe
	public void addDataInAdapter(SearchCommand2 cmd) {
		// Results that arrive before the fragment is ready wait for onReady()
		if (!started) {
			pendingCommand = cmd;
		} else {
			// The size before adding shows whether this is the first page; only then is the
			// first-page animation run.
			int dataSize = adapter.getDataSize();
			adapter.addResults(cmd.getResults());
			// The footer follows hasMore of the params carried by the command; auto load is turned
			// back on only when more results exist.
			boolean complete = cmd.params.hasMore();
			adapter.setFooterEnabled(complete);
			if (complete) {
				grid.enableAutoLoad();
			}
			updateEmptyView();
			if (dataSize == 0) {
				if (Utils.isAnimationEnabled()) {
					animateFirstPage();
				} else {
					setNeedsAnimation(true);
				}
			}
		}
	}

	/**
	 * Animates the grid while refreshing its data, then sets needsAnimation back to true after 200
	 * ms.
	 */
	private void animateFirstPage() {
		MyAnimationUtils.animateView(grid, new Runnable() {
			@Override
			public void run() {
				adapter.notifyDataSetChanged();
			}
		});
		grid.postDelayed(new Runnable() {
			@Override
			public void run() {
				setNeedsAnimation(true);
			}
		}, 200);
	}

	private void setNeedsAnimation(boolean needsAnimation) {
		this.needsAnimation = needsAnimation;
	}

	private void updateEmptyView() {
		SearchParams2 params = currentUserInfo.getSearchParams();
		if (grid != null && params != null) {
			// Incomplete params hide the empty view and turn on stub rows; complete params show
			// the empty view only when no rows were loaded.
			if (!params.isComplete()) {
				emptyView.setVisibility(View.INVISIBLE);
				adapter.setStubMode(true);
			} else {
				if (adapter.getDataSize() == 0) {
					emptyView.setVisibility(View.VISIBLE);
				} else {
					emptyView.setVisibility(View.INVISIBLE);
				}
				adapter.setStubMode(false);
			}
		}
	}

	final void loadMoreIfNeeded() {
		// No further page is requested before the first one arrives or when no params are stored;
		// the first page comes from performSearch.
		if (adapter.getDataSize() == 0 || currentUserInfo.getSearchParams() == null) {
			return;
		}

		sendSearchCommand();
	}

	private void sendSearchCommand() {
		SearchParams2 searchParams = params;

		if (searchParams.hasPersonalFilter()) {
			statTracker.track("command.type.fellow");
		} else {
			statTracker.track("command.type.friend");
		}
		statTracker.track("type." + searchParams.getSortMode());

		// Skips rows already held and those dropped as duplicates: 40 shown and 3 duplicates give
		// offset 43, fetching up to chunkLimit more.
		int offset = adapter.getDataSize() + searchParams.getDuplicateCount();
		SearchCommand2 cmd = new SearchCommand2(searchParams, chunkLimit, offset);

		// Marked ready before sending; onResume reads this flag to turn auto load off.
		searchParams.setReady(true);
		cmd.send();
	}
}
