/*
 * Drives the geo-search drawer. On create it resumes a location detection if one is already
 * running. Each start subscribes to the search list and turns it into view items: up to eight
 * users plus an open button, a single loader, or an empty state. Opening the drawer checks
 * location permission and availability; when both hold, it logs a refresh and asks for a new list,
 * which comes back through the list subscription. Turning geo on starts a detection that requests
 * permissions and sets a flag, so the next onStart checks again. Start-time subscriptions go to
 * onStartViewSubscription and detection results go to onCreateViewSubscription.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.drawer

import android.location.Location
import android.text.SpannableString

import com.lannetia.services.location.domain.LocationError
import com.lannetia.services.location.domain.LocationState

import drug.vokrug.IRichTextInteractor
import drug.vokrug.UIScheduler
import drug.vokrug.activity.material.main.geosearch.domain.SearchListCompletable
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchUserViewItem
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItem
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.common.presentation.SpannableMessageBuilder
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite

import io.reactivex.Maybe
import io.reactivex.Single

class GeoSearchDrawerPresenter : BaseCleanPresenter<IContract.IView>(), IContract.IPresenter {

    private val geoSearchUseCases = Components.getGeoSearchUseCases()
    private val userUseCases = Components.getUserUseCases()
    private val locationUseCases = Components.getILocationUseCases()
    private val navigator = Components.getGeoSearchNavigator()
    private var locationNavigator = Components.getLocationNavigator()
    /**
     * Built in onCreate only when the view has an activity; while it is null, names are shown as a
     * plain SpannableString with no smiles.
     */
    private var messageBuilder: SpannableMessageBuilder? = null

    /**
     * Set by turnOnGeo and cleared by the next onStart, which then runs checkPermissions again
     * once the screen restarts after the permission request.
     */
    private var geoPermissionRequested = false

    override fun onCreate() {
        super.onCreate()
        view?.getLifecycleActivity()?.apply {
            messageBuilder = SpannableMessageBuilder(this)
        }
        view?.getLifecycleActivity()?.apply {
            // The return leaves only this apply block, so a detection is resumed only if the
            // navigator reports one still in progress. Its result is handled just like one started
            // by turnOnGeo.
            if (!locationNavigator.isDetecting()) {
                return
            }
            handleDetectLocation(locationNavigator.tryDetectLocationWithRequestPermissions(this,
                    SOURCE))
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribes to the list again on every start, so the view is refilled with the latest
        // emission.
        handleSearchList()
        if (geoPermissionRequested) {
            geoPermissionRequested = false
            checkPermissions()
        }
    }

    override fun drawerOpened() {
        // When permission and location are both available, this ends in requestSearch; otherwise
        // the no-permission state is shown.
        checkPermissions()
    }

    override fun drawerClosed() {
    }

    override fun onListItemClicked(item: GeoSearchViewItemBase) {
        when (item.type) {
            // The cast relies on USER items always being GeoSearchUserViewItem, as
            // handleSearchList builds them.
            GeoSearchViewItemBase.Type.USER -> (item as GeoSearchUserViewItem)
                    .let { userItem ->
                        view?.getLifecycleActivity()
                                ?.let {
                                    ProfileActivity.startProfile(it, userItem.user.userId, 0, true, SOURCE)
                                }
                    }
            GeoSearchViewItemBase.Type.OPEN_BUTTON -> showSearchView(IContract.ClickSource.BUTTON)
            else -> Unit
        }
    }

    override fun showSearchView(source: IContract.ClickSource) {
        view?.getLifecycleActivity()?.apply {
            when (source) {
                // Only TITLE and BUTTON map to a statistics label; any other source logs nothing
                // but still opens the search.
                IContract.ClickSource.TITLE -> STAT_TITLE_SOURCE
                IContract.ClickSource.BUTTON -> STAT_BUTTON_SOURCE
                else -> null
            }
                    ?.let { UnifyStatistics.clientScreenGeoSearchList(it) }
            navigator?.showSearch(this)
        }
    }

    override fun showSearchParamsView() {
        view?.getLifecycleActivity()?.apply {
            UnifyStatistics.clientScreenGeoSearchList(STAT_PARAMS_BUTTON_SOURCE)
            navigator?.showSearchParams(this)
        }
    }

    override fun turnOnGeo() {
        view?.getLifecycleActivity()?.apply {
            geoPermissionRequested = true
            UnifyStatistics.clientTapEnableLocation(SOURCE)
            handleDetectLocation(locationNavigator.tryDetectLocationWithRequestPermissions(this, SOURCE))
            // Runs at once as well. If permission is not granted yet, the no-permission state
            // shows now, and the flag makes onStart check again.
            checkPermissions()
        }
    }

    private fun checkPermissions() {
        locationUseCases.getPermissionsGranted()
                .flatMap { granted ->
                    if (!granted) {
                        // If permission is missing, the result is false without asking about
                        // availability; if it is granted, the result is whether location is
                        // available. An error in either step also shows the no-permission state.
                        Single.just(granted)
                    } else {
                        locationUseCases
                                .getLocationAvailable()
                                .map { it.available }
                    }
                }
                .observeOn(UIScheduler.uiThread())
                .subscribe({ result ->
                    if (result) {
                        requestSearch()
                    } else {
                        view?.setNoPermissionStateView()
                    }
                }, { view?.setNoPermissionStateView() })
                .storeToComposite(onStartViewSubscription)
    }

    private fun handleSearchList() {
        geoSearchUseCases?.getSearchList()
                ?.map { it.first as SearchListCompletable }
                ?.observeOn(UIScheduler.uiThread())
                ?.subscribe { searchList ->
                    if (userUseCases == null) {
                        // With no user use cases, the emission is dropped and the view is left
                        // unchanged.
                        return@subscribe
                    }

                    // With nothing loaded and nothing more to come, the empty state shows. With
                    // nothing yet but more pending, a lone LOADER item shows. Otherwise at most
                    // MAX_ELEMENTS_COUNT users plus an OPEN_BUTTON item show; for example, 12
                    // users give 8 user items and the button, 9 items in all.
                    if (searchList.list.isEmpty() && !searchList.hasMore) {
                        view?.setEmptyStateView()
                    } else if (searchList.list.isEmpty() && searchList.hasMore) {
                        view?.setListReadyStateView()
                        view?.submitList(listOf(GeoSearchViewItem(GeoSearchViewItemBase.Type.LOADER)))
                    } else {
                        view?.setListReadyStateView()
                        searchList.list.take(MAX_ELEMENTS_COUNT)
                                .map { userWithDistance ->
                                    val name = userUseCases.getNickOrName(userWithDistance.userId)
                                    GeoSearchUserViewItem(GeoSearchViewItemBase.Type.USER,
                                            userUseCases.getSharedUser(userWithDistance.userId),
                                            userWithDistance.distance.toString(),
                                            messageBuilder?.build(name, IRichTextInteractor.BuildType.SMILES)
                                                    ?: SpannableString(name)
                                    )
                                }
                                .let {
                                    view?.submitList(it + GeoSearchViewItem(GeoSearchViewItemBase.Type.OPEN_BUTTON))
                                }
                    }
                }
                ?.storeToComposite(onStartViewSubscription)
    }

    private fun requestSearch() {
        UnifyStatistics.clientRefreshGeoSearchList(STAT_REFRESH_REASON, SOURCE)
        geoSearchUseCases?.requestList()
    }

    private fun handleDetectLocation(source: Maybe<LocationState>) {
        // Errors go to handleThrowable and are then swallowed, so a failed detection logs no
        // clientLocationEnabled statistic.
        source.observeOn(UIScheduler.uiThread())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { state ->
                    val success = state.error == LocationError.NO_ERROR && state.location != null
                    if (success) {
                        sendLocation(state.location!!)
                        requestSearch()
                    }
                    UnifyStatistics.clientLocationEnabled(if (success) true else false, SOURCE)
                }
                .storeToComposite(onCreateViewSubscription)
    }

    private fun sendLocation(location: Location) {
        // The send result is ignored; the subscription is only kept in the start-scoped composite.
        locationUseCases.sendLocationOnServer(location, false)
                .subscribe {}
                .storeToComposite(onStartViewSubscription)
    }

    companion object {
        private const val SOURCE = "GeoSearchMainMenu"

        /**
         * Limits how many users the drawer lists before the open button.
         */
        private const val MAX_ELEMENTS_COUNT = 8

        private const val STAT_REFRESH_REASON = "on_show"
        private const val STAT_BUTTON_SOURCE = "main_menu.button"
        private const val STAT_TITLE_SOURCE = "main_menu.title"
        private const val STAT_PARAMS_BUTTON_SOURCE = "main_menu.params_button"
    }
}
