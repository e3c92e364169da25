/*
 * Pairs an event Type, carrying an Int code 0 to 3, with userId and time.
 */
package drug.vokrug.videostreams

data class StreamInfoMessage(
    val type: Type,
    val userId: Long,
    val time: Long
) {
    enum class Type(val value: Int) {
        JOIN(0),
        SUBSCRIBE(1),
        BAN(2),
        LEAVE(3)
    }
}
