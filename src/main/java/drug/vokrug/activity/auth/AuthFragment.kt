/*
 * Base for the auth screens: it injects its dependencies on attach, logs window enter and exit
 * statistics from onStart and onStop, and caches a password-validity flag from a use-case flow
 * while started. Fields registered through setupInputLayout are checked on focus change, on each
 * text change and again on every resume, with a localized error shown under a field only once it
 * has lost focus. login() reads the phone auth params, builds credentials and hands them to the
 * host activity, and onStop disposes any login still pending.
 */
package drug.vokrug.activity.auth

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.lannetia.auth.presentation.AuthActionBarState
import com.lannetia.auth.presentation.IAuthNavigationView
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.presentation.IAuthNavigator
import drug.vokrug.handleThrowable
import drug.vokrug.login.ILoginService
import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.stats.Statistics
import drug.vokrug.system.auth.AuthCredentials
import drug.vokrug.utils.emptyness.OptionalTextWatcher
import drug.vokrug.widget.BaseFragment
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import javax.inject.Inject

abstract class AuthFragment : BaseFragment, IAuthNavigationView {
    class InputLayoutParams(
        val editText: EditText,
        val textInputLayout: TextInputLayout,
        defaultHintL10n: String,
        val checker: IErrorHandler
    ) {
        /**
         * Localized once, when the params object is built; validateInputLayout sets this hint
         * again on every check.
         */
        val defaultHint: String = L10n.localize(defaultHintL10n)
    }

    @Inject
    protected lateinit var authStatUseCase: IAuthStatUseCase
    @Inject
    lateinit var authUseCases: IAuthUseCases
    @Inject
    lateinit var authNavigator: IAuthNavigator
    @Inject
    lateinit var commonNavigator: ICommonNavigator

    /**
     * Starts false and changes only while a flow subscription from onStart is live, so non-empty
     * password input shows an error until the flow emits true.
     */
    protected var isValidPassword = false
        private set
    /**
     * Entries are only ever added, by setupInputLayout, and validateAllInputLayouts walks all of
     * them.
     */
    private val inputLayoutParams: ArrayList<InputLayoutParams> = ArrayList()
    /**
     * Starts disposed so the first login() call goes ahead; while this is not disposed, later
     * login() calls return at once.
     */
    private var loginDisposable: Disposable = Disposables.disposed()

    /**
     * A null or empty result from getError means no error; validateInputLayout calls onHideError
     * or onShowError to match the result.
     */
    abstract class IErrorHandler {
        abstract fun getError(input: Editable): String?
        open fun onShowError() {}
        open fun onHideError(input: Editable) {}
    }

    private val passErrorHandler = object : IErrorHandler() {
        override fun getError(input: Editable): String? {
            // Empty input never gets an error, so a field the user has not typed in stays clean;
            // any other input gets the error text unless isValidPassword is true.
            return if (!TextUtils.isEmpty(input)) if (isValidPassword) null else L10n.localize("auth_pass_error_hint") else null
        }
    }

    constructor()

    constructor(resId: Int) : super(resId)

    /**
     * Returning true consumes the keyboard Done action; the default false leaves it to normal
     * handling.
     */
    protected open fun passInputDone(): Boolean = false

    val authActivity: AuthActivity?
        get() = lifecycleActivity as AuthActivity?

    open fun handlesOnBackPressed(): Boolean = false

    open fun onBackPressed() {

    }

    open fun permissionsGranted(phone: Boolean) {

    }

    override fun getActionBarState(): AuthActionBarState {
        return AuthActionBarState(
            null,
            null,
            true,
            true,
            R.drawable.ic_auth_back,
            true,
            R.attr.themeElevation01dp,
            R.dimen.auth_default_ab_elevation,
            0,
            null,
            false
        )
    }

    open fun supportClicked() {
        // Does nothing when no activity is attached; the subscription is disposed at onStop.
        lifecycleActivity?.let { activity ->
            authNavigator.showSupportWriteInfo(activity)?.subscribe()?.disposeBy(lifecycle.disposers.onStop)
        }
    }

    open fun abButtonClicked() {

    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the @Inject fields are set before the base class
        // goes on.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    fun login() {
        if (!loginDisposable.isDisposed) return
        loginDisposable = authUseCases.getPhoneAuthParams()
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { (regionCode, phone, password) ->
                val credentials = AuthCredentials.createPhoneCredentialsWithHash(phone, password, regionCode)
                // When the fragment has no AuthActivity the credentials are dropped and no login
                // starts.
                authActivity?.login(credentials, ILoginService.AuthType.MANUAL)
            }
    }

    /**
     * The runtime subclass name, so each screen reports its own key.
     */
    private val statsKey: String get() = javaClass.simpleName

    override fun onStart() {
        super.onStart()
        Statistics.trackEnterWindow(statsKey)
        // Subscribed on the io scheduler with no observeOn, so isValidPassword is written on
        // whatever thread the flow emits.
        authUseCases.isValidPasswordFlow()
            .subscribeOn(Schedulers.io())
            .subscribe({ isValidPassword = it }, { handleThrowable(it) })
            .disposeBy(lifecycle.disposers.onStop)
    }

    override fun onStop() {
        super.onStop()
        // A pending login is cancelled here so its result cannot reach a stopped screen.
        loginDisposable.dispose()
        Statistics.trackExitWindow(statsKey)
    }

    protected fun setupPassInput(pass: EditText, passWrapper: TextInputLayout, defaultHintL10n: String) {
        pass.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        // Input longer than 6 characters is cut off.
        pass.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
        // The action is consumed only for Done and only when passInputDone returns true.
        pass.setOnEditorActionListener { _, actionId, _ ->
            actionId == EditorInfo.IME_ACTION_DONE && passInputDone()
        }
        setupInputLayout(InputLayoutParams(pass, passWrapper, defaultHintL10n, passErrorHandler))
        pass.transformationMethod = PasswordTransformationMethod.getInstance()
        passWrapper.endIconDrawable
    }

    /**
     * Sends every change to authUseCases, with null text sent as an empty string; subclasses
     * attach it through addPassChangeListener.
     */
    private val passChangeListener = object : OptionalTextWatcher() {
        override fun afterTextChanged(text: Editable?) {
            authUseCases.setCurrentPasswordInput(text?.toString() ?: "")
        }
    }

    protected fun EditText.removePassChangeListener() {
        removeTextChangedListener(passChangeListener)
    }

    protected fun EditText.addPassChangeListener() {
        addTextChangedListener(passChangeListener)
    }

    fun setupInputLayout(params: InputLayoutParams) {
        params.textInputLayout.isErrorEnabled = true

        // Set on both views; the focus flag is ignored and validateInputLayout reads
        // editText.hasFocus() itself.
        val listener = View.OnFocusChangeListener { _, _ ->
            validateInputLayout(
                params.editText,
                params.textInputLayout,
                params.defaultHint,
                params.checker
            )
        }
        params.textInputLayout.onFocusChangeListener = listener
        params.editText.onFocusChangeListener = listener

        params.editText.addTextChangedListener(object : TextWatcher {
            // Runs on every keystroke, but a focused field only has its error cleared, so typing
            // never shows a new error.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                validateInputLayout(
                    params.editText,
                    params.textInputLayout,
                    params.defaultHint,
                    params.checker
                )
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

        })

        inputLayoutParams.add(params)
    }

    override fun onResume() {
        super.onResume()
        // Rechecks every registered field so errors catch up with state that changed while the
        // screen was paused.
        validateAllInputLayouts()
    }

    private fun validateAllInputLayouts() {
        inputLayoutParams.forEach {
            validateInputLayout(it.editText, it.textInputLayout, it.defaultHint, it.checker)
        }
    }

    private fun validateInputLayout(editText: EditText, textInputLayout: TextInputLayout, defaultHint: String, checker: IErrorHandler) {
        val input = editText.text
        textInputLayout.hint = defaultHint
        // The hint is reset even when the fragment is not added, but the error checks are skipped.
        if (!isAdded) return
        val hasFocus = editText.hasFocus()
        if (hasFocus) {
            textInputLayout.error = null
            checker.onHideError(input)
        } else {
            val error = checker.getError(input)
            // An empty string counts as no error, the same as null.
            textInputLayout.error = if (TextUtils.isEmpty(error)) null else error
            if (TextUtils.isEmpty(error)) {
                checker.onHideError(input)
            } else {
                checker.onShowError()
            }
        }
    }
}
