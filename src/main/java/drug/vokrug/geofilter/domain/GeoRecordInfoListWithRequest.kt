/*
 * Pairs geo results with their originating request and a from-location flag.
 */
package drug.vokrug.geofilter.domain

data class GeoRecordInfoListWithRequest(val requestParams: GeoRecordInfoRequestParams,
                                   val result: List<ExtendedGeoRecordInfo>,
                                   val fromLocation: Boolean = false)
