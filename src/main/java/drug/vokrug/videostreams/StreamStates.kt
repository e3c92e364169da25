/*
 * Lists stream states; the extension predicates group them, and a constant none of them names,
 * like STREAM_STARTED, returns false from each.
 */
package drug.vokrug.videostreams

enum class StreamStates {
    WAITING_PERMISSIONS,
    PREVIEW_STARTED,
    PREVIEW_ON_PAUSE,
    COUNTER_TO_START,
    START_CANCELED,
    STREAM_STARTED,
    STREAM_ON_PAUSE,
    STREAM_ERROR_OOM,
    STREAM_START_ERROR,
    STREAM_ERROR_LIB,
    STREAM_FINISHED_BY_LIB,
    STREAM_ERROR_VIOLATION_LIB,
    STREAM_ERROR_SERVER,
    STREAM_ERROR_RESTRICTION_SERVER
}
