/*
 * On invoke, builds a new StreamHosterInfo for the stream's first streamer from the answer's
 * commentBlocked and withdrawalRate, and writes it to the repository without reading the old
 * entry.
 */
package drug.vokrug.video.domain

import drug.vokrug.video.data.server.ManageStreamViewingAnswer
import drug.vokrug.video.data.server.ManageStreamViewingAnswerWatching
import drug.vokrug.videostreams.StreamHosterInfo
import drug.vokrug.videostreams.getFirstStreamerId

internal class ManageStreamViewingWatchingUpdate(   private val answer: ManageStreamViewingAnswer,
                                 private val useCases: VideoStreamUseCasesImpl) : () -> Unit{

    /**
     * Throws ClassCastException unless the answer is a ManageStreamViewingAnswerWatching.
     */
    override fun invoke() {
        (answer as ManageStreamViewingAnswerWatching).apply {
            val info = StreamHosterInfo(streamInfo.getFirstStreamerId(), commentBlocked, withdrawalRate)
            useCases.streamsRepository.updateStreamHosterInfo(info)
        }
    }
}
