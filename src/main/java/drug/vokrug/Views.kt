/*
 * Kotlin extension helpers for Android views and menu items: iterating a group's children, running
 * an action once before the next draw, switching visibility between VISIBLE and GONE, resetting
 * alpha and scale, deferring work on older platform versions, and debounced click handlers. Each
 * debounced listener keeps its own private last-click timestamp, so separate views or menu items
 * never block each other.
 */
package drug.vokrug

import android.os.Build
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

inline fun ViewGroup.forEach(action: (View) -> Unit) {
    // The child count is read once, so children added by the action during the loop are not
    // visited.
    val childrenSize = childCount
    if (childrenSize > 0) {
        var i = 0
        do {
            action.invoke(getChildAt(i++))
        } while (i < childrenSize)
    }
}

inline fun View.doOnPreDraw(crossinline action: (view: View) -> Unit) {
    val vto = viewTreeObserver ?: return
    vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean { action(this@doOnPreDraw)
            // The listener removes itself after the first call, so the action runs only once, and
            // returning true lets that frame draw.
            viewTreeObserver?.removeOnPreDrawListener(this)
            return true
        }
    })
}

fun View.setVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** The same as view.setVisibility(visible), for callers that pass the view. */
@JvmName("setVisibilityOf")
fun setVisibility(view: View, visible: Boolean) = view.setVisibility(visible)

fun View.resetAlphaAndScale() = apply {
    alpha = 1f
    scaleX = 1f
    scaleY = 1f
}

fun View.postOnPreLollipop(block: () -> Unit) {
    // Below Lollipop the block is posted to the view's queue and runs later; on newer versions it
    // runs at once, before this call returns.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        post { block() }
    } else {
        block()
    }
}

fun TextView.setTextAndHideIfEmpty(string: String) {
    if (string.isNotEmpty()) {
        visibility = View.VISIBLE
        text = string
    }
    else {
        visibility = View.GONE
    }
}

fun View.setOnDebouncedClickListener(debounceTime: Long = 600L, action: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val time = SystemClock.elapsedRealtime()
            if (time - lastClickTime < debounceTime) return
            action(v)
            // The stamp is taken after the action returns, so the window counts from the end of a
            // slow action, and ignored clicks never move it; with 600 ms, if the action ends at
            // 1000, a click at 1500 is dropped and one at 1700 runs.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun View.setOnDebouncedClickListener(listener: View.OnClickListener) {
    setOnDebouncedClickListener(600) { listener.onClick(it) }
}

fun View.setOnDebouncedClickListener(action: (View) -> Unit) {
    setOnDebouncedClickListener(600, action)
}

fun MenuItem?.setOnDebouncedMenuItemClickListener(debounceTime: Long = 600L, action: () -> Unit) {
    // A null receiver registers nothing.
    this?.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
        private var lastClickTime: Long = 0

        override fun onMenuItemClick(item: MenuItem): Boolean {
            val time = SystemClock.elapsedRealtime()
            // Ignored clicks still return true, so the menu event counts as consumed.
            if (time - lastClickTime < debounceTime) return true
            action()
            lastClickTime = SystemClock.elapsedRealtime()
            return true
        }
    })
}
