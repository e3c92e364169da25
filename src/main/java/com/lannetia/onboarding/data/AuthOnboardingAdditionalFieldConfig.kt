/*
 * Turns configured field names into account fields, and checks that the configuration is usable
 * when the wizard is enabled.
 */
package com.lannetia.onboarding.data

import drug.vokrug.account.domain.Field
import drug.vokrug.config.IJsonConfig

data class AuthOnboardingAdditionalFieldConfig(
    val additionalFieldsWizardEnabled: Boolean = false,
    private val fieldsStringValues: List<String> = listOf()
) : IJsonConfig {

    fun getFields(): List<Field> {
        // Names match Field enum names ignoring case, and any unknown name is skipped.
        return fieldsStringValues.mapNotNull { str ->
            Field.values().find {
                it.name.equals(str, ignoreCase = true)
            }
        }
    }

    override fun validate(): Boolean {
        // An enabled wizard with no recognized field fails validation, while a disabled one always
        // passes.
        if (additionalFieldsWizardEnabled) {
            return getFields().isNotEmpty()
        }
        return true
    }
}
