/*
 * A stateless RxJava error consumer that passes each Throwable to handleThrowable.
 */
package drug.vokrug.video.domain

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

object RequestGiftsLogErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }

}
