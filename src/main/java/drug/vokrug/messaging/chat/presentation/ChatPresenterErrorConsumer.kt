/*
 * RxJava error callback that passes every Throwable it receives on to handleThrowable.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

internal object ChatPresenterErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        handleThrowable(t)
    }
}
