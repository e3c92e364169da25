/*
 * Contract for opening support from an activity, tagged with a statistics source, with the web
 * form used only when requested.
 */
package drug.vokrug.messaging.chat.navigator

import androidx.fragment.app.FragmentActivity

import drug.vokrug.stats.UnifyStatistics

interface ISupportNavigator {

    fun showSupport(activity: FragmentActivity, @UnifyStatistics.ClientOpenSupportSource source: String, showWebForm: Boolean = false)

}
