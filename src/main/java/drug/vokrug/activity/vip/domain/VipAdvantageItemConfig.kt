/*
 * Title and description text for one VIP advantage entry.
 */
package drug.vokrug.activity.vip.domain

data class VipAdvantageItemConfig(
    val title: String,
    val description: String
)
