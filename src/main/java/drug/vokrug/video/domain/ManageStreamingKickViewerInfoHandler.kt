package drug.vokrug.video.domain

import drug.vokrug.video.data.server.ManageStreamingRequestResult
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.StreamingInfo

internal class ManageStreamingKickViewerInfoHandler(
        private val impl: VideoStreamUseCasesImpl,
        private val answer: ManageStreamingRequestResult,
        private val info: StreamingInfo
) : (StreamingInfo) -> Unit {
    /**
     * Reported as VIEWER_MODERATION, passing both the info captured at request time and the
     * current info.
     */
    override fun invoke(current: StreamingInfo) {
        impl.handleManageStreaming(ManageStreamingActions.VIEWER_MODERATION, answer, info, current)
    }
}
