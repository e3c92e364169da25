/*
 * Binds the message-to-top offer item. On each bind it sets three localized texts and subscribes
 * to the presenter's view state, which drives the cost display. It also wires the purchase button
 * to the presenter and to statistics. The cost subscription is kept in compositeDisposable, and
 * its errors go to handleThrowable.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import drug.vokrug.L10n
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithMessageToTopChatItem
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.stats.UnifyStatistics

class StartWithMessageToTopViewHolder(
    root: View,
    presenter: IContract.IChatPresenter
) : ChatItemHolder<StartWithMessageToTopChatItem>(
    root, presenter
) {
    override fun onBind(item: StartWithMessageToTopChatItem) {
        itemView.findViewById<MaterialTextView>(R.id.description)?.text =
            L10n.localize("start_with_message_to_top_description")
        itemView.findViewById<MaterialButton>(R.id.purchase_button)
            ?.setText(L10n.localize("start_with_message_to_top_purchase_text"))
        itemView.findViewById<MaterialTextView>(R.id.label_cost)
            ?.setText(L10n.localize("start_with_message_to_top_cost_label"))
        // Only the second component of each emitted state is used; the first is ignored by the
        // destructuring.
        compositeDisposable.add(
            presenter.getStartWithMessageToTopViewState()
                .subscribe({ (_, cost) -> updateCostText(cost) }, ::handleThrowable)
        )
        // Unlike the other lookups, this one has no safe call, so the layout must contain
        // purchase_button or binding throws.
        itemView.findViewById<MaterialButton>(R.id.purchase_button).setOnDebouncedClickListener {
            presenter.clickOnSendMessageToTop()
            // The tap is recorded for statistics after the presenter has been told to send.
            UnifyStatistics.clientTapMessageToTop()
        }
    }

    /**
     * The cost text is always set, but the cost group is shown only for a positive cost. A cost of
     * 15 shows "15" with its icon, divider and label. A cost of 0 writes "0" but hides all four
     * views.
     */
    private fun updateCostText(cost: Int) {
        val visible = cost > 0
        itemView.findViewById<MaterialTextView>(R.id.cost_text)?.text = "$cost"
        itemView.findViewById<MaterialTextView>(R.id.cost_text)?.setVisibility(visible)
        itemView.findViewById<View>(R.id.icon_drugles)?.setVisibility(visible)
        itemView.findViewById<View>(R.id.divider_cost)?.setVisibility(visible)
        itemView.findViewById<MaterialTextView>(R.id.label_cost)?.setVisibility(visible)
    }
}
