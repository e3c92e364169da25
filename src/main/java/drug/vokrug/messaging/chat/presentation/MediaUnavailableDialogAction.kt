/*
 * Callback that shows a dialog with only an OK button, using the localized
 * "photo_message_unavailable" text, over the presenter's view activity.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.L10n
import drug.vokrug.uikit.dialog.ConfirmDialog

internal class MediaUnavailableDialogAction(
    private val presenter: ChatPresenter
) : () -> Unit {
    override fun invoke() {
        // presenter.view may be null, and in that case null is passed as the activity.
        ConfirmDialog.showTextWithOkButton(
            presenter.view?.lifecycleActivity,
            L10n.localize("ok"),
            L10n.localize("photo_message_unavailable"),
            null
        )
    }
}
