/*
 * Shows a title-update event. Binding subscribes to the user, to draw a small round avatar, and to
 * the event text. Both subscriptions go into the holder's composite disposable, and their errors
 * go to handleThrowable. Tapping the row opens the user of the item bound at that moment.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.handleThrowable
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.TitleUpdateChatItem
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User

class TitleUpdateViewHolder(
    root: View,
    presenter: IContract.IChatPresenter
) : ChatItemHolder<TitleUpdateChatItem>(root, presenter), View.OnClickListener {

    init {
        root.setOnClickListener(this)
    }

    override fun onBind(item: TitleUpdateChatItem) {
        compositeDisposable.add(presenter.getUser(item.userId).subscribe({ user: User ->
            itemView.findViewById<ImageView>(R.id.avatar).showSmallUserAva(user, ShapeProvider.CIRCLE)
        }, { handleThrowable(it) }))

        val textView = itemView.findViewById<TextView>(R.id.text)
        compositeDisposable.add(presenter.getTitleUpdateEventText(item)
                .subscribe(textView::setText, { handleThrowable(it) }))
    }

    override fun onClick(v: View) {
        // Does nothing if no item has been bound yet.
        item?.let { presenter.showUser(it.userId) }
    }
}
