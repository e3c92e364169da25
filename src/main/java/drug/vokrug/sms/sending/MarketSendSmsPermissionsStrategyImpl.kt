/*
 * Grants access unconditionally: both checks return true without touching the context, activity or
 * localized strings. The block notification is an empty body, so a caller relying on this strategy
 * never shows any request or notice.
 */
package drug.vokrug.sms.sending

import android.content.Context
import androidx.fragment.app.FragmentActivity

class MarketSendSmsPermissionsStrategyImpl : ISendSmsPermissionsStrategy {
    override fun isAccessGranted(context: Context): Boolean = true
    override fun checkAndRequest(activity: FragmentActivity, captureL10n: String, textL10n: String, needReadPermissions: Boolean): Boolean = true
    override fun checkPermanentBlockNotification(activity: FragmentActivity, permission: String, captureL10n: String, text: String, needReadPermissions: Boolean) {}
}
