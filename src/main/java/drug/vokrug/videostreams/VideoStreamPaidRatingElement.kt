/*
 * Pairs a user id with an optional gift id for a rating.
 */
package drug.vokrug.videostreams

data class VideoStreamPaidRatingElement(
    val userId: Long,
    val giftId: Long? = null
)
