/*
 * RxJava error Consumer that passes every received Throwable to handleThrowable.
 */
package drug.vokrug.video.presentation.chat

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object SubscribeMessageErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.handleThrowable()
    }

}
