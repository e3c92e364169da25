/*
 * Holds the last time and last distance values for stream lists, both zero by default.
 */
package drug.vokrug.video.data.server

data class StreamListDistanceInfo(
    val lastTime: Long = 0L,
    val lastDistance: Long = 0L
)
