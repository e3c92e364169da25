/*
 * Tracks Rx subscriptions so a subclass can dispose them together. After release, newly saved
 * disposables are no longer tracked.
 */
package drug.vokrug.profile.presentation.my.presenter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BasePresenter {

    private var disposables: CompositeDisposable? = CompositeDisposable()

    protected fun saveDisposable(disposable: Disposable) {
        disposables?.add(disposable)
    }

    protected fun release() {
        disposables?.dispose()
        disposables = null
    }
}
