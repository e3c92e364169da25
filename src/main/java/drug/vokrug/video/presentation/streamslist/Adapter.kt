/*
 * RecyclerView adapter for the streams list, which mixes stream rows, loader rows and a
 * competition banner row. Each row's Type value serves as its view type. DiffUtil matches stream
 * rows by streamId, banners by view state, and treats any two loaders as the same item. Holders
 * receive the adapter itself, and the banner holder calls onItemClick through it. showPreview and
 * isPostStream choose the stream row layout and holder class. RecyclerView lifecycle events reach
 * holders as onAttached, onDetached and onStopUsing.
 */
package drug.vokrug.video.presentation.streamslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import drug.vokrug.IRichTextInteractor
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.video.R
import drug.vokrug.videostreams.IVideoStreamUseCases
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class Adapter(
    private val showPreview: Boolean,
    val previewInterval: Int,
    val richTextInteractor: IRichTextInteractor,
    val streamUseCases: IVideoStreamUseCases,
    val onItemClick: (StreamListItemBase) -> Unit
) : ListAdapter<StreamListItemBase, ViewHolder<StreamListItemBase>>(
    object : DiffUtil.ItemCallback<StreamListItemBase>() {
        /**
         * When the types differ, or the type is unmatched, this returns false, so DiffUtil removes
         * the old row and inserts the new one instead of updating it in place. Each cast relies on
         * its Type being used only by that subclass.
         */
        override fun areItemsTheSame(oldItem: StreamListItemBase, newItem: StreamListItemBase): Boolean {
            return when {
                oldItem.type == newItem.type && oldItem.type == StreamListItemBase.Type.LOADER -> true
                oldItem.type == newItem.type && oldItem.type == StreamListItemBase.Type.USER ->
                    (oldItem as StreamListItem).streamId == (newItem as StreamListItem).streamId
                // Banner identity is its whole view state, so any change in the banner's numbers
                // counts as a different item, not a content change.
                oldItem.type == newItem.type && oldItem.type == StreamListItemBase.Type.BANNER ->
                    (oldItem as StreamListCompetitionBannerItem).viewState == (newItem as StreamListCompetitionBannerItem).viewState
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: StreamListItemBase, newItem: StreamListItemBase): Boolean {
            // Relies on the items' equals, which is data-class equality for the banner item.
            return oldItem == newItem
        }
    }
) {

    var isStarted = false
    // Read only in onCreateViewHolder. A change applies to holders created afterwards, while
    // existing and recycled holders keep the layout they were inflated with.
    var isPostStream = false

    // One io scheduler instance, shared by every preview holder this adapter creates.
    val schedulerPreview: Scheduler = Schedulers.io()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<StreamListItemBase> {
        return when (viewType) {
            StreamListItemBase.Type.USER.value -> {
                // For example, showPreview true with isPostStream false gives
                // streams_list_preview_item. With showPreview false, the square layout is used
                // whatever isPostStream is.
                val layoutId = when {
                    showPreview && !isPostStream -> R.layout.streams_list_preview_item
                    showPreview && isPostStream -> R.layout.post_streams_list_preview_item
                    else -> R.layout.streams_list_square_item
                }
                // Passing parent with attach false applies the XML root's layout params. Inflating
                // with a null root, as the non-post-stream branch does, drops them.
                val view: View = if (isPostStream) {
                    LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
                } else {
                    LayoutInflater.from(parent.context).inflate(layoutId, null)
                }

                if (showPreview) {
                    StreamsListPreviewHolder(this@Adapter, view, schedulerPreview)
                } else {
                    StreamsListHolder(this@Adapter, view)
                }
            }
            StreamListItemBase.Type.LOADER.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.streams_list_loader, parent, false)
                LoaderViewHolder(view)
            }
            StreamListItemBase.Type.BANNER.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.stream_list_competition_banner_item_view, parent, false)
                CompetitionBannerViewHolder(this, view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.streams_list_loader, parent, false)
                LoaderViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<StreamListItemBase>, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun onViewRecycled(holder: ViewHolder<StreamListItemBase>) {
        super.onViewRecycled(holder)
        // Called after RecyclerView hands the holder back for reuse, so the holder can release
        // what it used for its last item.
        holder.onStopUsing()
    }

    override fun onViewAttachedToWindow(holder: ViewHolder<StreamListItemBase>) {
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder<StreamListItemBase>) {
        holder.onDetached()
    }
}
