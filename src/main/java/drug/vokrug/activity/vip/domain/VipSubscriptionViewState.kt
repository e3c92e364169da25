/*
 * Display fields of one VIP subscription option, exposed as a comparable list item keyed by its
 * code.
 */
package drug.vokrug.activity.vip.domain

import drug.vokrug.delegateadapter.IComparableItem

data class VipSubscriptionViewState(
        val code: String,
        val title: String,
        val discount: Int,
        val info: String,
        val oldPrice: String,
        val selected: Boolean,
        val price: String,
        val discountText: String,
        val discountTextVisible: Boolean,
        val discountCostTextVisible :Boolean
) : IComparableItem {

    override fun id(): Any = code

    /**
     * Data-class hash over every field, so any changed field reads as changed content.
     */
    override fun content(): Int = hashCode()

    override fun type(): Any = VipSubscriptionViewState::class

}
