/*
 * Per-screen behaviour the geo filter presenter delegates to: view texts and flags, location
 * lookup, item clicks and building request params from typed text. The presenter passes it the
 * on-create subscription container when created and the weak activity and fragment references
 * before calling onCreate. It calls clear on destroy.
 */
package drug.vokrug.geofilter.presentation

import androidx.fragment.app.Fragment
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.geofilter.domain.ExtendedGeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordInfoRequestParams
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

interface IPresenterStrategy {
    fun getQueryHintText(): String
    fun getVisibleDetectGeoButton(): Boolean
    fun getEmptyStateText(): String
    fun getEmptyStateButtonText(): String
    fun isNeedShowHeadersInList(): Boolean
    fun checkLocationOnCreate(): Boolean
    fun onCreate()
    fun setWeakView(weakActivity: WeakReference<BaseFragmentActivity>, weakFragment: WeakReference<Fragment>)

    /**
     * Emits a city name that the presenter puts into the search input. Empty completion or an
     * error leaves the input untouched.
     */
    fun checkLocation(): Maybe<String>
    fun itemClicked(item: ExtendedGeoRecordInfo)
    fun getRequestParams(newText: String): GeoRecordInfoRequestParams
    fun turnOnGeo()

    fun setOnCreateSubscription(onCreatePresenterSubscription: CompositeDisposable)
    fun clear()
}
