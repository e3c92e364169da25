/*
 * Remembers one subscription so that it can later be removed from a composite; clean does nothing
 * while it is null.
 */
package drug.vokrug.notifications.push.domain

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DisposableCleaner {
    var disposable: Disposable? = null

    fun clean(composite: CompositeDisposable) {
        if (disposable != null) {
            composite.remove(disposable!!)
        }
    }
}
