/*
 * Declares a single call that opens the blacklist, tagged with where it was opened from.
 */
package drug.vokrug.blacklist

import android.content.Context

interface IBlackListNavigator {
    fun openBlacklist(context: Context, source: BlacklistOpenSource)
}
