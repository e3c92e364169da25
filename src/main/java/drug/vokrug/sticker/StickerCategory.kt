/*
 * Id and price are fixed; duration and timestamp are nullable and mutable, as are both flags.
 */
package drug.vokrug.sticker

data class StickerCategory(val id: Long,
                           val price: Long,
                           var duration: Long?,
                           var timestamp: Long?,
                           var promo: Boolean,
                           var purchased: Boolean)
