/*
 * Pairs one in-app notification model with the delegate that renders it, so a view can be built
 * later for whichever activity shows it.
 */
package drug.vokrug.notifications.inapp.presentation

import android.view.View

import androidx.fragment.app.FragmentActivity

import drug.vokrug.notifications.inapp.domain.InAppModel
import drug.vokrug.notifications.inapp.domain.InAppNotificationDelegate

class InAppNotificationViewState(val data: InAppModel,
                                 val delegate: InAppNotificationDelegate<InAppModel>) {
    /**
     * A new view is built on each call.
     */
    fun createView(activity: FragmentActivity): View = delegate.getView(data, activity)
}
