/*
 * Operations a presenter drives on a geo confirmation sheet. setLoadState takes whether to show
 * loading and whether to animate.
 */
package drug.vokrug.uikit.bottomsheet.confirmgeoposition

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.geofilter.domain.GeoRecordInfo

interface IConfirmGeoPositionBottomSheetView : CleanView {
    fun setCityText(text: String)
    fun setMainText(text: String)
    fun setInfoText(infoText: String?)
    fun setLoadState(load: Boolean, animate: Boolean)
    fun emitResult(result: Boolean, geoRecordInfo: GeoRecordInfo)
    fun finish()

    enum class Type {
        CONFIRM, CHOOSE
    }
}
