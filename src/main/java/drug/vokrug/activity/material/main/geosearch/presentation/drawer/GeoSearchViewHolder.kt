/*
 * Binds one geo search grid cell. For USER items it shows a small circular avatar and the nick,
 * and a tap on any cell passes its item to the onClick callback given at construction.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.drawer

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchUserViewItem
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider

import fr.im.R

class GeoSearchViewHolder(
    view: View,
    val onClick: (GeoSearchViewItemBase) -> Unit
) : ViewHolder<GeoSearchViewItemBase>(view) {

    /**
     * Only USER items fill in the avatar and nick. Other types leave the recycled view as
     * it was.
     */
    override fun bind(item: GeoSearchViewItemBase) {
        when (item?.type) {
            GeoSearchViewItemBase.Type.USER -> {
                // This cast assumes every USER item is a GeoSearchUserViewItem. Any other class
                // with that type would throw ClassCastException.
                item as GeoSearchUserViewItem
                itemView.findViewById<ImageView>(R.id.avatar).showSmallUserAva(item.user, ShapeProvider.CIRCLE)
                itemView.findViewById<TextView>(R.id.nick).text = item.nick
            }
            else -> {
                // ignore
            }
        }
        // Set for every item type, replacing the listener from the previous bind, so a tap reports
        // the item currently bound.
        itemView.setOnClickListener { onClick(item) }
    }
}
