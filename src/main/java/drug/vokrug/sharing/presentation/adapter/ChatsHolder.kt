/*
 * Holds a horizontally scrolling chat row nested inside the main list. Each bind rebuilds the
 * inner list from the item's chat and selection pairs and hands it to a nested Adapter, which
 * diffs it. Horizontal drags also pause the outer vertical scroll.
 */
package drug.vokrug.sharing.presentation.adapter

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.sharing.presentation.SharingBSPresenter

class ChatsHolder(
    view: View,
    val presenter: SharingBSPresenter,
    groupChatImageStub: Bitmap
) : Holder(view) {

    /**
     * The inflated layout root must itself be a RecyclerView, or this cast throws.
     */
    private val recycler = view as RecyclerView
    private val internalAdapter = Adapter(presenter, groupChatImageStub)

    init {
        recycler.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        recycler.adapter = internalAdapter
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Vertical scrolling is switched off only while a drag is in progress; idle or
                // settling states turn it back on.
                presenter.verticalScrollEnabled(newState != RecyclerView.SCROLL_STATE_DRAGGING)
            }
        })
    }

    override fun bind(item: ShareBsListItemBase?) {
        super.bind(item)
        item?.let {
            val original = (it as ChatsItem).chatsList
                .map { (chat, selected) -> ChatItem(chat, selected) }.toMutableList<ShareBsListItemBase>()
            // An unfinished list gets a trailing loader row, which the adapter shows as a progress
            // bar.
            if (!it.complete) {
                original.add(ShareBsListItemBase(ShareBsListItemBase.Type.LOADER))
            }
            internalAdapter.submitList(original)
        }
    }

    /**
     * Payloads are ignored; a full rebind is cheap because submitList diffs against the previous
     * inner list.
     */
    override fun bind(item: ShareBsListItemBase?, payloads: MutableList<Any>) {
        bind(item)
    }
}
