package drug.vokrug.gifts.presentation.viewmodel

import drug.vokrug.delegateadapter.IComparableItem

/**
 * One gift of a list: the gift shown, and the id a click reports (the gift itself in the market,
 * the fact of its sending in a user's gifts).
 */
data class GiftViewModel(val giftId: Long, val uniqueId: Long) : IComparableItem {
    override fun content(): Int = hashCode()

    override fun id(): Any = uniqueId

    override fun type(): Any = GiftViewModel::class
}
