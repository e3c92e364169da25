/*
 * Action whose run delegates to DisposableCleaner.clean for the one CompositeDisposable fixed at
 * construction; each run repeats that call.
 */
package drug.vokrug.video.domain

import drug.vokrug.DisposableCleaner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

internal class ManageStreamViewingCommentCleanupAction(
    private val cleaner: DisposableCleaner,
    private val composite: CompositeDisposable
) : Action {

    override fun run() {
        cleaner.clean(composite)
    }
}
