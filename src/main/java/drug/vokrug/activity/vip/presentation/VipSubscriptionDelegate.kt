/*
 * Adapter delegate that binds one VipSubscriptionViewState to a subscription card. It sets the
 * price, title, info, the optional discount label and old price, and the selected state. A tap
 * reports the bound item to onClick. The delegate claims only items of that type.
 */
package drug.vokrug.activity.vip.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import drug.vokrug.R
import drug.vokrug.activity.vip.domain.VipSubscriptionViewState
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class VipSubscriptionDelegate(
    private val onClick: (vipViewState: VipSubscriptionViewState) -> Unit
) : DelegateBase<VipSubscriptionViewState>() {
    override fun getLayoutId() = R.layout.vip_subscription_layout

    override fun onBindViewHolder(holder: DelegateViewHolder, item: VipSubscriptionViewState) {
        holder.itemView.apply {
            findViewById<LocalizedTextView>(R.id.subscription_cost).text = item.price
            findViewById<TextView>(R.id.subscription_discount_text).run {
                // Visibility and text are set independently, so a hidden discount label still
                // receives the item's text.
                visibility = if (item.discountTextVisible) View.VISIBLE else View.GONE
            }
            findViewById<TextView>(R.id.subscription_discount_text).text = item.discountText
            findViewById<TextView>(R.id.subscription_discount_cost_text).run {
                visibility = if (item.discountCostTextVisible) View.VISIBLE else View.GONE
            }
            findViewById<TextView>(R.id.subscription_discount_cost_text).text = item.oldPrice
            findViewById<LocalizedTextView>(R.id.subscription_duration).text = item.title
            findViewById<LocalizedTextView>(R.id.subscription_sign).text = item.info

            // Selection is applied to the card on every bind, so a recycled card does not keep the
            // previous item's selection.
            isSelected = item.selected

            // The listener is replaced on each bind, so a recycled view always reports the item it
            // was bound to last.
            setOnClickListener { onClick.invoke(item)}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        return SubscriptionsDelegateViewHolder(SubscriptionsViewHolder(parent))
    }

    override fun isForViewType(item: Any): Boolean = item is VipSubscriptionViewState
}
