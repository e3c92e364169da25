/*
 * List item for one VIP advantage, keyed by its description.
 */
package drug.vokrug.activity.vip.domain

import drug.vokrug.delegateadapter.IComparableItem

class VipAdvantageViewState(
    val background: Int,
    val image: Int,
    val title: String,
    val description: String
) : IComparableItem {

    override fun id(): Any = description

    /**
     * Plain class, so hashCode() is per instance and not built from the fields.
     */
    override fun content(): Int = hashCode()

    override fun type(): Any = VipAdvantageViewState::class
}
