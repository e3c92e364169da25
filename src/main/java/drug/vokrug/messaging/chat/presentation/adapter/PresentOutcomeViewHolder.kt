/*
 * Binds an outgoing gift message: it loads the sender's avatar from a presenter stream and shows
 * the large gift image from the message's mediaId. A tap hands the message back to the presenter.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import drug.vokrug.messaging.R
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider

class PresentOutcomeViewHolder(root: View, presenter: IContract.IChatPresenter) : MessageViewHolder<PresentMessage>(root, presenter) {
    private val avatarSender: ImageView = itemView.findViewById(R.id.avatar_sender)
    private val bigPresent: ImageView = itemView.findViewById(R.id.big_present)

    override fun onBind(item: MessageChatItem) {
        super.onBind(item)
        // The subscription goes into compositeDisposable so it can be disposed together with the
        // other subscriptions.
        val disposable = presenter.getUser(item.message.senderId).subscribeWithLogError { user ->
            avatarSender.showSmallUserAva(user, ShapeProvider.CIRCLE, false)
        }
        compositeDisposable.add(disposable)
        // Requires a bound message with a non-null mediaId; otherwise the !! operator throws a
        // NullPointerException during binding.
        bigPresent.showServerImage(ImageType.GIFT.getBigRef(message?.mediaId!!), ShapeProvider.ORIGINAL, Color.TRANSPARENT)
    }

    override fun onClick(v: View) {
        // A tap does nothing if no message has been bound.
        message?.let { presenter.clickOnPresent(it) }
    }
}
