/*
 * Switches a user's post-notification options on or off by setting or clearing bits in the user's
 * option mask, then sends the whole mask to the server and logs a statistics event. Bit 2 alone
 * decides whether notifications count as enabled. Both toggles check that bit first, so repeating
 * a toggle changes, sends and logs nothing.
 */
package drug.vokrug.usernotifications.domain

import android.content.Context
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.stats.Statistics
import drug.vokrug.system.command.SetUserBitmaskCommand
import javax.inject.Inject

class UserPostsNotificationsUseCases @Inject constructor() {

    companion object {
        private const val statPrefix = "user.subscription"
        private const val statKeyEnabledPostfix = "enableLoadData"
        private const val statKeyDisabledPostfix = "disableLoadData."
        private const val requestPostfix = "request"
        private const val successPostfix = "success"
    }

    /**
     * Joins prefix, source and action with no separator: source "X" gives
     * "user.subscriptionXenableLoadData", or "user.subscriptionXdisableLoadData." when disabled.
     */
    private fun getStatKey(statSource: String, enabled: Boolean): String {
        val action = if (enabled) statKeyEnabledPostfix else statKeyDisabledPostfix
        return statPrefix + statSource + action
    }

    /**
     * Appends the result to the disabled key, e.g. source "X" with success gives
     * "user.subscriptionXdisableLoadData.success".
     */
    private fun getDisabledStatKeyRequest(statSource: String, success: Boolean): String {
        val result = if (success) successPostfix else requestPostfix
        return getStatKey(statSource, false) + result
    }

    fun getNotificationsEnabled(user: UserInfo): Boolean {
        return user.isOptionEnabled(2L)
    }

    /**
     * Clears bits 2, 8 and 4 but not bit 1, which enableNotifications sets; the mask is sent only
     * after every change because the command reads optionsBitmask when it is built.
     */
    private fun disableNotifications(user: UserInfo) {
        user.disableOption(2L)
        user.disableOption(8L)
        user.disableOption(4L)
        SetUserBitmaskCommand(user.userId, user.optionsBitmask).send()
    }

    private fun enableNotifications(user: UserInfo) {
        user.enableOption(1L)
        user.enableOption(2L)
        user.enableOption(8L)
        user.enableOption(4L)
        SetUserBitmaskCommand(user.userId, user.optionsBitmask).send()
    }

    fun toggleNotificationsOff(user: UserInfo, statSource: String) {
        if (getNotificationsEnabled(user)) {
            disableNotifications(user)

            // Both the success and the request keys are logged, and only when the mask was
            // actually changed.
            Statistics.userAction(getDisabledStatKeyRequest(statSource, true))
            Statistics.userAction(getDisabledStatKeyRequest(statSource, false))
        }
    }

    fun toggleNotificationsOn(user: UserInfo, statSource: String, context: Context) {
        if (!getNotificationsEnabled(user)) {
            enableNotifications(user)

            Statistics.userAction(getStatKey(statSource, true))
        }
    }
}
