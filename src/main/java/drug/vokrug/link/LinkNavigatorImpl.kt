/*
 * Routes a link by its scheme. A URL whose scheme matches the app's own scheme resource goes to
 * the deep link navigator, and anything else opens outside the app.
 */
package drug.vokrug.link

import android.net.Uri
import drug.vokrug.deeplink.IDeepLinkNavigator
import drug.vokrug.utils.R
import javax.inject.Inject
import androidx.fragment.app.FragmentActivity

class LinkNavigatorImpl @Inject constructor(
    private val deepLinkNavigator: IDeepLinkNavigator,
) : ILinkNavigator {

    override fun handleLink(activity: FragmentActivity, url: String) {
        if (url.isNotEmpty()) {
            val uri = Uri.parse(url)
            // A string with no scheme, such as "profile/5", parses to a null scheme, never
            // matches, and is opened externally.
            if (activity.getString(R.string.app_scheme) == uri.scheme) {
                deepLinkNavigator.handleDeepLink(activity, url)
            } else {
                openExternalLink(activity, url)
            }
        }
    }
}
