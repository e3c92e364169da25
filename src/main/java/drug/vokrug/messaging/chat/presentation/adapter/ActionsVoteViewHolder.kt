/*
 * Binds a vote-reply row that offers two actions, sending a vote back and sending a gift, with
 * prices and a gift image driven by presenter streams. Each onBind runs the parent binding, wires
 * both click areas and then subscribes to the vote and present answer states for this holder's
 * positive flag. Both subscriptions are stored in compositeDisposable.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class ActionsVoteViewHolder(root: View, presenter: IContract.IChatPresenter, val positive: Boolean) : VoteViewHolder(root, presenter, positive) {

    private val votePriceView: TextView = itemView.findViewById(R.id.vote_cost)
    internal val presentView: ImageView = itemView.findViewById(R.id.present)
    internal val presentCostView: TextView = itemView.findViewById(R.id.present_cost)
    private val voteArea: View = itemView.findViewById(R.id.vote_wrapper)
    private val giftArea: View = itemView.findViewById(R.id.present_wrapper)

    override fun onBind(item: MessageChatItem) {
        super.onBind(item)

        // The gift click listener captures this variable and the present-state subscription fills
        // it. A tap before the first emission, or after an emission with a null presentId, does
        // nothing.
        var presentId: Long? = null

        voteArea.setOnClickListener {
            presenter.clickOnSendVote("chat.reply.vote")
        }

        giftArea.setOnClickListener {
            presentId?.let { presenter.clickOnSendGift(it, "chat.reply.vote") }
        }

        presenter.getVoteAnswerViewState(positive)
            .subscribe ({
                votePriceView.text = it.priceText
                votePriceView.visibility = it.visibility
            }).storeToComposite(compositeDisposable)

        presenter.getPresentAnswerViewState(positive)
            .subscribe ({
                presentId = it.presentId
                // The gift image is loaded only when presentId is non-null; otherwise presentView
                // is left unchanged, while the cost text and visibility are still updated.
                presentId?.let { ImageType.GIFT.getSmallRef(it) }
                    ?.let { presentView.showServerImage(it, ShapeProvider.ORIGINAL) }
                presentCostView.visibility = it.visibility
                presentCostView.text = it.priceText
            }, { handleThrowable(it) })
            .storeToComposite(compositeDisposable)

    }


}
