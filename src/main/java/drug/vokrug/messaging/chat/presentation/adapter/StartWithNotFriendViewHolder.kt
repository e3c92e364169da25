/*
 * Binds the not-friend start item from the presenter's view state. It hides the whole block when
 * the state marks it deleted. Otherwise it shows the label and wires the block and add-to-friends
 * buttons to the presenter.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithNotFriendChatItem
import drug.vokrug.setVisibility
import drug.vokrug.uikit.l10n.LocalizedTextView

class StartWithNotFriendViewHolder(
    root: View,
    presenter: IContract.IChatPresenter
) : ChatItemHolder<StartWithNotFriendChatItem>(root, presenter) {

    override fun onBind(item: StartWithNotFriendChatItem) {
        compositeDisposable.add(presenter.getStartWithNotFriendViewState().subscribe { state ->
            itemView.findViewById<LinearLayout>(R.id.root)?.setVisibility(!state.isDeleted)

            // These lookups have no safe call, so the layout must contain text, btn_block and
            // btn_friend.
            itemView.findViewById<TextView>(R.id.text).text = state.labelInfo
            itemView.findViewById<ImageButton>(R.id.btn_block).setOnClickListener { presenter.clickOnBlock() }
            itemView.findViewById<LocalizedTextView>(R.id.btn_friend).setOnClickListener {
                // The block is hidden at once, before the presenter is notified; a later emission
                // with isDeleted false would show it again.
                itemView.findViewById<LinearLayout>(R.id.root)?.visibility = View.GONE
                presenter.clickOnAddToFriends()
            }
        })
    }

}
