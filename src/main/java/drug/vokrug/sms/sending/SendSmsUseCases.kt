/*
 * Injectable facade that attaches the injected Context to the SMS sending and permission
 * strategies, so callers pass only message or activity arguments. Each method forwards straight to
 * one strategy and returns that strategy's result unchanged.
 */
package drug.vokrug.sms.sending

import android.content.Context
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject

class SendSmsUseCases @Inject constructor(
        private val context: Context
) {
    /**
     * Both strategies are fetched once per instance and reused, so a change to what the factories
     * return affects only instances created afterwards.
     */
    private val sendSmsStrategy = SendSmsStrategies.getStrategy()
    private val permissionsStrategy = SendSmsPermissionsStrategies.getStrategy()

    /**
     * Both flags default to false, so sendSmsText(number, text) forwards false for waitResult and
     * false for isReplacedWithConfiguration.
     */
    fun sendSmsText(number: String, text: String, waitResult: Boolean = false, isReplacedWithConfiguration: Boolean = false) =
            sendSmsStrategy.sendSmsText(context, number, text, waitResult, isReplacedWithConfiguration)

    fun sendMultipartTextMessage(number: String, text: String) =
            sendSmsStrategy.sendMultipartTextMessage(context, number, text)

    fun isAccessGranted() =
            permissionsStrategy.isAccessGranted(context)

    fun checkAndRequest(activity: FragmentActivity, captureL10n: String, textL10n: String, needReadPermissions: Boolean) =
            permissionsStrategy.checkAndRequest(activity, captureL10n, textL10n, needReadPermissions)

    fun checkPermanentBlockNotification(activity: FragmentActivity, permission: String,
                                        captureL10n: String, text: String, needReadPermissions: Boolean) =
            permissionsStrategy.checkPermanentBlockNotification(activity, permission, captureL10n, text, needReadPermissions)
}
