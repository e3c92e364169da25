/*
 * Shows the header of a new chat: the creator's avatar when a creator id is present, and a row of
 * participant avatars. Both are driven by the presenter's start-chat view state. A second, nested
 * subscription loads the creator user, and both subscriptions go into the holder's composite
 * disposable.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.ImageView

import drug.vokrug.handleThrowable
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.StartChatChatItem
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.AvatarsRowLayout
import drug.vokrug.uikit.widget.shape.ShapeProvider

class StartChatViewHolder(root: View, presenter: IContract.IChatPresenter) : ChatItemHolder<StartChatChatItem>(root, presenter) {

    init {
        // Assigned once in init, so the avatar row already has its use cases when onBind calls
        // showUsers.
        itemView.findViewById<AvatarsRowLayout>(R.id.photos).userUseCases = presenter.userUseCases
    }

    override fun onBind(item: StartChatChatItem) {
        val disposable = presenter.getStartChatViewState()
            .subscribe({ viewState ->
                if (viewState.creatorId != null) {
                    itemView.findViewById<ImageView>(R.id.creator_photo).visibility = View.VISIBLE
                    val creatorDisposable = presenter.getUser(viewState.creatorId)
                        .subscribe({ creator ->
                            itemView.findViewById<ImageView>(R.id.creator_photo).showSmallUserAva(creator, ShapeProvider.CIRCLE)
                        }, { handleThrowable(it) })
                    // Each emitted state that carries a creator adds one more user subscription to
                    // the same container.
                    this.compositeDisposable.add(creatorDisposable)
                } else {
                    itemView.findViewById<ImageView>(R.id.creator_photo).visibility = View.GONE
                }
                // A null participant list is shown as an empty row.
                itemView.findViewById<AvatarsRowLayout>(R.id.photos).showUsers(viewState.participantIds ?: emptyList())
            }, { handleThrowable(it) })
        compositeDisposable.add(disposable)
    }

}
