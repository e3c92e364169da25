/*
 * Wraps a SubscriptionsViewHolder's item view for the delegate adapter.
 */
package drug.vokrug.activity.vip.presentation

import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

internal class SubscriptionsDelegateViewHolder(viewHolder: SubscriptionsViewHolder) : DelegateViewHolder(viewHolder.itemView)
