/*
 * Either Disabled, or Enabled carrying a list of account Field values.
 */
package drug.vokrug.onboarding

import drug.vokrug.account.domain.Field

sealed class ProfileFieldsWizardState {
    object Disabled : ProfileFieldsWizardState()
    data class Enabled(val fields: List<Field>) : ProfileFieldsWizardState()
}
