/*
 * Offers one-shot Maybe lookups by Location, plus request() overloads that return nothing and a
 * getRecords() Flowable of GeoRecordInfoListWithRequest values.
 */
package drug.vokrug.geofilter.domain

import android.location.Location
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IGeoFilterUseCases {
    fun getGeoRecords(location: Location): Maybe<List<ExtendedGeoRecordInfo>>

    fun findGeoRecord(location: Location, type: GeoRecordType): Maybe<GeoRecordInfo>
    fun getRecords(): Flowable<GeoRecordInfoListWithRequest>
    fun request(requestParams: GeoRecordInfoRequestParams)
    fun request(location: Location)
}
