/*
 * Binds the opening prompt of a chat that offers to send a vote or a gift. Two presenter
 * view-state streams, each requested with true, fill in the price text and visibility. Each stream
 * also wires a click on its wrapper to the matching send action. Both subscriptions go into the
 * holder's composite disposable. The cost views are looked up as nullable, so a layout without
 * them still binds.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.StartShowilyChatItem
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class StartShowilyViewHolder(root: View, presenter: IContract.IChatPresenter) :
    ChatItemHolder<StartShowilyChatItem>(root, presenter) {

    /**
     * Nullable lookup; every use below goes through a safe call.
     */
    private val voteCost: TextView? = root.findViewById(R.id.vote_cost)
    private val presentCost: TextView? = root.findViewById(R.id.present_cost)

    override fun onBind(item: StartShowilyChatItem) {
        compositeDisposable.add(
            presenter.getVoteAnswerViewState(true).subscribe { state ->
                voteCost?.text = state.priceText
                voteCost?.visibility = state.visibility
                itemView.findViewById<FrameLayout>(R.id.vote_wrapper).setOnClickListener {
                    presenter.clickOnSendVote("chat.impress")
                }
            }
        )

        compositeDisposable.add(
            presenter.getPresentAnswerViewState(true).subscribe { state ->
                // the GONE state (no present service) carries no present
                val presentId = state.presentId ?: return@subscribe
                // The small image reference is built from the present id. The click handler
                // captures the same id, so the gift that is sent matches the gift that is shown.
                val image = ImageType.GIFT.getSmallRef(presentId)
                itemView.findViewById<ImageView>(R.id.present).showServerImage(image, ShapeProvider.ORIGINAL, 0)
                presentCost?.visibility = state.visibility
                presentCost?.text = state.priceText
                itemView.findViewById<LinearLayout>(R.id.present_wrapper).setOnClickListener {
                    presenter.clickOnSendGift(presentId, "chat.impress")
                }
            }
        )
    }
}
