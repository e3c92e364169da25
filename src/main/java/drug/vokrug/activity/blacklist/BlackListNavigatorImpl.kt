/*
 * Opens the blacklist screen for callers that use the blacklist navigator interface, first logging
 * a statistic that records which source opened it.
 */
package drug.vokrug.activity.blacklist

import android.content.Context
import android.content.Intent

import drug.vokrug.toStatString
import drug.vokrug.activity.blacklist.presentation.BlackListActivity
import drug.vokrug.blacklist.BlacklistOpenSource
import drug.vokrug.blacklist.IBlackListNavigator
import drug.vokrug.stats.UnifyStatistics

import javax.inject.Inject

class BlackListNavigatorImpl @Inject constructor(
) : IBlackListNavigator {

    override fun openBlacklist(context: Context, source: BlacklistOpenSource) {
        // The statistic is logged before startActivity, using the source's string form.
        UnifyStatistics.clientScreenBlacklist(source.toStatString())
        context.startActivity(Intent(context, BlackListActivity::class.java))
    }
}
