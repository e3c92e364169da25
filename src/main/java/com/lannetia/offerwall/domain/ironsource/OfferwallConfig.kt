/*
 * Top-level offerwall A/B config holding a global switch and IronSource settings; validation
 * accepts any value.
 */
package com.lannetia.offerwall.domain.ironsource

import drug.vokrug.config.ABTestConfig

class OfferwallConfig(
    val enabled: Boolean = false,
    val ironSourceConfig: IronSourceOfferwallConfig = IronSourceOfferwallConfig()
) : ABTestConfig<OfferwallGroupConfig>() {
    override fun validate(): Boolean { return true }
}
