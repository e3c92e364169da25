/*
 * Shows the user search results list and wires its controls to a SearchPresenter, which owns the
 * current search parameters and the loaded data. The fragment forwards changes to the presenter
 * and redraws from it: strategy switches from the options menu, parameter edits returned as JSON
 * from SearchParametersActivity, and city choices from the geo filter navigator or the
 * confirm-city bottom sheet. Switching strategy replaces the list adapter and copies the old
 * adapter's state into the new one. After every parameter change, setupHeader fills the header
 * with either a photoline fragment or an invisible span fragment, depending on config and a server
 * status reply.
 */
package drug.vokrug.activity.material.main.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.UIScheduler;
import drug.vokrug.activity.material.main.InvisibleSpanFragment;
import drug.vokrug.activity.material.main.search.cmd.SearchManager;
import drug.vokrug.activity.material.main.search.cmd.SearchParameters;
import drug.vokrug.activity.material.main.search.params.SearchParametersActivity;
import drug.vokrug.activity.material.main.search.photoline.PhotolineConfig;
import drug.vokrug.activity.material.main.search.photoline.PhotolineItemListFragment;
import drug.vokrug.activity.material.main.search.strategy.IMaterialSearchStrategy;
import drug.vokrug.activity.material.main.search.strategy.SearchStrategyFactory;
import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.activity.material.main.search.todo.ExtendedUserData;
import drug.vokrug.activity.material.view.ListMVPFragment;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.geofilter.domain.GeoRecordInfo;
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.command.PhotolineStatusCommand;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.ads.config.AdsConfig;
import drug.vokrug.uikit.bottomsheet.confirmgeoposition.ConfirmGeoPositionBottomSheet;
import drug.vokrug.uikit.bottomsheet.confirmgeoposition.GeoPositionBsFactory;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;
import drug.vokrug.utils.MessageBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Objects;

import mvp.PresenterFactory;
import mvp.utils.Preconditions;

/**
 * Serves as the ISearchView for the presenter. The adapter field is reassigned whenever the
 * display strategy changes, so code must not keep an old reference to it.
 */
public class MaterialSearchFragment extends ListMVPFragment<ISearchView, SearchPresenter, ListWithAdsItem<ExtendedUserData>> implements ISearchView {

    public static final String FM_TAG = "material_search";

    /**
     * Matched in onActivityResult to recognise the reply from the search parameters screen.
     */
    public static final int REQUEST_CODE = 9889;
    public static final String PHOTOLINE_TAG = "photoline";
    private static final String SOURCE = "SearchResults";
    /**
     * Extra key that stores each strategy's type in the intent of its menu item, so a selected
     * item can be mapped back to a strategy.
     */
    private static final String STRATEGY_TYPE = "strategy type";
    /**
     * Used both to show the bottom sheet and to find it again in onStart after the fragment is
     * recreated.
     */
    private static final String CONFIRM_CITY_TAG = "CONFIRM_CITY_TAG";

    /**
     * Created in onCreateView. The options menu, createAdapter and setCurrentStrategy all
     * dereference it, so they must run after onCreateView.
     */
    private SearchStrategyFactory searchStrategyFactory;

    /**
     * Given to the strategies through the factory and fired when a user's avatar is tapped. The
     * presenter id is passed to the profile screen along with the user id.
     */
    private final Consumer<BaseUserData> avatarClickAction = data -> {
        Statistics.userAction("MaterialSearchFragment.openProfile");
        ProfileActivity.startProfile(getLifecycleActivity(), data.userId, getPresenter().getPresenterId(), false, SOURCE);
    };

    private final Consumer<BaseUserData> chatClickAction = data -> {
        Statistics.userAction("MaterialSearchFragment.openChat");
        ProfileActivity.startChat(getLifecycleActivity(), data.userId, false, SOURCE);
    };

    /**
     * Fired by the strategy's adapter when the list scrolls near its footer, so that the presenter
     * loads the next page.
     */
    private final Action scrollToFooterAction = () -> {
        getPresenter().onCloseToEnd();
        UnifyStatistics.clientSearchScreen("oldCoordinate", "loadMore", "around");
    };

    private final IGeoFilterNavigator geoFilterNavigator = Components.getGeoFilterNavigator();

    /**
     * Subscriptions added to onStartSubscription are re-created on every start, so a confirm-city
     * sheet that survived recreation gets its result observer attached again here.
     */
    @Override
    public void onStart() {
        super.onStart();
        Fragment f = getFragmentManager().findFragmentByTag(CONFIRM_CITY_TAG);
        if (f != null) {
            handleConfirmCityResult((ConfirmGeoPositionBottomSheet) f);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreateLocalizedOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.material_search, menu);
        int i = 0;
        for (IMaterialSearchStrategy strategy : searchStrategyFactory.getStrategies()) {
            MenuItem item = menu.add(Menu.NONE, ++i, i, L10n.localize(strategy.getL10nKey()));
            item.setCheckable(true);
            item.setChecked(strategy == searchStrategyFactory.peekCurrentStrategy());
            Intent intent = new Intent();
            intent.putExtra(STRATEGY_TYPE, strategy.getType());
            item.setIntent(intent);
        }
        menu.setGroupCheckable(Menu.NONE, true, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_material_search_parameters) {
            showSearchParameters();
            return true;
        }

        int type = item.getIntent().getIntExtra(STRATEGY_TYPE, 0);
        searchStrategyFactory.changeToType(type);
        setCurrentStrategy(true);
        item.setChecked(true);

        Statistics.userAction("searchSwitch.material." + searchStrategyFactory.peekCurrentStrategy().getTypeName());
        return true;
    }

    @Override
    public void showSearchParameters() {
        SearchParameters searchParametersAge = getCurrentSearchParameters();
        if (searchParametersAge != null) {
            Intent intent = new Intent(getLifecycleActivity(), SearchParametersActivity.class);
            intent.putExtra("searchParams", new Gson().toJson(searchParametersAge));
            intent.putExtra(FM_TAG, true);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void showGeoFilter() {
        onCreateSubscription.add(geoFilterNavigator
                .chooseCityInSearch(requireActivity())
                .observeOn(UIScheduler.uiThread())
                .subscribe(info -> {
                    getPresenter().saveToProfile(info);
                    performSearchWithNewGeo(info);
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String jsonSearchParams = data.getStringExtra("searchParams");
            SearchParameters searchParameters = new Gson().fromJson(jsonSearchParams, SearchParameters.class);
            performSearch(searchParameters);
            setupHeader();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        final ImageView emptyView = view.findViewById(fr.im.R.id.search_empty);
        try {
            emptyView.setImageDrawable(getResources().getDrawable(R.drawable.search_empty));
        } catch (OutOfMemoryError e) {
            CrashCollector.logException(e);
        }
        TextView hint = view.findViewById(R.id.search_empty_hint);
        Context context = getContext();
        if (context != null) {
            hint.setText(MessageBuilder.build(context, L10n.localize("material_search_empty_view_hint"), IRichTextInteractor.BuildType.ALL));
        }
        searchStrategyFactory = new SearchStrategyFactory(getLifecycleActivity(), avatarClickAction, chatClickAction, scrollToFooterAction);
        return view;
    }

    @Override
    protected void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        setupHeader();
        view.findViewById(R.id.search_parameters).setOnClickListener(v -> showSearchParameters());
        setHasOptionsMenu(true);
        UnifyStatistics.clientSearchScreen("oldCoordinate", "opened", "around");

        handleChangeCity();
    }

    /**
     * The region passed to the photoline is the geo code when it is non-empty, otherwise the
     * region code. For example, regionCode "A" with an empty geoCode uses "A". If both are empty,
     * or config or parameters are missing, the invisible span is shown instead.
     */
    private void setupHeader() {
        PhotolineConfig photolineConfig = PhotolineConfig.get();
        SearchParameters parameters = getCurrentSearchParameters();
        if (photolineConfig == null || !photolineConfig.getEnabled() || parameters == null) {
            hidePhotolineShowInvis();
            return;
        }

        String country = parameters.getRegionCode();
        String region = parameters.getGeoCode();
        if (!TextUtils.isEmpty(region)) {
            country = region;
        }

        if (TextUtils.isEmpty(country)) {
            hidePhotolineShowInvis();
            return;
        }

        PhotolineStatusCommand photolineStatusCommand = new PhotolineStatusCommand(country);
        final String finalCountry = country;
        // The observer is subscribed before send() is called, so the status reply (an enabled flag
        // and a cost) reaches it.
        onCreateSubscription.add(photolineStatusCommand.getPhotolineStatusPublishSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    Boolean enabled = pair.component1();
                    Long cost = pair.component2();

                    if (!enabled) {
                        hidePhotolineShowInvis();
                        return;
                    }

                    FragmentManager childFragmentManager = getChildFragmentManager();
                    Fragment photolineFragment = childFragmentManager.findFragmentByTag(PHOTOLINE_TAG);
                    Fragment invisFragment = childFragmentManager.findFragmentByTag("search");

                    FragmentTransaction ft = childFragmentManager.beginTransaction();

                    // The photoline and the invisible span are never left in the header together:
                    // enabling one removes the other.
                    if (invisFragment != null) {
                        ft.remove(invisFragment);
                    }

                    if (photolineFragment == null) {
                        ft.add(R.id.area_photoline, PhotolineItemListFragment.create(finalCountry, cost), PHOTOLINE_TAG);
                    } else {
                        PhotolineItemListFragment photolineItemListFragment = (PhotolineItemListFragment) photolineFragment;
                        // An existing photoline is refreshed only when its region or cost differs.
                        // The same values leave it untouched.
                        if (!finalCountry.equals(photolineItemListFragment.getRegionCode()) ||
                                !cost.equals(photolineItemListFragment.getCost())) {
                            photolineItemListFragment.refresh(finalCountry, cost);
                        }
                    }

                    ft.commit();
                    // Running pending transactions immediately means a following setupHeader or
                    // hidePhotolineShowInvis call sees the added or removed fragments through
                    // findFragmentByTag.
                    childFragmentManager.executePendingTransactions();
                }, RxUtilsKt.LOG_THROWABLE));
        photolineStatusCommand.send();
    }

    /**
     * The mirror of the enabled branch in setupHeader: removes any photoline and adds the
     * invisible span only if it is absent, so repeated calls do not stack copies.
     */
    private void hidePhotolineShowInvis() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Fragment photolineFragment = childFragmentManager.findFragmentByTag(PHOTOLINE_TAG);
        Fragment invisFragment = childFragmentManager.findFragmentByTag("search");

        FragmentTransaction ft = childFragmentManager.beginTransaction();

        if (photolineFragment != null) {
            ft.remove(photolineFragment);
        }

        if (invisFragment == null) {
            ft.add(R.id.invis_span, InvisibleSpanFragment.Companion.create(), "search");
        }

        ft.commit();
        childFragmentManager.executePendingTransactions();

    }

    @Override
    protected RecyclerViewAdapter createAdapter() {
        setCurrentStrategy(false);
        return adapter;
    }

    /**
     * State from the previous adapter (stub mode, footer loader, data) is carried over so a
     * strategy switch keeps the list content. The touch listener is rebound to the new adapter. On
     * the first call from createAdapter the presenter may not exist yet, so the presenter's
     * strategy is only set when it does.
     */
    private void setCurrentStrategy(boolean rebindData) {
        IMaterialSearchStrategy currentStrategy = searchStrategyFactory.peekCurrentStrategy();
        Statistics.systemAction("search.type.material." + currentStrategy.getTypeName());
        SearchAdapter oldAdapter = (SearchAdapter) adapter;
        adapter = currentStrategy.decorate(recycler);
        if (oldAdapter != null) {
            copyStateFromPreviousAdapter(oldAdapter);
        }
        recycler.setOnTouchListener(new MyStubModeAwareTouchListener((SearchAdapter)adapter));
        SearchPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.setSearchStrategy(currentStrategy);
            if (rebindData) {
                showData(presenter.getData());
            }
        }
    }

    private void copyStateFromPreviousAdapter(SearchAdapter oldAdapter) {
        ((SearchAdapter) adapter).setStubMode(oldAdapter.isStubMode());
        adapter.setFooterLoaderVisible(oldAdapter.isFooterLoaderVisible());
        adapter.setData(oldAdapter.getData());
    }

    /**
     * Returning true consumes every touch, which blocks scrolling and taps on the list while the
     * adapter is in stub mode.
     */
    private static class MyStubModeAwareTouchListener implements View.OnTouchListener {
        final SearchAdapter adapter;

        private MyStubModeAwareTouchListener(SearchAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return adapter.isStubMode();
        }
    }

    @Override
    protected void onViewDestroyedImpl() {
        super.onViewDestroyedImpl();
        getActionBar().setSubtitle(null);
    }

    @Override
    public void setEmptyLoaderVisible(boolean emptyLoaderVisible) {
        super.setEmptyLoaderVisible(emptyLoaderVisible);
        ((SearchAdapter) adapter).setStubMode(emptyLoaderVisible);
    }

    @Override
    protected PresenterFactory<SearchPresenter, ISearchView> factory() {
        RegionsComponent regionsComponent = Components.getRegionsComponent();
        SearchManager cui = createSearchManager();
        Objects.requireNonNull(cui, "Can't create search factory cui== null");
        SearchParameters defaultSearchParameter = cui.getDefaultSearchParameter();

        AdsComponent adsComponent = Components.getAdsComponent();
        if (adsComponent != null) {
            AdsConfig adsConfig = adsComponent.getAdsConfig();
            if (adsConfig != null) {
                return new SearchPresenterFactory(defaultSearchParameter, regionsComponent, adsConfig.getSearchFirstIndex(), adsConfig.getSearchFrequency());
            }
        }

        return new SearchPresenterFactory(defaultSearchParameter, regionsComponent, 0, 0);
    }

    /**
     * Scrolls to the top before the presenter loads results for the new parameters. The parameters
     * are dropped if no presenter exists.
     */
    public void performSearch(SearchParameters searchParameters) {
        recycler.scrollToPosition(0);
        SearchPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.setSearchParameters(searchParameters);
        }
    }

    public SearchParameters getCurrentSearchParameters() {
        SearchPresenter presenter = getPresenter();
        if (presenter != null) {
            return presenter.getCurrentSearchParameters();
        }
        return null;
    }

    @Override
    public void setSubtitle(String title, String subtitle) {
        ActionBar actionBar = getActionBar();
        actionBar.setTitle(title);
        actionBar.setSubtitle(subtitle);
    }

    @Override
    public void open(ListWithAdsItem<ExtendedUserData> data) {
        Statistics.userAction("MaterialSearchFragment.openProfile");
        if (!data.isAd()) {
            ProfileActivity.startProfile(getLifecycleActivity(), data.data.userId, getPresenter().getPresenterId(), false, SOURCE);
        }
    }

    @Override
    public void showConfirmCityDialog(GeoRecordInfo geo, boolean isCapital) {
        handleConfirmCityResult(GeoPositionBsFactory.showSearchConfirmBottomSheet(
                getFragmentManager(), isCapital, geo, CONFIRM_CITY_TAG));
    }

    private void handleConfirmCityResult(ConfirmGeoPositionBottomSheet confirmCityBottomSheet) {
        onStartSubscription.add(confirmCityBottomSheet.getResultFlow()
                .observeOn(UIScheduler.uiThread())
                .subscribe(result -> getPresenter().keepCurrentUserCity(result)));
    }

    private ActionBar getActionBar() {
        ActionBar actionBar = ((AppCompatActivity) getLifecycleActivity()).getSupportActionBar();
        Preconditions.checkNotNull(actionBar, "actionBar == null");
        return actionBar;
    }

    /**
     * A new SearchManager is built on each call. Returns null when no current user is available.
     */
    private SearchManager createSearchManager() {
        CurrentUserInfo cui = Components.getCurrentUser();
        if (cui == null) {
            return null;
        } else {
            return new SearchManager(getContext(), cui.isMale(), cui.getRegionId());
        }
    }

    private void handleChangeCity() {
        onCreateSubscription.add(geoFilterNavigator
                .tryGetResult(getLifecycleActivity())
                .observeOn(UIScheduler.uiThread())
                .subscribe(info -> {
                    getPresenter().saveToProfile(info);
                    performSearchWithNewGeo(info);
                }));
    }

    @Override
    public void scrollToBegin() {
        if (recycler != null) {
            recycler.scrollToPosition(0);
        }
    }

    @Override
    public void performSearchWithNewGeo(GeoRecordInfo city) {
        SearchParameters searchParametersAge = getPresenter().getNewSearchParameters(city);
        SearchManager searchManager = createSearchManager();

        if (searchManager != null) {
            searchManager.storeGeo(city.getName(), city.getCode());
        }

        performSearch(searchParametersAge);

        setupHeader();
    }

    @Override
    protected ISearchView getPresentedView() {
        return this;
    }
}
