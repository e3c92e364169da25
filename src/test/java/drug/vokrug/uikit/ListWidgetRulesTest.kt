/*
 * Robolectric tests for the uikit list widgets and touch widgets: the spanned grid, sticky section
 * headers, list padding decoration, the dots page indicator, the range bar and the cropping
 * TouchImageView. The shared helpers size each view with exact measure specs, fill lists with
 * fixed-height blank rows, find the attached child at a given adapter position, and feed the view
 * a down, move and up sequence of touch events. The assertions check pixel places worked out by
 * hand from those sizes.
 */
package drug.vokrug.uikit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.uikit.recycler.pageindicator.RecyclerViewDotsIndicator
import drug.vokrug.uikit.recycler.spanned.SpanSize
import drug.vokrug.uikit.recycler.spanned.SpannedGridLayoutManager
import drug.vokrug.uikit.recycler.sticky.IStickyHeaderAdapter
import drug.vokrug.uikit.recycler.sticky.StickyHeadersLinearLayoutManager
import drug.vokrug.uikit.widget.rangebar.RangeBar
import drug.vokrug.uikit.widget.touchimageview.TouchImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes draw write real pixels, which the dots test reads back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ListWidgetRulesTest {
    /**
     * The app theme lets widget attributes and R.color values resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /**
     * Each row is an empty TextView of fixed height; the rows are never bound, because only their
     * geometry matters.
     */
    private open class RowsAdapter(private val count: Int, private val rowHeight: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight)
            }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    private class SectionsAdapter : RowsAdapter(20, 100), IStickyHeaderAdapter {
        /**
         * In 20 rows, positions 0 and 10 are the section headers.
         */
        override fun isStickyHeader(position: Int) = position % 10 == 0
    }

    private fun RecyclerView.layOut(width: Int, height: Int) = apply {
        measure(exactly(width), exactly(height))
        layout(0, 0, width, height)
    }

    /**
     * Returns a list, empty when that position isn't attached, so tests can also check that
     * exactly one view matches.
     */
    private fun RecyclerView.childAt(position: Int) =
        (0 until childCount).map { getChildAt(it) }.filter { getChildAdapterPosition(it) == position }

    @Test
    fun spannedGridFillsTheGapsBesideBigItems() {
        // With three columns in 300 px each cell is 100 px. Item 0 takes 2x2 cells, items 1 and 2
        // fill the third column beside it, item 3 takes a full row at y=200, and item 4 starts the
        // next row. The manager sizes the cells, so the adapter's 10 px row height has no effect.
        val manager = SpannedGridLayoutManager(SpannedGridLayoutManager.Orientation.VERTICAL, 3).apply {
            spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup {
                when (it) {
                    0 -> SpanSize(2, 2)
                    3 -> SpanSize(3, 1)
                    else -> SpanSize(1, 1)
                }
            }
        }
        val list = RecyclerView(context).apply {
            layoutManager = manager
            adapter = RowsAdapter(6, 10)
        }.layOut(300, 1000)
        val places = (0 until 6).map { list.childAt(it).single().let { v -> listOf(v.left, v.top, v.width, v.height) } }
        assertEquals(listOf(0, 0, 200, 200), places[0])
        assertEquals(listOf(200, 0, 100, 100), places[1])
        assertEquals(listOf(200, 100, 100, 100), places[2])
        assertEquals(listOf(0, 200, 300, 100), places[3])
        assertEquals(listOf(0, 300, 100, 100), places[4])
        assertEquals(0, manager.firstVisiblePosition)
        // All six items fit in 1000 px, so all are visible.
        assertEquals(5, manager.lastVisiblePosition)
    }

    @Test
    fun sectionHeaderStaysPinnedUntilTheNextOnePushesItOut() {
        val list = RecyclerView(context).apply {
            layoutManager = StickyHeadersLinearLayoutManager<SectionsAdapter>(context, RecyclerView.VERTICAL, false)
            adapter = SectionsAdapter()
        }.layOut(300, 500)
        // Header 0 would scroll to -250 but stays pinned at the top.
        list.scrollBy(0, 250)
        assertEquals(listOf(0), list.childAt(0).map { it.top })
        list.scrollBy(0, 700)
        // the second header is 50 px from the top: the first one is pushed half out
        assertEquals(listOf(50), list.childAt(10).map { it.top })
        // The pinned header sits right above the next one: 50 - 100 = -50.
        assertEquals(listOf(-50), list.childAt(0).map { it.top })
    }

    @Test
    fun paddingDecorationWithoutAViewTypePadsEveryItemAndTheLastOneMore() {
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = RowsAdapter(2, 100)
            // The arguments are left, top, right and bottom; the last item's bottom gets 4 + 5 =
            // 9. The values are read as view padding, not as item offsets.
            addItemDecoration(ListPaddingDecoration(1, 2, 3, 4, lastItemPaddingBottom = 5))
        }.layOut(300, 500)
        assertEquals(listOf(listOf(1, 2, 3, 4), listOf(1, 2, 3, 9)), (0..1).map { list.childAt(it).single().run { listOf(paddingLeft, paddingTop, paddingRight, paddingBottom) } })
    }

    @Test
    fun dotOfTheItemInTheMiddleIsHighlighted() {
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Each item is as wide as the list, so scrolling 600 px leaves item 2 filling the
            // screen.
            adapter = object : RowsAdapter(3, 100) {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    super.onCreateViewHolder(parent, viewType).apply { itemView.layoutParams.width = 300 }
            }
        }
        val dots = RecyclerViewDotsIndicator(context)
        dots.setRecycler(list)
        list.layOut(300, 100)
        list.scrollBy(600, 0)
        // An unspecified width lets the indicator size itself to its dots.
        dots.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), exactly(20))
        dots.layout(0, 0, dots.measuredWidth, 20)
        val bitmap = Bitmap.createBitmap(dots.width, 20, Bitmap.Config.ARGB_8888)
        dots.draw(Canvas(bitmap))
        // Samples the middle row at x = 3, 17 and 31, one point per dot, 14 px apart.
        val centres = (0 until 3).map { bitmap.getPixel(3 + it * 14, 10) }
        val accent = ContextCompat.getColor(context, R.color.dgvg_main)
        assertEquals(listOf(false, false, true), centres.map { it == accent })
    }

    @Test
    fun rangeBarPinsKeepTheMinimalGapAndOnlyDragsAreReported() {
        val reported = mutableListOf<List<Any?>>()
        val bar = RangeBar(context).apply {
            setOnRangeBarChangeListener(object : RangeBar.OnRangeBarChangeListener {
                override fun onRangeChangeListener(rangeBar: RangeBar?, leftPinIndex: Int, rightPinIndex: Int, leftPinValue: String?, rightPinValue: String?) {
                    reported += listOf(leftPinIndex, rightPinIndex, leftPinValue, rightPinValue)
                }
                override fun onTouchEnded(rangeBar: RangeBar?) {}
                override fun onTouchStarted(rangeBar: RangeBar?) {}
            })
            // Ticks 18 to 28 give indices 0 to 10; the pins start at indices 2 and 8, and must
            // stay at least 4 apart.
            setTickEnd(28)
            setTickStart(18)
            setIndexDiapasonMinimal(4)
            setRangePinsByIndices(2, 8)
            measure(exactly(1000), exactly(40))
            layout(0, 0, 1000, 40)
        }
        // Setting the pins in code reports nothing.
        assertEquals(emptyList<Any>(), reported)
        // the track runs from x=10 to x=990, a tick every 98 px: the left pin sits at 206
        drag(bar, 206f, 696f)
        // x=696 is index (696-10)/98 = 7, but the gap rule stops the left pin at 8 - 4 = 4, which
        // is value 22.
        assertEquals(listOf(4, 8, "22", "26"), reported.last())
        // The right pin sits at 10 + 8*98 = 794 and is dragged to the track end, index 10, which
        // is value 28.
        drag(bar, 794f, 990f)
        assertEquals(listOf(4, 10, "22", "28"), reported.last())
    }

    @Test
    fun croppedPhotoAlwaysCoversTheCropViewAndKeepsItsMinimalZoom() {
        val parent = FrameLayout(context)
        val photo = TouchImageView(context)
        val crop = View(context)
        parent.addView(photo, FrameLayout.LayoutParams(400, 400))
        parent.addView(crop, FrameLayout.LayoutParams(200, 200).apply { leftMargin = 100; topMargin = 100 })
        parent.measure(exactly(400), exactly(400))
        parent.layout(0, 0, 400, 400)
        // An 800x600 image in a 400x400 view, with a 200x200 crop view at (100, 100).
        photo.setImageDrawable(BitmapDrawable(context.resources, Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)))
        photo.setCropView(crop)
        photo.minZoom = 0.5f
        photo.zoom = 0.25f
        // A zoom below minZoom is clamped up to it.
        assertEquals(0.5f, photo.zoom)
        // 400x300 on screen, centred on the crop view
        assertEquals(listOf(0f, 50f), translation(photo))
        // Dragging 300 px right would put x at 300, but the image's left edge may not pass the
        // crop's left edge at 100.
        drag(photo, 200f, 500f)
        assertEquals(listOf(100f, 50f), translation(photo))
        // The image is 300 px tall and must cover the crop from y=100 to y=300, so y stays within
        // 0 to 100. Dragging up 500 px clamps it to 0.
        drag(photo, 200f, -300f, vertical = true)
        assertEquals(listOf(100f, 0f), translation(photo))
    }

    private fun translation(view: TouchImageView) = FloatArray(9).also { view.imageMatrix.getValues(it) }
        .let { listOf(it[Matrix.MTRANS_X], it[Matrix.MTRANS_Y]) }

    /**
     * All events share one timestamp. Horizontal drags run along y=20, the middle of the 40 px
     * bar, and vertical drags run down x=200.
     */
    private fun drag(view: View, from: Float, to: Float, vertical: Boolean = false) {
        val t = SystemClock.uptimeMillis()
        fun event(action: Int, at: Float) = if (vertical) MotionEvent.obtain(t, t, action, 200f, at, 0)
        else MotionEvent.obtain(t, t, action, at, 20f, 0)
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, from))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, to))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, to))
    }
}
