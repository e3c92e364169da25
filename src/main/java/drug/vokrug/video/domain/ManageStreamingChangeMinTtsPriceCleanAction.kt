package drug.vokrug.video.domain

import drug.vokrug.DisposableCleaner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

internal class ManageStreamingChangeMinTtsPriceCleanAction(
        private val cleaner: DisposableCleaner,
        private val composite: CompositeDisposable
) : Action {
    /**
     * Runs when the request ends; the cleaner holding its disposable gets the composite.
     */
    override fun run() {
        cleaner.clean(composite)
    }
}
