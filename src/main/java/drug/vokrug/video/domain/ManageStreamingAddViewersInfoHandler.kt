package drug.vokrug.video.domain

import drug.vokrug.video.data.server.ManageStreamingRequestResult
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.StreamingInfo

internal class ManageStreamingAddViewersInfoHandler(
        private val impl: VideoStreamUseCasesImpl,
        private val answer: ManageStreamingRequestResult,
        private val info: StreamingInfo
) : (StreamingInfo) -> Unit {
    /**
     * Passes both the info captured when the request was made and the current info, tagged as
     * ADD_VIEWERS.
     */
    override fun invoke(current: StreamingInfo) {
        impl.handleManageStreaming(ManageStreamingActions.ADD_VIEWERS, answer, info, current)
    }
}
