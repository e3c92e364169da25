/*
 * A dialog that offers two ways to pay, with coins or by a rewarded action, and reports each
 * choice as a PurchaseType on onClickFlow. show() builds it with enums stored as ordinals in the
 * arguments. onStart logs a "show" statistic, then redraws the whole layout for every state the
 * view model emits. It also wires the ads button, and both buttons log a statistic and dismiss. A
 * configuration change dismisses the sheet, and detaching completes the click stream.
 */
package drug.vokrug.uikit.bottomsheet.purchasing

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior

import drug.vokrug.UIScheduler
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.billing.PurchaseType
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment
import drug.vokrug.handleThrowable
import drug.vokrug.setColorOverlay
import drug.vokrug.storeToComposite
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.countdowntimer.CountdownTimerView

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import kotlin.jvm.JvmStatic

class PurchasingBottomSheet : DaggerBottomSheetDialogFragment<IPurchasingBottomSheetViewModel>() {

    enum class Type {GETTING_REWARDED_ACTION, STREAM}

    /**
     * A hot processor: only subscribers present at click time receive the emission, and nothing is
     * replayed.
     */
    private val onClickProcessor: PublishProcessor<PurchaseType> = PublishProcessor.create()
    val onClickFlow: Flowable<PurchaseType> get() = onClickProcessor

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The sheet is forced to the expanded state, so its content opens fully instead of at the
        // peek height.
        view?.parent?.let{ setupBehavior(it as View)}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        setStyle(STYLE_NO_FRAME, R.style.BSDialogFragment)
        return inflater.inflate(R.layout.bottomsheet_purchasing, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The container's own background is cleared so that only the inflated layout's background
        // is drawn.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)

        // The service is decoded from the ordinal that show() stored. Elvis binds tighter than ==,
        // so missing arguments compare against 0, the first constant. An ordinal with no match
        // falls back to VOTE.
        val paidServiceType = PaidServiceTypes.values().firstOrNull{
            it.ordinal == arguments?.getInt(PAID_SERVICE_TYPE) ?: 0
        } ?: PaidServiceTypes.VOTE

        // This becomes the purpose label on every statistics event this sheet sends: GIFT gives
        // "gift", both notice types give "notice", and everything else gives "vote".
        val purposeType = when (paidServiceType){
            PaidServiceTypes.GIFT-> "gift"
            PaidServiceTypes.NOTICE,
            PaidServiceTypes.NOTICE_TEMPLATE -> "notice"
            else -> "vote"
        }

        UnifyStatistics.clientOpenChoosePurchaseTypeBottomSheet("show", purposeType)

        // Each emitted state rewrites every view on the UI thread. The subscription is kept in
        // onStartSubscription.
        viewModel.bottomSheetViewStateFlow()
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    requireView().findViewById<AppCompatImageView>(R.id.image).setImageResource(it.imageRes)
                    requireView().findViewById<TextView>(R.id.title).text = it.titleText
                    requireView().findViewById<TextView>(R.id.description).text = it.descriptionText

                    requireView().findViewById<AppCompatButton>(R.id.coins_paid_button).text = it.coinsBtnText
                    setColorOverlay(requireView().findViewById<LottieAnimationView>(R.id.background_anim_view), it.colorBg)

                    // показываем "или" только вертикально и если кнопка реклама видима
                    val currentOrientation = requireContext().resources.configuration.orientation
                    // The "or" label needs both portrait orientation and the state flag; in any
                    // other case it is hidden.
                    if (currentOrientation == Configuration.ORIENTATION_PORTRAIT && it.orLabelVisible) {
                        requireView().findViewById<TextView>(R.id.or_label).text = it.orLabelText
                        requireView().findViewById<TextView>(R.id.or_label).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(R.id.or_label).visibility = View.GONE
                    }

                    // блок реклама
                    requireView().findViewById<View>(R.id.ads_paid_button).visibility =  if (it.adsBtnVisible) View.VISIBLE else View.GONE
                    // Ads texts, colors and timer views are updated only while the button is
                    // shown. A hidden state leaves their previous values in place.
                    if(it.adsBtnVisible){
                        requireView().findViewById<AppCompatButton>(R.id.ads_paid_button).text = it.adsBtnText
                        requireView().findViewById<AppCompatButton>(R.id.ads_paid_button).setTextColor(it.adsBtnTextColor)
                        requireView().findViewById<AppCompatButton>(R.id.ads_paid_button).isEnabled = it.adsBtnEnabled

                        requireView().findViewById<View>(R.id.paid_info_container).visibility =  if (it.paidInfoContainerVisible) View.VISIBLE else View.GONE

                        requireView().findViewById<TextView>(R.id.ads_paid_info).text = it.adsPaidInfoText
                        // The info text and the timer pair are mutually exclusive, both driven by
                        // timerVisible.
                        requireView().findViewById<View>(R.id.ads_paid_info).visibility =
                                if (!it.timerVisible)
                                    View.VISIBLE else View.GONE
                        requireView().findViewById<View>(R.id.prefix_timer).visibility =
                                if (it.timerVisible)
                                    View.VISIBLE else View.GONE
                        requireView().findViewById<View>(R.id.countdown_timer).visibility =
                                if (it.timerVisible)
                                    View.VISIBLE else View.GONE

                        // The countdown restarts only for a positive timeToFinish. Visibility
                        // follows timerVisible alone, so a visible timer with 0 is not restarted.
                        if (it.timeToFinish > 0) {
                            requireView().findViewById<TextView>(R.id.prefix_timer).text = it.prefixTimerText
                            requireView().findViewById<CountdownTimerView>(R.id.countdown_timer).startCountdown(it.timeToFinish)
                        }
                    }

                    // блок цена
                    requireView().findViewById<View>(R.id.price_layout).visibility = if (!it.priceVisible) View.GONE else View.VISIBLE
                    if (it.priceVisible){
                        requireView().findViewById<TextView>(R.id.price_label).text = it.priceText
                        requireView().findViewById<AppCompatImageView>(R.id.price_icon).setImageResource(it.priceDrawableRes)
                    }

                    // The listener is replaced on every state, so a click uses the latest
                    // purchaseTypeCoinsBtn. The type is emitted before the balance check. With
                    // enough money, the statistic key depends on the type; without it, the key is
                    // "go_to_shop".
                    requireView().findViewById<AppCompatButton>(R.id.coins_paid_button).setOnClickListener { _ ->
                        onClickProcessor.onNext(it.purchaseTypeCoinsBtn)
                        if (viewModel.isEnoughMoney()) {
                            val key = when (it.purchaseTypeCoinsBtn) {
                                PurchaseType.FOR_COINS -> "purchase_for_coins"
                                else -> "purchase_for_rewarded_action"
                            }
                            UnifyStatistics.clientOpenChoosePurchaseTypeBottomSheet(key, purposeType)
                        } else {
                            UnifyStatistics.clientOpenChoosePurchaseTypeBottomSheet("go_to_shop", purposeType)
                        }
                        dismiss()
                    }

                }, ::handleThrowable)
                .storeToComposite(onStartSubscription)

        // This listener is set once, outside the state stream, and always reports
        // FOR_REWARDED_ACTION whatever the current state holds.
        requireView().findViewById<AppCompatButton>(R.id.ads_paid_button).setOnClickListener {
            onClickProcessor.onNext(PurchaseType.FOR_REWARDED_ACTION)
            UnifyStatistics.clientOpenChoosePurchaseTypeBottomSheet("purchase_for_rewarded_action", purposeType)
            dismiss()
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The sheet closes instead of relayouting, since orientation is read only while rendering
        // a state.
        dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        // Completion ends onClickFlow for its subscribers, and any later onNext on the completed
        // processor is dropped.
        onClickProcessor.onComplete()
    }

    private fun setupBehavior(parent: View) {
        // BottomSheetBehavior.from throws if the parent's layout params carry no
        // BottomSheetBehavior.
        val behavior  = BottomSheetBehavior.from(parent)
        behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        const val BOTTOMSHEET_TYPE = "drug.vokrug.uikit.bottomsheet.TYPE"
        const val PAID_SERVICE_TYPE = "drug.vokrug.uikit.bottomsheet.PAID_SERVICE_TYPE"
        const val PRICE = "drug.vokrug.uikit.bottomsheet.PRICE"
        const val STAT_SOURCE = "drug.vokrug.uikit.bottomsheet.STAT_SOURCE"

        /**
         * Open purchasing bottom sheet
         *
         * @param fragmentManager fragment manager
         * @param tag tag to fragment
         * @param type @link {PurchasingBottomSheet.Type}
         * @param price Optional parameter, 0 is stored when null.
         * @param statSource specified other PurchasingBottomSheet args should be defined explicitly here
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager,
                 tag: String,
                 type: Type,
                 paidService: PaidServiceTypes,
                 price: Long? = null,
                 statSource: String
        ): PurchasingBottomSheet =

                PurchasingBottomSheet().apply {
                    // Enums are stored as ordinals, so reordering the constants of Type or
                    // PaidServiceTypes changes what existing values decode to. A null price is
                    // stored as 0.
                    arguments = Bundle().apply {
                        putInt(BOTTOMSHEET_TYPE, type.ordinal)
                        putInt(PAID_SERVICE_TYPE, paidService.ordinal)
                        putLong(PRICE, price ?: 0)
                        putString(STAT_SOURCE, statSource)
                    }
                }.also { it.show(fragmentManager, tag)}
    }

}
