/*
 * Pairs an enabled flag for the rewarded action test with a default group config that falls back
 * to all-default values.
 */
package com.lannetia.ads.data

import drug.vokrug.config.ABTestConfig

class RewardedActionABTestConfig(
        val enabled: Boolean,
        val default: RewardedActionGroupConfig = RewardedActionGroupConfig()
) : ABTestConfig<RewardedActionGroupConfig>()
