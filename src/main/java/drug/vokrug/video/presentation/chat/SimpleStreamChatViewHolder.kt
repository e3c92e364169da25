/*
 * Binds one chat entry to a row by showing its text, sending row clicks to onClick and picking
 * icon and background by the item's concrete type. The row's starting background and icon are
 * captured once, so types that use them can undo what an earlier bind replaced.
 */
package drug.vokrug.video.presentation.chat

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.video.R

class SimpleStreamChatViewHolder(view: View, private val onClick: (ChatItem) -> Unit) : ViewHolder<ChatItem>(view) {

    private val textView: TextView = view.findViewById(R.id.text)
    private val time: TextView = view.findViewById(R.id.time)
    private val timeWrapper: LinearLayout = view.findViewById(R.id.time_wrapper)
    private val icon: ImageView = view.findViewById(R.id.icon)
    /**
     * Captured before any bind so a recycled row can be reset to the layout's original look.
     */
    private val defaultBackground = view.background
    private val defaultIcon = icon.drawable

    override fun bind(item: ChatItem?) {
        item?.let {
            itemView.setOnClickListener { onClick(item) }
            textView.text = item.text
        }
        // A null item or unlisted type changes nothing here, so the row keeps whatever the
        // previous bind left.
        when (item) {
            is JoinInfoItem -> {
                icon.setImageResource(R.drawable.ic_stream_users)
                itemView.background = itemView.context.getDrawable(R.drawable.rectangle_dark_bg)
            }
            is InfoItem -> {
                itemView.background = defaultBackground
                // Reset first so InfoItems other than VIEWERS or LIKES show the default icon, not
                // a stale one.
                icon.setImageDrawable(defaultIcon)
                if (item.type == InfoType.VIEWERS) icon.setImageResource(R.drawable.ic_stream_users)
                if (item.type == InfoType.LIKES) icon.setImageResource(R.drawable.ic_stream_hearts)
            }
            is RuleItem -> {
                icon.setImageResource(R.drawable.ic_stream_info)
                itemView.background = defaultBackground
            }
            is SubscribeInfoItem -> {
                icon.setImageResource(R.drawable.ic_stream_checkbox)
                itemView.background = itemView.context.getDrawable(R.drawable.rectangle_dark_bg)
            }
            else -> Unit
        }
    }
}
