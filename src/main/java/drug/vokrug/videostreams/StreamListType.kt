/*
 * Enumerates three list kinds, each mapped to a Long code 0 to 2.
 */
package drug.vokrug.videostreams

enum class StreamListType(val type: Long) {
    TOP(0),
    REGION(1),
    SUBSCRIPTIONS(2)
}
