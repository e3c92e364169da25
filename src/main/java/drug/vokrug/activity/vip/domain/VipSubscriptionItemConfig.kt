/*
 * One subscription offer: code, title, integer discount, info and old price as text.
 */
package drug.vokrug.activity.vip.domain

data class VipSubscriptionItemConfig(
    val code: String,
    val title: String,
    val discount: Int,
    val info: String,
    val oldPrice: String
)
