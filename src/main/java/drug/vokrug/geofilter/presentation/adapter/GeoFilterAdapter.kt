/*
 * Shows geo records in a RecyclerView, where each row is either a clickable record or a title
 * header. The row type comes from whether geoRecordInfo is null, and it picks the layout and
 * holder. Clicks come back from the holder as positions and go out to the caller as the row's
 * record.
 */
package drug.vokrug.geofilter.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.R
import drug.vokrug.geofilter.domain.ExtendedGeoRecordInfo
import drug.vokrug.geofilter.presentation.ViewGeoRecordInfo
import drug.vokrug.uikit.recycler.ViewHolder

class GeoFilterAdapter(private val itemClick: (ExtendedGeoRecordInfo) -> Unit) :
        ListAdapter<ViewGeoRecordInfo, ViewHolder<ViewGeoRecordInfo>>(object : DiffUtil.ItemCallback<ViewGeoRecordInfo>() {
            override fun areItemsTheSame(oldItem: ViewGeoRecordInfo, newItem: ViewGeoRecordInfo): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ViewGeoRecordInfo, newItem: ViewGeoRecordInfo): Boolean {
                return oldItem == newItem
            }

        }) {

    companion object {
        private val HEADER = 0
        private val ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ViewGeoRecordInfo> {
        if (viewType == ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.geo_record_info_list_item, parent, false)
            return GeoRecordViewHolder(view) {
                val index = it
                // The holder reports its adapter position, which can be NO_POSITION or out of date
                // after the list changed, so the index is checked before getItem; header rows have
                // no record and send no click.
                if (index != RecyclerView.NO_POSITION && index < itemCount) {
                    val info = getItem(index)
                    info.geoRecordInfo?.apply {
                        itemClick.invoke(this)
                    }
                }
            }
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.geo_record_info_list_header, parent, false)
            return GeoRecordViewHeaderHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<ViewGeoRecordInfo>, position: Int) {
        holder.bind(getItem(position))
    }

    // onCreateViewHolder relies on this split: rows with a record get the item layout, the rest
    // the header layout.
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).geoRecordInfo != null) ITEM else HEADER
    }
}
