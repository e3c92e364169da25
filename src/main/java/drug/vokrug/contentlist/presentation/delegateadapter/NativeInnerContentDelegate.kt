/*
 * Shows inner native content rows. It inflates a fixed container layout without attaching it,
 * wraps the container in a NativeInnerContentViewHolder, and on bind passes the item to that
 * holder, which builds the content view inside the container.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

import drug.vokrug.contentlist.R
import drug.vokrug.contentlist.domain.entity.NativeInnerContentViewModel
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class NativeInnerContentDelegate: DelegateBase<NativeInnerContentViewModel>() {

    @LayoutRes
    private val layoutId: Int

    init {
        layoutId = R.layout.view_advertisment_inner
    }

    override fun getLayoutId(): Int  = layoutId

    override fun isForViewType(item: Any): Boolean {
        return item is NativeInnerContentViewModel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return NativeInnerContentViewHolder(view)
    }

    /**
     * The cast assumes every holder this delegate receives came from its own onCreateViewHolder;
     * any other holder type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: NativeInnerContentViewModel) {
        (holder as NativeInnerContentViewHolder).onBind(item)
    }
}
