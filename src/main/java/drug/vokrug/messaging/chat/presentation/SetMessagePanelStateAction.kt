/*
 * Callback that, when an opponent id is present, calls unignor for it and records a
 * blacklist-removal statistic tagged "chat"; in every case it then hides the view's snackbar.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.stats.UnifyStatistics

internal class SetMessagePanelStateAction(
    private val opponentId: Long?,
    private val presenter: ChatPresenter
) : () -> Unit {
    override fun invoke() {
        // A null opponentId skips both the unignor call and the statistics event, but the snackbar
        // is still hidden.
        opponentId?.let { id ->
            presenter.userUseCases.unignor(id)
            UnifyStatistics.clientTapRemoveUserFromBlacklist(id.toString(), "chat")
        }

        presenter.view?.setSnackBarState(false)
    }
}
