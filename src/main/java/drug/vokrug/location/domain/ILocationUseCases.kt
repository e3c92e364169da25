/*
 * Contract for location features: sending the current location, a given location or a chosen
 * region to the server; reading the current location, updates, availability and permission state;
 * and formatting a timestamp as a short date.
 */
package drug.vokrug.location.domain

import android.location.Location
import com.lannetia.services.location.domain.LocationAvailableState
import com.lannetia.services.location.domain.LocationState
import drug.vokrug.geofilter.domain.GeoRecordInfo
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

interface ILocationUseCases {

    fun sendLocationOnServer()

    fun sendLocationOnServer(location: Location, forceRegion: Boolean): Maybe<Boolean>

    fun sendLocationOnServer(geoRecordInfo: GeoRecordInfo)

    fun getCurrentLocation(): Single<LocationState>

    fun getLocationUpdates(): Flowable<LocationState>

    fun getLocationAvailable(): Single<LocationAvailableState>

    fun getPermissionsGranted(): Single<Boolean>

    /**
     * Synchronous counterpart of getPermissionsGranted.
     */
    fun getPermissionsGrantedNow(): Boolean

    fun getFormattedDayMonthYear(localTime: Long): String
}
