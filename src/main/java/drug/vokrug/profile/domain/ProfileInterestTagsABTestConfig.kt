/*
 * A/B test configuration for profile interest tags, with its own enabled flag.
 */
package drug.vokrug.profile.domain

import drug.vokrug.config.ABTestConfig

class ProfileInterestTagsABTestConfig(val enabled: Boolean) : ABTestConfig<ProfileInterestTagsGroupConfig>()
