package drug.vokrug.video.domain

import drug.vokrug.video.data.server.ManageStreamingRequestResult
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.StreamingInfo

internal class ManageStreamingSetCommentsAllowedStatusInfoHandler(
        private val impl: VideoStreamUseCasesImpl,
        private val answer: ManageStreamingRequestResult,
        private val info: StreamingInfo
) : (StreamingInfo) -> Unit {
    /**
     * Comment-permission changes also go through VIEWER_MODERATION, with the request-time info and
     * the current info.
     */
    override fun invoke(current: StreamingInfo) {
        impl.handleManageStreaming(ManageStreamingActions.VIEWER_MODERATION, answer, info, current)
    }
}
