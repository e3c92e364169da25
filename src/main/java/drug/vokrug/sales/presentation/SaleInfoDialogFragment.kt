/*
 * A dialog fragment that shows a sale pop-up and acts as the passive view for SaleViewPresenter,
 * which fills in its caption, texts, icon, countdown and click handlers. The presenter is created
 * in initPresenter with the POPUP placement and a SaleNavigator tagged "sale_popup". Every setter
 * looks up its widget through the fragment's current view, so a call before the view is inflated
 * or after it is destroyed silently does nothing. Key presses are routed through the dialog's key
 * listener to the presenter.
 */
package drug.vokrug.sales.presentation

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import com.airbnb.lottie.LottieAnimationView
import com.lannetia.billing.sales.SalePlacement

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanDialogFragment
import drug.vokrug.dagger.Components
import drug.vokrug.px
import drug.vokrug.setColorOverlay
import drug.vokrug.uikit.widget.countdowntimer.CountdownTimerView

class SaleInfoDialogFragment : BaseCleanDialogFragment<ISaleInfoView, SaleViewPresenter>(), ISaleInfoView {

    companion object {
        const val ARGUMENT_SOURCE = "source"

        /**
         * Opens the dialog only when no fragment with the same tag is already attached, so
         * repeated calls do not stack duplicate pop-ups.
         */
        @JvmStatic
        fun show(supportFragmentManager: FragmentManager, tag: String, source: String) {
            if (supportFragmentManager.findFragmentByTag(tag) == null) {
                val arguments = bundleOf(ARGUMENT_SOURCE to source)
                val instance = SaleInfoDialogFragment().apply { this.arguments = arguments }
                instance.show(supportFragmentManager, tag)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container; the dialog hosts the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_sale_popup, container, false)
    }

    override fun hide() {
        dismiss()
    }

    override fun initPresenter(): SaleViewPresenter {
        val saleNavigator = SaleNavigator("sale_popup", Components.getDeepLinkNavigator())
        return SaleViewPresenter(SalePlacement.POPUP, saleNavigator)
    }

    override fun setCaption(text: String) {
        view?.findViewById<TextView>(R.id.caption)?.text = text
    }

    override fun startCountdown(timeToFinish: Long) {
        countdownTimerView()?.startCountdown(timeToFinish)
    }

    override fun stopCountdown() {
        countdownTimerView()?.stopCountdown()
    }

    private fun countdownTimerView() = view?.findViewById<CountdownTimerView>(R.id.countdown_timer)

    override fun setButtonText(text: String) {
        view?.findViewById<Button>(R.id.button)?.text = text
    }

    override fun setInfoText(text: CharSequence) {
        view?.findViewById<TextView>(fr.im.R.id.info)?.text = text
    }

    override fun setIconDrawable(background: Drawable) {
        iconView()?.setImageDrawable(background)
    }

    private fun iconView() = view?.findViewById<ImageView>(fr.im.R.id.icon)

    override fun setIconResource(resourceId: Int) {
        iconView()?.setImageResource(resourceId)
    }

    override fun setIconVisible(visible: Boolean) {
        // INVISIBLE keeps the icon's space in the layout, unlike the countdown, which uses GONE
        // and collapses.
        iconView()?.visibility = if(visible) View.VISIBLE else View.INVISIBLE
    }

    override fun setTextColor(color: Int) {
        view?.findViewById<TextView>(fr.im.R.id.info)?.setTextColor(color)
    }

    override fun setOnViewClick(onClick: () -> Unit) {
        // Puts the click handler on the whole root view, while setOnButtonClick targets only the
        // button.
        view?.setOnClickListener { onClick() }
    }

    override fun setOnButtonClick(onClick: () -> Unit) {
        view?.findViewById<Button>(R.id.button)?.setOnClickListener { onClick() }
    }

    override fun showCountdown(visible: Boolean) {
        countdownTimerView()?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setMultiplierText(text: String) {
        view?.findViewById<TextView>(R.id.coins_multiplier)?.text = text
    }

    override fun setCloseButtonVisible(cancelable: Boolean) {
        // Closing is controlled only through isCancelable, which governs back-press and
        // outside-touch dismissal; no separate close button is toggled.
        isCancelable = cancelable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The presenter decides whether a key is consumed; with no presenter the lambda returns
        // false, leaving the dialog's default key handling in place.
        dialog.setOnKeyListener { _, keyCode, _ ->
            presenter?.keyPressed(keyCode) ?: return@setOnKeyListener false
        }
        dialog.window?.apply {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val content = decorView.findViewById<FrameLayout>(android.R.id.content)
            // Adds px(24) of bottom padding to the window's content frame.
            content?.setPadding(0, 0, 0, requireContext().px(24))
            attributes.windowAnimations = R.style.DialogWindowAnimationStyle
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bgAnimation = view.findViewById<LottieAnimationView>(R.id.bg_wave)
        bgAnimation?.setColorOverlay(ContextCompat.getColor(requireContext(), R.color.primary_secondary))
    }

    override fun getRootView(): View? = view

    /**
     * These overrides are deliberately empty: colours, background and layout come from
     * fragment_sale_popup, and display goes through the companion show rather than this interface
     * method.
     */
    override fun setBackgroundColor(color: Int) {}

    override fun setBackgroundRes(drawableRes: Int) {}

    override fun setCaptionColor(color: Int) {}

    override fun setViewLayout(layoutId: Int) {}

    override fun show() {}

}
