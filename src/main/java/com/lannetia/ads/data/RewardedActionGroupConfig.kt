/*
 * Per-group switches for rewarded actions; with no arguments, preloading and the 18 notice flag
 * are on and the other three are off.
 */
package com.lannetia.ads.data

import drug.vokrug.config.GroupConfig

data class RewardedActionGroupConfig(
        val preloadEnabled: Boolean = true,
        val sendNotice18ForRewardedActionEnabled: Boolean = true,
        val sendNoticeCountryForRewardedActionEnabled: Boolean = false,
        val bonusCoinsEnabled: Boolean = false,
        val rewardOnlyBonusCoins: Boolean = false
) : GroupConfig()
