/*
 * Chooses the city for the search screen, either by opening the geo filter picker or by detecting
 * the device location and matching it to a city record. Each GeoRecordInfo reaches the view on the
 * UI thread. waitGeoFilter marks a picker result that is still pending, so a recreated presenter
 * can collect it in onCreate. Subscriptions are stored in onCreateViewSubscription.
 */
package drug.vokrug.activity.material.main.search.params

import androidx.fragment.app.FragmentActivity

import com.lannetia.services.location.domain.LocationState

import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.dagger.Components
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordType
import drug.vokrug.geofilter.domain.IGeoFilterUseCases
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator
import drug.vokrug.location.navigator.ILocationNavigator
import drug.vokrug.storeToComposite

import io.reactivex.Maybe

class SearchParamsPresenter : BaseCleanPresenter<ISearchParamsView>() {

    private val locationNavigator: ILocationNavigator = Components.getLocationNavigator()
    private val geoFilterNavigator: IGeoFilterNavigator = Components.getGeoFilterNavigator()
    private val geoFilterUseCases: IGeoFilterUseCases = Components.getGeoFilterUseCases()
    /**
     * Set by chooseCity and cleared only when a record arrives; if the Maybe completes empty or
     * fails, the flag stays true.
     */
    private var waitGeoFilter = false

    override fun onCreate() {
        super.onCreate()
        // Restarts a location detection that was still running when the presenter was created
        // again.
        if (locationNavigator.isDetecting()) {
            detectLocation()
        }
        if (waitGeoFilter) {
            view?.lifecycleActivity?.let {
                // Collects the picker result that a previous instance was waiting for.
                val maybe = geoFilterNavigator.tryGetResult(it)
                handleGeoRecordInfo(maybe)
            }
        }
    }

    fun detectLocation() {
        view?.lifecycleActivity?.let {
            val locationMaybe = locationNavigator.tryDetectLocationWithRequestPermissions(
                it,
                SOURCE
            )
            handleDetectLocation(locationMaybe)
        }
    }

    fun openGeoFilter() {
        view?.lifecycleActivity?.let {
            val maybe = chooseCity(it)
            handleGeoRecordInfo(maybe)
        }
    }

    private fun handleDetectLocation(locationMaybe: Maybe<LocationState>) {
        // With no location in the state, this falls back to the city picker if an activity is
        // still attached, or completes empty if not; with a location, it looks up the CITY record
        // for that location.
        val maybe = locationMaybe.flatMap { locationState ->
            val location = locationState.location
            if (location == null) {
                view?.lifecycleActivity?.let { chooseCity(it) } ?: Maybe.empty()
            } else {
                geoFilterUseCases.findGeoRecord(location, GeoRecordType.CITY)
            }
        }
        handleGeoRecordInfo(maybe)
    }

    private fun chooseCity(activity: FragmentActivity): Maybe<GeoRecordInfo> {
        waitGeoFilter = true
        return geoFilterNavigator.chooseCityInSearch(activity)
    }

    /**
     * The empty error handler swallows failures, so a failed lookup leaves the view unchanged and
     * waitGeoFilter as it was.
     */
    private fun handleGeoRecordInfo(infoMaybe: Maybe<GeoRecordInfo>) {
        infoMaybe
            .observeOn(UIScheduler.uiThread())
            .subscribe({ info ->
                waitGeoFilter = false
                view?.setGeoRecordInfo(info)
            }, { }).storeToComposite(onCreateViewSubscription)
    }

    companion object {
        /**
         * Source tag sent with every location request from this presenter.
         */
        private const val SOURCE = "SearchParams"
    }
}
