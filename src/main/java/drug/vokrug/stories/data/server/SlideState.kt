/*
 * Maps each slide state to the numeric code sent to the server.
 */
package drug.vokrug.stories.data.server

enum class SlideState(val serverCode: Long) {
    WATCHED(1),
    CLOSED(2)
}
