/*
 * Shows one gift category as a title, a count and a horizontal RecyclerView of its gifts. The
 * nested adapter and layout manager are set once per holder. onBind attaches the scroll listener
 * and submits the category's gifts, and onRecycled undoes both, so bind and recycle must come in
 * pairs.
 */
package drug.vokrug.gifts.presentation.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.gifts.R
import drug.vokrug.gifts.presentation.viewmodel.GiftsCategoryViewModel
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class GiftsCategoryViewHolder(view: View,
                              private val onItemClick: (Long) -> Unit,
                              private val onTitleClick: (Long) -> Unit,
                              private val verticalScrollEnable: (Boolean) -> Unit,
                              private val loaderBitmap: Bitmap
) : DelegateViewHolder(view) {

    private val internalAdapter = CompositeListAdapter<IComparableItem>(DefaultDiffUtilCallback()).apply {
        // Passing false picks the category item layout; toComparableItemDelegate may give null, in
        // which case the adapter gets no delegate.
        val delegate = GiftDelegate(loaderBitmap, false, onItemClick).toComparableItemDelegate()
        delegate?.let { add(it) }
    }

    private val recycler: RecyclerView = view.findViewById(R.id.gifts_list)
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Reports false while the user drags this row sideways, so the owner can block
            // vertical scrolling, and true once the row is idle or settling.
            verticalScrollEnable.invoke((newState != RecyclerView.SCROLL_STATE_DRAGGING))
        }
    }

    init {
        recycler.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        recycler.adapter = internalAdapter
    }

    fun onBind(item: GiftsCategoryViewModel) {
        recycler.addOnScrollListener(onScrollListener)
        itemView.findViewById<LinearLayout>(R.id.title_area).setOnClickListener {
            onTitleClick.invoke(item.uniqueId)
        }
        itemView.findViewById<TextView>(R.id.title).text = item.title
        itemView.findViewById<TextView>(R.id.count).text = "${item.count}"
        internalAdapter.submitList(item.list)
    }

    override fun onRecycled() {
        super.onRecycled()
        recycler.removeOnScrollListener(onScrollListener)
        // Clearing the list keeps a reused holder from showing the previous category's gifts.
        internalAdapter.submitList(null)
    }
}
