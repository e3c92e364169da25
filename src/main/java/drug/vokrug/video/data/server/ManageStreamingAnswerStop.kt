/*
 * A streaming answer holding the number of unique spectators as a Long.
 */
package drug.vokrug.video.data.server

data class ManageStreamingAnswerStop(val uniqueSpectatorsCount: Long) : ManageStreamingAnswer()
