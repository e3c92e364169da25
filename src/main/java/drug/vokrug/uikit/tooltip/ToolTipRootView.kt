/*
 * Serves as the tooltip's window root view and closes the linked tooltip on a back key press or on
 * a touch outside its window. Both events are consumed; all others go to FrameLayout's default
 * handling.
 */
package drug.vokrug.uikit.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.FrameLayout

class ToolTipRootView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var toolTip: ToolTip? = null

    override fun dispatchKeyEvent(event: KeyEvent): Boolean =
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                toolTip.closeTooltip()
                true
            } else super.dispatchKeyEvent(event)

    override fun onTouchEvent(event: MotionEvent): Boolean =
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                toolTip.closeTooltip()
                true
            } else super.onTouchEvent(event)

    /**
     * Does nothing when no tooltip is linked, for example after close has cleared it.
     */
    private fun ToolTip?.closeTooltip() = this?.close()
}
