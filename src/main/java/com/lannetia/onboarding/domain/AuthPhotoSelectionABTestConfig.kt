/*
 * A/B test configuration whose groups hold AuthPhotoSelectionGroupConfig settings.
 */
package com.lannetia.onboarding.domain

import drug.vokrug.config.ABTestConfig

class AuthPhotoSelectionABTestConfig(
    val enabled: Boolean
) : ABTestConfig<AuthPhotoSelectionGroupConfig>()
