/*
 * Coordinator layout that is both a nested-scrolling parent for its children and a
 * nested-scrolling child of its own parent. The helper handles the child side: every start,
 * pre-scroll, scroll and stop this view receives is also passed on to its parent. Pre-scrolls go
 * to the outer parent before this layout's behaviors, while regular scrolls go to the behaviors
 * first.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 * A coordinator layout inside another scrolling parent (a bottom sheet, a pager in a coordinator):
 * the nested scrolls of its children also go on to its own parent, which consumes first.
 */
class NestedCoordinatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CoordinatorLayout(context, attrs), NestedScrollingChild3 {

    private val helper = NestedScrollingChildHelper(this).apply { isNestedScrollingEnabled = true }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Asked before super so the parent always hears of the scroll; putting the call inside the
        // || would skip it whenever a behavior accepts.
        val parentAccepts = startNestedScroll(axes, type)
        return super.onStartNestedScroll(child, target, axes, type) || parentAccepts
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val parentConsumed = IntArray(2)
        // For example, with dy 50 the parent consumes 30, the behaviors get the remaining 20, and
        // consumed reports both together.
        dispatchNestedPreScroll(dx, dy, parentConsumed, null, type)
        val own = IntArray(2)
        super.onNestedPreScroll(target, dx - parentConsumed[0], dy - parentConsumed[1], own, type)
        consumed[0] = parentConsumed[0] + own[0]
        consumed[1] = parentConsumed[1] + own[1]
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
                                type: Int, consumed: IntArray) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        // The helper adds whatever the parent consumes into consumed.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type, consumed)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        // Stops the parent's side after the behaviors have seen the stop.
        stopNestedScroll(type)
    }

    /**
     * Any value set during construction is dropped; the helper is enabled by its own initializer.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // Called by the View constructor before the helper exists.
        @Suppress("SENSELESS_COMPARISON")
        if (helper != null) helper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean = helper.isNestedScrollingEnabled

    override fun startNestedScroll(axes: Int, type: Int): Boolean = helper.startNestedScroll(axes, type)

    override fun stopNestedScroll(type: Int) = helper.stopNestedScroll(type)

    override fun hasNestedScrollingParent(type: Int): Boolean = helper.hasNestedScrollingParent(type)

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
                                      offsetInWindow: IntArray?, type: Int, consumed: IntArray) =
        helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed)

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
                                      offsetInWindow: IntArray?, type: Int): Boolean =
        helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean =
        helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)

    /**
     * The overloads without a type count as touch scrolls.
     */
    override fun startNestedScroll(axes: Int): Boolean = startNestedScroll(axes, ViewCompat.TYPE_TOUCH)

    override fun stopNestedScroll() = stopNestedScroll(ViewCompat.TYPE_TOUCH)
}
