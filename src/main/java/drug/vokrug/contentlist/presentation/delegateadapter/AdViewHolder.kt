/*
 * Adapts a provider-made ad view holder to the delegate adapter, sharing its item view and
 * forwarding bind and recycle calls to it.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import drug.vokrug.ad.IAd
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class AdViewHolder constructor(private val viewHolder: ViewHolder<IAd>) : DelegateViewHolder(viewHolder.itemView) {

    fun onBind(ad: IAd) {
        viewHolder.bind(ad)
    }

    override fun onRecycled() {
        viewHolder.onStopUsing()
    }
}
