/*
 * Binds the vote-start chat item. A subscription to the presenter's vote view state fills the
 * avatar, user info, label text and button label on each emission, and errors go to
 * handleThrowable. The vote button's click listener is set once per bind, outside the
 * subscription.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithVoteChatItem
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.widget.image.showMiddleUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider

class StartWithVoteViewHolder(
    root: View,
    presenter: IContract.IChatPresenter
) : ChatItemHolder<StartWithVoteChatItem>(root, presenter) {

    override fun onBind(item: StartWithVoteChatItem) {
        compositeDisposable.add(presenter.getStartWithVoteViewState()
            .subscribe({ (opponent, labelInfo, labelButton) ->
                itemView.findViewById<ImageView>(R.id.avatar)
                    ?.let { it.showMiddleUserAva(opponent, ShapeProvider.CIRCLE) }
                itemView.findViewById<UserInfoView>(R.id.user_info)
                    ?.setUser(opponent, presenter.spannableBuilder, presenter.userUseCases)
                itemView.findViewById<LocalizedTextView>(R.id.text)?.text = labelInfo
                itemView.findViewById<AppCompatButton>(R.id.vote)?.text = labelButton
            }, ::handleThrowable)
        )

        // This lookup has no safe call, so a layout without the vote button throws here. Each
        // click sends a vote with source "chat.impress" and false.
        itemView.findViewById<AppCompatButton>(R.id.vote).setOnClickListener {
            presenter.clickOnSendVote("chat.impress", false)
        }
    }

}
