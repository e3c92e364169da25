/*
 * Fills a pinned header row with the chat partner's details taken from the presenter, not from the
 * bound item. Each state the presenter emits supplies a user; the row then shows that user's round
 * avatar, nick, age and VIP mark. The subscription goes into the holder's compositeDisposable, and
 * errors go to handleThrowable.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.textview.MaterialTextView

import drug.vokrug.handleThrowable
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.ImpressAvatarChatItem
import drug.vokrug.setVisibility
import drug.vokrug.uikit.widget.image.showMiddleUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider

class ImpressAvatarViewHolder(root: View, presenter: IContract.IChatPresenter) :
    ChatItemHolder<ImpressAvatarChatItem>(root, presenter) {

    override fun onBind(item: ImpressAvatarChatItem) {
        // Each emission writes the views again, and any view missing from the layout is skipped.
        val disposable = presenter.getStartWithMessageToTopViewState()
            .subscribe({ (user) ->
                itemView.findViewById<AppCompatImageView?>(R.id.avatar)?.let {
                    it.showMiddleUserAva(user, ShapeProvider.CIRCLE)
                }

                itemView.findViewById<MaterialTextView?>(R.id.nick)?.text = user.nick
                itemView.findViewById<MaterialTextView?>(R.id.age)?.text = user.age.toString()
                itemView.findViewById<AppCompatImageView>(R.id.vip)?.setVisibility(user.isVip())
            }, ::handleThrowable)
        compositeDisposable.add(disposable)
    }
}
