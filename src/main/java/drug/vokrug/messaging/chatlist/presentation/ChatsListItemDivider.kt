/*
 * Draws a divider drawable along the bottom of each visible chat-list row, on top of the rows
 * after they are drawn. The row's view type sets the divider's left edge, and the list's right
 * padding sets its right edge.
 */
package drug.vokrug.messaging.chatlist.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase

class ChatsListItemDivider(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Nullable. When it is null, the heights below fall back to 0 and the safe calls draw nothing.
     */
    private var divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.chat_list_divider)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        if (childCount <= 0) {
            return
        }

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // The view holder's view type is used as an index into the Type enum's ordinals, so
            // the adapter's view types must match those ordinals; any other value throws.
            val type = ChatListItemBase.Type.values()[parent.getChildViewHolder(child).itemViewType]
            // Invites get a full-width divider, loaders none, other items an indented one
            val left = if (type == ChatListItemBase.Type.INVITE) {
                parent.paddingLeft.toFloat()
            } else if (type == ChatListItemBase.Type.LOADER) {
                // Left is the full width and right is reduced by padding, so left is never less
                // than right and a loader row shows no divider.
                parent.width.toFloat()
            } else {
                parent.resources.getDimension(R.dimen.chat_list_divider)
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider sits inside the row's bottom edge. For example, a child bottom of 200
            // px, no margin and a 2 px drawable give bounds from 198 to 200.
            val top = child.bottom + params.bottomMargin - (divider?.intrinsicHeight ?: 0)
            val bottom = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left.toInt(), top, right, bottom)
            divider?.draw(c)
        }
    }
}
