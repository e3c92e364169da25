/*
 * Per-group photo selection setting, off by default when the JSON omits it, and always valid.
 */
package com.lannetia.onboarding.domain

import drug.vokrug.config.GroupConfig
import drug.vokrug.config.IJsonConfig

data class AuthPhotoSelectionGroupConfig(
    val bottomSheetSelectionModeEnabled: Boolean = false
) : GroupConfig(), IJsonConfig {
    override fun validate() = true
}
