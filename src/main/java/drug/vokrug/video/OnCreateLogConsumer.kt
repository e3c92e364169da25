/*
 * Singleton RxJava error callback that passes each throwable to handleThrowable.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

object OnCreateLogConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
