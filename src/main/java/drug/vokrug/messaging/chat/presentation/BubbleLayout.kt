/*
 * Lays out one chat bubble that holds a message text view and a time stamp view, placing the time
 * beside, below or inside the last text line. onFinishInflate looks up both children and the gap
 * size. onMeasure picks one of three placements from the text's line widths and stores it in
 * state. onLayout then reads that stored state to position both children, so it depends on a
 * measure pass having run first.
 */
package drug.vokrug.messaging.chat.presentation

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import drug.vokrug.isRtl
import drug.vokrug.messaging.R

class BubbleLayout : LinearLayout {

    /**
     * Filled in onFinishInflate; onMeasure and onLayout dereference both views with !!, so the
     * children must carry the looked-up ids.
     */
    private var time: TextView? = null
    private var text: TextView? = null
    /**
     * Horizontal gap in pixels between the text and the time stamp, read once from a dimension
     * resource after inflation.
     */
    private var timePadding: Int = 0

    /**
     * Placement chosen by the latest onMeasure and used by onLayout; it stays VERTICAL until the
     * first measure.
     */
    private var state = BubbleLayout.State.VERTICAL

    // How the time stamp is placed relative to the message text
    private enum class State {
        /**
         * VERTICAL puts the time under the text, HORIZONTAL beside a single-line text, and OVERLAP
         * on the last line of a multi-line text, aligned to the bubble edge.
         */
        VERTICAL, HORIZONTAL, OVERLAP
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        time = findViewById(R.id.time) as TextView
        text = findViewById(R.id.text) as TextView
        timePadding = context.resources.getDimensionPixelSize(R.dimen.chat_time_padding)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The super call measures the children first, so the text's line layout and both measured
        // sizes read below are current.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val messageTextTextView = text!!
        val linesCount = messageTextTextView.lineCount
        // Content width comes from the spec size minus horizontal padding; the spec mode is not
        // consulted.
        val width = View.MeasureSpec.getSize(widthMeasureSpec) - (paddingRight + paddingLeft)
        val messageTextTextViewHeight = messageTextTextView.measuredHeight
        val timeStampTextView = time!!
        val timeMeasuredHeight = timeStampTextView.measuredHeight
        val timeMeasuredWidth = timeStampTextView.measuredWidth
        val lastLineWidth = messageTextTextView.layout.getLineWidth(linesCount - 1)

        // Widest rendered line, which can be narrower than the text view's measured width; the
        // bubble is sized to the lines, not to the view.
        var messageTextMaxWidth = 0f
        if (linesCount > 0) {
            var i = 0
            while (i < linesCount) {
                messageTextMaxWidth = Math.max(messageTextMaxWidth, messageTextTextView.layout.getLineWidth(i))
                i++
            }
        }
        val messageTextMaxWidthInt = Math.ceil(messageTextMaxWidth.toDouble()).toInt()
        val state = if (lastLineWidth + timePadding + timeMeasuredWidth <= width)
            if (linesCount == 1) BubbleLayout.State.HORIZONTAL else BubbleLayout.State.OVERLAP
        else
            BubbleLayout.State.VERTICAL
        // Stored so that onLayout uses the same placement that sized the view.
        this.state = state
        val w: Int
        val h: Int
        when (state) {
            BubbleLayout.State.OVERLAP -> {
                // The width must fit both the widest line and the last line plus gap plus time. No
                // extra height is needed because the time shares the last line.
                w = Math.max(messageTextMaxWidthInt, Math.ceil((lastLineWidth + timePadding + timeMeasuredWidth).toDouble()).toInt())
                h = Math.max(messageTextTextViewHeight, timeMeasuredHeight)
            }
            BubbleLayout.State.HORIZONTAL -> {
                w = messageTextMaxWidthInt + timePadding + timeMeasuredWidth
                h = Math.max(messageTextTextViewHeight, timeMeasuredHeight)
            }
            BubbleLayout.State.VERTICAL -> {
                w = Math.max(messageTextMaxWidthInt, timeMeasuredWidth)
                // Text and time are stacked, so their heights add up.
                h = messageTextTextViewHeight + timeMeasuredHeight
            }
        }
        // Padding removed from the available width is added back around the content size.
        setMeasuredDimension(w + paddingRight + paddingLeft, h + paddingTop + paddingBottom)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val messageTextTextView = text!!
        val messageTextTextViewWidth = messageTextTextView.measuredWidth
        val messageTextTextViewHeight = messageTextTextView.measuredHeight
        val timeStampTextView = time!!
        val timeMeasuredWidth = timeStampTextView.measuredWidth
        val timeMeasuredHeight = timeStampTextView.measuredHeight

        var messageTextViewLeft = paddingLeft
        val messageTextViewTop = paddingTop
        var messageTextViewRight = messageTextViewLeft + messageTextTextViewWidth
        val messageTextViewBottom = messageTextViewTop + messageTextTextViewHeight

        // Index of the last text line; both the baseline and the paragraph direction below are
        // read from it.
        val lineCount = messageTextTextView.lineCount - 1
        val messageTextBaseline = messageTextTextView.layout.getLineBaseline(lineCount)
        val timeStampBaseline = timeStampTextView.layout.getLineBaseline(0)

        // In the layout editor the view's own layout direction is used; at run time the isRtl
        // helper decides.
        val isLTR = if (isInEditMode) getLayoutDirection() == View.LAYOUT_DIRECTION_LTR else isRtl().not()
        val timeViewTop: Int
        val timeViewLeft: Int
        when (state) {
            BubbleLayout.State.HORIZONTAL -> {
                if (isLTR) {
                    timeViewLeft = messageTextViewRight + timePadding
                } else {
                    // Time goes to the left of the text, the text is shifted right
                    timeViewLeft = messageTextViewLeft
                    messageTextViewLeft += timeMeasuredWidth + timePadding
                    messageTextViewRight = messageTextViewLeft + messageTextTextViewWidth
                }
                // Aligns the time's first baseline with the text's last baseline.
                timeViewTop = messageTextViewTop + messageTextBaseline - timeStampBaseline
            }
            BubbleLayout.State.OVERLAP -> {
                // Uses the last line's paragraph direction, not the view direction. For a
                // right-to-left paragraph the text is pushed to the right edge and the time goes
                // to the left padding; otherwise the time is pinned to the right edge. r - l is
                // this view's own width.
                timeViewLeft = if (messageTextTextView.layout.getParagraphDirection(lineCount) == Layout.DIR_RIGHT_TO_LEFT) {
                    messageTextViewRight = r - l - paddingRight
                    messageTextViewLeft = messageTextViewRight - messageTextTextViewWidth
                    paddingLeft
                } else {
                    r - l - paddingRight - timeMeasuredWidth
                }
                timeViewTop = messageTextViewTop + messageTextBaseline - timeStampBaseline
            }
            else -> {
                // Below the text: in left-to-right the time is right-aligned with the text but
                // never starts left of it; in right-to-left it starts at the text's left edge.
                timeViewLeft = if (isLTR) Math.max(messageTextViewRight - timeMeasuredWidth, messageTextViewLeft) else messageTextViewLeft
                timeViewTop = messageTextViewBottom
            }
        }

        // Coordinates are relative to this view, starting from the padding.
        messageTextTextView.layout(messageTextViewLeft, messageTextViewTop, messageTextViewRight, messageTextViewBottom)
        timeStampTextView.layout(timeViewLeft, timeViewTop, timeViewLeft + timeMeasuredWidth, timeViewTop + timeMeasuredHeight)
    }
}
