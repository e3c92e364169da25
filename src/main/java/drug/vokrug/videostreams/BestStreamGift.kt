/*
 * Value holder for a gift id, its donator, price and currency id.
 */
package drug.vokrug.videostreams

data class BestStreamGift(val giftId: Long, val donatorUserId: Long, val price: Long, val currencyId: Long)
