/*
 * Holder carrying Rx subscriptions. onRecycled clears them, which disposes them but keeps the
 * container usable for the next bind.
 */
package drug.vokrug.uikit.recycler.delegateadapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable

open class DelegateViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val subscriptions = CompositeDisposable()

    open fun onRecycled() {
        subscriptions.clear()
    }
}
