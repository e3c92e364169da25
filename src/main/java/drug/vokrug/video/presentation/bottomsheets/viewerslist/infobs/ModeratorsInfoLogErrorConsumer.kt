/*
 * Error handler for the moderators info subscription that passes every error to handleThrowable.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

internal object ModeratorsInfoLogErrorConsumer: Consumer<Throwable> {

    override fun accept(t: Throwable) {
        handleThrowable(t)
    }
}
