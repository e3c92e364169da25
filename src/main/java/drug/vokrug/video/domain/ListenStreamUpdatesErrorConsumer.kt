/*
 * RxJava error consumer that hands each received Throwable to handleThrowable.
 */
package drug.vokrug.video.domain

import io.reactivex.functions.Consumer

internal object ListenStreamUpdatesErrorConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable) = drug.vokrug.handleThrowable(e)
    }
