/*
 * Shows geo search items in a RecyclerView and forwards clicks. Each item's type ordinal serves as
 * its view type, which onCreateViewHolder maps back to a layout. User and open-button rows push
 * the clicked item into the shared processor, while loader and ad rows ignore clicks.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.drawer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import drug.vokrug.R
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.uikit.recycler.ViewHolder

import io.reactivex.processors.PublishProcessor

class Adapter(
        private val onClickProcessor: PublishProcessor<GeoSearchViewItemBase>
) : ListAdapter<GeoSearchViewItemBase, ViewHolder<GeoSearchViewItemBase>>(object : DiffUtil.ItemCallback<GeoSearchViewItemBase>() {
    /**
     * Items count as the same only when they are equal. Data class items compare by value, so any
     * changed field makes DiffUtil treat the row as removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: GeoSearchViewItemBase, newItem: GeoSearchViewItemBase): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: GeoSearchViewItemBase, newItem: GeoSearchViewItemBase): Boolean = oldItem == newItem
}) {

    // viewType is the ordinal from getItemViewType; for example, 2 maps back to OPEN_BUTTON.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<GeoSearchViewItemBase> {
        // Unknown view types fall back to the user item layout
        return when(GeoSearchViewItemBase.Type.values().firstOrNull { it.ordinal == viewType } ?: GeoSearchViewItemBase.Type.USER){
            GeoSearchViewItemBase.Type.USER -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.geo_search_drawer_list_user_item, parent, false)
                return GeoSearchViewHolder(view, {
                    // The holder may pass null, so only a present item is emitted.
                    it?.let { onClickProcessor.onNext(it) }
                })
            }
            // These rows share one layout and a click handler that does nothing.
            GeoSearchViewItemBase.Type.LOADER, GeoSearchViewItemBase.Type.AD -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.geo_search_darawer_loader_big, parent, false)
                return GeoSearchViewHolder(view, { })
            }
            GeoSearchViewItemBase.Type.OPEN_BUTTON -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.geo_search_drawer_list_button_item, parent, false)
                return GeoSearchViewHolder(view, {
                    it?.let { onClickProcessor.onNext(it) }
                })
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<GeoSearchViewItemBase>, position: Int) {
        holder.bind(getItem(position))
    }

    // Pairs with the ordinal lookup in onCreateViewHolder, so reordering Type stays consistent.
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal
}
