/*
 * Shows the single megachat entry in the chat-row layout. init sets the fixed avatar icon and
 * hides the marks that chats use, and bind fills the title, time, last message and unread count. A
 * click first reports the position to itemClick and then starts MegaChatActivity itself.
 */
package drug.vokrug.messaging.chatlist.presentation.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListMegachatItem
import drug.vokrug.messaging.mega.MegaChatActivity
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.user.IUserUseCases

/**
 * The megachat row (same layout as a chat row): its last message with the sender's nick, the time
 * and the unread count. A click opens the megachat.
 */
class MegaChatViewHolder(
        view: View,
        private val userUseCases: IUserUseCases,
        private val messageBuilder: IRichTextInteractor,
        private val dateTimeUseCases: IDateTimeUseCases,
        itemClick: (position: Int, onAvaClick: Boolean) -> Unit,
        longClick: (position: Int) -> Boolean
) : ViewHolder<ChatListItemBase>(view) {

    private val title: TextView = view.findViewById(R.id.title)
    private val time: TextView = view.findViewById(R.id.time)
    private val text: TextView = view.findViewById(R.id.text)
    private val unread: TextView = view.findViewById(R.id.unread_count)

    init {
        view.setOnClickListener {
            itemClick(adapterPosition, false)
            // The as? cast yields null, instead of throwing, when the view's context is not an
            // Activity.
            MegaChatActivity.start(view.context as? Activity)
        }
        view.setOnLongClickListener { longClick(adapterPosition) }
        // Every megachat row looks the same, so the icon is set once here and bind never changes
        // it.
        view.findViewById<ImageView>(R.id.avatar).setImageResource(drug.vokrug.uikit.R.drawable.ic_chat)
        // The online, ghost and pin views come from the shared chat layout and have no meaning
        // here.
        listOf(R.id.online, R.id.ghost, R.id.pin).forEach { view.findViewById<View>(it).visibility = View.GONE }
    }

    override fun bind(item: ChatListItemBase?) {
        // Any other item type throws ClassCastException. After this check, item is smart-cast, so
        // its fields can be read below.
        item as ChatListMegachatItem
        title.text = L10n.localize("megachat")
        val message = item.message
        // Without a last message, both time and text are left blank.
        time.text = if (message == null) "" else dateTimeUseCases.getTimeText(message.serverTime, true)
        // The text is the sender's nick from the shared user, then ": ", then the message text.
        // Smiles are rendered in the result.
        text.text = if (message == null) "" else messageBuilder.build(itemView.context,
                userUseCases.getSharedUser(message.userId).nick + ": " + message.text, IRichTextInteractor.BuildType.SMILES)
        // As in a chat row, a count of 0 or less hides the badge while the text is still set.
        unread.visibility = if (item.unreadCount > 0) View.VISIBLE else View.GONE
        unread.text = item.unreadCount.toString()
    }
}
