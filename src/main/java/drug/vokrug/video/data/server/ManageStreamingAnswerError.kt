/*
 * A streaming answer holding only a raw Long error code, not a typed enum.
 */
package drug.vokrug.video.data.server

data class ManageStreamingAnswerError(val error: Long) : ManageStreamingAnswer()
