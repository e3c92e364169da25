/*
 * Turns a GestureDetector's raw scroll and fling callbacks into direction-specific callbacks, any
 * of which may be left null. Both handlers classify the gesture by its dominant axis, using the
 * displacement from the first down event to the current event. Scrolls report that distance on
 * every update. Flings fire only once both the distance and the velocity thresholds are passed.
 * Both handlers return false, so the events are never reported as consumed.
 */
package drug.vokrug.uikit

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class GestureListener(
    private val onSwipeLeft: (() -> Unit)? = null,
    private val onSwipeRight: (() -> Unit)? = null,
    private val onSwipeUp: (() -> Unit)? = null,
    private val onSwipeDown: (() -> Unit)? = null,
    private val onScrollLeft: ((distance: Float) -> Unit)? = null,
    private val onScrollRight: ((distance: Float) -> Unit)? = null,
    private val onScrollUp: ((distance: Float) -> Unit)? = null,
    private val onScrollDown: ((distance: Float) -> Unit)? = null,
) : GestureDetector.SimpleOnGestureListener() {

    companion object {
        /**
         * Compared against the absolute displacement in MotionEvent coordinates, which are pixels.
         */
        private const val SWIPE_DISTANCE_THRESHOLD = 100
        /**
         * Compared against the fling velocity, in pixels per second.
         */
        private const val SWIPE_VELOCITY_THRESHOLD = 400
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        if (e1 != null && e2 != null) {
            // This is the total displacement since the gesture began, not the incremental
            // distanceX argument; e.g. a start at x=100 and a current x=40 give -60, so
            // onScrollLeft receives 60.
            val diffX = e2.x - e1.x
            val diffY = e2.y - e1.y
            // When the horizontal and vertical displacements are equal, the vertical branch is
            // taken.
            if (abs(diffX) > abs(diffY)) {
                if (diffX > 0) {
                    onScrollRight?.invoke(abs(diffX))
                } else {
                    onScrollLeft?.invoke(abs(diffX))
                }
            } else {
                if (diffY > 0) {
                    onScrollDown?.invoke(abs(diffY))
                } else {
                    onScrollUp?.invoke(abs(diffY))
                }
            }
        }
        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        if (e1 != null && e2 != null) {
            val diffX: Float = e2.x - e1.x
            val diffY: Float = e2.y - e1.y
            if (abs(diffX) > abs(diffY)) {
                // Both limits must hold on the dominant axis; e.g. a 150 px move at 300 px/s
                // triggers nothing, because the velocity is below 400.
                if (abs(diffX) > SWIPE_DISTANCE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight?.invoke()
                    } else {
                        onSwipeLeft?.invoke()
                    }
                }
            } else {
                if (abs(diffY) > SWIPE_DISTANCE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeDown?.invoke()
                    } else {
                        onSwipeUp?.invoke()
                    }
                }
            }
        }
        return false
    }
}
