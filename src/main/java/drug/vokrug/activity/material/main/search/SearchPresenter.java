/*
 * Drives the search screen: it wraps the data provider with ad insertion, keeps the current search
 * parameters and the view's subtitle in sync, and preloads avatars for each emitted list. On start
 * it shows a city confirmation popup at most once per presenter, gated by a config version stored
 * in preferences. Choosing a city either starts a new search directly or opens the geo filter, and
 * may later save the city to the profile. subscribeOnNextUser lets a caller step to the next user
 * in the loaded results and asks for more data when few remain.
 */
package drug.vokrug.activity.material.main.search;

import android.text.TextUtils;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.search.cmd.SearchParameters;
import drug.vokrug.activity.material.main.search.strategy.IMaterialSearchStrategy;
import drug.vokrug.activity.material.main.search.todo.ExtendedUserData;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.geofilter.domain.GeoRecordInfo;
import drug.vokrug.imageloader.IImageLoader;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.regions.data.RegionInfo;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.uikit.bottomsheet.confirmgeoposition.ConfirmGeoPositionBottomSheet;
import drug.vokrug.uikit.bottomsheet.confirmgeoposition.IConfirmGeoPositionBottomSheetView;
import drug.vokrug.uikit.widget.shape.ShapeProvider;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;
import java.util.concurrent.TimeUnit;

import mvp.list.ListDataProvider;
import mvp.list.ListPresenter;
import mvp.utils.Preconditions;

public class SearchPresenter extends ListPresenter<ISearchView, ListWithAdsItem<ExtendedUserData>> {

    /**
     * The chain in subscribeOnNextUser takes this many users after the given one but emits only
     * the first.
     */
    public static final int PRELOAD_BIG_AVA_COUNT = 3;
    /**
     * When fewer users than this remain after the given one, another page is requested.
     */
    public static final int LIMIT = 25;
    private IMaterialSearchStrategy searchStrategy;

    /**
     * Both start out disposed, so dispose and isDisposed calls work before the first subscription.
     */
    private Disposable avaPreloadSubscription = Disposables.disposed();
    private Disposable avaPreloadDisposable = Disposables.disposed();

    private final SearchDataProvider searchDataProvider;
    private final SearchTitleHelper titleHelper;
    private SearchParameters currentSearchParameters;
    private GeoSearchPopupConfig geoSearchPopupConfig;
    private boolean confirmCityBsShown;
    /**
     * Set only when the user picked the CHOOSE confirmation path; saveToProfile checks it.
     */
    private boolean needUpdateCityInProfile = false;

    private RegionsComponent regionsComponent = Components.getRegionsComponent();
    private IPrefsUseCases preferences;
    private ILocationUseCases locationUseCases = Components.getILocationUseCases();

    private CompositeDisposable onStartDisposable = new CompositeDisposable();

    public SearchPresenter(SearchDataProvider searchDataProvider, SearchParameters defaultSearchParams, SearchTitleHelper titleHelper,
                           int firstAdd, int delta, boolean confirmCityBsShown) {
        // The provider is wrapped for ad insertion, so the base dataProvider is the wrapper and is
        // cast back to it below.
        super(new AdDataProviderWrapper<>(searchDataProvider, ListDataProvider.initialState(), "search"));
        this.searchDataProvider = searchDataProvider;
        searchDataProvider.setSearchParams(defaultSearchParams);

        AdDataProviderWrapper adProvider = (AdDataProviderWrapper) this.dataProvider;
        adProvider.setAdPeriod(firstAdd, delta);

        this.titleHelper = titleHelper;
        this.currentSearchParameters = Preconditions.checkNotNull(defaultSearchParams, "defaultSearchParameters == null");
        this.geoSearchPopupConfig = Config.GEO_SEARCH_POPUP.objectFromJson(GeoSearchPopupConfig.class);
        this.preferences = Components.getPrefUseCases();
        this.confirmCityBsShown = confirmCityBsShown;
    }

    public void setSearchStrategy(IMaterialSearchStrategy searchStrategy) {
        this.searchStrategy = searchStrategy;
        AdDataProviderWrapper adProvider = (AdDataProviderWrapper) this.dataProvider;
        // Ad size follows the column count, so an ad fills the same width as one row of data.
        adProvider.setAdSizeToDataSize(searchStrategy.columnsCount());
    }

    @Override
    public void onStart() {
        // The preload subscriber is registered before the base start runs.
        subscribeOnSearchList();
        super.onStart();
        updateSubtitle();
        checkGeoSearchPopup();
    }

    private void checkGeoSearchPopup() {
        if (confirmCityBsShown) {
            return;
        }
        // Set before any check, so the popup logic runs at most once even when it returns early.
        confirmCityBsShown = true;

        if (preferences == null || geoSearchPopupConfig == null) return;
        Integer lastShownVersion = preferences.get(R.string.geo_search_popup_version, 0);

        // Shown only when enabled and the stored version is below the config version. For example,
        // stored 2 and config 3 shows the popup; after keepCurrentUserCity stores 3 it does not
        // show again until the config version goes up.
        if ((!geoSearchPopupConfig.getEnabled() ||
                lastShownVersion >= geoSearchPopupConfig.getVersion())
                ) {

            return;
        }

        CurrentUserInfo currentUser = Components.getCurrentUser();
        if (currentUser == null) return;

        if (view == null) return;

        // A known city passes its region code with true; an unknown one passes an empty code with
        // false.
        RegionInfo city = regionsComponent.findRegionByName(currentUser.getCity());
        if (city != null)  {
            view.showConfirmCityDialog(new GeoRecordInfo(currentUser.getCity(), city.getCode(), true), true);
        } else {
            view.showConfirmCityDialog(new GeoRecordInfo(currentUser.getCity(), "", true), false);
        }

    }

    /**
     * Replaces any earlier preload subscription so that only one listens to the provider.
     */
    private void subscribeOnSearchList(){
        if (avaPreloadSubscription != null && !avaPreloadSubscription.isDisposed()) {
            avaPreloadSubscription.dispose();
        }

        avaPreloadSubscription = dataProvider.subscribe(false, new DisposableSubscriber<List<ListWithAdsItem<ExtendedUserData>>>() {
            @Override
            public void onComplete() {
                if (!avaPreloadSubscription.isDisposed())
                    avaPreloadSubscription.dispose();
            }

            @Override
            public void onError(Throwable t) {
                if (!avaPreloadSubscription.isDisposed())
                    avaPreloadSubscription.dispose();
            }

            @Override
            public void onNext(List<ListWithAdsItem<ExtendedUserData>> objList) {
                if (searchStrategy != null) {
                    String type = searchStrategy.getAvatarType();
                    avaPreloadDisposable.dispose();
                    // Each new list cancels the previous preload run. Ads are skipped, and zipping
                    // with a 100 ms interval spaces the preloads, so 10 users take about one
                    // second. Errors are ignored.
                    avaPreloadDisposable = Flowable.fromIterable(objList)
                            .filter(extendedUserDataListWithAdsItem -> !extendedUserDataListWithAdsItem.isAd())
                            .zipWith(Flowable.interval(100, TimeUnit.MILLISECONDS),
                                    (extendedUserDataListWithAdsItem, aLong) -> extendedUserDataListWithAdsItem)
                            .doOnNext(extendedUserDataListWithAdsItem -> {
                                IImageLoader.Companion.getInstance().preLoadImage(type, extendedUserDataListWithAdsItem.data.photoId, ShapeProvider.ORIGINAL);
                            })
                            .subscribe(aLong -> {
                            }, throwable -> {
                            });
                }
            }

            @Override
            public String toString() {
                return super.toString() + " in SearchPresenter";
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears everything started for this run, including any avatar preload still in progress.
        onStartDisposable.clear();
        if (!avaPreloadSubscription.isDisposed())
            avaPreloadSubscription.dispose();
        avaPreloadDisposable.dispose();
    }

    public void setSearchParameters(SearchParameters searchParameters) {
        currentSearchParameters = Preconditions.checkNotNull(searchParameters, "searchParameters == null");
        // The provider gets the new parameters before reset, because the next query reads them.
        searchDataProvider.setSearchParams(searchParameters);
        reset();
        updateViewState();
        subscribe();

        subscribeOnSearchList();

        updateSubtitle();
    }

    public SearchParameters getCurrentSearchParameters() {
        return currentSearchParameters;
    }

    public void keepCurrentUserCity(ConfirmGeoPositionBottomSheet.Result result) {
        if (preferences != null && geoSearchPopupConfig != null) {
            // The version is stored even if the view is gone, so the popup is not shown again.
            preferences.put(R.string.geo_search_popup_version, geoSearchPopupConfig.getVersion());

        }
        if (view == null) return;
        if (result.getKeepCurrentCity()) {
            // With an empty code no search is started.
            if (!TextUtils.isEmpty(result.getGeoRecordInfo().getCode())) {
                view.performSearchWithNewGeo(result.getGeoRecordInfo());
            }
        } else {
            needUpdateCityInProfile = result.getConfirmType() == IConfirmGeoPositionBottomSheetView.Type.CHOOSE;
            view.showGeoFilter();
        }

    }

    /**
     * Copies every current filter except two arguments that are passed as null, and takes the geo
     * name and code from the chosen record.
     */
    public SearchParameters getNewSearchParameters(GeoRecordInfo geoRecordInfo) {
        return new SearchParameters(
                currentSearchParameters.getPhone(),
                currentSearchParameters.getNick(),
                currentSearchParameters.getName(),
                currentSearchParameters.getSurName(),
                currentSearchParameters.getSex(),
                null,
                currentSearchParameters.getInterests(),
                null,
                currentSearchParameters.getOnline(),
                currentSearchParameters.getAgeSince(),
                currentSearchParameters.getAgeTo(),
                currentSearchParameters.getMaritalStatus(),
                geoRecordInfo.getName(),
                geoRecordInfo.getCode(),
                currentSearchParameters.getAlcohol(),
                currentSearchParameters.getSmoking(),
                currentSearchParameters.getReligion(),
                currentSearchParameters.getEducation(),
                currentSearchParameters.getHeightMin(),
                currentSearchParameters.getHeightMax(),
                currentSearchParameters.getChildren()
        );
    }

    private void updateSubtitle() {
        SearchTitleHelper.Title title = titleHelper.help(currentSearchParameters);
        if(view != null) {
            view.setSubtitle(title.getTitle(), title.getSubtitle());
        }
    }

    public Maybe<Long> subscribeOnNextUser(long userId) {

        // Ads are dropped, every user up to and including userId is skipped, and the id of the
        // next user is emitted. For ids [5, 7, 9] and userId 7, one user remains; that is below
        // LIMIT, so another page is queried and 9 is emitted. If userId is last or missing,
        // nothing is emitted and more data is still queried.
        return Flowable.fromIterable(getData())
                .filter(extendedUser -> !extendedUser.isAd())
                .map(extendedUser -> extendedUser.data)
                .skipWhile(extendedUserData -> extendedUserData.userId != userId)
                .skip(1)
                .toList()
                .doAfterSuccess(extendedUserData -> {
                    if (extendedUserData.size() < LIMIT)
                        dataProvider.query();
                })
                .flatMapPublisher(Flowable::fromIterable)
                .take(PRELOAD_BIG_AVA_COUNT)
                .toList()
                .flatMapPublisher(Flowable::fromIterable)
                .take(1)
                .map(o -> o.userId)
                .firstElement();
    }

    public boolean isConfirmCityBsShown() {
        return confirmCityBsShown;
    }

    public void saveToProfile(GeoRecordInfo city) {
        // Saves only after the CHOOSE path, with a non-empty region code and an available location
        // use case.
        if (!needUpdateCityInProfile || TextUtils.isEmpty(city.getCode()) || locationUseCases == null) return;
        locationUseCases.sendLocationOnServer(city);
    }
}
