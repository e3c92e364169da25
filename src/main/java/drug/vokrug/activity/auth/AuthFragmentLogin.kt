/*
 * Runs the phone-and-password login screen of the auth flow. The login button is enabled only
 * while both the phone and password flows report valid input. A tap sends stats and starts login,
 * and a wrong-credentials state clears the password and shows a dialog. Subscriptions made in
 * onStart are disposed with onStartSubscription or on stop. The password change listener is
 * attached once the stored password is restored and removed in onStop, so each start adds exactly
 * one.
 */
package drug.vokrug.activity.auth

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.Lifecycle

import com.lannetia.auth.presentation.AuthActionBarState
import com.lannetia.viewBinding

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.databinding.FragmentAuthLoginBinding
import drug.vokrug.filterIsTrue
import drug.vokrug.handleThrowable
import drug.vokrug.regions.data.RegionInfo
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

/**
 * Reuses the phone input handling of AuthFragmentPhoneInput and adds the password field, the login
 * button and the reminder link.
 */
class AuthFragmentLogin : AuthFragmentPhoneInput(R.layout.fragment_auth_login) {

    private val binding by viewBinding { FragmentAuthLoginBinding.bind(it) }
    private var passInputFocusedOnCreate: Boolean = PASS_INPUT_FOCUSED_DEFAULT

    override fun getActionBarState(): AuthActionBarState =
        super.getActionBarState().copy(
                actionBarColorAttr = R.attr.themeElevation00dp
        )

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        setupText()
        setupLoginButton()
        setupPassInput()
        setupRemindPassword()

        if (savedInstanceState != null) {
            passInputFocusedOnCreate = savedInstanceState.getBoolean(BUNDLE_PASS_INPUT_FOCUSED,
                    PASS_INPUT_FOCUSED_DEFAULT)
        }

        // Returning true consumes the Next action, which happens only when the password is already
        // valid. Otherwise the default handling moves focus onward.
        phoneView?.editText?.imeOptions = EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        phoneView?.editText?.setOnEditorActionListener { _, actionId, _ ->
            actionId == EditorInfo.IME_ACTION_NEXT && isValidPassword
        }
    }

    override fun onStart() {
        super.onStart()
        UnifyStatistics.clientScreenLoginPhoneInput()
        // Only one stored value is taken. An error is logged and ends the stream, so the field is
        // not filled and the listener is not attached.
        authUseCases.getCurrentPasswordFlow()
                .firstElement()
                .observeOn(UIScheduler.uiThread())
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe {
                    // The stored password is set before the change listener is attached, so this
                    // restored text is not reported to it. It is read at once on the main thread
                    // (on io it could land after the user's first keys and wipe them unstored).
                    binding.pass.editText?.setText(it)
                    binding.pass.editText?.addPassChangeListener()
                }
                .disposeBy(lifecycle.disposers.onStop)

        // Phone validity is re-read once for each region change. switchMapMaybe drops a pending
        // check from an earlier region. For example, a region change that makes the typed number
        // valid opens the keyboard on the password field.
        authUseCases.getCurrentRegionFlow()
                .switchMapMaybe { authUseCases.isValidPhoneNumberFlow().firstElement() }
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                        { isValidPhone ->
                            val focusedTextInput = if (isValidPhone) binding.pass else phoneView

                            focusedTextInput?.editText?.let(::requestKeyboardForView)
                        },
                        ::handleThrowable
                )
                .storeToComposite(onStartSubscription)

        // combineLatest waits for both flows to emit, and the button then follows their latest
        // values. For example, a valid phone with an invalid password gives false.
        Flowable.combineLatest(
                authUseCases.isValidPhoneNumberFlow(),
                authUseCases.isValidPasswordFlow(),
                { isValidPhone: Boolean, isValidPassword: Boolean -> isValidPhone to isValidPassword }
        )
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                        { (isValidPhone, isValidPassword) ->
                            binding.loginButton.isEnabled = isValidPhone && isValidPassword
                        },
                        ::handleThrowable
                )
                .storeToComposite(onStartSubscription)
        authUseCases.getAuthErrorStateFlow()
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                        {
                            // Other error states are ignored here. Wrong credentials clear the
                            // password, show the dialog and put the state back to LOGIN.
                            if (it == AuthState.LOGIN_ERROR_WRONG_CREDENTIALS) {
                                binding.pass.editText?.setText("")
                                showIncorrectInputDataAlert()
                                authUseCases.setAuthState(AuthState.LOGIN)
                            }
                        },
                        ::handleThrowable
                )
                .storeToComposite(onStartSubscription)
    }

    override fun onStop() {
        super.onStop()
        // This is paired with the attach in the onStart subscription.
        binding.pass.editText?.removePassChangeListener()
    }

    private fun setupRemindPassword() = binding.remindPassword.apply {
        text = L10n.localize("auth_page_login_action")
        setOnClickListener {
            authStatUseCase.trackAuthOpenScreen("PassRecovery", "LoginWithPhone")
            authStatUseCase.trackAuthTap("LoginWithPhone", "PasswordReminder")
            authUseCases.setAuthState(AuthState.PASS_RECOVERY)
        }
    }

    private fun setupText() = with(binding) {
        title.text = L10n.localize("enter")
        subtitle.text = L10n.localize("auth_please_select_country_and_enter_phone")
    }

    private fun setupLoginButton() = with(binding.loginButton) {
        text = L10n.localize("auth_page_login_enter")
        isEnabled = false
        setOnClickListener {
            // The first region and phone pair is read on io and only feeds stats. It is disposed
            // on destroy, not on stop. login() below runs at once and does not wait for it.
            Flowable.combineLatest(
                    authUseCases.getCurrentRegionFlow(),
                    authUseCases.getCurrentPhoneInputFlow(),
                    { region: RegionInfo, phoneInput: String -> preparePhoneStringForStats(region, phoneInput) }
            )
                    .subscribeOn(Schedulers.io())
                    .firstElement()
                    .doOnError(::handleThrowable)
                    .onErrorComplete()
                    .subscribe {
                        trackTapStat(it)
                    }.disposeBy(lifecycle.disposers.onDestroy)
            login()
        }
    }

    /**
     * Suppose the prefix is "+7" and the input is "+7912". The length minus one is 1, so the
     * result is "7912", which keeps the last prefix character. An empty prefix always matches and
     * coerceAtLeast(0) keeps the whole input.
     */
    private fun preparePhoneStringForStats(region: RegionInfo, phoneRawInput: String): String {
        val phonePrefix = region.phonePrefix
        var phoneInput = phoneRawInput
        if (phoneInput.startsWith(phonePrefix)) {
            phoneInput = phoneInput.substring(phonePrefix.length.dec().coerceAtLeast(0))
        }
        return phoneInput
    }

    private fun trackTapStat(phone: String) {
        UnifyStatistics.clientTapLogin(phone)
        authStatUseCase.trackAuthTap("LoginWithPhone", "Next", phone)
    }

    private fun setupPassInput() = with(binding) {
        pass.editText?.let { setupPassInput(it, pass, "auth_pass_hint") }
    }

    /**
     * Nothing is shown or tracked when authActivity is null. Only a true result from the dialog
     * counts as an Ok tap.
     */
    private fun showIncorrectInputDataAlert() {
        authActivity?.let {
            authStatUseCase.trackAuthOpenScreen("IncorrectPhoneOrPasswordDialog", "LoginWithPhone")
            commonNavigator.showConfirmInfoUi(
                    parentFragmentManager,
                    TAG_INCORRECT_INPUT_DATA,
                    L10n.localize("ok"),
                    L10n.localize("incorrect_login_or_pass"),
                    L10n.localize("error")
            )
                    .filterIsTrue()
                    .doOnError(::handleThrowable)
                    .onErrorComplete()
                    .subscribe {
                        authStatUseCase.trackAuthTap("IncorrectPhoneOrPasswordDialog", "Ok")
                    }
                    .apply { onStartSubscription.add(this) }
        }
    }

    /**
     * This always reports the action as handled. When login is not yet allowed, focus moves to the
     * button.
     */
    override fun phoneInputDone(): Boolean {
        if (binding.loginButton.isEnabled) binding.loginButton.performClick()
        else binding.loginButton.requestFocus()

        return true
    }

    /**
     * The action counts as handled only when the button was enabled and login was clicked.
     */
    override fun passInputDone(): Boolean =
            binding.loginButton.apply {
                if (isEnabled) performClick()
            }.isEnabled

    override fun onSaveInstanceState(outState: Bundle) {
        // In the CREATED state neither the superclass state nor the focus flag is written.
        if (lifecycle.currentState == Lifecycle.State.CREATED) return

        super.onSaveInstanceState(outState)
        outState.putBoolean(BUNDLE_PASS_INPUT_FOCUSED, binding.pass.editText?.isFocused ?: false)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // The open-screen event depends on whether this screen was reached from registration.
        if (authActivity?.isOpenedFromReg == true) {
            authStatUseCase.trackRegOpenScreen("NewAccount", "LoginWithPhone")
        } else {
            authStatUseCase.trackAuthOpenScreen("FirstPage", "LoginWithPhone")
        }
    }

    companion object {
        private const val BUNDLE_PASS_INPUT_FOCUSED = "pass_input_focused"
        private const val EMPTY_TEXT = ""
        private const val PASS_INPUT_FOCUSED_DEFAULT = false
        private const val TAG_INCORRECT_INPUT_DATA = "TAG_INCORRECT_INPUT_DATA"
    }
}
