/*
 * Declares the auth operations the presentation layer drives: auth state, auto-login, login,
 * registration, password recovery, phone and password input with validation, region selection and
 * phone verification. Inputs are pushed through setters such as setCurrentPhoneNumberInput and
 * setCurrentRegionCode and read back as Flowables, so observers see each new value. One-shot
 * results such as login, retryPhoneLogin and getPhoneAuthParams are returned as a Maybe.
 */
package drug.vokrug.auth.domain

import drug.vokrug.login.LoginProcessState
import drug.vokrug.regions.data.RegionInfo

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IAuthUseCases {
    fun getAuthState(): Flowable<AuthState>
    fun setAuthState(state: AuthState)
    fun isAutoLoginEnabled(): Boolean
    fun setAutoLogin(enabled: Boolean)
    fun getAutoEnterKey(): String
    fun autoLogin()
    /**
     * The Maybe can complete without an answer.
     */
    fun login(authType: AuthType, authParams: Array<String>): Maybe<LoginAnswer>
    fun passRecoveryWasRequested(): Boolean
    fun recoveryPassword()
    fun register()
    fun setCurrentPhoneNumberInput(number: String)
    fun getCurrentPhoneInputFlow(): Flowable<String>
    fun setCurrentPasswordInput(password: String)
    fun getCurrentPasswordFlow(): Flowable<String>
    fun getFullPhone(): Flowable<String>
    fun getIncomingCallPrefixFlow(): Flowable<String>
    fun getIncomingCallPinCodeLengthFlow(): Flowable<Int>
    fun getLoginInfoFlow(): Flowable<LoginInfo>
    fun isValidPhone(phone: String): Boolean
    fun isValidPass(pwd: String): Boolean
    fun isValidPhoneNumberFlow(): Flowable<Boolean>
    fun getValidPassFlow(): Flowable<String>
    fun isValidPasswordFlow(): Flowable<Boolean>
    fun getCurrentRegionFlow(): Flowable<RegionInfo>
    fun isPhoneNumberRegistrationEnabledFlow(): Flowable<Boolean>
    fun isPhoneNumberRegistrationLockedForCurrentRegionFlow(): Flowable<Boolean>
    fun setCurrentRegionCode(regionCode: String)
    fun getPhoneAuthParams(): Maybe<PhoneAuthData>
    fun getVerificationWaitingDelayMs(type: PhoneVerificationType): Flowable<Long>
    fun startPhoneVerification()
    fun getPhoneMaxLength(regionCode: String): Int
    fun getLoginStateFlow(): Flowable<LoginProcessState>
    fun authTypeToStatScreen(type: AuthType): String
    fun initVerification(providerType: PhoneVerificationType)
    fun checkVerificationToken(providerType: PhoneVerificationType, token: String)
    fun getAuthErrorStateFlow(): Flowable<AuthState>
    /**
     * This also returns a Maybe, whose type allows completion without a LoginAnswer, so callers
     * should handle that empty case.
     */
    fun retryPhoneLogin(): Maybe<LoginAnswer>
}
