/*
 * Drives the password-recovery phone screen: the continue button is enabled only while the entered
 * number is valid, and a click tracks statistics and then opens a phone confirmation dialog whose
 * "confirm" answer calls the activity's checkAndRequestPermissions. The permissionsGranted
 * override starts password recovery. Streams subscribed in onStart are disposed on stop and
 * subscribed again on the next start. Recovery error states show an info dialog, except "not
 * registered", which asks about registering and then either leaves for registration or landing, or
 * refocuses the phone field.
 */
package drug.vokrug.activity.auth

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.databinding.FragmentAuthPassRecoveryBinding
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

class AuthFragmentPassRecovery : AuthFragmentPhoneInput(R.layout.fragment_auth_pass_recovery) {

    private val binding by viewBinding(FragmentAuthPassRecoveryBinding::bind)
    /**
     * Starts already disposed so the first click passes the isDisposed check; once a dialog's
     * stream terminates it reports disposed again, which allows the next dialog.
     */
    private var passRecoveryDisposable: Disposable = Disposables.disposed()

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)

        with(binding) {
            title.text = L10n.localize("auth_page_login_action")
            subtitle.text = L10n.localize("auth_pass_recovery_description")
            continueButton.text = L10n.localize("auth_dialog_stay_please_no")
            // Stays disabled until isValidPhoneNumberFlow emits true in onStart.
            continueButton.isEnabled = false
            continueButton.setOnClickListener(::onButtonClicked)
        }

        UnifyStatistics.clientScreenRecoveryPhoneInput()
    }

    override fun onStart() {
        super.onStart()
        authUseCases
            .isValidPhoneNumberFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ validPhoneNumber ->
                binding.continueButton.isEnabled = validPhoneNumber
            }, ::handleThrowable)
            .disposeBy(lifecycle.disposers.onStop)

        authUseCases
            .getAuthErrorStateFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ authState ->
                authActivity?.apply {
                    // States not listed here are ignored.
                    when (authState) {
                        AuthState.PASS_RECOVERY_ERROR_TOO_MANY_ATTEMPTS -> showErrorInfoUI(this, "too_many_tries_for_today")
                        // The dialog answer is tracked, then passed to handleConfirmRegistration;
                        // true tracks ("NewAccount", "CreateAccount"), false tracks
                        // ("PassRecovery", "Cancel").
                        AuthState.PASS_RECOVERY_ERROR_NOT_REGISTERED -> handleConfirmRegistration(
                            authNavigator
                                .passRecoveryErrorConfirmRegistration(this)
                                .map { confirmRegistration ->
                                    val (reg, tap) = when {
                                        confirmRegistration -> {
                                            "NewAccount" to "CreateAccount"
                                        }
                                        else -> {
                                            "PassRecovery" to "Cancel"
                                        }
                                    }
                                    authStatUseCase.trackRegOpenScreen(reg, "NotRegisteredDialog")
                                    authStatUseCase.trackAuthTap(screen = "NotRegisteredDialog", param1 = tap)
                                    // Returns the answer unchanged so the handler still receives
                                    // it.
                                    confirmRegistration
                                }
                        )
                        AuthState.PASS_RECOVERY_TIMEOUT -> showErrorInfoUI(this, "server_doesnt_respond_try_again_later")
                        AuthState.PASS_RECOVERY_ERROR -> showErrorInfoUI(this, "streaming_start_error")
                        else -> Unit
                    }
                }
            }, ::handleThrowable)
            .disposeBy(lifecycle.disposers.onStop)

        // Picks up a not-registered dialog result the navigator still holds when the fragment
        // starts again; a null result means nothing is pending.
        authActivity?.let { activity ->
            authNavigator.getRecoveryErrorConfirmRegistrationResult(activity)
                ?.let {
                    handleConfirmRegistration(it)
                }
        }
    }

    private fun onButtonClicked(view: View) {
        // Reads the first full phone value on the io scheduler for the tap statistics; a failure
        // is replaced by an empty string so the tap is still tracked, and an empty source tracks
        // nothing.
        authUseCases
            .getFullPhone()
            .subscribeOn(Schedulers.io())
            .firstElement()
            .onErrorReturn { String() }
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { fullPhone ->
                authStatUseCase.trackAuthTap("PassRecovery", "Continue", fullPhone)
                UnifyStatistics.clientTapRequestPass(fullPhone, "PassRecovery")
            }
            .disposeBy(lifecycle.disposers.onDestroy)

        // Only one phone confirmation dialog at a time
        if (passRecoveryDisposable.isDisposed && authActivity != null) {
            // Rebinds the nullable property to a local value for use inside the chain.
            val activity = authActivity ?: return
            // The screen-open event is tracked when the dialog is subscribed, before any answer.
            passRecoveryDisposable = authNavigator
                .confirmEnteredPhoneNumber(activity)
                .doOnSubscribe {
                    authStatUseCase.trackAuthOpenScreen(screen = "PhoneConfirmDialog", param1 = "PassRecovery")
                }
                .observeOn(UIScheduler.uiThread())
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe { confirm ->
                    authStatUseCase.trackAuthTap(
                        screen = "PhoneConfirmDialog",
                        param1 = if (confirm) "Confirm" else "ChangePhone"
                    )
                    when {
                        // Confirming leads to the permission request; declining tracks the return
                        // to this screen and reopens the keyboard on the phone field.
                        confirm -> authActivity?.checkAndRequestPermissions()
                        else -> {
                            authStatUseCase.trackAuthOpenScreen(screen = "PassRecovery", param1 = "PhoneConfirmDialog")
                            phoneView.editText?.let(::requestKeyboardForView)
                        }
                    }
                }
        }
    }

    /**
     * Clicks the button only when it is enabled; the result reports whether the input was
     * accepted.
     */
    override fun phoneInputDone(): Boolean {
        with(binding) {
            if (continueButton.isEnabled) {
                continueButton.performClick()
            }
            return continueButton.isEnabled
        }
    }

    /**
     * Shows a localized error dialog with an "ok" button; textKey selects the message.
     */
    private fun showErrorInfoUI(activity: FragmentActivity, textKey: String) {
        commonNavigator.showInfoUi(activity, L10n.localize("ok"), L10n.localize("error"), L10n.localize(textKey))
    }

    /**
     * Errors are passed to handleThrowable and swallowed; the subscription is added to
     * onStartSubscription rather than to a lifecycle disposer.
     */
    private fun handleConfirmRegistration(handleConfirmRegistrationResultResult: Maybe<Boolean>) {
        handleConfirmRegistrationResultResult
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { registration ->
                when {
                    registration -> {
                        // Leaves this screen before choosing the next auth state.
                        authActivity?.onBackPressed()
                        onConfirmRegistration()
                    }
                    else -> {
                        phoneView.editText?.let(::requestKeyboardForView)
                    }
                }
            }
            .storeToComposite(onStartSubscription)
    }

    /**
     * Uses only the first emitted value: phone registration enabled sets REGISTRATION, otherwise
     * LANDING.
     */
    private fun onConfirmRegistration() {
        authUseCases
            .isPhoneNumberRegistrationEnabledFlow()
            .firstElement()
            .subscribeOn(UIScheduler.uiThread())
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { phoneRegistrationEnabled ->
                val authState = when {
                    phoneRegistrationEnabled -> AuthState.REGISTRATION
                    else -> AuthState.LANDING
                }
                authUseCases.setAuthState(authState)
            }
            .disposeBy(lifecycle.disposers.onStop)
    }

    /**
     * After the base handling, tracks the screen being returned to: the new-account screen when
     * the activity was opened from registration, the phone login screen otherwise.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        when {
            authActivity?.isOpenedFromReg == true -> {
                authStatUseCase.trackRegOpenScreen("NewAccount", "NotRegisteredDialog")
            }
            else -> {
                authStatUseCase.trackAuthOpenScreen(screen = "LoginWithPhone", param1 = "PassRecovery")
            }
        }
    }

    override fun permissionsGranted(phone: Boolean) {
        super.permissionsGranted(phone)
        // Recovery is requested only after the base permission handling has run.
        authUseCases.recoveryPassword()
    }
}
