/*
 * Draws one dot per adapter item, centred in the view, and highlights the dot of the recycler
 * child nearest the recycler's centre. update runs on setRecycler, on each scroll, and on each
 * change, insert or remove event from the adapter. It swaps the data observer if the adapter
 * changed, recounts and reselects, and redraws, laying out again when the count changed. onMeasure
 * and onDraw size and place the row from the same count, radius and gap.
 */
package drug.vokrug.uikit.recycler.pageindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.uikit.R
import kotlin.math.abs

/**
 * A row of dots, one per item of a recycler's adapter, centred; the dot of the item nearest the
 * recycler's middle is drawn in the accent colour. It follows the recycler's scrolling and its
 * adapter's changes.
 */
class RecyclerViewDotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val density = resources.displayMetrics.density
    /**
     * A 3 dp radius and an 8 dp gap between dots, converted to pixels.
     */
    private val radius = 3 * density
    private val gap = 8 * density
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.on_surface_disabled)
    }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.dgvg_main)
    }
    private var recycler: RecyclerView? = null
    private var observed: RecyclerView.Adapter<*>? = null
    private var count = 0
    private var selected = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update()
    }
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = update()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()
    }

    fun setRecycler(recyclerView: RecyclerView) {
        // Detaches the listener from any earlier recycler so that only one recycler drives the
        // dots.
        recycler?.removeOnScrollListener(scrollListener)
        recycler = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        update()
    }

    private fun update() {
        val list = recycler ?: return
        val adapter = list.adapter
        // An adapter swap is noticed only here, on the next scroll or setRecycler call.
        if (adapter !== observed) {
            observed?.unregisterAdapterDataObserver(dataObserver)
            adapter?.registerAdapterDataObserver(dataObserver)
            observed = adapter
        }
        val middleX = list.width / 2f
        val middleY = list.height / 2f
        // Uses the Manhattan distance of centres, so either orientation works. For example, in a
        // 400 px wide list, children centred at x 100 and 260 give 100 and 60, which picks the
        // second.
        val nearest = (0 until list.childCount).mapNotNull { list.getChildAt(it) }.minByOrNull {
            abs((it.left + it.right) / 2f - middleX) + abs((it.top + it.bottom) / 2f - middleY)
        }
        val newCount = adapter?.itemCount ?: 0
        // With no child, or a child without an adapter position, the old selection stays.
        val newSelected = nearest?.let { list.getChildAdapterPosition(it) }?.takeIf { it >= 0 } ?: selected
        if (newCount != count) requestLayout()
        count = newCount
        // Clamped so a shrunk adapter cannot leave the highlight past the last dot; with no items
        // it is 0 and no dot is drawn.
        selected = newSelected.coerceIn(0, (count - 1).coerceAtLeast(0))
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Count diameters plus count - 1 gaps; for example, 3 dots at density 2 give 3*12 + 2*16 =
        // 68 px, plus padding.
        val width = (count * 2 * radius + (count - 1).coerceAtLeast(0) * gap).toInt() + paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val row = count * 2 * radius + (count - 1).coerceAtLeast(0) * gap
        val startX = paddingLeft + (width - paddingLeft - paddingRight - row) / 2 + radius
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until count) {
            canvas.drawCircle(startX + i * (2 * radius + gap), y, radius, if (i == selected) selectedPaint else dotPaint)
        }
    }
}
