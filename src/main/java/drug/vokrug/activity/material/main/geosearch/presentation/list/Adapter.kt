/*
 * Feeds the geo-search RecyclerView from a list of GeoSearchViewItemBase items and picks a holder
 * for each item type. getItemViewType maps each item to an int code, onCreateViewHolder builds a
 * holder for that code, and onBindViewHolder hands the item to that holder. Ad holders are wrapped
 * in AdWrapper so every holder accepts the same item type. Recycled holders are told to stop using
 * their content.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import drug.vokrug.R
import drug.vokrug.activity.material.main.ads.AdBigViewHolder
import drug.vokrug.activity.material.main.ads.AdYandexViewHolder
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchAd
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.emoticon.ISmilesComponent
import drug.vokrug.uikit.recycler.ViewHolder

class Adapter(private val smilesComponent: ISmilesComponent,
              private val onClick: (id: Long, isAvatar: Boolean) -> Unit)
    : ListAdapter<GeoSearchViewItemBase, ViewHolder<GeoSearchViewItemBase>>(object : DiffUtil.ItemCallback<GeoSearchViewItemBase>() {
    /**
     * Both checks use equals, so an item whose data changes counts as a different item, and
     * DiffUtil removes and re-inserts it instead of rebinding it in place.
     */
    override fun areItemsTheSame(oldItem: GeoSearchViewItemBase, newItem: GeoSearchViewItemBase): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: GeoSearchViewItemBase, newItem: GeoSearchViewItemBase): Boolean {
        return oldItem == newItem
    }
}) {

    companion object {
        private const val LOADER_TYPE = 0
        private const val USER_TYPE = 1
        private const val AD_TYPE = 2
        private const val APPODEAL_TYPE = 3
        private const val YANDEX_TYPE = 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<GeoSearchViewItemBase> {
        return when (viewType) {
            // The loader row uses the same holder class as user rows, only with the loader layout.
            LOADER_TYPE -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.geo_search_loader, parent, false)
                GeoSearchViewHolder(inflate, onClick, smilesComponent)
            }
            USER_TYPE -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.geo_search_list_item, parent, false)
                GeoSearchViewHolder(inflate, onClick, smilesComponent)
            }
            AD_TYPE -> {
                val inflater = LayoutInflater.from(parent.context)
                // The ad holder binds only IAd, and AdWrapper lets it accept list items.
                val holder = AdBigViewHolder(parent, inflater, "geosearch")
                AdWrapper(holder)
            }
            YANDEX_TYPE -> {
                val inflater = LayoutInflater.from(parent.context)
                val holder = AdYandexViewHolder(parent, inflater, "geosearch", true)
                AdWrapper(holder)
            }
            else -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.geo_search_list_item, parent, false)
                GeoSearchViewHolder(inflate, onClick, smilesComponent)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<GeoSearchViewItemBase>, position: Int) {
        holder.bind(getItem(position))
    }

    // For example, an AD item whose ad reports isYandex gets code 4 and so a Yandex holder, any
    // other AD item gets 2, a loader gets 0, and everything else gets 1. The cast relies on every
    // AD-typed item being a GeoSearchAd.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item.type) {
            GeoSearchViewItemBase.Type.LOADER -> LOADER_TYPE
            GeoSearchViewItemBase.Type.AD -> {
                when {
                    (item as GeoSearchAd).ad.isYandex -> YANDEX_TYPE
                    else -> AD_TYPE
                }
            }
            else -> USER_TYPE
        }
    }

    // onStopUsing lets a holder release its content on recycle, and for AdWrapper this call
    // reaches the inner ad holder.
    override fun onViewRecycled(holder: ViewHolder<GeoSearchViewItemBase>) {
        super.onViewRecycled(holder)
        holder.onStopUsing()
    }
}
