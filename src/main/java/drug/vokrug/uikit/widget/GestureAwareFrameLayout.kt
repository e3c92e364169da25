/*
 * Frame layout that watches touches on their way to its children, passes each one to an optional
 * gesture detector, and takes over a drag once it moves past the system touch slop along an
 * enabled axis. Which axes it takes over comes from XML attributes, and
 * setInterceptHorizontalScrollEnabled can change the horizontal one later. Swipe and scroll
 * callbacks reach GestureListener only after setupGestureHandlers has run. A down event records
 * the start point and calls onTouchStart; an up or cancel event clears the state and calls
 * onTouchFinish, in both the intercept path and the layout's own touch path.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import drug.vokrug.uikit.GestureListener
import kotlin.math.abs

class GestureAwareFrameLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Stays null until setupGestureHandlers runs, so until then no gesture callbacks fire.
     */
    private var gestureDetector: GestureDetector? = null
    /**
     * Start point of the current gesture in view coordinates; set on down and zeroed on up or
     * cancel.
     */
    private var startX = 0f
    private var startY = 0f
    private var onTouchStart: (() -> Unit)? = null
    private var onTouchFinish: (() -> Unit)? = null
    /**
     * Once true, every later move in the same gesture is intercepted without checking distance
     * again, until up or cancel clears it.
     */
    private var isScrolling = false
    private var interceptVerticalScroll = false
    private var interceptHorizontalScroll = false

    /**
     * Scaled system slop in pixels; a drag must strictly exceed it to be intercepted.
     */
    private val touchSlop: Int

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, drug.vokrug.uikit.R.styleable.GestureAwareFrameLayout)
            interceptHorizontalScroll = typedArray.getBoolean(
                drug.vokrug.uikit.R.styleable.GestureAwareFrameLayout_interceptHorizontalScroll,
                false
            )
            interceptVerticalScroll = typedArray.getBoolean(
                drug.vokrug.uikit.R.styleable.GestureAwareFrameLayout_interceptVerticalScroll,
                false
            )
            typedArray.recycle()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The detector sees every event, including ones that go on to children, so swipes are
        // noticed even when nothing is intercepted.
        gestureDetector?.onTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                if (isScrolling) return true

                val deltaX = calculateDistance(startX, ev.x)
                val deltaY = calculateDistance(startY, ev.y)

                // Example: slop 16, start (100,100), move to (120,105) gives deltaX 20 and deltaY
                // 5, so the gesture is taken only if horizontal interception is on. Returning true
                // makes the parent cancel the child's gesture and send the rest here.
                if (deltaX > touchSlop && interceptHorizontalScroll ||
                    deltaY > touchSlop && interceptVerticalScroll
                ) {
                    isScrolling = true
                    return true
                }

                return false
            }

            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                onTouchStart?.invoke()
                // Returning false on down leaves the gesture with the child.
                return false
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

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // After interception, the remaining events arrive here, so the detector and the
        // end-of-gesture reset must run here as well.
        gestureDetector?.onTouchEvent(event)

        event?.let {
            when (it.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    startX = 0f
                    startY = 0f
                    isScrolling = false
                    onTouchFinish?.invoke()
                }
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * Each call replaces both touch callbacks and builds a new detector; a handler left out stays
     * null.
     */
    fun setupGestureHandlers(
        onSwipeLeft: (() -> Unit)? = null,
        onSwipeRight: (() -> Unit)? = null,
        onSwipeUp: (() -> Unit)? = null,
        onSwipeDown: (() -> Unit)? = null,
        onScrollLeft: ((progress: Float) -> Unit)? = null,
        onScrollRight: ((progress: Float) -> Unit)? = null,
        onScrollUp: ((progress: Float) -> Unit)? = null,
        onScrollDown: ((progress: Float) -> Unit)? = null,
        onTouchStart: (() -> Unit)? = null,
        onTouchFinish: (() -> Unit)? = null
    ) {
        this.onTouchStart = onTouchStart
        this.onTouchFinish = onTouchFinish
        this.gestureDetector = GestureDetector(
            context,
            GestureListener(
                onSwipeLeft,
                onSwipeRight,
                onSwipeUp,
                onSwipeDown,
                onScrollLeft,
                onScrollRight,
                onScrollUp,
                onScrollDown
            )
        )
    }

    fun setInterceptHorizontalScrollEnabled(enabled: Boolean) {
        interceptHorizontalScroll = enabled
    }

    /**
     * The fraction is truncated toward zero: |10.0 - 27.6| = 17.6 gives 17.
     */
    private fun calculateDistance(x1: Float, x2: Float): Int {
        val x: Double = (x1 - x2).toDouble()
        return abs(x).toInt()
    }
}
