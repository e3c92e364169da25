/*
 * Checks how the sticky-header list places headers, using Robolectric layout with fixed pixel
 * sizes. GroupsAdapter supplies six 100 px rows in two groups, each group with a 40 px header.
 * layOut measures and lays out the list at a chosen height. The first test reads the inner list's
 * WrapperView rows to see where headers are attached. The second test scrolls the inner list and
 * reads the floating header's text and vertical shift.
 */
package drug.vokrug.views

import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.TextView
import drug.vokrug.views.sticky.StickyListHeadersAdapter
import drug.vokrug.views.sticky.StickyListHeadersListView
import drug.vokrug.views.sticky.WrapperView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StickyListHeadersRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Six rows of 100 px in groups of three, each group under a 40 px header. */
    private class GroupsAdapter : BaseAdapter(), StickyListHeadersAdapter {
        override fun getCount() = 6
        override fun getItem(position: Int) = position
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
            (convertView as? TextView ?: TextView(parent.context)).apply {
                text = "row $position"
                layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
            }
        override fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup) =
            (convertView as? TextView ?: TextView(parent.context)).apply {
                text = "group ${getHeaderId(position)}"
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40)
            }
        // Integer division gives header ids 0, 0, 0, 1, 1, 1, so only rows 0 and 3 begin a group.
        override fun getHeaderId(position: Int) = position / 3L
    }

    /**
     * Measures and lays out at exactly 300 px wide and the given height, twice over, and returns
     * the list itself so calls can chain.
     */
    private fun StickyListHeadersListView.layOut(height: Int = 300) = apply {
        repeat(2) {
            measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(0, 0, 300, height)
        }
    }

    @Test
    fun headerStandsAboveTheFirstRowOfEachGroupOnly() {
        val list = StickyListHeadersListView(context).apply { setAdapter(GroupsAdapter()) }.layOut(1000)
        // At 1000 px all six rows fit, so the inner list's first six children are the six wrapped
        // rows.
        val rows = (0 until 6).map { list.wrappedList.getChildAt(it) as WrapperView }
        // A group's first row holds both its row view and its header; every other row holds only
        // its row view.
        assertEquals(listOf(2, 1, 1, 2, 1, 1), rows.map { it.childCount })
        assertEquals("row 0", (rows[0].getChildAt(0) as TextView).text)
        assertEquals("group 1", (rows[3].getChildAt(1) as TextView).text)
        // 140 is a 100 px row plus its 40 px header.
        assertEquals(listOf(140, 100, 100, 140), rows.take(4).map { it.height })
    }

    @Test
    fun floatingHeaderShowsTheTopGroupAndIsPushedUpByTheNext() {
        val list = StickyListHeadersListView(context).apply {
            setAdapter(GroupsAdapter())
            // With no dividers, row tops are plain sums of row heights, which the offsets below
            // rely on.
            wrappedList.dividerHeight = 0
        }.layOut()
        // Row 2 carries no header, so putting its top at -80 makes its 100 px end at 20.
        list.wrappedList.setSelectionFromTop(2, -80)
        list.layOut()
        val floating = list.getChildAt(1) as TextView
        assertEquals("group 0", floating.text)
        // Row 2 ends at 20 px, where group 1's header begins: the floating one is pushed 20 px up.
        assertEquals(-20f, floating.translationY)
        // Row 4 sits inside group 1 and no later group starts on screen, so nothing pushes the
        // header.
        list.wrappedList.setSelectionFromTop(4, -10)
        list.layOut()
        assertEquals("group 1", floating.text)
        assertEquals(0f, floating.translationY)
    }
}
