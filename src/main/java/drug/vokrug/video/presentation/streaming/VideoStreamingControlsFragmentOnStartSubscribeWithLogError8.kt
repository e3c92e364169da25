/*
 * Rx error consumer that hands each throwable it receives straight to handleThrowable, nothing
 * more.
 */
package drug.vokrug.video.presentation.streaming

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

object VideoStreamingControlsFragmentOnStartSubscribeWithLogError8 : Consumer<Throwable> {
    override fun accept(t: Throwable) = handleThrowable(t)
}
