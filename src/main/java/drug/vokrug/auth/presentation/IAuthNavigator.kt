/*
 * Declares the navigation steps the auth screens call, most of them taking the host
 * FragmentActivity. Most dialogs come in name-matched pairs: a method that shows or confirms, and
 * a get…Result method, both returning Maybe<Boolean>, which may finish empty with no value.
 */
package drug.vokrug.auth.presentation

import androidx.fragment.app.FragmentActivity

import io.reactivex.Completable
import io.reactivex.Maybe

interface IAuthNavigator {
    fun getConfirmRegistrationResult(activity: FragmentActivity): Maybe<Boolean>
    fun confirmRegistration(activity: FragmentActivity): Maybe<Boolean>
    fun getRecoveryErrorConfirmRegistrationResult(activity: FragmentActivity): Maybe<Boolean>
    fun passRecoveryErrorConfirmRegistration(activity: FragmentActivity): Maybe<Boolean>

    fun getEnteredPhoneNumberConfirmationResult(activity: FragmentActivity): Maybe<Boolean>
    fun confirmEnteredPhoneNumber(activity: FragmentActivity): Maybe<Boolean>
    fun getPassRestoredInfoResult(activity: FragmentActivity): Maybe<Boolean>
    fun showPassRestoredInfo(activity: FragmentActivity): Maybe<Boolean>
    fun getAlreadyRegisteredChoiceResult(activity: FragmentActivity): Maybe<Boolean>
    fun showAlreadyRegisteredChoice(activity: FragmentActivity): Maybe<Boolean>
    fun getShowSupportErrorInfoResult(activity: FragmentActivity): Maybe<Boolean>
    /**
     * The reason is passed in as a string for the error info to present.
     */
    fun showSupportErrorInfo(activity: FragmentActivity, reasonL10N: String): Maybe<Boolean>
    /**
     * Returns a Completable, which signals only completion or an error and carries no choice.
     */
    fun showSupport(activity: FragmentActivity): Completable
    fun showSupportWriteInfo(activity: FragmentActivity): Maybe<Boolean>
    fun getConfirmDeviceVerificationResult(activity: FragmentActivity): Maybe<Boolean>
    fun confirmDeviceVerification(activity: FragmentActivity): Maybe<Boolean>
    /**
     * Takes no activity and returns nothing, so the caller gets no result back.
     */
    fun showAgreement(title: String, link: String)
}
