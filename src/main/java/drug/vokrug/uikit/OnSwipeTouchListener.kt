/*
 * Routes every touch event to a GestureDetector, which reports swipes and scrolls back through the
 * open no-op hooks, and reports raw down and up positions to the touch hooks first. Subclasses
 * override only the hooks they need.
 */
package drug.vokrug.uikit

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    /**
     * The hooks are passed as bound references, so calls from GestureListener reach a subclass's
     * overrides.
     */
    @JvmField
    val gestureDetector = GestureDetector(context, GestureListener(
        ::onSwipeLeft,
        ::onSwipeRight,
        ::onSwipeUp,
        ::onSwipeDown,
        ::onScrollLeft,
        ::onScrollRight,
        ::onScrollUp,
        ::onScrollDown
    ))

    /**
     * Only exact DOWN and UP action values reach the touch hooks. The detector's result is
     * returned, so the view consumes the event whenever the detector handles it.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> onTouchDown(event.x, event.y)
            MotionEvent.ACTION_UP -> onTouchUp(event.x, event.y)
        }
        return gestureDetector.onTouchEvent(event)
    }

    open fun onSwipeUp() {}

    open fun onSwipeDown() {}

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onScrollUp(distance: Float) {}

    open fun onScrollLeft(distance: Float) {}

    open fun onScrollRight(distance: Float) {}

    open fun onScrollDown(distance: Float) {}

    open fun onTouchUp(x: Float, y: Float) {}

    open fun onTouchDown(x: Float, y: Float) {}
}
