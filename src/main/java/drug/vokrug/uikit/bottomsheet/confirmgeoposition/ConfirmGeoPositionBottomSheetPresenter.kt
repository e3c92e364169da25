/*
 * Drives a bottom sheet that asks the user to confirm or choose a geo position. It logs a show
 * event on construction and fills the view's texts in onStart. On confirm it logs the tap, hands
 * the current record back through the view and closes it. updateGeoRecord swaps the record used by
 * both the city label and a later confirm.
 */
package drug.vokrug.uikit.bottomsheet.confirmgeoposition

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.stats.UnifyStatistics

class ConfirmGeoPositionBottomSheetPresenter(
        val confirmType: IConfirmGeoPositionBottomSheetView.Type,
        private var geoRecord: GeoRecordInfo,
        private val mainText: String,
        private val infoText: String?,
        private val source: String,
        private val loaderEnabled: Boolean
) : BaseCleanPresenter<IConfirmGeoPositionBottomSheetView>(), IConfirmGeoPositionBottomSheetPresenter {
    /**
     * Dialog-level stat key: CONFIRM gives "confirm", and any other type gives "choose".
     */
    private val statTypeKey: String
        private get() = if (confirmType == IConfirmGeoPositionBottomSheetView.Type.CONFIRM) STAT_CONFIRM else STAT_CHOOSE

    /**
     * Button stat key: CONFIRM with agree gives "confirm", CONFIRM without agree gives "change",
     * and CHOOSE gives "choose" either way.
     */
    private fun getStatButtonTypeKey(agree: Boolean): String {
        return if (confirmType == IConfirmGeoPositionBottomSheetView.Type.CONFIRM) {
            if (agree) STAT_CONFIRM else STAT_CHANGE
        } else STAT_CHOOSE
    }

    init {
        UnifyStatistics.clientConfirmGeoPosition("show", source, statTypeKey)
    }

    override fun confirm(agree: Boolean) {
        UnifyStatistics.clientTapButtonConfirmGeoPosition(getStatButtonTypeKey(agree), source, statTypeKey)
        // The result is emitted before finish and carries the record that updateGeoRecord last
        // set.
        view?.emitResult(agree, geoRecord)
        view?.finish()
    }

    override fun onCancel() {
        UnifyStatistics.clientConfirmGeoPosition("hide", source, statTypeKey)
    }

    override fun onStart() {
        super.onStart()
        view?.setCityText(geoRecord.name + QUESTION_STRING)
        view?.setMainText(mainText)
        view?.setInfoText(infoText)
        setLoadState(false)
    }

    override fun updateGeoRecord(geoRecordInfo: GeoRecordInfo) {
        this.geoRecord = geoRecordInfo
        view?.setCityText(geoRecord.name + QUESTION_STRING)
        setLoadState(true)
    }

    private fun setLoadState(animate: Boolean) {
        if (loaderEnabled) {
            // An empty code means loading, so code "" passes true. Nothing is sent when the loader
            // is disabled.
            view?.setLoadState(geoRecord.code.isEmpty(), animate)
        }
    }

    companion object {
        private const val QUESTION_STRING = "?"
        private const val STAT_CHANGE = "change"
        private const val STAT_CHOOSE = "choose"
        private const val STAT_CONFIRM = "confirm"
    }
}
