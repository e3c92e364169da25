/*
 * Renders a sale banner as a fragment that is also its own ISaleInfoView, so the presenter built
 * in initPresenter drives it through that interface. The fragment tag picks the sale placement,
 * and the presenter may supply the layout to inflate. Most setters look up their child view on
 * each call and do nothing when the view or that child is absent.
 */
package drug.vokrug.sales.presentation

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import com.lannetia.billing.sales.SalePlacement

import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.dagger.Components
import drug.vokrug.uikit.widget.timer.TimerView

class SaleBannerInfoFragment : BaseCleanFragment<ISaleInfoView, SaleViewPresenter>(), ISaleInfoView {

    companion object {
        const val ARGUMENT_CURRENCY_CODE = "currency_code"
        const val ARGUMENT_PAYMENT_SERVICE_NAME = "payment_service_name"
    }

    override fun show() {
        view?.visibility = View.VISIBLE
    }

    override fun hide() {
        view?.visibility = View.GONE
    }

    override fun setButtonText(text: String) {
        view?.findViewById<Button?>(R.id.button)?.text = text
    }

    override fun setIconDrawable(background: Drawable) {
        iconView()?.setImageDrawable(background)
    }

    private fun iconView() = view?.findViewById<ImageView?>(fr.im.R.id.icon)
    private fun iconMultiplierView() = view?.findViewById<TextView?>(R.id.icon_multiplier)

    override fun setIconResource(resourceId: Int) {
        iconView()?.setImageResource(resourceId)
        // The icon multiplier label is hidden only for the chips-pile icon and shown for any other
        // resource.
        iconMultiplierView()?.visibility = if (resourceId == R.drawable.ic_casino_chips_pile) View.GONE else View.VISIBLE
    }

    override fun setIconVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        iconView()?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun setBackgroundColor(color: Int) {
        (view?.background as LayerDrawable).setDrawableByLayerId(R.id.background, ColorDrawable(color))
    }

    override fun setBackgroundRes(drawableRes: Int) {
        // Without an attached context the call does nothing.
        context?.let {
            val drawable = AppCompatResources.getDrawable(it, drawableRes)
            view?.findViewById<ConstraintLayout>(R.id.banner_bg)?.background = drawable
        }
    }

    override fun setTextColor(color: Int) {
        view?.findViewById<TextView>(fr.im.R.id.info)?.setTextColor(color)
    }

    override fun setCaptionColor(color: Int) {
        view?.findViewById<TextView>(R.id.caption)?.setTextColor(color)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The presenter's layout id is used when both the presenter and the id are non-null;
        // otherwise the base class builds the view.
        return presenter?.getLayoutId()?.let {
            layoutInflater.inflate(it, container, false)
        } ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun setViewLayout(layoutId: Int) {
        // Adds the inflated layout to the existing root rather than replacing its contents; the
        // root must be a ViewGroup or the cast throws.
        layoutInflater.inflate(layoutId, view as ViewGroup, true)
    }

    override fun setCloseButtonVisible(cancelable: Boolean) {
        // TODO show or hide close button view
    }

    override fun setCaption(text: String) {
        view?.findViewById<TextView?>(R.id.caption)?.text = text
    }

    override fun startCountdown(timeToFinish: Long) {
        countdownTimerView()?.startCountdown(timeToFinish)
    }

    override fun stopCountdown() {
        countdownTimerView()?.stop()
    }

    private fun countdownTimerView() = view?.findViewById<TimerView?>(R.id.countdown_timer)

    override fun setInfoText(text: CharSequence) {
        view?.findViewById<TextView?>(fr.im.R.id.info)?.text = text
    }

    override fun initPresenter(): SaleViewPresenter {

        // A tag equal to some placement's placementName selects that placement; any other tag, or
        // none, falls back to GIFTS.
        val placement = SalePlacement.values().find { it.placementName == tag }
            ?: SalePlacement.GIFTS

        return SaleViewPresenter(
            placement,
            SaleNavigator("sale_${placement.placementName}", Components.getDeepLinkNavigator())
        )
    }

    override fun setOnViewClick(onClick: () -> Unit) {
        // The listener covers the whole banner root, separate from the button's own listener.
        view?.setOnClickListener { onClick() }
    }

    override fun setOnButtonClick(onClick: () -> Unit) {
        view?.findViewById<Button>(R.id.button)?.setOnClickListener { onClick() }
    }

    override fun showCountdown(visible: Boolean) {
        countdownTimerView()?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setMultiplierText(text: String) {
        // The same text goes to the coins multiplier and the icon multiplier, and the icon label
        // is forced visible even if setIconResource hid it earlier.
        view?.findViewById<TextView>(R.id.coins_multiplier)?.text = text
        iconMultiplierView()?.text = text
        iconMultiplierView()?.visibility = View.VISIBLE
    }

    override fun getRootView(): View? = view
}
