/*
 * Lets a frame layout take over a drag from its children once the finger moves past the system
 * touch slop along an axis enabled by XML attributes or by setInterceptHorizontalScrollEnabled.
 * onInterceptTouchEvent records where the finger went down and sets the shared isScrolling flag;
 * once it returns true, later events go to onTouchEvent, which keeps the same bookkeeping and
 * fires the start and finish callbacks. Both handlers pass every event to the optional
 * GestureDetector, which exists only after setupGestureHandlers is called, so swipe and scroll
 * callbacks stay silent until then.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import drug.vokrug.uikit.GestureListener
import drug.vokrug.uikit.R
import kotlin.math.abs

class SwipeableFramelayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Null until setupGestureHandlers runs; the ?. calls in both touch handlers skip gesture
     * detection until then.
     */
    private var gestureDetector: GestureDetector? = null
    private var onTouchStart: (() -> Unit)? = null
    private var onTouchFinish: (() -> Unit)? = null
    /**
     * Position of the last ACTION_DOWN, reset to 0 on up or cancel; isPastTouchSlop measures
     * movement from here.
     */
    private var startX = 0f
    private var startY = 0f
    /**
     * Shared between intercept and touch handling: set once the slop is crossed and cleared only
     * on ACTION_UP or ACTION_CANCEL.
     */
    private var isScrolling = false
    private val touchSlop: Int
    private var interceptHorizontalScroll = false
    private var interceptVerticalScroll = false

    init {
        // Device-scaled distance in pixels a finger may move before it counts as a drag.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // Without attributes both axes stay disabled, so isPastTouchSlop is never true and nothing
        // is intercepted until setInterceptHorizontalScrollEnabled(true) is called.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.GestureAwareFrameLayout)
            interceptHorizontalScroll = typedArray.getBoolean(R.styleable.GestureAwareFrameLayout_interceptHorizontalScroll, false)
            interceptVerticalScroll = typedArray.getBoolean(R.styleable.GestureAwareFrameLayout_interceptVerticalScroll, false)
            typedArray.recycle()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Fed here as well as in onTouchEvent, so the detector also sees the down and early move
        // events that children still receive.
        gestureDetector?.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Checked only while not yet scrolling, so the flag stays set for the rest of the
                // gesture.
                if (!isScrolling && isPastTouchSlop(event)) {
                    isScrolling = true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                startX = 0f
                startY = 0f
                isScrolling = false
                // Fires here for gestures whose events still pass through interception, and in
                // onTouchEvent for gestures this layout handles itself.
                onTouchFinish?.invoke()
            }
        }

        // When true, the gesture is taken from children once it moves past the touch slop and
        // delivered to onTouchEvent instead.
        return isScrolling
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                onTouchStart?.invoke()
                // Claiming the down when any axis is enabled keeps the following moves coming here
                // even if no child consumed it; otherwise the gesture is not delivered here again.
                return interceptHorizontalScroll || interceptVerticalScroll
            }
            MotionEvent.ACTION_MOVE -> {
                if (isScrolling) {
                    Log.i("SCROLL_TEST", "scrolling is TRUE")
                    // Only a layout with horizontal interception keeps consuming moves; with
                    // vertical interception alone this returns false.
                    return interceptHorizontalScroll
                } else {
                    if (isPastTouchSlop(ev)) {
                        Log.i("SCROLL_TEST", "scrolling is FALSE && xDiff > touchSlop")
                        isScrolling = true
                        return interceptHorizontalScroll
                    }
                    Log.i("SCROLL_TEST", "scrolling is FALSE && xDiff < touchSlop")
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                startX = 0f
                startY = 0f
                isScrolling = false
                onTouchFinish?.invoke()
                return false
            }
        }
        return false
    }

    // Either axis counts only if enabled. Example: slop 8, start x 100, move to x 110 gives a
    // distance of 10, past the slop.
    private fun isPastTouchSlop(event: MotionEvent) =
        calculateDistance(startX, event.x) > touchSlop && interceptHorizontalScroll
            || calculateDistance(startY, event.y) > touchSlop && interceptVerticalScroll

    /**
     * Replaces any earlier detector and callbacks. The swipe and scroll lambdas go only to
     * GestureListener, while the touch start and finish lambdas are kept here and called by the
     * touch handlers above.
     */
    fun setupGestureHandlers(
        onSwipeLeft: (() -> Unit)? = null,
        onSwipeRight: (() -> Unit)? = null,
        onSwipeUp: (() -> Unit)? = null,
        onSwipeDown: (() -> Unit)? = null,
        onScrollLeft: ((distance: Float) -> Unit)? = null,
        onScrollRight: ((distance: Float) -> Unit)? = null,
        onScrollUp: ((distance: Float) -> Unit)? = null,
        onScrollDown: ((distance: Float) -> Unit)? = null,
        onTouchStart: (() -> Unit)? = null,
        onTouchFinish: (() -> Unit)? = null
    ) {
        this.onTouchStart = onTouchStart
        this.onTouchFinish = onTouchFinish
        this.gestureDetector = GestureDetector(context, GestureListener(
            onSwipeLeft,
            onSwipeRight,
            onSwipeUp,
            onSwipeDown,
            onScrollLeft,
            onScrollRight,
            onScrollUp,
            onScrollDown
        ))
    }

    /**
     * Vertical interception has no setter and keeps the value read from XML.
     */
    fun setInterceptHorizontalScrollEnabled(enabled: Boolean) {
        interceptHorizontalScroll = enabled
    }

    /**
     * Absolute difference truncated to whole pixels: 100 and 108.9 give 8, which does not exceed a
     * slop of 8.
     */
    private fun calculateDistance(current: Float, target: Float) = abs(current - target).toInt()
}
