/*
 * Wraps a VipViewPagerViewHolder's item view for the delegate adapter.
 */
package drug.vokrug.activity.vip.presentation

import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

internal class BenefitsDelegateViewHolder(viewHolder: VipViewPagerViewHolder) : DelegateViewHolder(viewHolder.itemView)
