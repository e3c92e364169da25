/*
 * Holder with an empty bind, used for invite and loader rows whose views need no item data.
 */
package drug.vokrug.messaging.chatlist.presentation.adapter

import android.view.View

import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase
import drug.vokrug.uikit.recycler.ViewHolder

internal class Holder(itemView: View) : ViewHolder<ChatListItemBase>(itemView) {
    override fun bind(item: ChatListItemBase?) {}
}
