/*
 * Records a paid action on a stream: who paid, when, whether it was a super like or a gift, and in
 * which currency.
 */
package drug.vokrug.videostreams

data class VideoStreamPaid(
    val userId: Long,
    val nick: String,
    val giftId: Long? = null,
    val time: Long,
    val type: Type,
    val currency: Currency,
    val animationId: Long = 0
) {
    /**
     * Type and Currency each carry a numeric value, starting at 1.
     */
    enum class Type(val value: Long) {
        SUPER_LIKE(1),
        GIFT(2)
    }

    enum class Currency(val value: Long) {
        COINS(1),
        DIAMONDS(2)
    }
}
