/*
 * Declares a phone change as input setters, the requestPhoneChange and applyPhoneChange triggers,
 * and Flowables reporting ChangePhoneState and ApplyPhoneChangeState.
 */
package drug.vokrug.auth.domain

import io.reactivex.Flowable

interface IChangePhoneUseCases {
    fun getNewAuthDataFlow(): Flowable<PhoneAuthData>
    fun getNewFullPhoneFlow(): Flowable<String>
    fun getPhoneChangeStateFlow(): Flowable<ChangePhoneState>
    fun getApplyPhoneChangeStateFlow(): Flowable<ApplyPhoneChangeState>
    fun setNewPhone(phoneNumber: String)
    fun requestPhoneChange()
    fun applyPhoneChange()
    fun setVerificationCode(vcode: String)
    fun getCurrentPasswordFlow(): Flowable<String>
}
