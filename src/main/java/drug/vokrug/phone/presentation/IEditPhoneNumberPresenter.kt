/*
 * Declares what a phone-number editing presenter offers its screen. It takes raw input, the done
 * action and the region choice, and it exposes the parsed number info and its validity as Flowable
 * streams.
 */
package drug.vokrug.phone.presentation

import android.content.res.ColorStateList
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout

import drug.vokrug.Irrelevant
import drug.vokrug.phone.domain.PhoneNumberInfo

import io.reactivex.Flowable

interface IEditPhoneNumberPresenter {
    fun onEditorActionDone(): Flowable<Irrelevant>
    fun phoneInputChanged(phoneString: String)
    fun phoneInputDoneAction()
    fun chooseRegion()
    /**
     * The result is nullable, so callers must handle the case where there is no number info.
     */
    fun getPhoneNumberInfo(): PhoneNumberInfo?
    fun getIsPhoneNumberValid(): Flowable<Boolean>

    fun validateInputLayout(phone: EditText, phone_wrapper: TextInputLayout, hintColor: ColorStateList)
}
