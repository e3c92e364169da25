/*
 * Google credentials that wrap a one-time auth token. Login sends the token and the default
 * language. On success, authData is turned into GoogleGeneratedPasswordCredentials, which are
 * saved, given a shortcut and returned to be used from then on.
 */
package drug.vokrug.system.auth

import android.content.Context
import com.lannetia.auth.social.presentation.GoogleAuthTokenData
import drug.vokrug.L10n
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.utils.Utils

class GoogleTokenCredentials(private val authToken: GoogleAuthTokenData) : AuthCredentials(AuthType.GOOGLE) {

    /**
     * These return empty strings; the generated-password credentials built on success supply real
     * values later.
     */
    override fun getKamaToken() = ""

    override fun createReloginParam() = ""

    override fun createLoginParams() = arrayOf(authToken.token, L10n.getDefaultLanguage())

    override fun handleSuccessAuthAttempt(authStorage: AuthStorage?, currentUserInfo: CurrentUserInfo?, context: Context?, authData: Any?): AuthCredentials? {
        // Expects a string array with the Google id at index 0 and the password at index 1; a null
        // or shorter authData throws.
        val authDataArray = authData as Array<String>
        val googleId = authDataArray[0]
        val generatedPassword = authDataArray[1]
        val credentials = GoogleGeneratedPasswordCredentials(googleId, generatedPassword)
        // If storage is null, the new credentials are still returned, just not persisted.
        authStorage?.save(credentials)
        Utils.createShortcutOnce(context)
        return credentials
    }

    override fun equals(other: Any?): Boolean =
        when {
            super.equals(other) -> true
            // Equality depends only on the wrapped token data.
            other is GoogleTokenCredentials -> authToken == other.authToken
            else -> false
        }

    override fun hashCode() = authToken.hashCode()

    override fun isComplete(): Boolean = true

    override fun getReadableType() = "google"
}
