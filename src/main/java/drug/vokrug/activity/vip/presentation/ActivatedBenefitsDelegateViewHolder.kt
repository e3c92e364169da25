/*
 * Wraps an ActivatedBenefitsViewHolder's item view for the delegate adapter.
 */
package drug.vokrug.activity.vip.presentation

import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

internal class ActivatedBenefitsDelegateViewHolder(viewHolder: ActivatedBenefitsViewHolder) : DelegateViewHolder(viewHolder.itemView)
