/*
 * Base delegate that builds each holder from a ViewBinding produced by the subclass's
 * bindingInflater. That binding is kept in one field, which the binding and context properties
 * read. The field is replaced each time a holder is created.
 */
package drug.vokrug.uikit.recycler.delegateadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

abstract class ViewBindingDelegateBase<T, VB : ViewBinding> : IDelegate<T> {

    @Suppress("PropertyName")
    private var _binding: ViewBinding? = null
    @Suppress("UNCHECKED_CAST")
    protected val binding: VB
        get() = _binding as VB
    protected val context: Context
        get() = binding.root.context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        _binding = bindingInflater.invoke(inflater)
        return DelegateViewHolder(binding.root)
    }

    abstract val bindingInflater: (inflater: LayoutInflater) -> VB
}
