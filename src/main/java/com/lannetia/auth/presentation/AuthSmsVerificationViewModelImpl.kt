/*
 * Runs the SMS code step of phone verification through the auth use cases and turns their streams
 * into view state. Creating the view model starts SMS verification, and the repeat action starts
 * it again. Each typed code is remembered, and it is sent for checking only after it passes the
 * use cases' validation. The countdown, phone text and wrong-credential streams are built fresh on
 * every property read from the use cases' Flowables.
 */
package com.lannetia.auth.presentation

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModel
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.datetime.domain.IDateTimeUseCases
import io.reactivex.Flowable
import io.reactivex.Maybe
import javax.inject.Inject

class AuthSmsVerificationViewModelImpl @Inject constructor(
        private val authUseCases: IAuthUseCases,
        private val dateTimeUseCases: IDateTimeUseCases
) : ViewModel(), IAuthSmsVerificationViewModel {

    /**
     * Last text passed to setValidationCodeInput, starting empty; codeInputState re-emits it.
     */
    private var currentCodeInput = ""

    init {
        // Verification starts as soon as the view model is constructed, before any view
        // subscribes.
        authUseCases.initVerification(PhoneVerificationType.SMS)
    }

    override fun repeatSmsClicked() {
        authUseCases.initVerification(PhoneVerificationType.SMS)
    }

    override fun setValidationCodeInput(code: String) {
        currentCodeInput = code
        // Every input is stored, even an invalid one, but checkVerificationToken runs only for
        // codes that isValidPass accepts, so partial input is never checked.
        if (isCodeValid(code)) {
            authUseCases.checkVerificationToken(PhoneVerificationType.SMS, code)
        }
    }

    override fun isCodeValid(text: String): Boolean {
        return authUseCases.isValidPass(text)
    }

    override val codeInputState: Maybe<PassInputState> get() {
        // Emits the stored code once with the flag always true, then completes.
        return Maybe.just(PassInputState(currentCodeInput, true))
    }

    override val verificationViewStateFlow: Flowable<SmsWaitingViewState> get() {
        return authUseCases.getVerificationWaitingDelayMs(PhoneVerificationType.SMS)
                .map { currentTime ->
                    if (currentTime >= MS_IN_SECOND) {
                        SmsWaitingViewState(
                                repeatButtonVisibility = View.INVISIBLE,
                                loaderVisibility = View.GONE,
                                timerVisibility = View.VISIBLE,
                                passInputVisibility = View.VISIBLE,
                                timerText = dateTimeUseCases.getMMSSTime(currentTime)
                        )
                    } else {
                        SmsWaitingViewState(
                                repeatButtonVisibility = View.VISIBLE,
                                loaderVisibility = View.GONE,
                                timerVisibility = View.INVISIBLE,
                                passInputVisibility = View.VISIBLE,
                                timerText = ""
                        )
                    }
                }
    }

    override val phoneInfoTextFlow: Flowable<String> get() {
        return authUseCases.getFullPhone()
                .map { phone ->
                    if (!TextUtils.isEmpty(phone) && !phone.startsWith("+")) "+$phone"
                    else phone
                }
    }

    override val wrongCredentialsState: Flowable<AuthState> get() =
            authUseCases.getAuthState()
                    .filter { it == AuthState.LOGIN_ERROR_WRONG_CREDENTIALS }
                    .doOnNext { authUseCases.setAuthState(AuthState.NEED_VERIFICATION_SMS) }

    companion object {
        const val MS_IN_SECOND = 1000
    }
}
