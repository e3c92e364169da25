package drug.vokrug.uikit.recycler.delegateadapter

import android.view.ViewGroup

import drug.vokrug.delegateadapter.IComparableItem

/**
 * Delegate class which has its own logic of binding specific type of items to RecyclerView.
 */
interface IDelegate<T> {

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder
    fun onBindViewHolder(holder: DelegateViewHolder, item: T)
    fun isForViewType(item: Any): Boolean

    /**
     * The cast is unchecked, so a wrong element type only fails later, when an item is bound.
     */
    @Suppress("UNCHECKED_CAST")
    fun toComparableItemDelegate() = this as IDelegate<IComparableItem>
}
