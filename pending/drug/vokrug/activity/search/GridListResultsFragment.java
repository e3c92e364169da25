/*
 * Shows search results in a recycler view whose layout can be switched among strategies listed in
 * config, and pages through results by sending search commands. performSearch stores the params on
 * the current user, clears the adapter and sends the first chunk. Results come back through
 * addDataInAdapter, which parks one command in pendingCommand until onReady marks data as ready.
 * The endless listener calls loadMore for further chunks. Touch on the list is blocked from a new
 * search until the first results are shown. Outside split mode, scrolling hides the action bar and
 * briefly hides the floating button, which cycles the strategies.
 */
package drug.vokrug.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;
import butterknife.Views;

import com.actionbarsherlock.app.ActionBar;
import com.squareup.otto.Subscribe;

import drug.vokrug.activity.SearchParams2;
import drug.vokrug.activity.mian.FloatingActionButton;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.command.SearchCommand2;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.StatTracker;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.views.endless.EndlessListListener;
import drug.vokrug.views.endless.EndlessRecyclerView;
import drug.vokrug.widget.UpdatableFragment;

import fr.im.R;

import java.util.ArrayList;

public class GridListResultsFragment extends UpdatableFragment implements ISearchFragment {
    private PreferencesComponent preferences;
    /**
     * Index into strategies of the active layout; onCreate sets it from the stored view type, or 0
     * when none matches.
     */
    int strategyIndex;
    /**
     * Filled in onCreate from the configured search types, in config order; unknown names are
     * skipped, and an empty result throws.
     */
    ArrayList<SearchViewStrategy> strategies = new ArrayList<SearchViewStrategy>();

    /** пока движется список, убираем кнопку, а потом возвращаем */
    Runnable fabShowRunnable = new Runnable() {
        @Override
        public void run() {
            floatingButton.showAnimated();
        }
    };
    @InjectView(R.id.floating_button)
    FloatingActionButton floatingButton;
    @InjectView(R.id.empty)
    View emptyView;

    private SearchParams2 params;
    /**
     * While false, command results that arrive are parked in pendingCommand instead of going into
     * the adapter; set by onReady, or directly when state is restored.
     */
    boolean dataReady = false;
    private boolean splitMode;
    @InjectView(R.id.recycler) EndlessRecyclerView recyclerView;
    private SearchRecyclerAdapter adapter;
    /**
     * Holds at most one command, so a later result replaces an earlier parked one.
     */
    private SearchCommand2 pendingCommand;
    private CurrentUserInfo currentUser = UserInfoStorage.getCurrentUser();
    /**
     * Number of users requested per search command.
     */
    private int chunkLimit = drug.vokrug.system.Config.NEW_SEARCH_CHUNK_LIMIT.asInt();
    /**
     * Read by the touch listener: while false, touches on the list are consumed.
     */
    boolean touchEnabled = true;
    /**
     * Milliseconds without scroll events before the floating button is shown again.
     */
    long scrollIdleDelay = 1000;
    /**
     * First visible adapter position at the last scroll event, used to tell scroll direction.
     */
    int lastScrollY;
    ActionBar actionBar;

    private static final StatTracker statTracker = new StatTracker("new.search");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splitMode = (getActivity().getResources().getBoolean(R.bool.new_search_split_mode));
        adapter = new SearchRecyclerAdapter(getActivity());
        params = currentUser.getSearchParams();
        // On first creation a search starts at once; on recreation the results are taken as
        // already loaded, so data counts as ready and header visibility comes from the saved
        // state.
        if (savedInstanceState == null) {
            performSearch(params);
        } else {
            dataReady = true;
            adapter.setHeaderVisible(savedInstanceState.getBoolean("showFooter"));
        }
        preferences = PreferencesComponent.get();

        Context context = getHostContext();

        // Each configured name maps to one strategy, e.g. ["grid3", "list"] puts grid3 at index 0
        // and list at index 1.
        for (String name : drug.vokrug.system.Config.SEARCH_TYPES.asStringList()) {
            if ("list".equals(name)) {
                strategies.add(new ListSearchViewStrategy(context));
            } else if ("grid2".equals(name)) {
                strategies.add(new Grid2ViewStrategy(context));
            } else if ("grid3".equals(name)) {
                strategies.add(new Grid3ViewStrategy(context));
            }
        }
        strategyIndex = 0;
        int prefValue = preferences.getSearchStrategy();

        // Picks the strategy whose view type equals the stored preference; if none matches, index
        // 0 stays.
        int i = 0;
        for (SearchViewStrategy strategy: strategies) {
            if (strategy.getViewType() == prefValue) {
                strategyIndex = i;
                break;
            }
            i++;
        }
        if (strategies.size() == 0) {
            throw new IllegalArgumentException("no strategies?");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isReady is set by sendSearchCommand, so once a command has gone out auto-load stays off
        // until addDataInAdapter sees complete params and turns it back on.
        if (params.isReady()) {
            recyclerView.disableAutoLoad();
        } else {
            recyclerView.enableAutoLoad();
        }
        refreshSearchParams();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_gridlist_results, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Views.inject(this, view);
        // The footer is shown only when not in split mode.
        adapter.setFooterVisible(!splitMode);
        recyclerView.setAdapter(adapter);

        // Runs after injection and setAdapter, since it sets the layout manager on recyclerView,
        // the icon on floatingButton and the strategy on adapter.
        switchStrategy(strategyIndex);

        recyclerView.setEndlessListListener(new EndlessListListener() {
            @Override
            public void onEndReached() {
                loadMore();
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list ignores touches while
                // touchEnabled is false.
                return !touchEnabled;
            }
        });

        updateEmptyView();

        if (!splitMode) {
            actionBar = getSherlockActivity().getSupportActionBar();

            lastScrollY = 0;
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {

                    // Compares first visible positions rather than pixel offsets: a higher
                    // position than before hides the action bar, a lower one shows it.
                    final int currentScrollY = recyclerView.getFirstVisiblePosition();
                    if (currentScrollY != lastScrollY) {
                        if (currentScrollY > lastScrollY) {
                            actionBar.hide();
                        } else {
                            actionBar.show();
                        }
                        lastScrollY = currentScrollY;
                    }

                    // Each scroll event hides the button and restarts the delayed show, so it
                    // reappears scrollIdleDelay ms after the last event.
                    floatingButton.hideAnimated();
                    floatingButton.removeCallbacks(fabShowRunnable);
                    floatingButton.postDelayed(fabShowRunnable, scrollIdleDelay);

                }
            });
        }

        // With one strategy there is nothing to switch to, so the button is hidden.
        if (strategies.size() <= 1) {
            floatingButton.setVisibility(View.GONE);
        } else  {
            floatingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchStrategy(getNextStrategyIndex());
                    // strategyIndex is read after switching, so the tracked name is that of the
                    // newly chosen strategy.
                    Statistics.trackUserAction("searchSwitch." + strategies.get(strategyIndex).getStatsName());
                }
            });
        }

    }

    /**
     * Cycles through the strategies: with three, 0 goes to 1, 1 to 2 and 2 back to 0; with one it
     * always returns 0.
     */
    final int getNextStrategyIndex() {
        return  strategyIndex == strategies.size()-1 ? 0 : strategyIndex+1;
    }

    final void switchStrategy(int newStrategyIndex) {

        // The position is read from the current strategy's layout manager before it is replaced,
        // so the new layout scrolls to the same item.
        int firstVisible = strategies.get(strategyIndex).createLayoutManager().findFirstVisibleItemPosition();

        this.strategyIndex = newStrategyIndex;
        SearchViewStrategy newStrategy = strategies.get(strategyIndex);

        // The view type is stored rather than the index, so onCreate can find the strategy again
        // even if the configured order changes.
        preferences.setSearchStrategy(newStrategy.getViewType());

        ((NewSearchActivity) getActivity()).applyStrategy(newStrategy);

        adapter.setViewStrategy(newStrategy);
        recyclerView.setLayoutManager(newStrategy.createLayoutManager());

        recyclerView.scrollToPosition(firstVisible);

        // The button shows the icon of the strategy that a tap would switch to.
        floatingButton.setIcon(strategies.get(getNextStrategyIndex()).getIconRes());
        // actionBar is set only outside split mode; showing it undoes any hide caused by
        // scrolling.
        if (actionBar != null) {
            actionBar.show();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key is read back in onCreate to restore the adapter's header visibility.
        outState.putBoolean("showFooter", adapter.isHeaderVisible());
    }

    /**
     * Reloads users from the params stored on the current user, then updates the placeholder and
     * empty view.
     */
    private void refreshSearchParams() {
        SearchParams2 params = currentUser.getSearchParams();
        if (params != null) {
            adapter.setUsers(params.getUsers());
        }
        updateEmptyView();
    }

    @Subscribe
    public void performSearch(SearchParams2 params) {
        this.params = params;
        currentUser.setSearchParams(this.params);
        // Clearing and updating the empty view before sending leaves the placeholder showing, so
        // sendSearchCommand starts at offset 0; recyclerView is still null when called from
        // onCreate.
        adapter.clearUsers();
        updateEmptyView();
        if (recyclerView != null) {
            MyAnimationUtils.postOnAnimation(recyclerView, new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollToPosition(0);
                }
            });
        }
        // Touch stays off until addDataInAdapter shows the first results, directly or after the
        // card animation.
        setTouchEnabled(false);
        sendSearchCommand();
    }

    @Override
    public void onReady() {
        this.dataReady = true;
        if (pendingCommand != null) {
            addDataInAdapter(pendingCommand);
            pendingCommand = null;
        }
    }

    @Subscribe
    public void addDataInAdapter(SearchCommand2 command) {
        if (!dataReady) {
            pendingCommand = command;
        } else {
            adapter.appendUsers(command.getResults());
            // Complete params show the header and switch auto-load back on.
            boolean isComplete = command.params.isComplete();
            adapter.setHeaderVisible(isComplete);
            if (isComplete) {
                recyclerView.enableAutoLoad();
            }
            // Placeholder state is read before updateEmptyView can clear it, so cards animate only
            // for the first non-empty chunk after a new search.
            boolean hadPlaceholder = adapter.isShowPlaceholder();
            updateEmptyView();
            if (hadPlaceholder && command.getResults().size() > 0) {
                if (Utils.isAnimationEnabled()) {
                    animateCards();
                } else {
                    setTouchEnabled(true);
                }
            }
        }
    }

    /**
     * Plays the appear animation on each SearchItemView child on the next animation frame, and
     * re-enables touch 200 ms later.
     */
    private void animateCards() {
        MyAnimationUtils.postOnAnimation(recyclerView, new Runnable() {
            @Override
            public void run() {
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View v = recyclerView.getChildAt(i);
                    if (v instanceof SearchItemView) {
                        SearchItemView sv = (SearchItemView) v;
                        sv.playAppearAnimation();
                    }
                }
            }
        });
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTouchEnabled(true);
            }
        }, 200);
    }

    private void setTouchEnabled(boolean _touchEnabled) {
        touchEnabled = _touchEnabled;
    }

    /**
     * Before the first chunk the placeholder is shown and the empty view hidden; afterwards the
     * empty view appears only when the adapter has no content. Does nothing before view injection
     * or without params.
     */
    private void updateEmptyView() {
        SearchParams2 params = currentUser.getSearchParams();
        if (recyclerView != null && params != null) {
            if (!params.isFirstChunkAdded()) {
                emptyView.setVisibility(View.INVISIBLE);
                adapter.setShowPlaceholder(true);
            } else {
                adapter.setShowPlaceholder(false);
                if (adapter.getContentCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    final void loadMore() {
        // With zero content nothing is sent, so reaching the end of an empty list requests no
        // page.
        if (adapter.getContentCount() != 0 && currentUser.getSearchParams() != null) {
            sendSearchCommand();
        }
    }

    private void sendSearchCommand() {
        SearchParams2 params = this.params;
        if (params.hasPersonalFilter()) {
            statTracker.track("command.type.fellow");
        } else {
            statTracker.track("command.type.friend");
        }
        statTracker.track("type." + params.getSortMode());

        // Example: with 40 users shown and a duplicate count of 3 the next chunk starts at 43;
        // while the placeholder is shown the offset is 0 plus duplicates.
        int offset = adapter.isShowPlaceholder() ? 0 : adapter.getContentCount();
        SearchCommand2 command = new SearchCommand2(params, chunkLimit, offset + params.getDuplicateCount());
        params.setReady(true);
        command.send();
    }
}
