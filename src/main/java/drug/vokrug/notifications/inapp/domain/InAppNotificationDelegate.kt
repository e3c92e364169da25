/*
 * Turns one notice type into a view and supplies that notice's display parameters.
 */
package drug.vokrug.notifications.inapp.domain

import android.view.View
import androidx.fragment.app.FragmentActivity

interface InAppNotificationDelegate<T> {

    fun getView(data: T, activity: FragmentActivity): View

    fun getParams(): InAppNotificationParams
}
