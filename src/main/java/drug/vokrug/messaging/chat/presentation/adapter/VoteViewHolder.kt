/*
 * Shows a vote message whose text depends on whether the vote is positive or negative.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.TextView
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.VoteMessage
import drug.vokrug.messaging.chat.presentation.IContract

open class VoteViewHolder(root: View, presenter: IContract.IChatPresenter, positive: Boolean) :
    MessageViewHolder<VoteMessage>(root, presenter) {

    /**
     * The text is set once at construction, so each holder instance is tied to one vote polarity.
     */
    init {
        itemView.findViewById<TextView>(R.id.text).text = presenter.getVoteText(positive)
    }
}
