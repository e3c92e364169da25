/*
 * Outcomes of a save, which the view model's reducer folds into the state.
 */
package drug.vokrug.uikit.email

import drug.vokrug.clean.base.presentation.mvi.MviResult

sealed class EmailResult : MviResult {
    object Success : EmailResult()
    object Invalid : EmailResult()
    object Failure : EmailResult()
    object InProgress : EmailResult()
}
