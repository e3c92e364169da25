/*
 * Maps paid-service type names to how many times a tooltip about rewarded actions is shown; NOTICE
 * and VOTE default to zero and validation always passes.
 */
package com.lannetia.ads.data

import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.config.IJsonConfig

class TooltipAboutRewardedActionConfig(
        private val settingNumberOfTimes: Map<String, Int> = mapOf(
                PaidServiceTypes.NOTICE.name to 0,
                PaidServiceTypes.VOTE.name to 0
        )
): IJsonConfig {

        /**
         * A name missing from the map yields 0, the same as the defaults.
         */
        fun getNumberOfTimesShow(paidServiceTypeName: String): Int = settingNumberOfTimes[paidServiceTypeName] ?: 0

        override fun validate(): Boolean = true
}
