/*
 * Converts stored gift rows to StreamAvailableGift domain objects and back, translating the
 * currency between its numeric code and DvCurrency.
 */
package drug.vokrug.video.data.local

import drug.vokrug.currency.DvCurrency
import drug.vokrug.videostreams.StreamAvailableGift

fun StreamAvailableGiftEntity.toStreamAvailableGift() = StreamAvailableGift(
    id = giftId,
    price = price,
    currency = when(currency) {
        // Only coin and diamond codes are recognised; any other stored code is read back as
        // COIN_PURCHASED.
        DvCurrency.COIN_PURCHASED.code -> DvCurrency.COIN_PURCHASED
        DvCurrency.DIAMOND.code -> DvCurrency.DIAMOND
        else -> DvCurrency.COIN_PURCHASED
    },
    hasAnimation = hasAnimation,
    animationId = animationId
)

/**
 * The entity id keeps its default 0, so Room assigns a fresh key on insert.
 */
fun StreamAvailableGift.toStreamAvailableGiftEntity() = StreamAvailableGiftEntity(
    giftId = id,
    price = price,
    currency = currency.code,
    hasAnimation = hasAnimation,
    animationId = animationId
)
