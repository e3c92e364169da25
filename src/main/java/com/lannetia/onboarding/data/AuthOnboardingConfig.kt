/*
 * A/B test config with onboarding groups, a show count defaulting to five, and a date-of-birth
 * flag.
 */
package com.lannetia.onboarding.data

import drug.vokrug.config.ABTestConfig

class AuthOnboardingConfig(
    val needFillInProfileShowTimes: Int = 5,
    val predefinedDateOfBirth: Boolean = true,
) : ABTestConfig<OnboardingGroupConfig>()
