/*
 * List item for one activated VIP benefit, made of an image resource and text.
 */
package drug.vokrug.activity.vip.domain

import drug.vokrug.delegateadapter.IComparableItem

data class VipActivatedBenefitViewState(
    val image: Int,
    val text: String
) : IComparableItem {

    override fun id(): Any = text

    /**
     * Data-class hash, so it covers both image and text.
     */
    override fun content(): Int = hashCode()

    override fun type(): Any = VipActivatedBenefitViewState::class
}
