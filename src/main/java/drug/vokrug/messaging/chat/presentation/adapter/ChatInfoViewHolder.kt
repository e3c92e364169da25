/*
 * Shows a row for a user-change event: the avatar and the text both arrive asynchronously from the
 * presenter, and a tap asks the presenter to show that user. Both subscriptions go into the base
 * holder's container, so a rebind or recycle drops them.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.UserChangeChatItem
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider

class ChatInfoViewHolder(root: View, presenter: IContract.IChatPresenter) : ChatItemHolder<UserChangeChatItem>(root, presenter), View.OnClickListener {

    init {
        root.setOnClickListener(this)
    }

    override fun onBind(item: UserChangeChatItem) {
        presenter.getUser(item.userId).subscribe {
            val image = itemView.findViewById<ImageView>(R.id.avatar)
            image.showSmallUserAva(it, ShapeProvider.CIRCLE)
        }.storeToComposite(compositeDisposable)

        presenter.getUserEventText(item).subscribe {
            val textView = itemView.findViewById<TextView>(R.id.text)
            textView.text = it
        }.storeToComposite(compositeDisposable)
    }

    override fun onClick(v: View) {
        // item is null after recycling, so a tap on a recycled row does nothing.
        item?.run { presenter.showUser(userId) }
    }

}
