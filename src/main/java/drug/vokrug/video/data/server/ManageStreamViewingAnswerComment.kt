/*
 * Comment case of ManageStreamViewingAnswer, with comment-block state and an optional Balance.
 */
package drug.vokrug.video.data.server

import drug.vokrug.billing.Balance
import drug.vokrug.videostreams.StreamInfo

/**
 * Open and not a data class, so it can be subclassed, compares by reference and has no copy;
 * balance is null when omitted.
 */
open class ManageStreamViewingAnswerComment(
        val streamInfo: StreamInfo,
        val commentBlocked: Boolean,
        val balance: Balance? = null
) : ManageStreamViewingAnswer()
