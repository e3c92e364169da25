/*
 * Contract for incoming-call verification: token digits are set by index and sent, and streams
 * supply validation, missed-call, input and prefix states.
 */
package com.lannetia.auth.presentation

import io.reactivex.Flowable

interface IAuthIncomingCallVerificationViewModel {
    fun getValidationState(): Flowable<ValidationViewState>
    fun getMissedCallViewState(): Flowable<MissedCallViewState>
    fun getInputState(): Flowable<PinInputViewState>
    fun getIncomingCallPrefixState(): Flowable<String>
    fun sendToken()
    fun incomingCallFailedClicked(isOpenedFromReg: Boolean)
    fun setTokenDigit(digit: String, index: Int)
}
