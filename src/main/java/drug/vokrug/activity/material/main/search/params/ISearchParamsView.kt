/*
 * View contract that receives geo record info for the search parameters screen.
 */
package drug.vokrug.activity.material.main.search.params

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.geofilter.domain.GeoRecordInfo

interface ISearchParamsView : CleanView {
    fun setGeoRecordInfo(geoRecordInfo: GeoRecordInfo)
}
