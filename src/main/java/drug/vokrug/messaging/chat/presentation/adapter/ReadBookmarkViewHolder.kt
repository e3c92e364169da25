/*
 * Shows the "read" marker row in a chat: a localized status label and a row of avatars for the
 * users in the bookmark state. The avatar layout gets the presenter's userUseCases once, in init,
 * before any bind can call showUsers.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.TextView
import drug.vokrug.L10n
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.ReadBookmarkChatItem
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.shape.AvatarsRowLayout

class ReadBookmarkViewHolder(root: View, presenter: IContract.IChatPresenter) : ChatItemHolder<ReadBookmarkChatItem>(root, presenter) {
    init {
        val man = root.findViewById<AvatarsRowLayout>(R.id.photos)
        man.userUseCases = presenter.userUseCases
    }

    override fun onBind(item: ReadBookmarkChatItem) {
        // Both views are looked up again on each emitted state, and the label is reset to the
        // localized read status every time.
        val disposable = presenter.getBookmarkState(item)
                .subscribeWithLogError { viewState ->
                    itemView.findViewById<TextView>(R.id.send_status_text).text = L10n.localize("chat_message_status_read")
                    val avatarsRowLayout = itemView.findViewById<AvatarsRowLayout>(R.id.photos)
                    avatarsRowLayout.showUsers(viewState.usersIds)
                }
        compositeDisposable.add(disposable)
    }
}
