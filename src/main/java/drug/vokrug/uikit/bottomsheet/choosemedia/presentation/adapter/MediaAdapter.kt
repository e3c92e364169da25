/*
 * Shows the media picker grid as a RecyclerView list made of a camera entry and photo entries, and
 * uses DiffUtil to compare each newly submitted list with the old one. Each item's Kotlin class
 * doubles as its view type, so getItemViewType and onCreateViewHolder must agree on the same class
 * hash codes. A photo's identity is its path and its content is only its selection position, so a
 * selection change reaches the holder as a Long flag payload instead of a full rebind.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.CameraItem
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaItemPayloadFlag
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaListItem
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.PhotoItem
import drug.vokrug.uikit.recycler.ViewHolder

class MediaAdapter(
    private val onCameraTap: () -> Unit,
    private val onItemTap: (Uri) -> Unit,
    private val onItemLongTap: (Uri) -> Unit
) : ListAdapter<MediaListItem, ViewHolder<MediaListItem>>(object : DiffUtil.ItemCallback<MediaListItem>() {
    /**
     * Any two CameraItem instances count as the same entry. The class mismatch check runs first,
     * so the PhotoItem cast below cannot fail.
     */
    override fun areItemsTheSame(oldItem: MediaListItem, newItem: MediaListItem): Boolean {
        if (oldItem::class != newItem::class) return false

        return when (oldItem) {
            is CameraItem -> true
            is PhotoItem -> oldItem.path == (newItem as PhotoItem).path
        }
    }

    /**
     * Only selectedPosition is compared, so other PhotoItem changes under the same path do not
     * cause a rebind.
     */
    override fun areContentsTheSame(oldItem: MediaListItem, newItem: MediaListItem): Boolean {
        if (oldItem::class != newItem::class) return false

        return when (oldItem) {
            is CameraItem -> true
            is PhotoItem -> oldItem.selectedPosition == (newItem as PhotoItem).selectedPosition
        }
    }

    /**
     * DiffUtil asks for this only when two items are the same but their contents differ, here a
     * PhotoItem whose selectedPosition moved. A move from 0 to 2 yields SELECTION_CHANGED.mask,
     * which the holder receives in the payload list of the three-argument onBindViewHolder.
     */
    override fun getChangePayload(oldItem: MediaListItem, newItem: MediaListItem): Any? {
        var res: Long = 0
        if (oldItem::class != newItem::class) return res

        when (oldItem) {
            is CameraItem -> return res
            is PhotoItem -> {
                if (oldItem.selectedPosition != (newItem as PhotoItem).selectedPosition) {
                    res = res or MediaItemPayloadFlag.SELECTION_CHANGED.mask
                }
            }
        }
        return res
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<MediaListItem> {
        return when (viewType) {
            CameraItem::class.hashCode() -> CameraHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_camera_item, parent, false),
                onCameraTap
            ) as ViewHolder<MediaListItem>
            PhotoItem::class.hashCode() -> PhotoHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_gallery_media, parent, false),
                onItemTap,
                onItemLongTap
            ) as ViewHolder<MediaListItem>
            else -> {
                // Reached for any view type other than the two class hash codes that
                // getItemViewType produces.
                throw IllegalArgumentException()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position)::class.hashCode()
    }

    override fun onBindViewHolder(holder: ViewHolder<MediaListItem>, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: ViewHolder<MediaListItem>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bind(getItem(position), payloads)
    }
}
