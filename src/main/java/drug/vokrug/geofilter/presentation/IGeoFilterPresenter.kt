/*
 * Calls from the view into the presenter: query edits, item clicks, query and hint reads, enabling
 * geo.
 */
package drug.vokrug.geofilter.presentation

import drug.vokrug.geofilter.domain.ExtendedGeoRecordInfo

interface IGeoFilterPresenter {
    fun onQueryTextChange(newText: String)
    fun itemClicked(item: ExtendedGeoRecordInfo)
    fun getCurrentQuery(): String
    fun getQueryHint(): String
    fun turnOnGeo()
}
