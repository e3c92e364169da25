/*
 * A single shared RxJava error consumer that forwards every Throwable to the app-wide
 * handleThrowable function.
 */
package drug.vokrug.video.domain

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

object RequestLastGiftAndSuperLikeErrorConsumerA : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }

}
