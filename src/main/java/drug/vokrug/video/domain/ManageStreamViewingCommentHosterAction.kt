/*
 * Copies the commentBlocked flag from a comment answer into the stored hoster info of the stream's
 * first streamer, and keeps the lookup subscription in useCases.requests.
 */
package drug.vokrug.video.domain

import drug.vokrug.handleThrowable
import drug.vokrug.video.data.server.ManageStreamViewingAnswer
import drug.vokrug.video.data.server.ManageStreamViewingAnswerComment
import drug.vokrug.videostreams.StreamHosterInfo
import drug.vokrug.videostreams.getFirstStreamerId

internal class ManageStreamViewingCommentHosterAction(  private val answer: ManageStreamViewingAnswer,
                                  private val useCases: VideoStreamUseCasesImpl) : () -> Unit {

    override fun invoke() {
        (answer as ManageStreamViewingAnswerComment).apply {
            val hosterId = streamInfo.getFirstStreamerId()
            // Errors are reported and then turned into completion, so a failed or empty lookup
            // leaves the stored info unchanged.
            useCases.streamsRepository.getStreamHosterInfoMaybe(hosterId)
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe { hosterInfo: StreamHosterInfo ->
                    val info = hosterInfo.copy(commentBlocked = commentBlocked)
                    useCases.streamsRepository.updateStreamHosterInfo(info)
                }
                .let(useCases.requests::add)
        }
    }
}
