/*
 * Enumerates the VIP advantages, with one constant per perk.
 */
package drug.vokrug.vip

enum class VipAdvantage {

    GHOST,
    HIGHLIGHT,
    AD_BLOCK,
    STICKERS
}
