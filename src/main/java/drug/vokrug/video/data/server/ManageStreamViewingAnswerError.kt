/*
 * Error case of ManageStreamViewingAnswer, carrying only a numeric error code.
 */
package drug.vokrug.video.data.server

data class ManageStreamViewingAnswerError(
        val error: Long
) : ManageStreamViewingAnswer()
