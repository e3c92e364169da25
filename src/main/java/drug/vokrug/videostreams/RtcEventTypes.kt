/*
 * Real-time video events: channel setup, errors and lost connections, pauses, leaving, and stream
 * end.
 */
package drug.vokrug.videostreams

enum class RtcEventTypes {
    JOIN_CHANNEL,
    CAMERA_READY,

    ERROR,
    CAMERA_ERROR,
    CONNECTION_LOST,
    CONNECTION_INTERRUPTED,

    STREAM_PAUSED,
    STREAMER_HAS_GO_OFFLINE,

    LEAVE_CHANNEL,

    STREAM_FINISHED,
    STREAM_ERROR_VIOLATION_REASON,
    DISCONNECT,
}
