/*
 * Actions the view model hands to the email interactor for saving.
 */
package drug.vokrug.uikit.email

import drug.vokrug.clean.base.presentation.mvi.MviAction

sealed class EmailAction : MviAction {

    data class SaveAction(val email: String) : EmailAction()
}
