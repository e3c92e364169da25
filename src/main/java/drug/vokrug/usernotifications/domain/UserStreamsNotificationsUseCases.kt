/*
 * Turns one notification option, bit 16 of the user's option mask, on or off: each change updates
 * the mask, sends it to the server and logs a statistics event. Turning it on also sets bit 1 and,
 * through applySettingToServer, restores a push preference stored on the device. Both toggles
 * return early when bit 16 already has the wanted state, so nothing is sent or logged twice.
 */
package drug.vokrug.usernotifications.domain

import android.content.Context
import androidx.preference.PreferenceManager
import drug.vokrug.R
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.stats.Statistics
import drug.vokrug.system.command.SendSettingToServerCommand
import drug.vokrug.system.command.SetUserBitmaskCommand
import javax.inject.Inject

class UserStreamsNotificationsUseCases @Inject constructor() {

    companion object {
        private const val statPrefix = "user.subscription"
        private const val statKeyEnabledPostfix = "enableLoadData"
        private const val statKeyDisabledPostfix = "disableLoadData."
        private const val requestPostfix = "request"
        private const val successPostfix = "success"
    }

    /**
     * Same key scheme as the posts use cases: source "X" gives "user.subscriptionXenableLoadData"
     * or "user.subscriptionXdisableLoadData.".
     */
    private fun getStatKey(statSource: String, enabled: Boolean): String {
        val action = if (enabled) statKeyEnabledPostfix else statKeyDisabledPostfix
        return statPrefix + statSource + action
    }

    private fun getDisabledStatKeyRequest(statSource: String, success: Boolean): String {
        val result = if (success) successPostfix else requestPostfix
        return getStatKey(statSource, false) + result
    }

    fun getNotificationsEnabled(user: UserInfo): Boolean {
        return user.isOptionEnabled(16L)
    }

    private fun disableNotifications(user: UserInfo) {
        user.disableOption(16L)
        SetUserBitmaskCommand(user.userId, user.optionsBitmask).send()
    }

    /**
     * Sets bit 1 as well as bit 16, while disableNotifications clears only bit 16; the mask is
     * sent once, after both bits are set.
     */
    private fun enableNotifications(user: UserInfo) {
        user.enableOption(16L)
        user.enableOption(1L)
        SetUserBitmaskCommand(user.userId, user.optionsBitmask).send()
    }

    fun toggleNotificationsOff(user: UserInfo, statSource: String) {
        if (!getNotificationsEnabled(user)) {
            return
        }

        disableNotifications(user)

        Statistics.userAction(getDisabledStatKeyRequest(statSource, true))
        Statistics.userAction(getDisabledStatKeyRequest(statSource, false))
    }

    fun toggleNotificationsOn(user: UserInfo, statSource: String, context: Context) {
        if (getNotificationsEnabled(user)) {
            return
        }

        enableNotifications(user)

        Statistics.userAction(getStatKey(statSource, true))

        // Runs only after the mask has been sent; the resource id and the code 36 are passed
        // through unchanged to the preference key lookup and SendSettingToServerCommand.
        applySettingToServer(R.string.push_user_streams, 36, context)
    }

    // Re-enables the local push preference and reports it to the server if it was switched off
    private fun applySettingToServer(prefKeyId: Int, commandCode: Int, context: Context) {
        val prefManager = PreferenceManager.getDefaultSharedPreferences(context)
        // Reads with default true, so a key never written counts as on. Only an explicit false
        // leads to the write and the server command, and the preference is saved before the
        // command is sent.
        if (!prefManager.getBoolean(context.getString(prefKeyId), true)) {
            prefManager.edit()
                    .putBoolean(context.getString(prefKeyId), true)
                    .apply()
            SendSettingToServerCommand(commandCode,true).send()
        }
    }
}
