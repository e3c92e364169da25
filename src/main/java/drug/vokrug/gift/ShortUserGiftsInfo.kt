/*
 * Pairs a list of user gifts with a count kept apart from the list's size.
 */
package drug.vokrug.gift

data class ShortUserGiftsInfo(
        val list: List<UserGift>,
        val giftsCount: Int
)
