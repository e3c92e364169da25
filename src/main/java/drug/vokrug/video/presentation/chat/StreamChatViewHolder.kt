/*
 * Binds a ChatItem to a row whose root is a TextView, showing its text and passing taps to
 * onClick.
 */
package drug.vokrug.video.presentation.chat

import android.view.View
import android.widget.TextView
import drug.vokrug.uikit.recycler.ViewHolder

class StreamChatViewHolder(view: View, private val onClick: (item: ChatItem) -> Unit) : ViewHolder<ChatItem>(view) {
    override fun bind(item: ChatItem?) {
        // A null item leaves the row's previous text and listener in place.
        item?: return
        with(itemView as TextView) {
            setOnClickListener { onClick(item) }
            text = item.text
        }
    }
}
