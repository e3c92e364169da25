/*
 * User intents from the email sheet, which the view model maps to actions.
 */
package drug.vokrug.uikit.email

import drug.vokrug.clean.base.presentation.mvi.MviIntent

sealed class EmailIntent : MviIntent {
    data class SaveIntent(val email: String) : EmailIntent()
}
