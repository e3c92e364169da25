/*
 * Fades the status bar while a swipe-to-dismiss drag is in progress, and on dismiss makes the
 * window background transparent and the navigation bar colour fully transparent. The lazy alpha is
 * read from the current status bar colour the first time it is used, which happens before the
 * first change, so each later fade scales from that starting alpha rather than compounding.
 */
package drug.vokrug.uikit.swipetodismiss

import android.app.Activity
import android.graphics.Color

class SystemBarsFader(private val activity: Activity) {
    private val statusBarColor: Int
        get() = activity.window.statusBarColor
    private val statusBarAlpha: Int by lazy { Color.alpha(statusBarColor) }

    fun onDrag(elasticOffsetPixels: Float, rawOffset: Float) {
        when {
            elasticOffsetPixels != 0f -> activity.window.statusBarColor = ColorUtils.modifyAlpha(statusBarColor, newAlpha(rawOffset))
            elasticOffsetPixels == 0f -> activity.window.statusBarColor = ColorUtils.modifyAlpha(statusBarColor, statusBarAlpha)
        }
    }

    fun onDismiss() {
        activity.window.decorView.setBackgroundColor(Color.TRANSPARENT)
        activity.window.navigationBarColor = ColorUtils.modifyAlpha(activity.window.navigationBarColor, 0)
    }

    /**
     * Alpha shrinks linearly with the raw offset; for example, with a starting alpha of 200 and
     * rawOffset 0.25, (1 - 0.25) * 200 gives 150.
     */
    private fun newAlpha(rawOffset: Float): Int = ((1 - rawOffset) * statusBarAlpha).toInt()
}
