/*
 * Reports each group of session statistics at most once for as long as the repository keeps its
 * flags. dumpStat gates every report through the shared repository. Construction at once reports
 * notification settings and runs the device-info step. flushSessionStats, which destroy also
 * calls, reports permission and preference data.
 */
package drug.vokrug.statistics.domain

import android.content.Context
import androidx.preference.PreferenceManager
import drug.vokrug.ICommonNavigator
import drug.vokrug.R
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.permissions.PermissionsManager
import drug.vokrug.stats.UnifyStatistics
import javax.inject.Inject

class SessionStatisticsUseCasesImpl @Inject constructor(
        private val repository: ISessionStatisticsRepository,
        private val notifications: INotificationsUseCases,
        private val commonNavigator: ICommonNavigator,
        private val context: Context
) : ISessionStatisticsUseCases, IDestroyable {

    init {
        dumpStat(SessionStat.NOTIFICATIONS, ::dumpNotificationsStat)
        dumpStat(SessionStat.DEVICE_INFO, ::dumpDeviceInfoStat)
    }

    /**
     * Walks every enum value. NOTIFICATIONS and DEVICE_INFO were already flagged in init, so
     * dumpStat skips them here, and the else branch would only run for a stat whose flag is
     * somehow still unset.
     */
    override fun flushSessionStats() {
        SessionStat.values().forEach { stat ->
            dumpStat(stat) {
                when (stat) {
                    SessionStat.PERMISSION -> dumpPermissionsStat()
                    SessionStat.PREFERENCES -> dumpPreferences()
                    else -> Unit
                }
            }
        }
    }

    private fun dumpStat(stat: SessionStat, dumpAction: () -> Unit) {
        if (!repository.isStatSent(stat)) {
            // The flag is set before the action runs, so an action that throws still counts as
            // sent and is never retried by a later flush or destroy.
            repository.storeStatsSent(stat, true)
            dumpAction()
        }
    }

    private fun dumpDeviceInfoStat() {
    }

    private fun dumpPermissionsStat() {
        PermissionsManager.flushPermissionsInfo(context)
    }

    private fun dumpPreferences() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        UnifyStatistics.clientMarketAvailableSessionInfo(commonNavigator.marketAvailable(context))
        // Each string resource is resolved to its preference key. A key missing from preferences
        // is reported as true, the default passed to getBoolean.
        listOf(R.string.auto_enter, R.string.show_stickers_hint)
                .map(context::getString)
                .forEach { key ->
                    val value = preferences.getBoolean(key, true)
                    UnifyStatistics.clientPreferenceSessionInfo(value, key)
                }
    }

    private fun dumpNotificationsStat() {
        // UNDEFINED is left out; every other type is reported under its statName with its
        // push-enabled value, looked up by the enum name.
        NotificationTypes.values()
                .filter { it != NotificationTypes.UNDEFINED }
                .forEach { type ->
                    val value = notifications.isPushNotificationEnabled(type.name)
                    UnifyStatistics.clientNotificationSessionSetting(type.statName, value)
                }
    }

    override fun destroy() {
        flushSessionStats()
    }
}
