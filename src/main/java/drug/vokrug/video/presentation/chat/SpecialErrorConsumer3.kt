/*
 * Stateless error Consumer for RxJava streams that sends every received Throwable to
 * handleThrowable.
 */
package drug.vokrug.video.presentation.chat

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object SpecialErrorConsumer3 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.handleThrowable()
    }

}
