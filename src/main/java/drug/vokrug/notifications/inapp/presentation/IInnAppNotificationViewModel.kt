/*
 * A notification state stream plus calls that resume or pause its delivery.
 */
package drug.vokrug.notifications.inapp.presentation

import io.reactivex.Observable

interface IInnAppNotificationViewModel {
    val viewState: Observable<InAppNotificationViewState>

    fun showNextNotification()
    fun stopShowNotification()
}
