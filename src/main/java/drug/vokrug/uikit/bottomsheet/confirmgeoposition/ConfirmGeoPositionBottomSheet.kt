/*
 * Shows a bottom sheet that asks the user to confirm a detected city or pick another, and
 * publishes the answer as a stream. initPresenter turns the fragment arguments into the
 * presenter's type, city record and texts. The overridden view methods then fill the text, toggle
 * the loader and close the sheet. Button clicks go to presenter.confirm, and emitResult turns each
 * answer into a Result on resultFlow. The binding lives only between onViewCreated and
 * onDestroyView, so every view setter does nothing outside that window.
 */
package drug.vokrug.uikit.bottomsheet.confirmgeoposition

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import drug.vokrug.L10n
import drug.vokrug.crash.catchOom
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.resetAlphaAndScale
import drug.vokrug.setVisibility
import drug.vokrug.swapToViewWithAnimation
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.WrapContentBottomSheet
import drug.vokrug.uikit.databinding.BottomsheetConfirmCityBinding
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class ConfirmGeoPositionBottomSheet : WrapContentBottomSheet<IConfirmGeoPositionBottomSheetView, ConfirmGeoPositionBottomSheetPresenter>(), IConfirmGeoPositionBottomSheetView {

    private var binding: BottomsheetConfirmCityBinding? = null
    /**
     * A PublishProcessor replays nothing, so a subscriber attached after an answer was emitted
     * never sees it.
     */
    private val resultProcessor = PublishProcessor.create<Result>()

    /**
     * Typed as Flowable so callers can only observe; it starts as resultProcessor, the processor
     * that emitResult feeds.
     */
    var resultFlow: Flowable<Result> = resultProcessor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BSDialogFragment)
        return inflater.inflate(R.layout.bottomsheet_confirm_city, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BottomsheetConfirmCityBinding.bind(view)
        binding?.apply {
            changeButton.text = L10n.localize("confirm_cell_dialog_no")
            keepButton.text = L10n.localize("yes")
            chooseCityButton.text = L10n.localize("search_location_choose_city")

            // Both the "no" button and the choose-city button answer false; only keepButton
            // answers true.
            val close = {
                presenter?.confirm(false)
            }

            chooseCityButton.setOnClickListener { close() }
            changeButton.setOnClickListener { close() }
            keepButton.setOnClickListener { presenter?.confirm(true) }

            // CONFIRM shows the yes/no pair and CHOOSE shows the single choose-city button; with a
            // null presenter neither comparison holds.
            buttonsLayout.setVisibility(presenter?.confirmType == IConfirmGeoPositionBottomSheetView.Type.CONFIRM)
            chooseCityButton.setVisibility(presenter?.confirmType == IConfirmGeoPositionBottomSheetView.Type.CHOOSE)

            catchOom {
                iconLocation.setImageResource(R.drawable.ic_map_pin_colored)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.apply {
            setBackgroundResource(android.R.color.transparent)
        }

        view?.apply {
            // post defers the scroll until after layout, so measuredHeight is the measured height
            // rather than zero.
            post { binding?.root?.scrollTo(0, measuredHeight) }
        }
    }

    override fun initPresenter(): ConfirmGeoPositionBottomSheetPresenter {
        val cityGeoCode = arguments?.getString(BUNDLE_CURRENT_GEO_CODE).orEmpty()
        val cityName = arguments?.getString(BUNDLE_CURRENT_GEO_NAME).orEmpty()
        // Only a false reading selects CHOOSE. Bundle.getBoolean returns false for an absent key,
        // so arguments without this key give CHOOSE, while null arguments give null, which is not
        // false, and so CONFIRM.
        val type = if (arguments?.getBoolean(BUNDLE_CONFIRM_CITY) == false) {
            IConfirmGeoPositionBottomSheetView.Type.CHOOSE
        } else {
            IConfirmGeoPositionBottomSheetView.Type.CONFIRM
        }
        val mainText = arguments?.getString(BUNDLE_MAIN_TEXT).orEmpty()
        val infoText = arguments?.getString(BUNDLE_INFO_TEXT).orEmpty()
        // Falls back to "SearchResult" when the arguments or this key are missing.
        val source = arguments?.getString(BUNDLE_SOURCE) ?: "SearchResult"
        // getBoolean never returns null, so the true default applies only when arguments is null;
        // an absent key yields false.
        val isGeoRecordProviderEnabled = arguments?.getBoolean(BUNDLE_LOADER_ENABLED) ?: true

        val currentInfo = GeoRecordInfo(cityName, cityGeoCode, true)

        return ConfirmGeoPositionBottomSheetPresenter(
                type,
                currentInfo,
                mainText,
                infoText,
                source,
                isGeoRecordProviderEnabled)
    }

    override fun emitResult(result: Boolean, geoRecordInfo: GeoRecordInfo) {
        // If the presenter is already gone, the type reported falls back to CONFIRM.
        resultProcessor.onNext(Result(presenter?.confirmType
                ?: IConfirmGeoPositionBottomSheetView.Type.CONFIRM, result, geoRecordInfo))
    }

    override fun finish() {
        binding?.apply {
            cityText.animate().cancel()
            loader.animate().cancel()
        }
        dismiss()
    }

    override fun setCityText(text: String) {
        binding?.cityText?.text = text
    }

    override fun setMainText(text: String) {
        binding?.questionText?.text = text
    }

    override fun setInfoText(infoText: String?) {
        binding?.infoText?.let {
            it.text = infoText
            // Null and "" both hide the view with GONE, so it takes no layout space.
            it.setVisibility(if (infoText.isNullOrEmpty().not()) View.VISIBLE else View.GONE)
        }
    }

    override fun setLoadState(load: Boolean, animate: Boolean) {
        binding?.also {
            // Either path leaves keepButton disabled while loading, so the user cannot confirm
            // before the city is known.
            if (animate) {
                if (load) {
                    it.cityText.swapToViewWithAnimation(it.loader) { it.keepButton.isEnabled = !load }
                } else {
                    it.loader.swapToViewWithAnimation(it.cityText) { it.keepButton.isEnabled = !load }
                }
            } else {
                // Alpha and scale are reset first, which matters if an earlier animated swap has
                // changed them.
                it.loader.resetAlphaAndScale().setVisibility(load)
                it.cityText.resetAlphaAndScale().setVisibility(!load)
                it.keepButton.isEnabled = !load
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back presses and outside taps reach the presenter through onCancel, not through confirm.
        presenter?.onCancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views; later setter calls find null and do nothing.
        binding = null
    }

    fun setGeoRecordInfo(geoRecordInfo: GeoRecordInfo) {
        // Hands a newly loaded city record to the presenter; nothing happens if the presenter is
        // null.
        presenter?.updateGeoRecord(geoRecordInfo)
    }

    /**
     * keepCurrentCity carries the Boolean passed to emitResult, which is true only from
     * keepButton.
     */
    data class Result(val confirmType: IConfirmGeoPositionBottomSheetView.Type, val keepCurrentCity: Boolean, val geoRecordInfo: GeoRecordInfo)

    companion object {
        /**
         * Argument keys read by initPresenter; callers must store their values under exactly these
         * keys.
         */
        const val BUNDLE_CURRENT_GEO_CODE = "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_CURRENT_GEO_CODE"
        const val BUNDLE_CURRENT_GEO_NAME = "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_CURRENT_GEO_NAME"
        const val BUNDLE_CONFIRM_CITY = "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_CONFIRM_CITY"
        const val BUNDLE_MAIN_TEXT = "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_MAIN_TEXT"
        const val BUNDLE_INFO_TEXT = "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_INFO_TEXT"
        const val BUNDLE_SOURCE = "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_SOURCE"
        const val BUNDLE_LOADER_ENABLED = "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_LOADER_ENABLED"
    }
}
