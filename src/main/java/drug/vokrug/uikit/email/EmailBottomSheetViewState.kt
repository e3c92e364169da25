/*
 * Everything the email sheet draws; the reducer copies it with changed fields for each result.
 */
package drug.vokrug.uikit.email

import drug.vokrug.clean.base.presentation.mvi.MviViewState

data class EmailBottomSheetViewState(
        val showLoader: Boolean,
        val isSaveButtonEnabled: Boolean,
        val isValidEmail: Boolean,
        val isSuccessfullySaved: Boolean,
        val error: String?
) : MviViewState {
    companion object {
        /**
         * Nothing is loading, the button is disabled, and the email is treated as valid, so no
         * error shows when the sheet opens.
         */
        fun idle(): EmailBottomSheetViewState {
            return EmailBottomSheetViewState(
                    showLoader = false,
                    isSaveButtonEnabled = false,
                    isValidEmail = true,
                    isSuccessfullySaved = false,
                    error = null
            )
        }
    }
}
