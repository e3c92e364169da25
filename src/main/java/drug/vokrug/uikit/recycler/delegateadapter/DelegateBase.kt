/*
 * Base delegate that inflates a layout chosen by the subclass into a plain holder, without
 * attaching it to the parent, since RecyclerView attaches it.
 */
package drug.vokrug.uikit.recycler.delegateadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

abstract class DelegateBase<T> : IDelegate<T> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder =
        LayoutInflater.from(parent.context)
            .inflate(getLayoutId(), parent, false)
            .let {
                DelegateViewHolder(it)
            }

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    open fun onCreated(view: View){}
}
