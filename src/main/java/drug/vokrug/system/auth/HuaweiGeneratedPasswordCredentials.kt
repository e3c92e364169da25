/*
 * Huawei credentials pairing a Huawei id with a generated password, as produced by
 * HuaweiTokenCredentials after a successful token login. Login parameters are the id and the
 * password, and relogin uses the password alone. A successful attempt hands back this instance
 * unchanged. isComplete always returns true.
 */
package drug.vokrug.system.auth

import android.content.Context
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.objects.business.CurrentUserInfo

class HuaweiGeneratedPasswordCredentials(
    private val huaweiId: String,
    private val generatedPassword: String
) : AuthCredentials(AuthType.HUAWEI_ID) {
    override fun createReloginParam(): String? {
        return generatedPassword
    }

    override fun createLoginParams(): Array<String>? {
        return arrayOf(huaweiId, generatedPassword)
    }

    override fun handleSuccessAuthAttempt(
        authStorage: AuthStorage?,
        currentUserInfo: CurrentUserInfo?,
        context: Context?,
        authData: Any?
    ): AuthCredentials? = this

    /**
     * Built as loginType, a colon, then generatedPassword.
     */
    override fun getKamaToken() = "$loginType:$generatedPassword"

    override fun equals(other: Any?): Boolean {
        return when {
            super.equals(other) -> true
            other is HuaweiGeneratedPasswordCredentials -> {
                huaweiId == other.huaweiId &&
                    generatedPassword == other.generatedPassword
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = huaweiId.hashCode()
        // Weights the password hash by 31 and adds the id hash; the arithmetic can overflow and
        // wrap.
        result = result + generatedPassword.hashCode() * 31
        return result
    }

    override fun isComplete() = true

    override fun getReadableType() = "huawei"
}
