/*
 * Drives the registration phone-entry screen. onViewCreated sets localized texts and leaves the
 * submit button disabled. onStart then subscribes to the use-case flows: the region-lock and
 * phone-validity pair gates the button and the phone input, error states open a dialog, and region
 * changes refocus the phone field. A click logs statistics and asks the navigator to confirm
 * registration. Its Maybe<Boolean> result, held in registrationDisposable, either requests
 * permissions (permissionsGranted then registers) or returns focus to the phone field.
 */
package drug.vokrug.activity.auth

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lannetia.auth.presentation.AuthActionBarState
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.databinding.FragmentAuthRegBinding
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.KeyboardUtils
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

class AuthFragmentReg : AuthFragmentPhoneInput(R.layout.fragment_auth_reg), View.OnClickListener {
    private val binding by viewBinding(FragmentAuthRegBinding::bind)

    /**
     * Starts as an already-disposed instance, so the dispose call in onStop is a no-op when no
     * confirmation was ever pending.
     */
    private var registrationDisposable: Disposable = Disposables.disposed()

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)

        binding.registrationButton.apply {
            text = L10n.localize("auth_apply")
            // Stays disabled until the combined flow in onStart reports an unlocked region and a
            // valid number.
            isEnabled = false
            setOnClickListener(this@AuthFragmentReg)
        }

        binding.title.text = L10n.localize("auth_new_account_title")
        binding.subtitle.text = L10n.localize("auth_please_select_country_and_enter_phone")

        UnifyStatistics.clientScreenRegPhoneInput()
    }

    override fun onStart() {
        super.onStart()
        // combineLatest emits only after both flows have emitted once, then on every change of
        // either. For example, (false, true) enables the input and the button, while (true, true)
        // locks the input and disables the button.
        Flowable.combineLatest(
            authUseCases.isPhoneNumberRegistrationLockedForCurrentRegionFlow(),
            authUseCases.isValidPhoneNumberFlow(),
            ::Pair
        ).observeOn(UIScheduler.uiThread())
            .subscribe({
                val (registrationLocked, isValidPhoneNumber) = it
                if (registrationLocked) {
                    cellRegistrationLocked()
                } else {
                    cellRegistrationEnabled()
                }
                binding.registrationButton.isEnabled = !registrationLocked && isValidPhoneNumber
            }, { handleThrowable(it)})
            .disposeBy(lifecycle.disposers.onStop)
        authUseCases.getAuthErrorStateFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ state: AuthState? ->
                lifecycleActivity?.apply {
                    when (state) {
                        AuthState.REGISTRATION_ERROR_INCORRECT_PHONE_NUMBER -> {
                            val info = L10n.localize("registration_wrong_phone")
                            authStatUseCase.trackRegOpenScreen("RegistrationWrongPhoneDialog", "PhoneConfirmDialog")
                            showInfoUi(this, info)
                            // After the dialog is shown, the state returns to REGISTRATION so the
                            // screen leaves the error state.
                            authUseCases.setAuthState(AuthState.REGISTRATION)
                        }
                        // Timeout and unknown errors share one generic "server doesn't respond"
                        // message.
                        AuthState.REGISTRATION_ERROR_TIMEOUT, AuthState.REGISTRATION_ERROR_UNKNOWN_ERROR -> {
                            val infoS = L10n.localize("server_doesnt_respond_try_again_later")
                            showInfoUi(this, infoS)
                            authUseCases.setAuthState(AuthState.REGISTRATION)
                        }
                        else -> {}
                    }

                }
            }, { handleThrowable(it) })
            .let {
                onStartSubscription.add(it)
            }

        authUseCases.getCurrentRegionFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ requestKeyboardForView(phoneView.editText ?: return@subscribe) }, { handleThrowable(it) })
            .let {
                onStartSubscription.add(it)
            }

        // Reattaches to a confirmation that may still be pending, because onStop disposed the
        // previous subscription. A null result means there is nothing to resume.
        authActivity?.let { authActivity ->
            authNavigator.getConfirmRegistrationResult(authActivity)?.let { maybeConfirmReg ->
                registrationDisposable = onConfirmReg(maybeConfirmReg)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        registrationDisposable.dispose()
    }

    private fun showInfoUi(activity: FragmentActivity, text: String) {
        commonNavigator.showInfoUi(activity, L10n.localize("ok"), L10n.localize("error"), text)
    }

    /**
     * Returns true only when the button was enabled, and therefore clicked. Otherwise it returns
     * false and nothing happens.
     */
    override fun phoneInputDone(): Boolean {
        val button = binding.registrationButton
        if (button.isEnabled) {
            button.performClick()
        }
        return button.isEnabled
    }

    override fun getActionBarState(): AuthActionBarState {
        return super.getActionBarState().copy(
                actionBarColorAttr = R.attr.themeElevation00dp
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            fr.im.R.id.registration_button -> {
                // Runs on the io scheduler and uses only the first phone value for statistics.
                // Errors are reported and then swallowed. The subscription lives until onDestroy,
                // not onStop.
                authUseCases.getFullPhone()
                        .subscribeOn(Schedulers.io())
                        .firstElement()
                        .doOnError { handleThrowable(it) }
                        .onErrorComplete()
                        .subscribe { fullPhone ->
                            authStatUseCase.trackRegTap("NewAccount", "Next", fullPhone)
                            UnifyStatistics.clientTapRequestPass(fullPhone, "Registration")
                        }
                        .disposeBy(lifecycle.disposers.onDestroy)
                // With no auth activity, no confirmation is requested and registrationDisposable
                // keeps its old value.
                val maybe = authActivity?.let {
                    authNavigator.confirmRegistration(it)
                }
                if (maybe != null) {
                    registrationDisposable = onConfirmReg(maybe)
                }
            }
        }
    }

    /**
     * Errors are reported and turned into completion, so neither branch runs when confirmation
     * fails. true continues to the permission check, and false sends the user back to edit the
     * number.
     */
    private fun onConfirmReg(maybe: Maybe<Boolean>): Disposable = maybe
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe {
                val modeTrackString = if (it) "Confirm" else "ChangePhone"
                authStatUseCase.trackRegTap("PhoneConfirmDialog", modeTrackString)

                if (it) {
                    authActivity?.checkAndRequestPermissions()
                } else {
                    authStatUseCase.trackRegOpenScreen("NewAccount", "PhoneConfirmDialog")
                    phoneView.editText?.let { requestKeyboardForView(it) }
                }
            }

    override fun onBackPressed() {
        super.onBackPressed()
        // The screen-open event names the screen the user returns to: the phone login when opened
        // from auth, otherwise the first page.
        if (authActivity?.isOpenedFromAuth == true) {
            authStatUseCase.trackAuthOpenScreen("LoginWithPhone", "NewAccount")
        } else {
            authStatUseCase.trackRegOpenScreen("FirstPage", "NewAccount")
        }
    }

    /**
     * Registration starts once permissions are handled, whatever the phone flag is.
     */
    override fun permissionsGranted(phone: Boolean) {
        authUseCases.register()
    }

    private fun cellRegistrationLocked() {
        phoneView.let {
            it.isEnabled = false
            binding.phoneInputPart.phone.isEnabled = false
            it.editText?.let { editText ->
                editText.postDelayed({
                    KeyboardUtils.hideKeyboard(editText)
                }, 100)
            }
        }
    }

    /**
     * Undoes both disables made by cellRegistrationLocked. It is called for every unlocked
     * emission, even when nothing was locked.
     */
    private fun cellRegistrationEnabled() {
        binding.phoneInputPart.phone.isEnabled = true
        phoneView.isEnabled = true
    }
}
