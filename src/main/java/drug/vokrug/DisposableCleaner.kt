/*
 * Holds one optional Disposable; clean removes it from the given CompositeDisposable, which also
 * disposes it, and does nothing while it is null.
 */
package drug.vokrug

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DisposableCleaner {

    var disposable: Disposable? = null

    fun clean(composite: CompositeDisposable) {
        disposable?.let {
            composite.remove(it)
        }
    }
}
