/*
 * Backs the close-stream bottom sheet by exposing the viewer count, stream state and timer as
 * Flowables, and ends the stream on request. The stream id is read once, at construction, so the
 * viewer count follows only that stream.
 */
package drug.vokrug.video.presentation.streaming

import androidx.lifecycle.ViewModel

import drug.vokrug.ITimerUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamStates

import io.reactivex.Flowable

import javax.inject.Inject

class CloseStreamingBSViewModel @Inject constructor(
    private val streamUseCases: IVideoStreamUseCases,
    private val timerUseCases: ITimerUseCases
) : ViewModel(), ICloseStreamingBSViewModel {

    // Blocks until the current streaming info is known
    private val streamId = streamUseCases.getStreamingInfoFlow().map { it.streamId }.blockingFirst()

    /**
     * This is a getter, so each read builds a new chain. The count is converted to text for
     * display.
     */
    override val viewersFlow: Flowable<String> get() = streamUseCases.getStreamInfoFlow(streamId)
            .map { it.viewersCount.toString() }

    override val streamStateFlow: Flowable<StreamStates> get() = streamUseCases.getStreamStateFlow()

    override val streamTimerFlow: Flowable<Long> get() = timerUseCases.timerFlow

    override fun finishStream() {
        streamUseCases.stopStreamingController()
        timerUseCases.stopTimer()
    }
}
