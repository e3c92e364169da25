package drug.vokrug.video.domain

import drug.vokrug.DisposableCleaner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

internal class ManageStreamingInitCleanAction(
        private val cleaner: DisposableCleaner,
        private val composite: CompositeDisposable
) : Action {
    /**
     * Runs at request end; the cleaner holding its disposable gets the composite.
     */
    override fun run() {
        cleaner.clean(composite)
    }
}
