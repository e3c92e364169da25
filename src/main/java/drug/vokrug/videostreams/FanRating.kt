/*
 * Per-user fan totals for one FansPeriodType: coin and diamond sums, super-like counts per
 * currency, and gifts.
 */
package drug.vokrug.videostreams

data class FanRating(val userId: Long,
                     val coins: Long,
                     val diamonds: Long,
                     val superLikeCoinsCount: Long,
                     val superLikeDiamondsCount: Long,
                     val giftsCount: Long,
                     val period: FansPeriodType)
