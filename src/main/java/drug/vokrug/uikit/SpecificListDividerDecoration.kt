/*
 * Draws a divider drawable over the list in the gap between an attached child of one view type and
 * the next attached child of a second type. Adjacent pairs are checked in child order, and each
 * matching pair gets one divider at the lower edge of the upper item.
 */
package drug.vokrug.uikit

import android.graphics.Canvas

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Декоратор для рисования разделителя только между элементами определенных типов
 */
class SpecificListDividerDecoration(
    private val dividerBelowViewType: Int,
    private val dividerAboveViewType: Int,
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The drawable is fetched again on every draw pass. A null result leaves the bounds unset
        // and draws nothing.
        val dividerDrawable = ContextCompat.getDrawable(parent.context, R.drawable.chat_list_divider)
        // This is one less than the child count, so that i + 1 is always a valid index. With zero
        // or one child the loop does not run.
        val childCount = parent.childCount - 1

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val childBelow = parent.getChildAt(i + 1)

            val holderC = parent.getChildViewHolder(child)
            val holderCBelow = parent.getChildViewHolder(childBelow)

            val viewTypeC = holderC.itemViewType
            val viewTypeCBelow = holderCBelow.itemViewType

            if (viewTypeC == dividerBelowViewType && viewTypeCBelow == dividerAboveViewType) {
                val extraLeft = child.paddingEnd
                val extraRight = child.paddingStart
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider ends at the upper child's bottom plus its bottom margin. For
                // example, bottom 200, margin 0 and drawable height 2 give top 198 and bottom 200.
                val dividerTop = child.bottom + params.bottomMargin - (dividerDrawable?.intrinsicHeight ?: 0)
                val dividerBottom = dividerTop + (dividerDrawable?.intrinsicHeight ?: 0)
                // The left inset comes from the start padding and the right inset from the end
                // padding, measured back from the parent's width.
                dividerDrawable?.setBounds(extraRight, dividerTop, parent.width - extraLeft, dividerBottom)
                dividerDrawable?.draw(c)
            }
        }
    }
}
