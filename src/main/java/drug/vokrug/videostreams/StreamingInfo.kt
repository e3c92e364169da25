/*
 * Holds a stream id and its state, defaulting to id 0 and NEED_INIT.
 */
package drug.vokrug.videostreams

data class StreamingInfo(
        val streamId: Long = 0,
        val state: StreamingState = StreamingState.NEED_INIT
) {
    enum class StreamingState {
        NEED_INIT,
        ACTIVE,
        ERROR,
        RESTRICT_ERROR
    }
}
