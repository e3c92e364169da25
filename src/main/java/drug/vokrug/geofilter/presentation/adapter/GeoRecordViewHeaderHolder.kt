/*
 * Shows a header row's title and expects the inflated header view to be a TextView; a missing item
 * or title shows empty text.
 */
package drug.vokrug.geofilter.presentation.adapter

import android.view.View
import android.widget.TextView
import drug.vokrug.geofilter.presentation.ViewGeoRecordInfo
import drug.vokrug.uikit.recycler.ViewHolder

internal class GeoRecordViewHeaderHolder(itemView: View) : ViewHolder<ViewGeoRecordInfo>(itemView) {
    override fun bind(item: ViewGeoRecordInfo?) {
        (itemView as TextView).text = item?.title ?: ""
    }
}
