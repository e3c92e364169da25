/*
 * Claims every LoaderViewModel item and shows it with a fixed layout; binding does nothing, so
 * every loader row looks the same whatever the item holds.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import androidx.annotation.LayoutRes

import drug.vokrug.contentlist.R
import drug.vokrug.contentlist.domain.entity.LoaderViewModel
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class LoaderDelegate : DelegateBase<LoaderViewModel>() {

    @LayoutRes
    private val layoutId: Int

    init {
        // Set once at construction, so all loader rows share one layout.
        layoutId = R.layout.view_loader
    }

    override fun getLayoutId(): Int  = layoutId

    override fun isForViewType(item: Any): Boolean {
        return item is LoaderViewModel
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: LoaderViewModel) {
    }
}
