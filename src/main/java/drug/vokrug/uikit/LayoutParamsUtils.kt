/*
 * Padding and margin helpers, mostly for pushing a view down by the status bar height, which is
 * read from the system dimen resource.
 */
package drug.vokrug.uikit

import android.content.Context
import android.view.View
import android.view.ViewGroup

fun View.increasePaddingTop(px: Int) {
    val paddingTop = paddingTop
    val paddingBottom = paddingBottom
    setPadding(paddingLeft, paddingTop + px, paddingRight, paddingBottom)
}

fun getStatusBarHeight(ctx: Context): Int {
    // getIdentifier returns 0 when the resource is absent, and the height then falls back to 0.
    val resourceId = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) ctx.resources.getDimensionPixelSize(resourceId) else 0
}

fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
    // Views whose layout params are not MarginLayoutParams are left untouched.
    if (v.layoutParams is ViewGroup.MarginLayoutParams) {
        val p: ViewGroup.MarginLayoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(l, t, r, b)
        // The params are mutated in place, so an explicit layout request is needed for the change
        // to show.
        v.requestLayout()
    }
}

/**
 * The top margin is set absolutely to t plus the status bar height, unlike increaseMarginTop,
 * which adds to the current value.
 */
fun setMarginsWithStatusOffset(ctx: Context, v: View, l: Int, t: Int, r: Int, b: Int) {
    val statusHeight = getStatusBarHeight(ctx)
    setMargins(v, l, t + statusHeight, r, b)
}

fun View.increaseMarginTopOnStatusHeight() {
    val statusHeight = getStatusBarHeight(context)
    increaseMarginTop(statusHeight)
}

fun View.increaseMarginTop(px: Int) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val p: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        // The value is added, so calling this twice doubles the offset; reassigning layoutParams
        // makes the view lay out again.
        p.topMargin += px
        layoutParams = p
    }
}
