/*
 * Streaming access flag with an optional block finish time, which is null unless given.
 */
package drug.vokrug.video.data.server

data class StreamingAccessState(
    val enabled: Boolean,
    val blockFinishTime: Long? = null
)
