/*
 * An RxJava Action that, on each run, passes the CompositeDisposable it was built with to the
 * cleaner.
 */
package drug.vokrug.video.domain

import drug.vokrug.DisposableCleaner

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

class RequestLastGiftAndSuperLikeCleanupActionB(private val cleaner : DisposableCleaner,private val composite : CompositeDisposable) : Action {
    override fun run() {
        cleaner.clean(composite)
    }

}
