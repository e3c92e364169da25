/*
 * Opens GeoFilterActivity in result or search mode and turns the host activity's result stream
 * into a Maybe. Both choose methods start the screen first and then call tryGetResult. That method
 * keeps only results carrying GEO_FILTER_REQUEST_CODE and takes the first one. If that result is
 * OK and has an intent, it builds a GeoRecordInfo from the intent's extras; otherwise it completes
 * empty.
 */
package drug.vokrug.geofilter.navigator

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import drug.vokrug.IRxActivity
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.geofilter.presentation.GeoFilterActivity
import io.reactivex.Maybe
import javax.inject.Inject

class GeoFilterNavigatorImpl @Inject constructor() : IGeoFilterNavigator {

    override fun chooseCity(activity: FragmentActivity): Maybe<GeoRecordInfo> {
        GeoFilterActivity.startForResult(activity)
        return tryGetResult(activity)
    }

    override fun chooseCityInSearch(activity: FragmentActivity): Maybe<GeoRecordInfo> {
        GeoFilterActivity.startForSearch(activity)
        return tryGetResult(activity)
    }

    override fun tryGetResult(activity: FragmentActivity): Maybe<GeoRecordInfo> {
        // Hosts without rxActivityResult get an empty Maybe at once, even though the screen is
        // already open.
        if (activity !is IRxActivity) return Maybe.empty()
        return activity.rxActivityResult
                .filter { p -> p.requestCode == GeoFilterActivity.GEO_FILTER_REQUEST_CODE }
                .firstElement()
                .flatMap { result ->
                    if (result.resultCode == Activity.RESULT_OK && result.intent != null) {
                        // Missing name extras become empty strings, and a missing auto-detected
                        // flag reads as false.
                        result.intent?.let {
                            Maybe.just(GeoRecordInfo(
                                    it.getStringExtra(GeoFilterActivity.EXTRA_GEO_FILTER_NAME) ?: "",
                                    it.getStringExtra(GeoFilterActivity.EXTRA_GEO_FILTER_REF_SHORT_NAME) ?: "",
                                    it.getBooleanExtra(GeoFilterActivity.EXTRA_GEO_FILTER_AUTO_DETECTED, false)
                            ))
                        }
                    } else Maybe.empty()
                }
    }
}
