/*
 * Contract for the close-stream bottom sheet: it exposes stream state, a timer value and viewer
 * text, and can finish the stream.
 */
package drug.vokrug.video.presentation.streaming

import drug.vokrug.videostreams.StreamStates
import io.reactivex.Flowable

interface ICloseStreamingBSViewModel {

    val streamStateFlow: Flowable<StreamStates>
    val streamTimerFlow: Flowable<Long>
    val viewersFlow: Flowable<String>
    fun finishStream()
}
