/*
 * Base for every chat row holder: it keeps the bound item and one CompositeDisposable for subclass
 * subscriptions. bind and rebind clear earlier subscriptions before onBind runs, and recycled
 * clears them, calls onRecycled, then forgets the item.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.ChatItem
import io.reactivex.disposables.CompositeDisposable

abstract class ChatItemHolder<T : ChatItem>(root: View, protected val presenter: IContract.IChatPresenter) : ViewHolder(root) {

    internal var item: T? = null
    /**
     * Only cleared, never disposed, so the same container keeps accepting new subscriptions across
     * binds.
     */
    protected val compositeDisposable = CompositeDisposable()

    internal fun bind(item: T) {
        compositeDisposable.clear()
        this.item = item
        if (item != null) {
            onBind(item)
        }
    }

    internal fun recycled() {
        compositeDisposable.clear()
        onRecycled()
        item = null
    }

    fun rebind() {
        item?.run {
            compositeDisposable.clear()
            onBind(this)
        }
    }

    protected abstract fun onBind(item: T)

    protected open fun onRecycled() {}
}
