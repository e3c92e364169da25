/*
 * Soft-keyboard helpers: showing and hiding go through the InputMethodManager of the anchor view's
 * context, the window's soft input mode is chosen from a boolean resource, and on Android Q and
 * later a root view's bottom padding is recomputed from the gesture insets each time insets are
 * applied.
 */
package drug.vokrug.uikit

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.inputmethod.InputMethodManager

import androidx.core.view.ViewCompat

import kotlin.jvm.JvmStatic

object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(anchor: View) {
        // The cast is to a nullable type, so a missing service just skips the call.
        val imm = anchor.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(anchor.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(anchor: View) {
        val imm = anchor.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(anchor, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun setAdjustPan(activity: Activity) {
        // Applies whichever mode getSoftInputMode picks, which is resize when the resource is
        // false.
        val softInputMode = getSoftInputMode(activity)
        activity.window.setSoftInputMode(softInputMode)
    }

    @JvmStatic
    fun getSoftInputMode(activity: Activity) =
        if (activity.resources.getBoolean(R.bool.adjustPan)) SOFT_INPUT_ADJUST_PAN else SOFT_INPUT_ADJUST_RESIZE

    @JvmStatic
    fun addAdditionalPadding(
        root: View,
        context: Context
    ) {
        // Below Q no listener is installed, and the padding is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewCompat.setOnApplyWindowInsetsListener(root) { view, window ->
                val bottomPadding =
                    window.systemGestureInsets.bottom + context.resources.getInteger(R.integer.additional_bottom_padding_keyboard)
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    bottomPadding
                )
                // The insets are returned unconsumed, so they still reach the children.
                window
            }
        }
    }
}
