/*
 * Contract for a view shown in place of the keyboard: it can be closed at once, with animation or
 * after a delay, it reports closing through a callback, and it receives permission results.
 */
package drug.vokrug.uikit.widget.keyboard

import android.view.View
import androidx.fragment.app.FragmentActivity

interface IKeyboardOverlay {
    fun getView(): View
    fun dismiss()
    fun dismissWithAnimation(duration: Long)
    fun setOnClosed(onClosed: Runnable?)
    fun dismissAfterDelay(delay: Long)
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, activity: FragmentActivity)
}
