/*
 * Drives a city picker opened from the profile. It supplies localized empty-state and search
 * texts, and turns either a tapped list item or an auto-detected location into a result Intent
 * that ends the host activity with RESULT_OK. The presenter must call setWeakView before any
 * location work and setOnCreateSubscription before handleLocation runs, since detection needs the
 * activity and subscriptions go into that CompositeDisposable. Auto-detection maps a LocationState
 * through findGeoRecord for a CITY, and on that path only a found record closes the screen.
 */
package drug.vokrug.geofilter.presentation

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.lannetia.services.location.domain.LocationState

import drug.vokrug.L10n
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.dagger.Components
import drug.vokrug.geofilter.domain.ExtendedGeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordInfoRequestParams
import drug.vokrug.geofilter.domain.GeoRecordType
import drug.vokrug.geofilter.domain.IGeoFilterUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.location.navigator.ILocationNavigator
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.utils.DialogBuilder

import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference

class ProfileGeoFilterStrategy : IPresenterStrategy {

    companion object {
        private const val SOURCE = "Profile"
    }

    /**
     * Weak references keep the strategy from holding the activity or fragment alive; they start
     * empty, so calls before setWeakView find no activity.
     */
    private var weakActivity = WeakReference<BaseFragmentActivity>(null)
    private var weakFragment = WeakReference<Fragment>(null)
    private val locationNavigator: ILocationNavigator = Components.getLocationNavigator()
    private val geoFilterUseCases: IGeoFilterUseCases = Components.getGeoFilterUseCases()

    /**
     * Reading this before setOnCreateSubscription throws UninitializedPropertyAccessException, so
     * handleLocation depends on that call coming first.
     */
    private lateinit var onCreatePresenterSubscription: CompositeDisposable

    override fun getEmptyStateText(): String =
        L10n.localize("geo_record_empty_city")
    override fun getEmptyStateButtonText(): String =
        L10n.localize("geo_record_add_city")
    override fun getQueryHintText(): String =
        L10n.localize("geo_record_city_search_hint")

    override fun turnOnGeo() {
        UnifyStatistics.clientTapAutoDetectCity()
        handleLocation(detectLocation())
    }

    override fun setOnCreateSubscription(onCreatePresenterSubscription: CompositeDisposable) {
        this.onCreatePresenterSubscription = onCreatePresenterSubscription
    }

    override fun itemClicked(item: ExtendedGeoRecordInfo) {
        UnifyStatistics.clientTapSelectCity()
        onCityDetected(GeoRecordInfo(item.name, item.refShortName))
    }

    /**
     * The three extras carry the name, the code and the auto-detect flag; if the activity is
     * already gone, no result is set and nothing finishes.
     */
    private fun onCityDetected(geoRecordInfo: GeoRecordInfo, isAutoDetect: Boolean = false) {
        val intent = Intent().apply {
            putExtra("drug.vokrug.geofilter.presentation.EXTRA_GEO_FILTER_NAME", geoRecordInfo.name)
            putExtra("drug.vokrug.geofilter.presentation.EXTRA_GEO_FILTER_REF_SHORT_NAME", geoRecordInfo.code)
            putExtra("drug.vokrug.geofilter.presentation.EXTRA_GEO_FILTER_IS_AUTO_DETECT", isAutoDetect)
        }

        weakActivity.get()?.apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun setWeakView(weakActivity: WeakReference<BaseFragmentActivity>, weakFragment: WeakReference<Fragment>) {
        this.weakActivity = weakActivity
        this.weakFragment = weakFragment
    }

    override fun clear() {
        weakActivity.clear()
        weakFragment.clear()
    }

    override fun getRequestParams(text: String): GeoRecordInfoRequestParams = GeoRecordInfoRequestParams(text)

    /**
     * Yields only the city name and leaves the screen open; it completes empty when there is no
     * activity, no location or no matching record.
     */
    override fun checkLocation(): Maybe<String> =
        detectLocation()
            .flatMap { locationState -> locationState.location?.let { geoFilterUseCases.findGeoRecord(it, GeoRecordType.CITY) } ?: Maybe.empty() }
            .map { it.name }

    override fun onCreate() {
        // Detection restarts here only when the navigator reports one in progress; otherwise it
        // waits for turnOnGeo.
        if(locationNavigator.isDetecting()) {
            handleLocation(detectLocation())
        }
    }


    /**
     * With no activity this returns Maybe.empty(), so no permission request or detection starts.
     */
    private fun detectLocation(): Maybe<LocationState> =
        weakActivity.get()?.let {
            locationNavigator.tryDetectLocationWithRequestPermissions(it, SOURCE)
        } ?: Maybe.empty()

    /**
     * doOnEvent sees a null value both on empty completion and on error, so the toast shows for no
     * location, no city or a failure; errors are then logged and swallowed by onErrorComplete, so
     * subscribe receives only a found record.
     */
    private fun handleLocation(source: Maybe<LocationState>) {
        source
            .flatMap { locationState -> locationState.location?.let { geoFilterUseCases.findGeoRecord(it, GeoRecordType.CITY) } ?: Maybe.empty() }
            .doOnEvent { geoRecordInfo, error ->
                if (geoRecordInfo == null || error != null) {
                    DialogBuilder.showToastLong("geo_detect_city_error")
                }
            }
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe {
                onCityDetected(it, true)
            }
            .storeToComposite(onCreatePresenterSubscription)
    }

    override fun getVisibleDetectGeoButton() = true

    override fun checkLocationOnCreate() = true

    override fun isNeedShowHeadersInList() = false
}
