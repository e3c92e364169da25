/*
 * Binds an incoming gift message: it shows the gift picture, an optional caption, the sender's
 * avatar and a presenter-supplied text, plus two reply controls for sending a vote or a gift back.
 * Everything after the caption comes from presenter streams, and the views are filled in whenever
 * those streams emit. Each subscription is stored in the inherited compositeDisposable together
 * with the others. The message field is read only after super.onBind has run.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.messaging.R
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider

class PresentIncomeViewHolder(root: View, presenter: IContract.IChatPresenter) : MessageViewHolder<PresentMessage>(root, presenter) {
    private val votePriceView: TextView = itemView.findViewById(R.id.vote_cost)
    private val presentView: ImageView = itemView.findViewById(R.id.present)
    private val presentCostView: TextView = itemView.findViewById(R.id.present_cost)
    private val avatarSender: ImageView = itemView.findViewById(R.id.avatar_sender)
    private val text: TextView = itemView.findViewById(R.id.text)
    private val bigPresent: ImageView = itemView.findViewById(R.id.big_present)
    private val caption: TextView = itemView.findViewById(R.id.caption)
    private val voteArea: View = itemView.findViewById(R.id.vote_wrapper)
    private val giftArea: View = itemView.findViewById(R.id.present_wrapper)

    override fun onBind(item: MessageChatItem) {
        super.onBind(item)
        // The two chained lets skip the image load when no message is set, so the big picture then
        // keeps whatever it showed before.
        message?.let { ImageType.GIFT.getBigRef(it.mediaId) }?.let {
            bigPresent.showServerImage(it, ShapeProvider.ORIGINAL, Color.TRANSPARENT)
        }
        // isNullOrEmpty covers both a missing message and empty text. Visibility is set in both
        // branches so a holder rebound from a message with a caption does not keep showing it.
        if (message?.text.isNullOrEmpty()) {
            caption.visibility = View.GONE
        } else {
            caption.visibility = View.VISIBLE
            caption.text = message?.text
        }

        // The same "chat.reply.gift" source string is passed to both the vote and the gift reply
        // actions; the listener is replaced on every bind.
        voteArea.setOnClickListener { presenter.clickOnSendVote("chat.reply.gift") }
        val usersDisposable = presenter.getUser(item.message.senderId).subscribe { user ->
            avatarSender.showSmallUserAva(user, ShapeProvider.CIRCLE, false)
        }
        usersDisposable.storeToComposite(compositeDisposable)

        // The message may be null here; it is passed to the presenter as is.
        val presenterDisposable = presenter.getIncomePresentText(message).subscribe { t -> text.text = t }
        presenterDisposable.storeToComposite(compositeDisposable)

        // The vote reply's price label takes both its text and its visibility from each emitted
        // state.
        val voteStateDisposable = presenter.getVoteAnswerViewState(true).subscribe { voteState ->
            votePriceView.text = voteState.priceText
            votePriceView.visibility = voteState.visibility
        }
        voteStateDisposable.storeToComposite(compositeDisposable)

        val presentStateDisposable = presenter.getPresentAnswerViewState(true).subscribe { presentState ->
            presentState.presentId?.let { presentId ->
                val gift = ImageType.GIFT.getBigRef(presentId)
                presentView.showServerImage(gift, ShapeProvider.ORIGINAL, Color.TRANSPARENT)
                giftArea.setOnClickListener { presenter.clickOnSendGift(presentId, "chat.reply.gift") }
            }
            presentCostView.visibility = presentState.visibility
            presentCostView.text = presentState.priceText
        }
        presentStateDisposable.storeToComposite(compositeDisposable)
    }
}
