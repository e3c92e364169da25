/*
 * Supplies the category rows of the gifts adapter. It inflates the row layout and builds a
 * GiftsCategoryViewHolder, handing it every callback and the loader bitmap so the nested gift list
 * can be set up.
 */
package drug.vokrug.gifts.presentation.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import drug.vokrug.gifts.R
import drug.vokrug.gifts.presentation.viewmodel.GiftsCategoryViewModel
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class GiftsCategoryDelegate(
        private val onItemClick: (Long) -> Unit,
        private val onTitleClick: (Long) -> Unit,
        private val verticalScrollEnable: (Boolean) -> Unit,
        private val loaderBitmap: Bitmap
) : DelegateBase<GiftsCategoryViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.gifts_category_item_layout
    }

    override fun isForViewType(item: Any): Boolean {
        return item is GiftsCategoryViewModel
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: GiftsCategoryViewModel) {
        (holder as GiftsCategoryViewHolder).onBind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return GiftsCategoryViewHolder(view, onItemClick, onTitleClick, verticalScrollEnable, loaderBitmap)
    }
}
