/*
 * A/B test config for ads mediation, with an enabled flag and AdsMediationGroupConfig groups.
 */
package drug.vokrug.ads.data

import drug.vokrug.config.ABTestConfig

class AdsMediationAbTest(
        val enabled: Boolean
) : ABTestConfig<AdsMediationGroupConfig>()
