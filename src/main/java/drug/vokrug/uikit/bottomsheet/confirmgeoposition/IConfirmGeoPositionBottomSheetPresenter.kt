/*
 * Actions a geo confirmation view forwards to its presenter: the answer, a dismissal, and a record
 * replacement.
 */
package drug.vokrug.uikit.bottomsheet.confirmgeoposition

import drug.vokrug.geofilter.domain.GeoRecordInfo

interface IConfirmGeoPositionBottomSheetPresenter {
    fun confirm(agree: Boolean)
    fun onCancel()
    fun updateGeoRecord(geoRecordInfo: GeoRecordInfo)
}
