/*
 * Sets out the SMS code screen's view model: the view sends in typed codes and repeat clicks, and
 * reads code, timer, phone-text and wrong-credential streams.
 */
package com.lannetia.auth.presentation

import drug.vokrug.auth.domain.AuthState

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IAuthSmsVerificationViewModel {

    fun repeatSmsClicked()
    fun setValidationCodeInput(code: String)
    fun isCodeValid(text: String): Boolean
    val wrongCredentialsState: Flowable<AuthState>

    val codeInputState: Maybe<PassInputState>
    val verificationViewStateFlow: Flowable<SmsWaitingViewState>
    val phoneInfoTextFlow: Flowable<String>
}
