/*
 * Holds one gift-market category for a diffing list adapter. Rows are matched by categoryId, and
 * content is the data-class hash of all four fields, so a new title, count or gift list marks the
 * row as changed.
 */
package drug.vokrug.gifts.presentation.viewmodel

import drug.vokrug.delegateadapter.IComparableItem

/**
 * One category of the gift market with its gifts.
 */
data class GiftsCategoryViewModel(
    val categoryId: Long,
    val title: String,
    val countGifts: Int,
    val gifts: List<GiftViewModel>
) : IComparableItem {
    val uniqueId: Long get() = categoryId
    val count: Int get() = countGifts
    val list: List<GiftViewModel> get() = gifts

    override fun content(): Int = hashCode()

    override fun id(): Any = categoryId

    override fun type(): Any = GiftsCategoryViewModel::class
}
