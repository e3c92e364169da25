/*
 * Maps tick indices 0..lastIndex to x positions on a padded track and back, and reports values as
 * tickStart plus the index, in string form. Every setter re-clamps the current pins through
 * setRangePinsByIndices and redraws. A gesture drags one pin: ACTION_DOWN picks it, MOVE and UP
 * move it, and UP or CANCEL ends the drag. draggingLeft is null whenever no drag is under way.
 */
package drug.vokrug.uikit.widget.rangebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import drug.vokrug.uikit.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A horizontal bar of ticks from tickStart to tickEnd (step 1) with two pins that the user drags.
 * The pins stay at least indexDiapasonMinimal ticks apart. The listener hears of every index
 * change that a drag makes; pins set from code are not reported.
 */
class RangeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnRangeBarChangeListener {
        fun onRangeChangeListener(rangeBar: RangeBar?, leftPinIndex: Int, rightPinIndex: Int, leftPinValue: String?, rightPinValue: String?)
        fun onTouchEnded(rangeBar: RangeBar?)
        fun onTouchStarted(rangeBar: RangeBar?)
    }

    private val density = resources.displayMetrics.density
    private val pinRadius = 10 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.on_surface_disabled)
        strokeWidth = 2 * density
    }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.dgvg_main)
        strokeWidth = 4 * density
    }

    private var listener: OnRangeBarChangeListener? = null
    private var tickStart = 0
    private var tickEnd = 10
    private var indexDiapasonMinimal = 0
    private var leftIndex = 0
    private var rightIndex = 10
    private var draggingLeft: Boolean? = null

    /**
     * With tickStart 18 and tickEnd 80 this gives 62; if the end is below the start, it gives 0, a
     * single tick.
     */
    private val lastIndex get() = (tickEnd - tickStart).coerceAtLeast(0)

    fun setOnRangeBarChangeListener(listener: OnRangeBarChangeListener?) {
        this.listener = listener
    }

    fun setTickStart(start: Int) {
        tickStart = start
        setRangePinsByIndices(leftIndex, rightIndex)
    }

    fun setTickEnd(end: Int) {
        tickEnd = end
        setRangePinsByIndices(leftIndex, rightIndex)
    }

    fun setIndexDiapasonMinimal(minimal: Int) {
        // The gap is clamped to the current range, but a later setTickEnd can shrink lastIndex
        // below it, which setRangePinsByIndices clamps again.
        indexDiapasonMinimal = minimal.coerceIn(0, lastIndex)
        setRangePinsByIndices(leftIndex, rightIndex)
    }

    /** Places both pins, each clamped to the ticks; the right one is pushed out to keep the minimal gap. */
    fun setRangePinsByIndices(left: Int, right: Int) {
        // With lastIndex 10, gap 3, left 9 and right 5: right stays 5 (within 3..10) and left
        // becomes min(9, 5-3) = 2.
        val gap = indexDiapasonMinimal.coerceAtMost(lastIndex)
        rightIndex = right.coerceIn(gap, lastIndex)
        leftIndex = left.coerceIn(0, rightIndex - gap)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is the pin diameter plus vertical padding; resolveSize lets the parent cap or
        // force it.
        val height = (pinRadius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    /**
     * The track is inset by pinRadius so the end pins' circles fit inside the padding.
     */
    private val trackLeft get() = paddingLeft + pinRadius
    /**
     * The floor of 1 keeps indexAt from dividing by zero before layout gives the view a width.
     */
    private val trackWidth get() = (width - paddingRight - pinRadius - trackLeft).coerceAtLeast(1f)

    /**
     * With trackWidth 200 and lastIndex 10, index 3 lies at trackLeft + 60; with lastIndex 0 both
     * pins sit at trackLeft.
     */
    private fun xOf(index: Int) = trackLeft + if (lastIndex == 0) 0f else trackWidth * index / lastIndex

    /**
     * Rounds to the nearest tick: 67 px into a 200 px track with lastIndex 10 gives 3.35, so 3.
     * Touches past either end clamp to 0 or lastIndex.
     */
    private fun indexAt(x: Float) = ((x - trackLeft) / trackWidth * lastIndex).roundToInt().coerceIn(0, lastIndex)

    override fun onDraw(canvas: Canvas) {
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        canvas.drawLine(trackLeft, y, trackLeft + trackWidth, y, trackPaint)
        // The span is drawn after the track so it covers it.
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, rangePaint)
        canvas.drawCircle(xOf(leftIndex), y, pinRadius, rangePaint)
        canvas.drawCircle(xOf(rightIndex), y, pinRadius, rangePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer pin follows the finger; on a tie the one the finger lies beyond.
                val toLeft = abs(event.x - xOf(leftIndex))
                val toRight = abs(event.x - xOf(rightIndex))
                // A tie happens when both pins share an index: a finger left of them takes the
                // left pin, otherwise the right one, so either direction can open the range.
                draggingLeft = toLeft < toRight || (toLeft == toRight && event.x < xOf(leftIndex))
                // Keeps a scrolling parent from taking over a horizontal drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onTouchStarted(this)
                // The chosen pin jumps to the touch point at once.
                moveDraggedPin(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveDraggedPin(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only a drag that ACTION_DOWN began is ended, so onTouchEnded always follows an
                // onTouchStarted.
                if (draggingLeft != null) {
                    moveDraggedPin(event.x)
                    draggingLeft = null
                    listener?.onTouchEnded(this)
                }
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true
    }

    private fun moveDraggedPin(x: Float) {
        val left = draggingLeft ?: return
        val index = indexAt(x)
        // The left pin stays at 0 or more and at least the gap below the right pin: with right 7,
        // gap 2 and the finger at index 9, left becomes 5.
        val newLeft = if (left) index.coerceAtMost(rightIndex - indexDiapasonMinimal).coerceAtLeast(0) else leftIndex
        val newRight = if (left) rightIndex else index.coerceAtLeast(leftIndex + indexDiapasonMinimal).coerceAtMost(lastIndex)
        // An unchanged position causes no redraw and no callback, so each index change is reported
        // once.
        if (newLeft == leftIndex && newRight == rightIndex) return
        leftIndex = newLeft
        rightIndex = newRight
        invalidate()
        listener?.onRangeChangeListener(this, leftIndex, rightIndex, (tickStart + leftIndex).toString(), (tickStart + rightIndex).toString())
    }
}
