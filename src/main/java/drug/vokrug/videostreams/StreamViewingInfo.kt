/*
 * Holds a stream id and viewing state; the defaults give id 0 and NEED_INIT.
 */
package drug.vokrug.videostreams

data class StreamViewingInfo(
    val streamId: Long = 0L,
    val state: StreamViewingState = StreamViewingState.NEED_INIT
) {
    enum class StreamViewingState {
        NEED_INIT,
        RUNNING,
        FINISHED,
        ERROR,
        ERROR_SLOTS_OVER
    }
}
