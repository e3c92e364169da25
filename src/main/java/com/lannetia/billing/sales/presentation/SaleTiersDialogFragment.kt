/*
 * Shows a sale popup with a countdown timer and a nested tiers showcase, and sends taps and
 * lifecycle events to an MVI view model as GeneralSalesIntent values. All events go through one
 * PublishProcessor: intents() puts Initial in front of it, startStream hands that stream to
 * viewModel.processIntents, and SalesViewState values come back through render. The button pushes
 * Buy, onResume pushes a ShowSale stat, and onDestroyView pushes a CloseSale stat with the buy
 * flag and the time on screen. showStartTime and buyOnClicked are the state these callbacks share.
 */
package com.lannetia.billing.sales.presentation

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.lannetia.billing.R
import com.lannetia.billing.databinding.DialogFragmentSalesBinding
import com.lannetia.billing.sales.SalePopupType
import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseDialogFragment
import drug.vokrug.px
import drug.vokrug.setColorOverlay
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class SaleTiersDialogFragment : MviBaseDialogFragment<DialogFragmentSalesBinding, GeneralSalesIntent, SalesViewState>(R.layout.dialog_fragment_sales) {

    companion object {
        private const val TAG = "SaleTiersDialogFragment"
        const val ARGUMENT_SOURCE = "source"
        @JvmStatic
        fun showDialog(fm: FragmentManager, source: String) {
            // A fragment already registered under TAG means the popup is shown or pending, so a
            // repeat call adds nothing.
            val fragment =  fm.findFragmentByTag(TAG)
            if (fragment == null) {
                val args = bundleOf(ARGUMENT_SOURCE to source)
                SaleTiersDialogFragment().apply {
                    arguments = args
                }.show(fm, TAG)
            }
        }
    }

    override val binding by lazy { DialogFragmentSalesBinding.bind(requireView()) }
    /**
     * Reset on every resume, so the duration sent on close counts from the latest resume, not the
     * first.
     */
    private var showStartTime: Long = 0
    /**
     * Turns true on the first continue tap and never goes back; it goes into the CloseSale stat.
     */
    private var buyOnClicked = false

    /**
     * A PublishProcessor delivers only to current subscribers, so events pushed before the view
     * model subscribes are not buffered.
     */
    private val intentProcessor: PublishProcessor<GeneralSalesIntent> = PublishProcessor.create()

    /**
     * Throws if the fragment has no arguments bundle; a bundle without the key gives an empty
     * source.
     */
    private fun getSource() = requireArguments().getString(ARGUMENT_SOURCE) ?: ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.apply {
                // A transparent window background lets the layout's own shapes show instead of the
                // default window background.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                decorView.findViewById<FrameLayout>(android.R.id.content)?.apply {
                    // Leaves a bottom gap of 24 converted through px under the dialog content.
                    setPadding(0, 0, 0, requireContext().px(24))
                }
                attributes?.apply {
                    windowAnimations = R.style.DialogWindowAnimationStyle
                }
            }
        }
    }

    override fun initViews() {
        // commitNow attaches the showcase synchronously, before the rest of initViews runs, and
        // the AllowingStateLoss variant does not throw if state was already saved.
        childFragmentManager.beginTransaction()
                .replace(R.id.showcase_container, SaleTiersShowcaseFragment.create(), "SaleTiersShowcaseFragment")
                .commitNowAllowingStateLoss()
        with(binding) {
            bgWave.setColorOverlay(ContextCompat.getColor(requireContext(), R.color.primary_secondary))
            iconBg.background = ShapeDrawable(ShapeProvider.CIRCLE, ContextCompat.getColor(requireContext(), R.color.elevation_08dp))
            continueButton.text = L10n.localize("action_continue")
            continueButton.setOnClickListener {
                buyOnClicked = true
                intentProcessor.onNext(GeneralSalesIntent.Buy(requireActivity()))
            }
        }
    }

    override fun startStream() {
        viewModel.processIntents(intents())
    }

    override fun onResume() {
        super.onResume()
        showStartTime = System.currentTimeMillis()
        // Sent on each resume, so coming back from the background reports another ShowSale.
        intentProcessor.onNext(GeneralSalesIntent.SendStat.ShowSale(getSource(), SalePopupType.TIMER_WITH_TIERS))
    }

    /**
     * Initial is always the first item, and the view model maps it to LoadSaleDescription.
     */
    override fun intents(): Flowable<GeneralSalesIntent> = intentProcessor.startWith(GeneralSalesIntent.Initial)

    override fun render(state: SalesViewState) {
        val error = state.error
        // needClose takes precedence over error, and either case returns before the title,
        // description and timer are touched.
        if (state.needClose) {
            dismiss()
            return
        } else if (error != null){
            toast(error)
            return
        }
        with(binding) {
            title.text = state.title
            description.text = state.description
            countdownTimer.startCountdown(state.finishDate)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // For example, resumed at 10000 ms and destroyed at 13500 ms gives 3500.
        val duration = System.currentTimeMillis() - showStartTime
        intentProcessor.onNext(GeneralSalesIntent.SendStat.CloseSale(getSource(), buyOnClicked, SalePopupType.TIMER_WITH_TIERS, duration))
        with(binding) {
            countdownTimer.stopCountdown()
        }
    }

}
