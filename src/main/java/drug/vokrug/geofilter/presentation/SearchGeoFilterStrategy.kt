/*
 * Supplies the search-mode behaviour for a geo-filter presenter. Text queries look up countries,
 * and the list headers and detect-geo button are shown. Picking a record returns its name and
 * short name to the calling activity as its result. Two navigators from the same component factory
 * drive separate flows: one detects the location and requests records for it, while the "turn on
 * geo" flow selects the first city found there. setWeakView and setOnCreateSubscription must be
 * called before any flow starts, and onCreate resumes whichever navigator is still detecting.
 */
package drug.vokrug.geofilter.presentation

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.lannetia.services.location.domain.LocationState

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.dagger.Components
import drug.vokrug.geofilter.domain.ExtendedGeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordInfoRequestParams
import drug.vokrug.geofilter.domain.GeoRecordType
import drug.vokrug.handleThrowable
import drug.vokrug.location.navigator.ILocationNavigator
import drug.vokrug.storeToComposite

import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference

class SearchGeoFilterStrategy : IPresenterStrategy {

    private val geoFilterUseCases = Components.getGeoFilterUseCases()
    private val locationNavigator = Components.getLocationNavigator()
    // separate navigator instance for the "turn on geo" flow
    private val turnOnLocationNavigator = Components.getLocationNavigator()
    private var weakActivity: WeakReference<BaseFragmentActivity> = WeakReference(null)
    private var weakFragment: WeakReference<Fragment> = WeakReference(null)
    /**
     * Being lateinit, this must be set before turnOnGeo or onCreate subscribes, or storing the
     * disposable throws.
     */
    private lateinit var onCreatePresenterSubscription: CompositeDisposable

    override fun setOnCreateSubscription(onCreatePresenterSubscription: CompositeDisposable) {
        this.onCreatePresenterSubscription = onCreatePresenterSubscription
    }

    override fun isNeedShowHeadersInList() = true
    override fun getVisibleDetectGeoButton() = true

    override fun getEmptyStateText(): String =
        L10n.localize("geo_record_empty_no_results")
    override fun getEmptyStateButtonText(): String =
        L10n.localize("geo_record_torn_on_geo")
    override fun getQueryHintText(): String =
        L10n.localize("geo_record_city_search_hint")

    /**
     * The text becomes the query and the type here is always COUNTRY, whereas location lookups
     * below use CITY.
     */
    override fun getRequestParams(text: String): GeoRecordInfoRequestParams {
        return GeoRecordInfoRequestParams(text, GeoRecordType.COUNTRY, false)
    }

    override fun turnOnGeo() {
        detectLocation(turnOnLocationNavigator)
                .also { handleTornOnDetectLocation(it) }
    }

    /**
     * Completes empty when there is no live activity, no detected location or no matching city
     * record; otherwise emits that city's name.
     */
    override fun checkLocation(): Maybe<String> =
            detectLocation(locationNavigator)
                .flatMap { it.location?.let { geoFilterUseCases.findGeoRecord(it, GeoRecordType.CITY) } ?: Maybe.empty() }
                .map { it.name }

    override fun checkLocationOnCreate() = true

    /**
     * If the activity is already cleared or collected, the result is dropped and the screen stays
     * open.
     */
    override fun itemClicked(item: ExtendedGeoRecordInfo) {
        val intent = Intent()
        intent.putExtra("drug.vokrug.geofilter.presentation.EXTRA_GEO_FILTER_NAME", item.name)
        intent.putExtra("drug.vokrug.geofilter.presentation.EXTRA_GEO_FILTER_REF_SHORT_NAME", item.refShortName)
        weakActivity.get()?.let {
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    override fun setWeakView(weakActivity: WeakReference<BaseFragmentActivity>, weakFragment: WeakReference<Fragment>) {
        this.weakActivity = weakActivity
        this.weakFragment = weakFragment
    }

    /**
     * The main navigator is checked first, so if both report detecting, only the plain detection
     * flow resumes.
     */
    override fun onCreate() {
        if (locationNavigator.isDetecting()) {
            handleDetectLocation(detectLocation(locationNavigator))
        } else if (turnOnLocationNavigator.isDetecting()) {
            detectLocation(turnOnLocationNavigator)
                    .also { handleTornOnDetectLocation(it) }
        }
    }

    /**
     * Only the view references are dropped; the subscriptions remain in the composite held by the
     * caller.
     */
    override fun clear() {
        weakActivity.clear()
        weakFragment.clear()
    }

    /**
     * Permission requests need a live activity, so without one the flow completes empty instead of
     * failing.
     */
    private fun detectLocation(navigator: ILocationNavigator): Maybe<LocationState> {
        return weakActivity.get()?.let { navigator.tryDetectLocationWithRequestPermissions(it, SOURCE) }
                ?: Maybe.empty()
    }

    /**
     * Pairs the location state with its CITY records. A missing location pairs with an empty list,
     * and an empty lookup is turned into an empty list so the pair is still emitted.
     */
    private fun handleTornOnDetectLocation(source: Maybe<LocationState>) {
        source.flatMap {
            it.location?.let { location ->
                geoFilterUseCases.getGeoRecords(location)
                        .switchIfEmpty(Maybe.just(emptyList<ExtendedGeoRecordInfo>()))
                        .map { infoList ->
                            it to infoList.filter { it.type == GeoRecordType.CITY }
                        }
            } ?: Maybe.just(it to emptyList())
        }
                .observeOn(UIScheduler.uiThread())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { (locationState, infoList) ->
                    if (locationState.location == null) {
                        // Without a location this falls back to an empty-text country query.
                        geoFilterUseCases.request(getRequestParams(""))
                    } else {
                        // The first city is selected as if clicked, which closes the screen; an
                        // empty list does nothing.
                        infoList.firstOrNull()?.let { itemClicked(it) }
                    }
                }
                .also { it.storeToComposite(onCreatePresenterSubscription) }

    }

    /**
     * Errors go to handleThrowable and are then turned into completion, so the subscriber only
     * ever sees emitted states.
     */
    private fun handleDetectLocation(source: Maybe<LocationState>) {
        source
                .observeOn(UIScheduler.uiThread())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe {
                    // Requests records for the detected location, or the empty-text country query
                    // when none was found.
                    it.location?.let {
                        geoFilterUseCases.request(it)
                    } ?: geoFilterUseCases.request(getRequestParams(""))
                }
                .also { it.storeToComposite(onCreatePresenterSubscription) }
    }

    companion object {
        private const val SOURCE = "SearchResults"
    }
}
