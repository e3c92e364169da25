/*
 * Finds a six-digit code in an SMS text and saves it as the password of the last phone login. It
 * shows a retention notification when no activity is current. It returns the code, or an empty
 * string when the text has none.
 */
package drug.vokrug.sms.retriever.domain

import drug.vokrug.L10n
import drug.vokrug.stats.Statistics
import drug.vokrug.system.auth.AuthCredentials
import drug.vokrug.system.auth.AuthStorage
import drug.vokrug.system.auth.PhoneAuthCredentials
import drug.vokrug.system.component.ActivityTracker
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases
import java.util.regex.Pattern
import javax.inject.Inject

class SmsPassParseUseCase @Inject constructor(
        private val authStorage: AuthStorage,
        private val activityTracker: ActivityTracker,
        private val notificationsManagerComponent: NotificationsAppScopeUseCases
) {

    companion object {
        private const val PASS_RETENTION = "sms.pass"
    }

    fun parse(text: String): String {
        // The code must be exactly six digits with a non-digit or a text edge on each side; e.g.
        // "code 123456." yields 123456, while "1234567" has no match.
        val pattern = Pattern.compile("(\\D|^)(\\d{6})(\\D|$)")
        val matcher = pattern.matcher(text)
        return if (matcher.find()) {
            Statistics.trackAction("system.action", "parse sms")

            val result =  matcher.group(2)

            // Only phone credentials are rewritten, keeping their phone and salt; other or missing
            // credentials stay as they are.
            authStorage.lastAuth?.let {
                if (it is PhoneAuthCredentials) {
                    authStorage.save(AuthCredentials.createPhoneCredentialsWithHash(it.phone, result, it.salt))
                }
            }

            activityTracker.getCurrentActivity() ?: run {
                notificationsManagerComponent.showRetention(L10n.localize("password_has_come_please_login"), PASS_RETENTION)
            }

            result
        } else ""
    }
}
