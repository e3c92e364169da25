package drug.vokrug.geofilter.navigator

import androidx.fragment.app.FragmentActivity
import drug.vokrug.geofilter.domain.GeoRecordInfo
import io.reactivex.Maybe

interface IGeoFilterNavigator {

    /**
     * Start GeoRecord choosing procedure with UI. Result will be emitted only on OK trigger.
     * In other cases Maybe will be empty.
     */
    fun chooseCity(activity: FragmentActivity): Maybe<GeoRecordInfo>
    /**
     * Opens the picker through its search entry point; the result is read just as in chooseCity
     * and is empty unless OK.
     */
    fun chooseCityInSearch(activity: FragmentActivity): Maybe<GeoRecordInfo>

    /**
     * Try get result from the activity results. Result will be emitted only on OK trigger.
     * In other cases Maybe will be empty.
     */
    fun tryGetResult(activity: FragmentActivity): Maybe<GeoRecordInfo>
}
