/*
 * Arguments for one viewers request: stream id, page limit and a cursor that may be null.
 */
package drug.vokrug.video.data.server

data class StreamViewersRequestArgs(
    val streamId: Long,
    val limit: Long,
    val cursor: String?
)
