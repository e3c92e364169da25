/*
 * A/B test config whose groups carry the additional-fields setting, plus an enabled flag.
 */
package com.lannetia.onboarding.data

import drug.vokrug.config.ABTestConfig

class AuthOnboardingAdditionalFieldsABTestConfig(
    val enabled: Boolean
) : ABTestConfig<AuthOnboardingAdditionalFieldsGroupConfig>()
