package drug.vokrug.video.domain

import drug.vokrug.video.data.server.ManageStreamingRequestResult
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.StreamingInfo

internal class ManageStreamingInitInfoHandler(
        private val impl: VideoStreamUseCasesImpl,
        private val answer: ManageStreamingRequestResult,
        private val info: StreamingInfo
) : (StreamingInfo) -> Unit {
    /**
     * Handled as INIT, passing the info captured at request time along with the current info.
     */
    override fun invoke(current: StreamingInfo) {
        impl.handleManageStreaming(ManageStreamingActions.INIT, answer, info, current)
    }
}
