/*
 * One A/B test group, wrapping a field config that defaults to disabled with no fields.
 */
package com.lannetia.onboarding.data

import drug.vokrug.config.GroupConfig

data class AuthOnboardingAdditionalFieldsGroupConfig(
    val config: AuthOnboardingAdditionalFieldConfig = AuthOnboardingAdditionalFieldConfig()
) : GroupConfig()
