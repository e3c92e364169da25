/*
 * Inflates the fan row layout without attaching it to the parent. Binding happens in
 * FanListItemDelegate, so bind does nothing.
 */
package drug.vokrug.video.presentation.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.video.R

class FanListItemViewHolder(parent: ViewGroup) : ViewHolder<FanListItemViewState>(LayoutInflater.from(parent.context).inflate(R.layout.fan_list_item_layout, parent, false)) {
    override fun bind(item: FanListItemViewState) {

    }
}
