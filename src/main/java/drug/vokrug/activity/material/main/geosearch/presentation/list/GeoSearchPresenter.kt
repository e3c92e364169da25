/*
 * Drives a nearby-users list screen by checking location permission and availability, asking the
 * geo-search use cases for result pages, and switching the view between list, empty and
 * permission-needed states. Results reach the view only through the item mapper's stream, which is
 * subscribed in onStart. Requests for data come separately, from permission checks, location
 * detection, pull-to-refresh and new parameters. Each subscription is stored in one of the base
 * presenter's composites, onStartViewSubscription or onCreateViewSubscription. The action bar
 * title and subtitle are built from the current search parameters after they are converted to
 * SearchParameters.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import android.location.Location
import android.os.Bundle

import com.lannetia.services.location.domain.LocationError
import com.lannetia.services.location.domain.LocationState

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchConfig
import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchParams
import drug.vokrug.activity.material.main.search.SearchTitleHelper
import drug.vokrug.activity.material.main.search.cmd.SearchParameters
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IUserUseCases

import io.reactivex.Maybe
import io.reactivex.Single

class GeoSearchPresenter(arguments: Bundle?) : BaseCleanPresenter<IContract.IView>(), IContract.IPresenter {

    private val geoSearchUseCases = Components.getGeoSearchUseCases()
    private val locationUseCases = Components.getILocationUseCases()
    private val locationNavigator = Components.getLocationNavigator()
    private val userUseCases = Components.getUserUseCases()
    /**
     * A one-shot flag read from the arguments. When it is true, onStart opens the search
     * parameters view once and clears the flag, so later starts don't open it again. A missing
     * Bundle or key gives false.
     */
    private var startFromSearchParams = arguments?.getBoolean("drug.vokrug.activity.material.main.geosearch.list.BUNDLE_SHOW_SEARCH_PARAMS", false) ?: false
    private val configRepository = Components.getConfigUseCases()
    private val titleHelper = SearchTitleHelper()
    private val itemMapper: GeoSearchViewItemMapper

    init {
        // If the GEO_SEARCH entry can't be read as JSON, a default GeoSearchConfig is used. Ads
        // use cases go to the mapper only when adsEnabled is set; otherwise the mapper gets null.
        val geoSearchConfig = configRepository.getJson<GeoSearchConfig>(Config.GEO_SEARCH, GeoSearchConfig::class.java)
                ?: GeoSearchConfig()

        itemMapper = GeoSearchViewItemMapper(
                geoSearchUseCases,
                if (geoSearchConfig.adsEnabled) Components.getAdsUseCases() else null,
                userUseCases as IUserUseCases,
                geoSearchConfig)
    }

    override fun onCreate() {
        super.onCreate()
        // With no view or no activity, location detection is skipped entirely.
        val lifecycleActivity = view?.lifecycleActivity ?: return

        // Detection runs again, with permission requests, only when the navigator reports that
        // detecting is in progress. Its result is handled the same way as in tornOnGeo.
        if (locationNavigator.isDetecting()) {
            handleDetectLocation(locationNavigator.tryDetectLocationWithRequestPermissions(lifecycleActivity, SOURCE))
        }
    }

    override fun onStart() {
        super.onStart()
        // The list stream is subscribed anew on every start and kept in onStartViewSubscription,
        // as is the permission check below.
        handleListUpdates()
        checkPermissions()
        if (startFromSearchParams) {
            startFromSearchParams = false
            showSearchParams()
        }
    }

    private fun checkPermissions() {
        // If permission is granted and location is available, this records an on_show refresh and
        // requests a page with requestMore. Otherwise, or on any error, it shows the
        // permission-needed view.
        getPermissionInfo()
                .observeOn(UIScheduler.uiThread())
                .subscribe({ granted ->
                    if (granted) {
                        UnifyStatistics.clientRefreshGeoSearchList(STAT_REFRESH_ON_SHOW, SOURCE)
                        requestMore()
                    } else {
                        showPermissionsState()
                    }
                }, {
                    showPermissionsState()
                })
                .storeToComposite(onStartViewSubscription)
    }

    /**
     * Emits true only when permissions are granted and location is reported available. Location
     * availability is queried only after permission is granted.
     */
    private fun getPermissionInfo(): Single<Boolean> = locationUseCases.getPermissionsGranted()
            .flatMap { granted ->
                if (!granted) Single.just(false) else locationUseCases.getLocationAvailable().map { it.available }
            }

    override fun requestSearch(params: GeoSearchParams) {
        // Uses the same gate as checkPermissions. When it passes, the list is requested with the
        // given params and true, and the action bar is built from these params instead of the
        // stored ones.
        getPermissionInfo()
                .observeOn(UIScheduler.uiThread())
                .subscribe({ granted ->
                    if (granted) {
                        UnifyStatistics.clientRefreshGeoSearchList(STAT_REFRESH_ON_NEW_PARAMS, SOURCE)
                        geoSearchUseCases?.requestList(params, true)
                        setupAb(params)
                    } else {
                        showPermissionsState()
                    }
                }, {
                    showPermissionsState()
                })
                .storeToComposite(onCreateViewSubscription)
    }

    override fun requestMore() {
        // Passes false to requestList, unlike refreshSearch, which passes true.
        geoSearchUseCases?.requestList(false)
    }

    override fun refreshSearch() {
        UnifyStatistics.clientRefreshGeoSearchList(STAT_PULL_TO_REFRESH, SOURCE)
        geoSearchUseCases?.requestList(true)
    }

    private fun handleListUpdates() {
        // Each emission is a pair. A non-empty first component shows the list and an empty one
        // shows the empty state; the whole pair is handed to submitList in both cases.
        itemMapper.getList()
                .subscribe({
                    if (it.first.isNotEmpty()) {
                        showList()
                    } else {
                        showEmptyState()
                    }
                    view?.submitList(it)
                }, {
                    handleThrowable(it)
                })
                .storeToComposite(onStartViewSubscription)
    }

    override fun showSearchParams() {
        // Does nothing when either the use cases or the current params are null.
        geoSearchUseCases?.getCurrentSearchParams()?.let {
            view?.showSearchParamsView(it)
        }
    }

    override fun searchListIsShown() {
        geoSearchUseCases?.getCurrentSearchParams()?.let(::setupAb)
    }

    private fun setupAb(params: GeoSearchParams) {
        val title = titleHelper.help(params.toSearchParams())
        view?.setAbTitle(title.title)
        view?.setAbSubtitle(title.subtitle)
    }

    override fun paramsListIsShown() {
        // The parameters screen gets a fixed localized title and no subtitle.
        view?.setAbTitle(L10n.localize("material_search_empty_view_hint_btn"))
        view?.setAbSubtitle(null)
    }

    override fun clickOnItem(userId: Long, fromAvatar: Boolean) {
        val activity = view?.lifecycleActivity ?: return
        // A tap on the avatar opens the profile, while a tap elsewhere opens a chat; both pass
        // SOURCE.
        if (fromAvatar) {
            ProfileActivity.startProfile(activity, userId, 0L, true, SOURCE)
        } else {
            ProfileActivity.startChat(activity, userId, true, SOURCE)
        }
    }

    override fun tornOnGeo() {
        val activity = view?.lifecycleActivity ?: return
        UnifyStatistics.clientTapEnableLocation(SOURCE)
        handleDetectLocation(locationNavigator.tryDetectLocationWithRequestPermissions(activity, SOURCE))
    }

    private fun handleDetectLocation(detectLocation: Maybe<LocationState>) {
        // Errors are reported through handleThrowable and then turned into completion, so
        // subscribe needs no error handler. An empty Maybe does nothing.
        detectLocation
                .doOnError {
                    handleThrowable(it)
                }
                .onErrorComplete()
                .subscribe { locationState ->
                    val locationAvailable = locationState.error == LocationError.NO_ERROR && locationState.location != null

                    // Location counts as available only with NO_ERROR and a non-null location,
                    // which is what makes the !! below hold. For example, a state carrying both an
                    // error and a location sends nothing and logs false.
                    if (locationAvailable) {
                        sendLocation(locationState.location!!)
                        UnifyStatistics.clientRefreshGeoSearchList(STAT_REFRESH_ON_SHOW, SOURCE)
                        requestMore()
                    }
                    UnifyStatistics.clientLocationEnabled(locationAvailable, SOURCE)
                }
                .storeToComposite(onCreateViewSubscription)
    }

    private fun sendLocation(location: Location){
        locationUseCases.sendLocationOnServer(location, false)
                .subscribe()
                .storeToComposite(onStartViewSubscription)
    }

    /**
     * Each of these three helpers turns the other two panels off and its own on, leaving exactly
     * one of the list, empty and permission views visible.
     */
    private fun showPermissionsState() {
        view?.showEmptyStateView(false)
        view?.showList(false)
        view?.showNeedPermissionView(true)
    }

    private fun showList() {
        view?.showEmptyStateView(false)
        view?.showNeedPermissionView(false)
        view?.showList(true)
    }

    private fun showEmptyState() {
        view?.showList(false)
        view?.showNeedPermissionView(false)
        view?.showEmptyStateView(true)
    }

    /**
     * Only sex, the age range and marital status are carried over; every other field is null or
     * false. The ages and marital status are widened to Long, so an ageSince of 18 becomes 18L.
     */
    private fun GeoSearchParams.toSearchParams() =
            SearchParameters(
                    null, null, null, null,
                    sex,
                    null, null, null,
                    false,
                    ageSince.toLong(),
                    ageTo.toLong(),
                    maritalStatus.toLong(),
                    null, null, null, null, null, null, null, null, null
            )

    /**
     * SOURCE tags statistics and navigation, and the STAT values name what triggered a list
     * refresh.
     */
    companion object {
        private const val SOURCE = "GeoSearchList"
        private const val STAT_PULL_TO_REFRESH = "pull_to_refresh"
        private const val STAT_REFRESH_ON_SHOW = "on_show"
        private const val STAT_REFRESH_ON_NEW_PARAMS = "new_params"
    }
}
