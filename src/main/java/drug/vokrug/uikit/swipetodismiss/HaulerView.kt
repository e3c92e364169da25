/*
 * Frame that follows vertical drags through translationY and reports a dismiss to an
 * OnDragDismissedListener. Once the finger has moved past the touch slop, the gesture is taken
 * from the children. onTouchEvent then moves the view and feeds the status bar fader; on up or
 * cancel, release either dismisses or animates back. The fader exists only when the context is an
 * Activity.
 */
package drug.vokrug.uikit.swipetodismiss

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Holds a screen that the user drags up or down to close. Released past a quarter of the height,
 * the screen is dismissed in that direction; released before, it returns. The status bar fades
 * while the screen is dragged.
 */
class HaulerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val fader = (context as? Activity)?.let { SystemBarsFader(it) }
    private var listener: OnDragDismissedListener? = null
    private var dragEnabled = true
    private var downY = 0f
    private var dragging = false

    fun setOnDragDismissedListener(listener: OnDragDismissedListener?) {
        this.listener = listener
    }

    fun setDragEnabled(enabled: Boolean) {
        dragEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!dragEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Uses raw screen coordinates, so the view's own translation does not change the
                // measured offset.
                downY = ev.rawY
                dragging = false
            }
            // Returning true takes the gesture: children get a cancel and later events come to
            // onTouchEvent.
            MotionEvent.ACTION_MOVE -> if (abs(ev.rawY - downY) > touchSlop) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.rawY
            MotionEvent.ACTION_MOVE -> {
                dragging = true
                drag(event.rawY - downY)
            }
            // A cancel counts as a release, so it can dismiss too.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                release(event.rawY - downY)
                dragging = false
            }
        }
        return true
    }

    private fun drag(offset: Float) {
        translationY = offset
        // For example, 300 px dragged on a 1200 px view gives 0.25.
        fader?.onDrag(offset, if (height == 0) 0f else (abs(offset) / height).coerceAtMost(1f))
    }

    private fun release(offset: Float) {
        // This is integer division: on a 1000 px view a drag beyond 250 px dismisses, and at
        // height 0 nothing does. On dismiss the view stays where it was dragged.
        if (height > 0 && abs(offset) > height / DISMISS_FRACTION) {
            fader?.onDismiss()
            listener?.onDismissed(if (offset < 0) DragDirection.UP else DragDirection.DOWN)
        } else {
            // The fader is reset only once the view is back in place.
            animate().translationY(0f).withEndAction { fader?.onDrag(0f, 0f) }.start()
        }
    }

    private companion object {
        const val DISMISS_FRACTION = 4
    }
}
