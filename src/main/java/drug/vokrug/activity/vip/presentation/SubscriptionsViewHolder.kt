/*
 * Inflates the vip_subscription_layout into the parent without attaching it, typed for
 * VipSubscriptionViewState items.
 */
package drug.vokrug.activity.vip.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import drug.vokrug.R
import drug.vokrug.activity.vip.domain.VipSubscriptionViewState
import drug.vokrug.uikit.recycler.ViewHolder

internal class SubscriptionsViewHolder(parent: ViewGroup) : ViewHolder<VipSubscriptionViewState> (
    LayoutInflater
        .from(parent.context)
        .inflate(R.layout.vip_subscription_layout, parent, false)
) {
    override fun bind(item: VipSubscriptionViewState) {
    }
}
