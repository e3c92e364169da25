/*
 * Contract the presenter drives: toggling loader, empty state and detect-geo button, setting
 * texts, filling the search input and the list.
 */
package drug.vokrug.geofilter.presentation

import drug.vokrug.clean.base.presentation.CleanView

interface IGeoFilterCleanView : CleanView {
    fun setVisibleLoader(visible: Boolean)
    fun setVisibleEmptyState(visible: Boolean)
    fun setVisibleDetectGeoButton(visible: Boolean)
    fun setEmptyStateText(text: String)
    fun setEmptyStateButtonText(text: String)
    fun setSearchInput(currentCityName: String)
    fun setData(list: List<ViewGeoRecordInfo>)
}
