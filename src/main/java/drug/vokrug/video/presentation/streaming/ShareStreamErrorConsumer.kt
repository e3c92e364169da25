package drug.vokrug.video.presentation.streaming

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

/**
 * Singleton error consumer that hands every error to handleThrowable.
 */
object ShareStreamErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
