/*
 * Describes one rewarded action for a paid service type, with its counts, timing, ad source and
 * rewards.
 */
package drug.vokrug.ad

import drug.vokrug.billing.PaidServiceTypes

data class RewardedAction(
        val paidServiceType: PaidServiceTypes? = null,
        val activitiesCount: Long = -1,
        val availableAdsCount: Long = -1,
        val availabilityAdsTime: Long = -1,
        val adSource: AdSource = AdSource.YANDEX,
        val rewardCoins: Long = -1,
        val rewardForActions: Long = -1
)
