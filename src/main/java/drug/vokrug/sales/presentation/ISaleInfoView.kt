/*
 * Describes the sale banner surface that a presenter drives: showing and hiding it, texts, colors,
 * background and layout, click handlers, the icon and a countdown timer. getRootView and
 * getArguments give the presenter the banner's root view and its arguments bundle.
 */
package drug.vokrug.sales.presentation

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import drug.vokrug.clean.base.presentation.CleanView

interface ISaleInfoView: CleanView {
    fun show()
    fun hide()

    fun setInfoText(text: CharSequence)
    fun setButtonText(text: String)
    fun setCaption(text: String)
    fun setMultiplierText(text: String)

    fun setBackgroundColor(color: Int)
    fun setCaptionColor(color: Int)
    fun setTextColor(color: Int)

    fun setBackgroundRes(drawableRes: Int)
    fun setViewLayout(layoutId: Int)
    fun setCloseButtonVisible(cancelable: Boolean)
    fun setOnViewClick(onClick: () -> Unit)
    fun setOnButtonClick(onClick: () -> Unit)

    fun setIconDrawable(background: Drawable)
    fun setIconResource(resourceId: Int)
    fun setIconVisible(visible: Boolean)

    fun showCountdown(visible: Boolean)
    fun startCountdown(timeToFinish: Long)
    fun stopCountdown()
    fun getRootView(): View?
    fun getArguments(): Bundle?
}
