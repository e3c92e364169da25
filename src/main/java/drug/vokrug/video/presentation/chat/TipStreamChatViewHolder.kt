/*
 * View holder that puts any chat item's text into the description view and, when the item is a
 * TipItem, its title into the title view.
 */
package drug.vokrug.video.presentation.chat

import android.view.View
import android.widget.TextView

import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.video.R

class TipStreamChatViewHolder(
        view: View
) : ViewHolder<ChatItem>(view) {

    private val title: TextView = view.findViewById(R.id.title_text)
    private val description: TextView = view.findViewById(R.id.description_text)

    override fun bind(item: ChatItem?) {
        item?.let {
            description.text = it.text
        }
        // Only TipItem supplies a title, so other item types set just the description.
        if (item is TipItem) {
            title.text = item.title
        }
    }
}
