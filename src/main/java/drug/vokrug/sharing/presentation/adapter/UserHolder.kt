/*
 * Binds one row of the sharing bottom-sheet list, showing either a single user or a chat with an
 * avatar, a rich-text title and a selection mark, and passes taps to the presenter as
 * SelectElement values. A full bind goes through bind(item), which picks a path by the item's
 * type. A partial update arrives as a Long bit mask in the first payload; when the
 * SELECTION_CHANGED bit is set, only the select mark is toggled. onStopUsing cancels any animation
 * still running on that mark.
 */
package drug.vokrug.sharing.presentation.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.IRichTextInteractor
import drug.vokrug.R
import drug.vokrug.SelectElement
import drug.vokrug.setVisibleWithAnimation
import drug.vokrug.sharing.presentation.SharingBSPresenter
import drug.vokrug.sharing.presentation.domain.ShareElementPayloadFlags
import drug.vokrug.uikit.widget.image.showSmallMultiplyUsersAva
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.utils.MessageBuilder

class UserHolder(
        view: View,
        val presenter: SharingBSPresenter,
        private val groupChatImageStub: Bitmap
) : Holder(view) {

    /**
     * A null item, or an item that is neither a UserItem nor a ChatItem, gets only the base
     * binding.
     */
    override fun bind(item: ShareBsListItemBase?) {
        super.bind(item)
        item?.let {
            when (it) {
                is UserItem -> {
                    bindUser(it)
                }
                is ChatItem -> {
                    bindChat(it)
                }
            }
        }
    }

    override fun bind(item: ShareBsListItemBase?, payloads: MutableList<Any>?) {
        super.bind(item, payloads)
        item ?: return

        // A null or empty payload list yields 0, which triggers a full rebind; a payload of 1L
        // matches the SELECTION_CHANGED mask and only updates the select mark.
        val event = payloads?.firstOrNull() as Long? ?: 0L
        if (event == 0L) {
            bind(item)
        } else if (event and ShareElementPayloadFlags.SELECTION_CHANGED.mask != 0L) {
            val view: ImageView = itemView.findViewById(R.id.select) as ImageView
            // Payload updates must only reach SelectableItem rows, because this cast throws for
            // any other type.
            view.setVisibleWithAnimation((item as SelectableItem).selected)
        }
    }

    override fun onStopUsing() {
        super.onStopUsing()

        val view: ImageView = itemView.findViewById(R.id.select) as ImageView
        // Cancels a select-mark animation that is still running, so it stops before the holder is
        // released.
        view.animate().cancel()
    }

    private fun bindUser(userItem: UserItem) {
        // The id is read at bind time, so the click listener sends the id of the item that was
        // bound here.
        val userId = userItem.user.userId
        val view: ImageView = itemView.findViewById(R.id.avatar) as ImageView
        view.showSmallUserAva(userItem.user, ShapeProvider.CIRCLE)
        val view1: TextView = itemView.findViewById(R.id.nick) as TextView
        view1.text = MessageBuilder.build(itemView.context, userItem.user.nick, IRichTextInteractor.BuildType.SMILES)
        val view2: ImageView = itemView.findViewById(R.id.select) as ImageView
        view2.setVisibleWithAnimation(userItem.selected)

        itemView.setOnClickListener { presenter.onClick(SelectElement(userId, SelectElement.Type.USER)) }
    }

    private fun bindChat(chatItem: ChatItem) {
        bindChatAva(chatItem)

        val chat = chatItem.chat
        val view: TextView = itemView.findViewById(R.id.nick) as TextView
        view.text = MessageBuilder.build(itemView.context, presenter.getChatTitle(chat), IRichTextInteractor.BuildType.SMILES)
        val view2: ImageView = itemView.findViewById(R.id.select) as ImageView
        view2.setVisibleWithAnimation(chatItem.selected)

        itemView.setOnClickListener {
            // A dialog is selected as a user, namely the other participant; if the presenter
            // returns no opponent id, -1 is sent.
            if (chat.dialog) {
                val dialogOpponentId = presenter.getDialogOpponentId(chat)
                presenter.onClick(SelectElement(dialogOpponentId ?: -1L, SelectElement.Type.USER))
            } else {
                presenter.onClick(SelectElement(chat.id, SelectElement.Type.GROUP_CHAT))
            }
        }
    }

    private fun bindChatAva(chatItem: ChatItem) {
        // At most four members are used. One member gets a single circular avatar, two to four get
        // a composite avatar, and none gets the stub bitmap passed to the constructor.
        val users = presenter.getChatUsers(chatItem.chat).take(4)
        if (users.size == 1) {
            val view: ImageView = itemView.findViewById(R.id.avatar) as ImageView
            view.showSmallUserAva(users.first(), ShapeProvider.CIRCLE)
        } else if (users.size > 1) {
            val view: ImageView = itemView.findViewById(R.id.avatar) as ImageView
            view.showSmallMultiplyUsersAva(users, ShapeProvider.CIRCLE, ShapeProvider.ORIGINAL)
        } else {
            val view: ImageView = itemView.findViewById(R.id.avatar) as ImageView
            view.setImageBitmap(groupChatImageStub)
        }
    }
}
