/*
 * Declares the checks an SMS permissions strategy must offer. Each takes a Context or a
 * FragmentActivity, checkAndRequest returns a Boolean, and checkPermanentBlockNotification returns
 * nothing.
 */
package drug.vokrug.sms.sending

import android.content.Context
import androidx.fragment.app.FragmentActivity

interface ISendSmsPermissionsStrategy {
    fun isAccessGranted(context: Context): Boolean
    fun checkAndRequest(activity: FragmentActivity, captureL10n: String,
                        textL10n: String, needReadPermissions: Boolean): Boolean
    fun checkPermanentBlockNotification(activity: FragmentActivity, permission: String,
                                        captureL10n: String, text: String, needReadPermissions: Boolean)
}
