/*
 * RxJava error Consumer that routes each Throwable it receives to handleThrowable.
 */
package drug.vokrug.video.presentation.chat

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object StartAutoScrollErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.handleThrowable()
    }

}
