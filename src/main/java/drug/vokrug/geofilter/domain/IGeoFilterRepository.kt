/*
 * Declares two geo lookups, one by device Location and one by request parameters; either Maybe may
 * complete empty.
 */
package drug.vokrug.geofilter.domain

import android.location.Location
import io.reactivex.Maybe

interface IGeoFilterRepository {
    fun getGeoRecords(location: Location): Maybe<List<ExtendedGeoRecordInfo>>
    fun getGeoRecords(requestParams: GeoRecordInfoRequestParams): Maybe<GeoRecordInfoListWithRequest>
}
