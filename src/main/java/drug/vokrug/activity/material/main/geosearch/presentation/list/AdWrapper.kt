/*
 * Adapts an ad view holder to the geo-search list so ads can sit in the same RecyclerView as other
 * items: it reuses the inner holder's itemView and forwards binding and lifecycle calls to it.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchAd
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.ad.IAd
import drug.vokrug.uikit.recycler.ViewHolder

internal class AdWrapper(private val adViewHolder: ViewHolder<IAd>) : ViewHolder<GeoSearchViewItemBase>(adViewHolder.itemView) {

    override fun bind(item: GeoSearchViewItemBase) {
        // Items that are not GeoSearchAd are ignored, so the view keeps whatever it was last bound
        // to.
        if (item is GeoSearchAd) {
            adViewHolder.bind(item.ad)
        }
    }

    override fun onStopUsing() {
        super.onStopUsing()
        adViewHolder.onStopUsing()
    }

    override fun onAttached() {
        super.onAttached()
        adViewHolder.onAttached()
    }

    override fun onDetached() {
        super.onDetached()
        adViewHolder.onDetached()
    }
}
