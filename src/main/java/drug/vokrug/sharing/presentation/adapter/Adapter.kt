/*
 * Shows sharing rows in a RecyclerView, picking a holder for each row by its Type. DiffUtil
 * matches rows by identity per type and sends a selection-change bit mask, so a toggled row is
 * rebound with a payload instead of being rebuilt. The same class also backs the nested horizontal
 * chat row inside ChatsHolder.
 */
package drug.vokrug.sharing.presentation.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import drug.vokrug.R
import drug.vokrug.sharing.presentation.SharingBSPresenter
import drug.vokrug.sharing.presentation.adapter.ShareBsListItemBase.Type
import drug.vokrug.sharing.presentation.domain.ShareElementPayloadFlags
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar

class Adapter(
    private val presenter: SharingBSPresenter,
    private val groupChatImageStub: Bitmap
) : ListAdapter<ShareBsListItemBase, ViewHolder<ShareBsListItemBase>>(object : DiffUtil.ItemCallback<ShareBsListItemBase>() {
    /**
     * Rows of different types never match. USER_ELEMENT rows match by userId and CHAT_ELEMENT rows
     * by chat id. HEADER rows fall through to plain equality.
     */
    override fun areItemsTheSame(oldItem: ShareBsListItemBase,
                                 newItem: ShareBsListItemBase): Boolean {
        return when {
            oldItem.type != newItem.type -> false
            // The single loader and the chats row each count as one stable item, so their changes
            // become content updates rather than a remove and insert.
            oldItem.type == Type.LOADER || oldItem.type == Type.CHATS_ELEMENT -> true
            oldItem.type == Type.USER_ELEMENT -> (oldItem as UserItem).user.userId == (newItem as UserItem).user.userId
            oldItem.type == Type.CHAT_ELEMENT -> (oldItem as ChatItem).chat.id == (newItem as ChatItem).chat.id
            oldItem.type == Type.EMPTY_ELEMENT -> true
            else -> oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: ShareBsListItemBase, newItem: ShareBsListItemBase): Boolean {
        return oldItem == newItem
    }

    /**
     * Returns a Long bit mask and never null; 0L means no tracked field changed. For example, a
     * chat going from selected false to true yields SELECTION_CHANGED.mask.
     */
    override fun getChangePayload(oldItem: ShareBsListItemBase, newItem: ShareBsListItemBase): Any? {
        var payloads = 0L
        if (oldItem.type == Type.USER_ELEMENT || oldItem.type == Type.CHAT_ELEMENT) {
            // Relies on both user and chat rows being SelectableItem; any other row type would
            // fail this cast.
            if ((oldItem as SelectableItem).selected != (newItem as SelectableItem).selected) {
                payloads = payloads or ShareElementPayloadFlags.SELECTION_CHANGED.mask
            }
        }
        return payloads
    }
}) {
    // Cached once so the ordinal returned by getItemViewType can be turned back into a Type
    // without building a new array on every holder.
    private val arrayOfTypes = Type.values()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ShareBsListItemBase> {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return when(arrayOfTypes[viewType]) {
            Type.CHATS_ELEMENT -> ChatsHolder(inflater.inflate(R.layout.bs_sharing_chats, parent, false), presenter, groupChatImageStub)
            // User and chat rows share one layout and one holder class.
            Type.USER_ELEMENT, Type.CHAT_ELEMENT -> UserHolder(inflater.inflate(R.layout.bs_sharing_selecteble_item, parent, false), presenter, groupChatImageStub)
            Type.LOADER -> Holder(MaterialProgressBar(context))
            Type.HEADER -> HeaderHolder(inflater.inflate(R.layout.bs_sharing_header, parent, false))
            Type.EMPTY_ELEMENT -> EmptyHolder(inflater.inflate(R.layout.bs_sharing_empty, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return this.getItem(position).type.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder<ShareBsListItemBase>, position: Int) {
        holder.bind(getItem(position))
    }

    // Forwards payloads so holders can apply a partial update, such as only the selection mask.
    override fun onBindViewHolder(holder: ViewHolder<ShareBsListItemBase>, position: Int, payloads: MutableList<Any>) {
        holder.bind(getItem(position), payloads)
    }

    override fun onViewRecycled(holder: ViewHolder<ShareBsListItemBase>) {
        super.onViewRecycled(holder)
        // Runs after the base recycle handling, so the holder learns it is no longer bound.
        holder.onStopUsing()
    }
}
