/*
 * Stand-in for androidx.window.WindowManager of the androidx.window 1.0.0 alphas (its
 * WindowManager(context) form is not served by the registry): the current window metrics are the
 * platform window manager's current bounds of the context's window.
 */
package androidx.window

import android.content.Context
import android.graphics.Rect

class WindowManager(private val context: Context) {
    val currentWindowMetrics: WindowMetrics
        get() = WindowMetrics((context.getSystemService(Context.WINDOW_SERVICE) as android.view.WindowManager).currentWindowMetrics.bounds)
}

class WindowMetrics(val bounds: Rect)
