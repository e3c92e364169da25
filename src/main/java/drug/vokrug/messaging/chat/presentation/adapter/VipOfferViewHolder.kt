/*
 * Binds the chat's VIP offer item: the buy button takes its label from the presenter's VIP offer
 * view state and forwards clicks back to the presenter.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.VipOfferChatItem

internal class VipOfferViewHolder(
    root: View,
    presenter: IContract.IChatPresenter
) : ChatItemHolder<VipOfferChatItem>(root, presenter) {

    override fun onBind(item: VipOfferChatItem) {
        // The label is read from the presenter on every bind, so it reflects the view state at
        // bind time rather than anything stored in the item.
        itemView.findViewById<AppCompatButton>(R.id.buy_vip).text = presenter.getVipOfferViewState().labelButton
        itemView.findViewById<AppCompatButton>(R.id.buy_vip).setOnClickListener {
            presenter.clickOnBuyVip()
        }
    }
}
