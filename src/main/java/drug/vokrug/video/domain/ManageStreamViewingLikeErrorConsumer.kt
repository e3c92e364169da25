/*
 * Forwards every error it consumes to handleThrowable and holds no state.
 */
package drug.vokrug.video.domain

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

internal object ManageStreamViewingLikeErrorConsumer: Consumer<Throwable> {
        override fun accept(e: Throwable) = handleThrowable(e)
    }
