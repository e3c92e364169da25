/*
 * Runs a two-step phone number change in one fragment class, and the OLD_PHONE argument picks the
 * step. Without that argument, the user re-enters the current number, which is compared with the
 * signed-in user's phone. On a match, getFragment builds a second instance that carries that
 * number, and there the user types the new one. A valid new number goes to the change use cases
 * while the screen moves on to wait for the code.
 */
package drug.vokrug.activity.auth

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View

import androidx.core.os.bundleOf

import com.lannetia.auth.presentation.AuthActionBarState
import com.lannetia.viewBinding

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.auth.domain.IChangePhoneUseCases
import drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.FragmentAuthRegBinding
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.auth.PhoneAuthCredentials
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.handleThrowable

import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

import javax.inject.Inject

class AuthFragmentChangePhone : AuthFragmentPhoneInput(drug.vokrug.R.layout.fragment_auth_reg), View.OnClickListener {

    private val binding: FragmentAuthRegBinding by viewBinding(FragmentAuthRegBinding::bind)

    @Inject
    lateinit var changeNumberUseCases: IChangePhoneUseCases

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        editPhoneMode = !isNewNumberInputMode
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        with(binding) {
            val buttonTextKey = if (isNewNumberInputMode) "change_number_submit" else "change_number_agree"
            registrationButton.text = L10n.localize(buttonTextKey)
            // The button starts disabled. The validity subscription in onStart enables it once the
            // typed number is valid.
            registrationButton.isEnabled = false
            registrationButton.setOnClickListener(this@AuthFragmentChangePhone)

            title.text = L10n.localize("preference_change_number")
            subtitle.text = Html.fromHtml(L10n.localize("change_number_description"))

            authAlternativesLabel.visibility = View.GONE
            socialAuthContainer.visibility = View.GONE

            if (isNewNumberInputMode) {
                // The field is emptied in the new-number step, so the user starts from a blank
                // input.
                phoneView.editText?.setText("")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The subscription lives from onStart to onStop, so the button follows validity only while
        // the fragment is started. The check runs on io and the result is applied on the UI
        // thread.
        authUseCases
            .isValidPhoneNumberFlow()
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({ binding.registrationButton.isEnabled = it }, { handleThrowable(it) })
            .disposeBy(lifecycle.disposers.onStop)
    }

    override fun phoneInputDone(): Boolean {
        val button = binding.registrationButton
        // This lets the keyboard's done action submit as if the button were tapped. It returns
        // false and does nothing while the number is invalid.
        if (button.isEnabled) {
            button.performClick()
        }
        return button.isEnabled
    }

    override fun getActionBarState(): AuthActionBarState =
        super.getActionBarState().copy(
            abTitle = when {
                isNewNumberInputMode -> "change_number_title_new_number"
                else -> "change_number_title_current_number"
            },
            showBackButton = isNewNumberInputMode,
            actionBarColorAttr = drug.vokrug.R.attr.themeElevation00dp
        )

    /**
     * The value is read from the arguments on each access. A missing value and an empty string
     * both mean the current-number step.
     */
    private val isNewNumberInputMode: Boolean
        get() = !TextUtils.isEmpty(arguments?.getString(OLD_PHONE))

    override fun onClick(v: View) {
        when (v.id) {
            fr.im.R.id.registration_button -> {
                if (isNewNumberInputMode) {
                    withFullPhone { phone -> UnifyStatistics.clientTapRequestPass(phone, "ChangeNumber") }
                    // Validity is checked on the raw field text, not on the full phone. A failure
                    // is reported as a region block.
                    if (authUseCases.isValidPhone(phoneView.editText?.text.toString())) {
                        permissionsGranted(false)
                    } else {
                        UnifyStatistics.clientRequestPassFail("region_blocked")
                        val msg = L10n.localize("change_number_blocked_for_region")
                        ConfirmDialog.showTextWithOkButton(lifecycleActivity, L10n.localize("ok"), msg)
                    }
                } else {
                    val currentUser = Components.getCurrentUser()
                    withFullPhone { phone ->
                        if (!TextUtils.isEmpty(phone) && (currentUser?.credentials as? PhoneAuthCredentials)?.phone?.equals(phone) == true) {
                            // The confirmed number becomes OLD_PHONE, which puts the new instance
                            // into the new-number step.
                            val fragment = getFragment(phone)
                            authActivity?.gotoFragment(fragment, true)
                        } else {
                            UnifyStatistics.clientRequestPassFail("wrong_current_cell")
                            val msg = L10n.localize("change_number_error_current_number")
                            ConfirmDialog.showTextWithOkButton(lifecycleActivity, L10n.localize("ok"), msg)
                        }
                    }
                }
            }
        }
    }

    override fun permissionsGranted(phone: Boolean) {
        (lifecycleActivity as ChangePhoneActivity?)?.run {
            // The waiting screen is shown first, then the field's number is stored and the change
            // is requested. Nothing happens when there is no activity.
            gotoFragment(AuthFragmentWaitingForNewCode())
            changeNumberUseCases.setNewPhone(this@AuthFragmentChangePhone.phoneView.editText?.text.toString())
            changeNumberUseCases.requestPhoneChange()
        }
    }

    /**
     * Only the first full phone is delivered, on the UI thread, and an error arrives as an empty
     * string. Disposal happens on destroy, so a lookup still completes after onStop.
     */
    private fun withFullPhone(callback: (String) -> Unit) {
        authUseCases
            .getFullPhone()
            .subscribeOn(Schedulers.io())
            .firstElement()
            .observeOn(UIScheduler.uiThread())
            .onErrorReturn { "" }
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { callback(it) }
            .disposeBy(lifecycle.disposers.onDestroy)
    }

    companion object {
        private const val OLD_PHONE = "oldPhone"
        const val REQUEST_CODE = 36

        /**
         * A null oldPhone gives the current-number step and any other value the new-number step.
         * The matching screen statistic is logged first.
         */
        fun getFragment(oldPhone: String?): AuthFragmentChangePhone {
            if (oldPhone == null) {
                UnifyStatistics.clientScreenChangeNumberCurrent()
            } else {
                UnifyStatistics.clientScreenChangeNumberNew()
            }
            return AuthFragmentChangePhone().apply { arguments = bundleOf(OLD_PHONE to oldPhone) }
        }
    }
}
