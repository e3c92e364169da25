/*
 * Runs the sign-in, registration and onboarding screens inside one fragment container, and
 * launches the main screen once onboarding reaches a final step. The auth state stream decides
 * which fragment is shown and whether a loader dialog is visible. A second stream turns error
 * states into dialogs, state resets or a step back. After the LOGGED state, onboarding steps pick
 * further fragments or activities. Subscriptions are opened in onStart and end on stop. The
 * fragment currently in the container is the shared source of truth for back handling, permission
 * forwarding and the custom action bar, which the nested holder animates to match each screen's
 * reported state.
 */
package drug.vokrug.activity.auth

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lannetia.auth.presentation.AuthActionBarState
import com.lannetia.auth.presentation.IAuthNavigationView
import com.lannetia.auth.presentation.LandingAuthFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.UIScheduler
import drug.vokrug.account.domain.Capability
import drug.vokrug.activity.AnalysisContactsResultActivity
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerification
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerificationInfo
import drug.vokrug.auth.presentation.AuthFragmentSmsVerification
import drug.vokrug.auth.presentation.IAuthNavigator
import drug.vokrug.auth.presentation.SocialAuthNavigator
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.login.ILoginService
import drug.vokrug.onboarding.OnboardingState
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.IClientCore
import drug.vokrug.system.LoginService
import drug.vokrug.system.auth.AuthCredentials
import drug.vokrug.uikit.AnimationUtils
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.applyStatusBarIconsTint
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.hacks.SquareImageView
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable
import drug.vokrug.utils.dialog.AuthFragmentLoaderDialog
import drug.vokrug.utils.emptyness.OptionalAnimatorListener
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import javax.inject.Inject

/**
 * Subclasses can change exit behaviour through onExitFromAuth and can set enterIfLoggedIn. The
 * dispatching injector is handed to fragments through supportFragmentInjector.
 */
open class AuthActivity : BaseFragmentActivity(), HasSupportFragmentInjector, IAuthActivity {
    @Inject
    lateinit var authUseCases: IAuthUseCases

    @Inject
    lateinit var authStatUseCase: IAuthStatUseCase

    @Inject
    lateinit var configUseCases: IConfigUseCases

    @Inject
    lateinit var commonNavigator: ICommonNavigator

    @Inject
    lateinit var authNavigator: IAuthNavigator

    @Inject
    lateinit var socialAuthNavigator: SocialAuthNavigator

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Fragment>

    /**
     * An activity-scoped ViewModel, so its command stream outlives configuration changes. Each
     * command it emits is passed to AuthActivityNavigationHelper while the activity is started.
     */
    private lateinit var navigationCommandProvider: CommandNavigatorViewModel

    /**
     * When false, a finished onboarding without a password recovery request does not open the main
     * screen. It is written to and read from the saved instance state.
     */
    protected var enterIfLoggedIn = true

    private var core: IClientCore? = null
    private var loginService: LoginService? = null
    /**
     * A counter that gives each loader dialog a unique tag, "loader0", "loader1" and so on. It is
     * never reset, so closing and the shown-check scan every tag below it. For example, after
     * three shows, tags loader0 to loader2 are checked.
     */
    private var loaderIndex = 0
    /**
     * Set once the main activity has been started. It blocks further onboarding emissions and
     * repeated calls to goToMainScreen, and it survives recreation through the saved state.
     */
    private var mainScreenStarted = false
    private var fragmentContainerId = 0
    private var abHolder: AbViewHolder? = null
    /**
     * Starts out disposed so that the first LOGGED state passes the isDisposed check in
     * subscribeOnOnboardingFlow and subscribes.
     */
    private var onboardingDisposable: Disposable = Disposables.disposed()
    private val viewModel: AuthViewModel by viewModels()

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return injector
    }

    /**
     * Without a network component, super gets null so no saved fragments are restored, and control
     * passes to returnToLauncher. Injection is skipped in that case, so the injected fields stay
     * unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val networkComponent = Components.getNetworkComponent()
        if (networkComponent == null) {
            super.onCreate(null)
            returnToLauncher(this)
            return
        }

        // The command ViewModel is obtained before injection and super.onCreate, so it already
        // exists when fragments are restored.
        navigationCommandProvider = ViewModelProvider(this).get(CommandNavigatorViewModel::class.java)

        // Injection comes before super.onCreate because super restores fragments, and those
        // fragments may ask this activity for its injector while attaching.
        networkComponent.inject(this)
        super.onCreate(savedInstanceState)
        core = Components.getClientCore()
        loginService = Components.getLoginService()
        setContentView(R.layout.activity_auth)
        fragmentContainerId = R.id.fragment
        abHolder = AbViewHolder(findViewById(R.id.auth_action_bar), this)
        // On a fresh start, the landing fragment is added without a back stack entry, so it is the
        // root screen. On recreation, the fragment manager has already restored the container, and
        // only the action bar is re-synced from that fragment without animation.
        if (savedInstanceState == null) {
            val fragment = LandingAuthFragment()
            supportFragmentManager.beginTransaction().apply {
                add(fragmentContainerId, fragment)
                commit()
            }
            showABHolder(fragment, false)
        } else {
            // show ab in its current state
            val fragment = authFragment
            if (fragment is IAuthNavigationView) {
                showABHolder(fragment, false)
            }
        }

        // Activity results from the base class stream go to the social auth navigator. The
        // subscription lives until onDestroy rather than onStop.
        rxActivityResult
            .subscribe({ result -> socialAuthNavigator.handleAuthIntentResult(this, result) }, { handleThrowable(it) }).disposeBy(lifecycle.disposers.onDestroy)
    }

    /**
     * A view that reports no action bar state leaves the bar exactly as it was.
     */
    private fun showABHolder(view: IAuthNavigationView, animate: Boolean = false) {
        view.getActionBarState()?.let { abHolder?.show(animate, it) }
    }

    /**
     * Permission results are forwarded to whatever fragment is in the container, so screens that
     * asked for permissions receive the answer.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val fragment = authFragment
        fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override val allowAnnouncements: Boolean
        get() = false

    /**
     * Only the main screen launched by goToMainScreen is handled here. Whatever result it returns,
     * this activity reports RESULT_OK and finishes. The when uses the constant as its subject and
     * requestCode as the branch, which is the same as comparing the two.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (REQUEST_CODE_MAIN_ACTIVITY) {
            requestCode -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Everything subscribed here ends either through onStartSubscriptions or at onStop, so each
     * restart subscribes afresh.
     */
    override fun onStart() {
        super.onStart()
        handleAuthStateFlow()

        navigationCommandProvider
            .getCommandFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ command ->
                AuthActivityNavigationHelper.navigate(this, command, authUseCases, socialAuthNavigator)
            }, { handleThrowable(it) })
            .storeToComposite(onStartSubscriptions)

        // Each pair binds a result stream of the auth navigator to the handler for that dialog's
        // answer. Errors are reported and turned into completion, so a failure never reaches
        // subscribe. The support-error result is consumed and ignored.
        setOf(
            authNavigator::getAlreadyRegisteredChoiceResult to this::onSecondaryRegistrationConfirmation,
            authNavigator::getPassRestoredInfoResult to this::goToMainScreen,
            authNavigator::getShowSupportErrorInfoResult to { _: Boolean -> },
            authNavigator::getConfirmDeviceVerificationResult to this::onDeviceVerificationConfirmation
        )
            .forEach { (showFlow, handler) ->
                showFlow(this)
                    .doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe { handler(it) }.disposeBy(lifecycle.disposers.onStop)
            }
    }

    /**
     * States pass distinctUntilChanged, so an identical repeated state neither navigates again nor
     * toggles the loader. Each state yields whether a loader should be visible. The dialog is
     * shown or closed only when that differs from its current presence. For example,
     * LOGIN_IN_PROGRESS with no loader shows one, and a following LOGIN opens the login fragment
     * and closes the loader.
     */
    private fun handleAuthStateFlow() {
        authUseCases
            .getAuthState()
            .observeOn(UIScheduler.uiThread())
            .distinctUntilChanged()
            .subscribe({ state ->
                val showLoader = when (state) {
                    AuthState.LANDING -> {
                        gotoFragment(LandingAuthFragment())
                        false
                    }
                    AuthState.REGISTRATION -> {
                        gotoFragment(AuthFragmentReg())
                        false
                    }
                    AuthState.LOGIN -> {
                        gotoFragment(AuthFragmentLogin())
                        false
                    }
                    // In-progress states keep the current fragment and only ask for the loader.
                    AuthState.REGISTRATION_IN_PROGRESS,
                    AuthState.LOGIN_IN_PROGRESS,
                    AuthState.CHECK_TOKEN_IN_PROGRESS,
                    AuthState.PASS_RECOVERY_IN_PROGRESS -> {
                        true
                    }
                    // The retrieved password signs in with the phone the screen took.
                    AuthState.PASSWORD_RETRIEVED -> {
                        (authFragment as? AuthFragment)?.login()
                        // The loader stays up while that login runs. If the container holds
                        // something other than an AuthFragment, the safe cast yields null and no
                        // login starts.
                        true
                    }
                    // Onboarding takes over from here. subscribeOnOnboardingFlow ignores the call
                    // while an earlier onboarding subscription is still active.
                    AuthState.LOGGED -> {
                        subscribeOnOnboardingFlow()
                        false
                    }
                    AuthState.NEED_VERIFICATION_SMS -> {
                        gotoFragment(AuthFragmentSmsVerification())
                        false
                    }
                    AuthState.NEED_VERIFICATION_INCOMING_CALL_PIN_CODE -> {
                        gotoFragment(AuthFragmentIncomingCallPinVerificationInfo())
                        false
                    }
                    // This state swaps the PIN screen in place of the current top entry through
                    // switchCurrentFragment. The call-missed recovery state instead pushes a new
                    // entry through gotoFragment.
                    AuthState.VERIFICATION_INCOMING_CALL_PIN -> {
                        switchCurrentFragment(AuthFragmentIncomingCallPinVerification())
                        false
                    }
                    AuthState.PASS_RECOVERY_ERROR_CALL_MISSED -> {
                        gotoFragment(AuthFragmentIncomingCallPinVerification())
                        false
                    }
                    AuthState.PASS_RECOVERY -> {
                        gotoFragment(AuthFragmentPassRecovery())
                        false
                    }
                    else -> false
                }
                if (showLoader && !isLoaderDialogShown) {
                    showLoaderDialog()
                } else if (!showLoader && isLoaderDialogShown) {
                    closeLoaderDialog()
                }
            }, { handleThrowable(it) })
            .storeToComposite(onStartSubscriptions)

        // Error states are not de-duplicated, so the same error emitted twice shows its dialog
        // twice. Most branches either reset the auth state, which moves the screen through the
        // state stream above, or step back with onBackPressed.
        authUseCases
            .getAuthErrorStateFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ state ->
                when (state) {
                    // Resetting to LOGIN shows the login fragment through the state stream. If it
                    // is already on screen, gotoFragment skips it.
                    AuthState.LOGIN_ERROR_TIMEOUT,
                    AuthState.LOGIN_SERVER_ERROR -> {
                        authUseCases.setAuthState(AuthState.LOGIN)
                        commonNavigator.showInfoUi(this, L10n.localize("ok"), L10n.localize("error"), L10n.localize("server_doesnt_respond_try_again_later"))
                    }
                    AuthState.REGISTRATION_ERROR_ALREADY_REGISTERED,
                    AuthState.REGISTRATION_ERROR_ALREADY_REGISTERED_NEVER_LOGGINED -> {
                        UnifyStatistics.clientScreenInfoAlreadyRegistered()
                        Statistics.userAction("auth.secondaryReg.show")

                        // The answer reaches the same handler that onStart binds to
                        // getAlreadyRegisteredChoiceResult.
                        authNavigator
                            .showAlreadyRegisteredChoice(this)
                            .doOnError { handleThrowable(it) }
                            .onErrorComplete()
                            .subscribe { onSecondaryRegistrationConfirmation(it) }
                            .disposeBy(lifecycle.disposers.onStop)
                    }
                    AuthState.INIT_VERIFICATION_SMS_ERROR,
                    AuthState.INIT_VERIFICATION_INCOMING_CALL_PIN_CODE_ERROR -> {
                        // The step back goes through the full back logic, including the exit
                        // prompt when the current screen reports that back is not possible.
                        onBackPressed()
                        authStatUseCase.trackRegOpenScreen("VerificationPhoneErrorDialog", "NewAccount")

                        authNavigator
                            .showSupportErrorInfo(this, "auth_verification_init_error")
                            .doOnError { handleThrowable(it) }
                            .onErrorComplete()
                            .subscribe { authStatUseCase.trackRegTap("VerificationPhoneErrorDialog", "OK") }
                            .disposeBy(lifecycle.disposers.onStop)
                    }
                    AuthState.INIT_VERIFICATION_SMS_TIMEOUT,
                    AuthState.INIT_VERIFICATION_INCOMING_CALL_PIN_CODE_TIMEOUT -> {
                        onBackPressed()
                        commonNavigator.showInfoUi(this, L10n.localize("ok"), L10n.localize("error"), L10n.localize("server_doesnt_respond_try_again_later"))
                    }
                    AuthState.INIT_VERIFICATION_ERROR_INVALID_PHONE_NUMBER -> {
                        onBackPressed()
                        authNavigator.showSupportErrorInfo(this, "registration_wrong_phone")
                            .doOnError(::handleThrowable)
                            .onErrorComplete()
                            .subscribe()
                            .disposeBy(lifecycle.disposers.onStop)
                    }
                    AuthState.INIT_VERIFICATION_ERROR_TOO_MANY_ATTEMPTS -> {
                        onBackPressed()
                        authNavigator.showSupportErrorInfo(this, "auth_verification_error_too_many_attempts")
                            .doOnError(::handleThrowable)
                            .onErrorComplete()
                            .subscribe()
                            .disposeBy(lifecycle.disposers.onStop)
                    }
                    AuthState.CHECK_TOKEN_ERROR_WRONG_TOKEN -> {
                        // isOpenedFromReg reads back stack entry 0, so it needs at least one
                        // pushed screen.
                        if (isOpenedFromReg) {
                            authStatUseCase.trackRegTap("IncomingCallVerificationPin", "PinError")
                        } else {
                            authStatUseCase.trackAuthTap("IncomingCallVerificationPin", "PinError")
                        }
                        commonNavigator.showInfoUi(this, L10n.localize("ok"), L10n.localize("error"), L10n.localize("auth_verification_error_wrong_token"))
                    }
                    AuthState.CHECK_TOKEN_ERROR_NO_WAY_TO_BACKUP -> {
                        // Resetting to LANDING returns to the first screen before the support
                        // error is shown.
                        authUseCases.setAuthState(AuthState.LANDING)
                        authStatUseCase.trackAuthOpenScreen("FirstPage", "AuthError")
                        authNavigator.showSupportErrorInfo(this, "auth_verification_error_no_way_to_backup")
                            .doOnError(::handleThrowable)
                            .onErrorComplete()
                            .subscribe()
                            .disposeBy(lifecycle.disposers.onStop)
                    }
                    AuthState.CHECK_TOKEN_TIMEOUT -> {
                        commonNavigator.showInfoUi(this, L10n.localize("ok"), L10n.localize("error"), L10n.localize("server_doesnt_respond_try_again_later"))
                        authNavigator.showSupportErrorInfo(this, "auth_verification_check_error")
                            .doOnError(::handleThrowable)
                            .onErrorComplete()
                            .subscribe()
                            .disposeBy(lifecycle.disposers.onStop)
                    }
                    AuthState.CHECK_TOKEN_ERROR -> {
                        authNavigator.showSupportErrorInfo(this, "auth_verification_check_error")
                            .doOnError(::handleThrowable)
                            .onErrorComplete()
                            .subscribe()
                            .disposeBy(lifecycle.disposers.onStop)
                    }
                    AuthState.PASS_RECOVERY_ERROR_CALL_MISSED,
                    AuthState.INIT_VERIFICATION_ERROR_MISSED_CALL -> {
                        commonNavigator.showInfoUi(this, L10n.localize("ok"), L10n.localize("profile_attention_caption"), L10n.localize("auth_verification_init_error_call_missed"))
                    }
                    AuthState.INIT_VERIFICATION_ERROR_MISSED_SMS -> {
                        commonNavigator.showInfoUi(this, L10n.localize("ok"), L10n.localize("profile_attention_caption"), L10n.localize("auth_verification_init_error_sms_missed"))
                    }
                    AuthState.LOGIN_ERROR_AGE_RESTRICTION -> {
                        authUseCases.setAuthState(AuthState.LANDING)
                        authStatUseCase.trackAuthOpenScreen("FirstPage", "AuthError")
                        authNavigator.showSupportErrorInfo(this, "date_edit_error_too_young")
                            .doOnError(::handleThrowable)
                            .onErrorComplete()
                            .subscribe()
                            .disposeBy(lifecycle.disposers.onStop)
                    }
                    AuthState.LOGIN_ERROR_NEED_VERIFICATION_VIA_SMS,
                    AuthState.LOGIN_ERROR_NEED_VERIFICATION_VIA_TELESIGN_CALL_PIN -> {
                        // A confirmation starts phone verification. A refusal returns the state to
                        // LOGIN (see onDeviceVerificationConfirmation).
                        authNavigator.confirmDeviceVerification(this)
                            .doOnError { handleThrowable(it) }
                            .onErrorComplete()
                            .subscribe { onDeviceVerificationConfirmation(it) }
                            .disposeBy(lifecycle.disposers.onStop)
                    }
                    else -> {
                    }
                }
            }, { handleThrowable(it) })
            .disposeBy(lifecycle.disposers.onStop)
    }

    /**
     * Returns quietly when the user component or its onboarding use cases are missing. Each step
     * emission is paired with the latest onboarding state, and withLatestFrom drops steps that
     * arrive before the state stream has emitted. The login-info subscription that starts
     * onboarding is made after the step subscription, so the steps it triggers are observed.
     */
    private fun subscribeOnOnboardingFlow() {
        val component = Components.getUserComponent() ?: return
        val onboardingUseCases = component.onboardingUseCases ?: return
        if (onboardingDisposable.isDisposed) {
            onboardingDisposable = onboardingUseCases
                .onboardingStep
                .withLatestFrom(onboardingUseCases.onboardingStateFlow, BiFunction { step: OnboardingStep, state: OnboardingState ->
                    Pair(step, state)
                })
                .filter {
                    // Checked on every emission, so steps arriving after the main screen has
                    // started are dropped.
                    !mainScreenStarted
                }
                .observeOn(UIScheduler.uiThread())
                .subscribe { (step, state) ->
                    val profileDataPhotoSelectionEnabled = Components.getOnboardingUseCases()?.profileDataPhotoSelectionEnabled ?: false
                    when (step) {
                        OnboardingStep.FILL_PROFILE_DATA_AND_SETUP_PHOTO,
                        OnboardingStep.FILL_PROFILE_DATA -> {
                            // True when either photo setup or data filling is switched off. For
                            // example, setupProfilePhoto and fillProfileData both true give false,
                            // and either one false gives true.
                            val dataIsPreset = !state.setupProfilePhoto || !state.fillProfileData
                            gotoFragment(AuthFragmentData.create(
                                    state.firstLogin,
                                    !state.setupProfilePhoto,
                                    state.skipGeoUpdate,
                                    dataIsPreset,
                                    profileDataPhotoSelectionEnabled))
                        }
                        // When photo selection is part of the data screen, this step is marked
                        // finished at once so onboarding moves on. Otherwise the photo screen gets
                        // user_sex from the view model, with false when nothing was entered.
                        OnboardingStep.SETUP_PROFILE_PHOTO -> {
                            if (profileDataPhotoSelectionEnabled) {
                                onboardingUseCases.setOnboardingStepFinished(OnboardingStep.SETUP_PROFILE_PHOTO)
                            } else {
                                AuthFragmentPhoto()
                                    .apply { arguments = bundleOf("user_sex" to (viewModel.sexInput ?: false)) }
                                    .also { gotoFragment(it) }
                            }
                        }
                        OnboardingStep.SETUP_CITY -> {
                            gotoFragment(AuthFragmentCity())
                        }
                        // Nothing happens for this step when no questionnaire navigator is
                        // available.
                        OnboardingStep.SETUP_PROFILE_ADDITIONAL_FIELDS -> Components.getQuestionnaireNavigator()?.apply {
                            launchQuestionnaireWizard(this@AuthActivity)
                        }
                        OnboardingStep.ANALYZE_CONTACTS -> {
                            // The analysis screen opens only when the account has this capability.
                            // Otherwise the step is marked finished so the flow advances.
                            if (Components.getAccountUseCases()?.hasCapability(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST) == true) {
                                AnalysisContactsResultActivity.start(this, true)
                            } else {
                                onboardingUseCases.setOnboardingStepFinished(OnboardingStep.ANALYZE_CONTACTS)
                            }
                        }
                        OnboardingStep.CHATS,
                        OnboardingStep.EVENTS,
                        OnboardingStep.SEARCH,
                        OnboardingStep.BROADCAST,
                        OnboardingStep.VIDEO_STREAMS,
                        OnboardingStep.FINISHED -> {
                            // After a password recovery request, the restored-password dialog
                            // comes first, and its answer leads to goToMainScreen. Without a
                            // request, the main screen opens directly unless enterIfLoggedIn is
                            // false.
                            if (authUseCases.passRecoveryWasRequested()) {
                                authNavigator.showPassRestoredInfo(this)
                                    .doOnSuccess {
                                        if (it) authStatUseCase.trackAuthTap("RestoredPasswordDialog", "OK")
                                    }
                                    .doOnError { handleThrowable(it) }
                                    .onErrorComplete()
                                    .subscribe { goToMainScreen(it) }
                                    .disposeBy(lifecycle.disposers.onStop)
                            } else if (enterIfLoggedIn) {
                                goToMainScreen(false)
                            }
                            // Disposing ends this step subscription, so later steps are ignored,
                            // and the next LOGGED state can subscribe again because the isDisposed
                            // check passes.
                            onboardingDisposable.dispose()
                        }
                    }
            }
            onboardingDisposable.storeToComposite(onStartSubscriptions)
            // The login starts the onboarding: a first login fills the profile.
            authUseCases.getLoginInfoFlow().firstElement().subscribe { info ->
                val first = info.loginCount <= 1
                onboardingUseCases.startOnboarding(OnboardingState(first, first, first, false), "Login")
            }.storeToComposite(onStartSubscriptions)
        }
    }

    /**
     * okPressed does not change the outcome. The flag set after launching makes repeated calls
     * return early. The launched activity's result is handled in onActivityResult under
     * REQUEST_CODE_MAIN_ACTIVITY.
     */
    private fun goToMainScreen(okPressed: Boolean) {
        if (mainScreenStarted) {
            return
        }

        startActivityForResult(Intent(this, MaterialMainActivity::class.java), REQUEST_CODE_MAIN_ACTIVITY)
        mainScreenStarted = true
    }

    /**
     * A confirmation means registering a new account: statistics get "NewAccount" and
     * "ChangePhone", and the state becomes REGISTRATION. A refusal means signing in with the
     * phone: statistics get "LoginWithPhone" and "SignIn", and the state becomes LOGIN. The state
     * is set last, so the fragment change through the state stream follows the statistics calls.
     */
    internal fun onSecondaryRegistrationConfirmation(confirmed: Boolean) {
        val (stats, change) = if (confirmed) "NewAccount" to "ChangePhone" else "LoginWithPhone" to "SignIn"
        authStatUseCase.trackRegTap("AlreadyRegDialog", change)
        if (confirmed) {
            authStatUseCase.trackRegOpenScreen(stats, "AlreadyRegDialog")
        } else {
            authStatUseCase.trackAuthOpenScreen(stats, "AlreadyRegDialog")
        }

        if (confirmed) {
            UnifyStatistics.clientTapInfoAlreadyRegisteredChange()
        } else {
            UnifyStatistics.clientTapInfoAlreadyRegisteredChange()
            Statistics.userAction("auth.secondaryReg.enter")
        }

        authUseCases.setAuthState(if (confirmed) AuthState.REGISTRATION else AuthState.LOGIN)
    }

    /**
     * A confirmation starts phone verification, whose progress then arrives through the auth state
     * streams. A refusal returns to the login screen.
     */
    internal fun onDeviceVerificationConfirmation(confirmed: Boolean) {
        UnifyStatistics.clientTapDeviceVerificationConfirmation(confirmed)
        if (confirmed) {
            authUseCases.startPhoneVerification()
        } else {
            authUseCases.setAuthState(AuthState.LOGIN)
        }
    }

    /**
     * Both flags are saved so that a recreated activity neither reopens the main screen nor
     * changes its entry behaviour.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(ENTER_IF_LOGGED_IN, enterIfLoggedIn)
        outState.putBoolean(MAIN_ACTIVITY_STARTED, mainScreenStarted)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Missing keys read as false.
        enterIfLoggedIn = savedInstanceState.getBoolean(ENTER_IF_LOGGED_IN)
        mainScreenStarted = savedInstanceState.getBoolean(MAIN_ACTIVITY_STARTED)
    }

    /**
     * Single-argument calls resolve to this overload rather than to the default-argument form, and
     * never allow a duplicate.
     */
    fun gotoFragment(to: Fragment) {
        gotoFragment(to, false)
    }

    /**
     * The current and target fragments are compared by class name, and the same class is skipped
     * unless duplicates are allowed. Each navigation is a replace with an animation and a back
     * stack entry named after the class, which isOpenedFromReg and isOpenedFromAuth compare
     * against. Allowing state loss lets this run after the state has been saved, and a destroyed
     * activity commits nothing. The action bar is animated to the new screen only after a commit.
     */
    fun gotoFragment(to: Fragment, allowDuplicates: Boolean? = false) {
        val authFragment = this.authFragment
        val currentClass = authFragment?.javaClass?.name
        if (currentClass == to.javaClass.name) {
            if (!allowDuplicates!!) {
                return
            }
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.fragment_in,
            R.anim.fragment_out,
            R.anim.fragment_in_pop,
            R.anim.fragment_out_pop
        )
        transaction.replace(fragmentContainerId, to)
        transaction.addToBackStack(to.javaClass.name)
        if (isDestroyedSupport()) return
        transaction.commitAllowingStateLoss()

        if (to is IAuthNavigationView) {
            showABHolder(to, true)
        }
    }

    /**
     * The top entry is popped and the new screen is pushed, so the stack depth stays the same. For
     * example, a stack of registration then call info becomes registration then PIN. Fragment
     * manager state errors are logged instead of thrown.
     */
    private fun switchCurrentFragment(to: AuthFragment) {
        if (isDestroyedSupport()) return

        val currentClass = authFragment?.javaClass?.name == (to.TAG ?: false)
        if (currentClass) return
        try {
            supportFragmentManager.popBackStack()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(fragmentContainerId, to)
            transaction.addToBackStack(to.javaClass.name)
            transaction.commitAllowingStateLoss()
            if (to is AuthFragmentIncomingCallPinVerification) {
                when {
                    isOpenedFromReg -> authStatUseCase.trackRegOpenScreen("IncomingCallVerificationPin", "IncomingCallVerificationInfo")
                    else -> authStatUseCase.trackAuthOpenScreen("IncomingCallVerificationPin", "IncomingCallVerificationInfo")
                }
            }
            // This cast requires every fragment passed in to implement IAuthNavigationView.
            showABHolder(to as IAuthNavigationView, true)
        } catch (e: IllegalStateException) {
            CrashCollector.logException(e)
        }
    }

    /**
     * The landing fragment is added without a back stack entry, so entry 0 is the first screen
     * pushed after it. This throws when the stack is empty.
     */
    val isOpenedFromReg: Boolean
        get() = supportFragmentManager.getBackStackEntryAt(0).name == AuthFragmentReg()::class.java.name

    val isOpenedFromAuth: Boolean
        get() = supportFragmentManager.getBackStackEntryAt(0).name == AuthFragmentLogin()::class.java.name

    override fun onBackPressed() {
        onBackPressed(false)
    }

    /**
     * The current AuthFragment is always told about back first. Unless it reports handling back,
     * this method either shows the exit prompt or pops the stack. The prompt is chosen when not
     * forced and the stack is empty, the container is empty, or the bar state says back is not
     * possible. The action is logged as a string. For example, back on the data screen with back
     * disallowed logs "AuthFragmentData.back.prompt".
     */
    fun onBackPressed(forced: Boolean) {
        val fr = authFragment
        val authFragment = (fr as? AuthFragment)?.apply { onBackPressed() }
        var forcedBack = forced
        val ss = StringBuilder()
        var optional = supportFragmentManager.findFragmentById(fragmentContainerId)
        val lastOptional = supportFragmentManager.backStackEntryCount
        if (optional == null) {
            for (i in lastOptional - 1 downTo 1) {
                if (optional != null) break
                val entry = supportFragmentManager.getBackStackEntryAt(i)
                if (entry is AuthFragment) {
                    optional = entry
                }
            }
        }
        val lastFragment = optional

        if (lastFragment != null) {
            ss.append(lastFragment.javaClass.simpleName)
        } else {
            ss.append("emptyBackStack")
            // With an empty container, forced is cleared so the exit branch is taken.
            forcedBack = false
        }

        ss.append(".back.")
        if (authFragment?.handlesOnBackPressed() != true) {
            val authBackAllowed = (lastFragment as? IAuthNavigationView)?.getActionBarState()?.backPossible
            when (!forcedBack && (lastOptional == 0 || lastFragment == null || (!authBackAllowed!!))) {
                true -> {
                    onExitFromAuth(lastFragment, ss)
                }
                false -> {
                    // After the pop, the bar is re-synced from the new top fragment. The keyboard
                    // is hidden 100 ms later, once the transition has started. The logged name is
                    // the fragment that was on top before the pop.
                    super.onBackPressed()
                    (supportFragmentManager.findFragmentById(fragmentContainerId) as IAuthNavigationView?)?.let {
                        showABHolder(it, true)
                    }

                    val view = findViewById<View>(fragmentContainerId)
                    view.postDelayed({ KeyboardUtils.hideKeyboard(view) }, 100)
                    ss.append(lastFragment!!.javaClass.simpleName)
                }
            }
        }
        Statistics.userAction(ss.toString())
    }

    /**
     * An overridable hook for leaving auth. By default it shows the prompt and appends "prompt" to
     * the statistics string.
     */
    protected open fun onExitFromAuth(fragment: Fragment?, stats: StringBuilder) {
        showExitPrompt(fragment)
        stats.append("prompt")
    }

    /**
     * On the data screen, the dialog only has OK, so the user stays. Elsewhere, confirming marks a
     * logout, shows the loader, and after 1000 ms closes it, sets RESULT_OK and finishes.
     * Declining only records statistics.
     */
    private fun showExitPrompt(fragment: Fragment?) {
        if (fragment is AuthFragmentData) {
            ConfirmDialog()
                .setCaption(L10n.localize("auth_dialog_stay_please_title"))
                .setText(L10n.localize("auth_dialog_stay_please_text"))
                .setPositiveText(L10n.localize("ok"))
                .setNegativeVisible(false)
                .setPositiveAction { UnifyStatistics.clientTapScreenWelcomeDontLeaveGo() }
                .show(this)
            UnifyStatistics.clientScreenAboutYourselfWait()
        } else {
            ConfirmDialog()
                .setCaption(L10n.localize("auth_dialog_stay_please_title"))
                .setText(L10n.localize("auth_dialog_stay_please_text"))
                .setPositiveText(L10n.localize("auth_dialog_stay_please_yes"))
                .setPositiveAction {
                    UnifyStatistics.clientTapScreenWelcomeDontLeaveExit()
                    Components.getUserStateComponent().setLogout(true)
                    showLoaderDialog()
                    findViewById<View>(fragmentContainerId).postDelayed({
                        closeLoaderDialog()
                        setResult(RESULT_OK)
                        finish()
                    }, 1000)
                }
                .setNegativeText(L10n.localize("auth_dialog_stay_please_no"))
                .setNegativeAction { UnifyStatistics.clientTapScreenWelcomeDontLeaveGo() }
                .show(this)
            UnifyStatistics.clientScreenWelcomeDontLeave()
        }
    }

    /**
     * Returns null for a null view instead of creating a loader.
     */
    fun createLoader(view: ImageView?): MaterialProgressDrawable? {
        return if (view == null) null else MaterialProgressDrawable.createLoader(view)
    }

    fun cancelLoader(view: ImageView?): Unit? {
        return view?.let { MaterialProgressDrawable.cancelLoader(it) }
    }

    /**
     * Every call adds another dialog fragment under the next tag, so closing has to remove all of
     * them. It is skipped once the activity is destroyed, and state loss is allowed.
     */
    fun showLoaderDialog() {
        if (isDestroyed) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(AuthFragmentLoaderDialog(), "loader" + loaderIndex++)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Logs a NullPointerException instead of throwing when credentials or the core are missing.
     * Otherwise it logs in with source "manual".
     */
    fun login(auth: AuthCredentials?, authType: ILoginService.AuthType) {
        when {
            auth != null && core != null -> internalLogin(auth, "manual", authType)
            else -> CrashCollector.logException(NullPointerException("Auth credentials or core not initialized"))
        }
    }

    private fun internalLogin(auth: AuthCredentials, currentAuthSource: String, authType: ILoginService.AuthType) {
        loginService!!.login(auth, null, currentAuthSource, authType)
    }

    /**
     * All loader tags from 0 to loaderIndex - 1 are removed in one transaction. With loaderIndex
     * 0, an empty transaction is committed. It is skipped once the activity is stopped, so a
     * loader may remain after a stop.
     */
    fun closeLoaderDialog() {
        if (isStoppedSupport()) return
        val transaction = supportFragmentManager.beginTransaction()
        if (loaderIndex > 0) {
            var i = 0
            while (true) {
                supportFragmentManager.findFragmentByTag("loader$i")?.let {
                    transaction.remove(it)
                }
                i++
                if (i >= loaderIndex) break
            }
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * True when any loader tag issued so far still has a fragment attached.
     */
    private val isLoaderDialogShown: Boolean
        get() = (0 until loaderIndex).any {
            supportFragmentManager.findFragmentByTag("loader$it") != null
        }

    fun showInfoDialog(l10nKeyCaption: String?, l10nKeyText: String?) {
        ConfirmDialog.showTextWithOkButton(this, L10n.localize("ok"), L10n.localize(l10nKeyCaption), L10n.localize(l10nKeyText))
    }

    /**
     * Whatever fragment occupies the container, of any type, or null when it is empty.
     */
    override val authFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(fragmentContainerId)

    /**
     * Only an AuthFragment in the container is told, with false. Other fragments are ignored.
     */
    fun checkAndRequestPermissions() {
        val fragment = authFragment
        if (fragment is AuthFragment) {
            (fragment as AuthFragment).permissionsGranted(false)
        }
    }

    /**
     * Drives the custom action bar. It remembers the last applied visibility, back button, button
     * text and status bar colour, so animated updates run only for parts that changed. The bar
     * starts hidden.
     */
    class AbViewHolder(private val root: View, private val activity: IAuthActivity) : View.OnClickListener {
        var back: SquareImageView
        var textSwitcher: FrameLayout
        var button: TextView
        lateinit var progressBar: ProgressBar
        lateinit var supportAction: ImageView

        /**
         * Index of the text switcher child that currently shows the title.
         */
        private var nextViewId = 0
        private var showBack = false
        private var statusBarColor = 0
        private var buttonText: String? = null
        private var visible = false

        init {
            back = root.findViewById(R.id.back)
            supportAction = root.findViewById(R.id.right_action)
            supportAction.setOnClickListener(this)
            progressBar = root.findViewById(R.id.progress_horizontal)
            back.setOnClickListener(this)
            textSwitcher = root.findViewById(R.id.text_switcher)
            button = root.findViewById(R.id.button)
            button.setOnClickListener(this)
            setVisibility(root, false)
        }

        /**
         * The direct path sets every view at once and records the values for later comparison. The
         * animated path moves the title to the next switcher child, wrapping around: with two
         * children it goes 0, 1, 0. The animations wait until that view is about to draw, so the
         * widths used for the slide offsets are measured. A progress value of 0 hides the progress
         * bar.
         */
        fun show(animate: Boolean, state: AuthActionBarState) {
            val context = root.context
            val barColor = getAttrColor(context, R.attr.themeBackground)
            val title = L10n.localize(state.abTitle)
            val buttonTitle = L10n.localize(state.abButtonTitle)
            back.setImageResource(state.backIcon)
            setVisibility(supportAction, state.supportActionEnabled)

            state.contentColor?.let { color ->
                getAttrColor(context, color)?.let { button.setTextColor(it) }
            }

            setVisibility(progressBar, state.progress != 0)
            progressBar.progress = state.progress

            if (!animate) {
                (textSwitcher.getChildAt(nextViewId) as TextView).text = title
                setVisibility(root, state.abVisible)
                // The direct path applies the status bar icon tint and records the target colour
                // without changing the window colour. Only the animated path changes the colour.
                activity.getWindow().applyStatusBarIconsTint(true)
                back.visibility = if (state.showBackButton) View.VISIBLE else View.INVISIBLE

                setVisibility(button, !TextUtils.isEmpty(buttonTitle))
                button.text = buttonTitle

                visible = state.abVisible
                showBack = state.showBackButton
                buttonText = buttonTitle
                statusBarColor = barColor

                root.backgroundTintList = ColorStateList.valueOf(getAttrColor(root.context, state.actionBarColorAttr))
                ViewCompat.setElevation(root, root.resources.getDimension(state.actionBarElevation))
            } else {
                val prevText = textSwitcher.getChildAt(nextViewId) as TextView
                nextViewId = (nextViewId + 1) % textSwitcher.childCount
                val nextText = textSwitcher.getChildAt(nextViewId) as TextView
                nextText.text = title

                root.elevation = root.resources.getDimension(state.actionBarElevation)
                root.backgroundTintList = ColorStateList.valueOf(getAttrColor(root.context, state.actionBarColorAttr))

                AnimationUtils.executeBeforeDraw(nextText) {
                    animateTextIn(nextText)
                    animateTextOut(prevText)
                    animateRootVisibility(state.abVisible)
                    animateBack(state.showBackButton)
                    animateButton(buttonTitle)
                    animateStatusBarColor(barColor)
                }
            }
        }

        /**
         * Does nothing when the text is unchanged. An empty title fades the button out and hides
         * it at the end. A non-empty title sets the text and fades in from fully transparent.
         */
        private fun animateButton(buttonTitle: String?) {
            if (TextUtils.equals(buttonText, buttonTitle)) return
            if (TextUtils.isEmpty(buttonTitle)) {
                button.animate().setDuration(ANIM_DURATION.toLong()).alpha(0f).setListener(object : OptionalAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        setVisibility(button, false)
                        button.animate().setListener(null)
                    }
                })
            } else {
                button.text = buttonTitle
                button.visibility = View.VISIBLE
                button.alpha = 0f
                button.animate().setDuration(ANIM_DURATION.toLong()).alpha(1f)
            }
            buttonText = buttonTitle
        }

        /**
         * Showing makes the root visible at zero alpha and fades it in. Hiding fades it out and
         * sets it invisible when the fade ends, clearing the listener so later animations on the
         * same animator are unaffected.
         */
        private fun animateRootVisibility(show: Boolean) {
            if (visible == show) {
                return
            }
            val anim = root.animate()
            if (show) {
                setVisibility(root, true)
                root.alpha = 0f
                anim.alpha(1f).setDuration(ANIM_DURATION.toLong())
            } else {
                anim.alpha(0f).setDuration(ANIM_DURATION.toLong()).setListener(object : OptionalAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        setVisibility(root, false)
                        root.animate().setListener(null)
                    }
                })
            }
            visible = show
        }

        /**
         * The status bar colour is animated from the recorded colour to the new one, and the new
         * colour is recorded at once, so a second call with the same colour is skipped even while
         * the first animation runs.
         */
        private fun animateStatusBarColor(toColor: Int) {
            if (statusBarColor == toColor) {
                return
            }
            val animator = ValueAnimator()
            animator.setFloatValues(0f, 1f)
            animator.addUpdateListener(StatusBarListener(statusBarColor, toColor))
            animator.duration = ANIM_DURATION.toLong()
            animator.start()
            statusBarColor = toColor
        }

        /**
         * The back button slides in from its own width to the left, or slides out the same
         * distance and becomes invisible at the end.
         */
        private fun animateBack(show: Boolean) {
            if (showBack == show) {
                return
            }
            val anim = back.animate().setDuration(ANIM_DURATION.toLong())
            if (show) {
                setVisibility(back, true)
                back.translationX = -back.width.toFloat()
                anim.translationX(0f)
            } else {
                anim.translationX(-back.width.toFloat()).setListener(object : OptionalAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        back.visibility = View.INVISIBLE
                        back.animate().setListener(null)
                    }
                })
            }
            showBack = show
        }

        /**
         * The old title fades out while sliding left by a third of its width, then becomes
         * invisible.
         */
        private fun animateTextOut(textView: TextView) {
            textView.alpha = 1f
            textView.translationX = 0f
            textView.animate().setDuration(ANIM_DURATION.toLong())
                .alpha(0f)
                .translationX((-textView.width / 3).toFloat())
                .setListener(object : OptionalAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        textView.visibility = View.INVISIBLE
                        textView.animate().setListener(null)
                    }
                })
        }

        /**
         * The new title starts transparent, a third of its width to the right, and slides into
         * place while fading in.
         */
        private fun animateTextIn(textView: TextView) {
            textView.visibility = View.VISIBLE
            textView.alpha = 0f
            textView.translationX = (textView.width / 3).toFloat()
            textView.animate().setDuration(ANIM_DURATION.toLong())
                .alpha(1f)
                .translationX(0f)
        }

        /**
         * The support action and the text button are passed to the current AuthFragment when there
         * is one. The back icon goes through the activity's back handling.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.right_action -> {
                    val auth = authFragment
                    auth?.supportClicked()
                }
                R.id.back -> {
                    activity.onBackPressed()
                }
                R.id.button -> {
                    val auth: AuthFragment? = authFragment
                    auth?.abButtonClicked()
                }
                else -> {
                }
            }
        }

        /**
         * Interpolates between two colours in HSV. Saturation and value change linearly, while the
         * hue switches straight to the target's. For example, from (200, 0.5, 0.8) towards white
         * (0, 0, 1) at fraction 0.5, the result is (200, 0.25, 0.9).
         */
        private inner class StatusBarListener(@ColorInt from: Int, @ColorInt to: Int) : ValueAnimator.AnimatorUpdateListener {
            private val hsv = FloatArray(3)
            private val from = FloatArray(3)
            private val to = FloatArray(3)

            init {
                Color.colorToHSV(from, this.from)
                Color.colorToHSV(to, this.to)
            }

            override fun onAnimationUpdate(animation: ValueAnimator) {
                val fraction = animation.animatedValue as Float
                // keep the source hue when the target is white or black
                hsv[0] = when {
                    to[1] == 0f && to[2] == 1f -> {
                        from[0]
                    }
                    to[2] == 0f -> {
                        from[0]
                    }
                    else -> {
                        to[0]
                    }
                }
                hsv[1] = from[1] + (to[1] - from[1]) * fraction
                hsv[2] = from[2] + (to[2] - from[2]) * fraction
                val color = Color.HSVToColor(hsv)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Below API M nothing is applied. A colour with luminance under 0.5 clears the
                    // light status bar flag so the icons are drawn light. Otherwise the flag is
                    // set and the icons are drawn dark.
                    val lightStatusBar = ColorUtils.calculateLuminance(color) < 0.5
                    val window = activity.getWindow()
                    if (lightStatusBar) {
                        window.statusBarColor = color
                        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    } else {
                        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        window.statusBarColor = color
                    }
                }
            }
        }

        /**
         * Null when the activity's container holds anything other than an AuthFragment.
         */
        private val authFragment: AuthFragment?
            private get() = activity.authFragment as? AuthFragment
    }

    companion object {
        /**
         * Duration in milliseconds for every action bar animation in the holder.
         */
        protected const val ANIM_DURATION = 200
        private const val ENTER_IF_LOGGED_IN = "enterIfLoggedIn"
        private const val MAIN_ACTIVITY_STARTED = "mainActivityStarted"
        const val REQUEST_CODE = 31
        /**
         * Matches the request in goToMainScreen, whose result onActivityResult turns into
         * finishing this activity.
         */
        private const val REQUEST_CODE_MAIN_ACTIVITY = 321
    }
}
