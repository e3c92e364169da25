package drug.vokrug.video.domain

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

internal object ManageStreamingInitErrorConsumer : Consumer<Throwable> {
    /**
     * Errors from this request go to the shared handleThrowable routine.
     */
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
