/*
 * Hands each ManageStreamingRequestResult to the use-case object, together with the StreamingInfo
 * captured when this handler was built.
 */
package drug.vokrug.video.domain

import drug.vokrug.video.data.server.ManageStreamingRequestResult
import drug.vokrug.videostreams.StreamingInfo

internal class ManageStreamingCommentsAllowedAnswerHandler(private val impl: VideoStreamUseCasesImpl,
                                                           private val info : StreamingInfo
) : Function1<ManageStreamingRequestResult, Unit> {
    override fun invoke(answer: ManageStreamingRequestResult) {
        // A new handler is built for each answer, so the answer and the info reach
        // withStreamingInfo together.
        impl.withStreamingInfo( ManageStreamingSetCommentsAllowedStatusInfoHandler(impl,answer,info ) )


    }

}
