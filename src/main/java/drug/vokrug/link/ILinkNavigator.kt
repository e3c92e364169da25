/*
 * Contract for opening a URL string from inside a fragment activity.
 */
package drug.vokrug.link

import androidx.fragment.app.FragmentActivity

interface ILinkNavigator {
    fun handleLink(activity: FragmentActivity, url: String)
}
