/*
 * A screen for entering a code received by SMS, driven by an injected
 * IAuthSmsVerificationViewModel. Typed text flows to the view model through a text watcher. The
 * view model pushes state back through several Rx streams, and each is rendered on the UI thread.
 * The code-input stream is subscribed in onViewCreated and added to onCreateSubscription. The
 * display, phone-text and wrong-credentials streams are subscribed in every onStart and added to
 * onStartSubscription. View fields are lateinit and are set only in onCreateView.
 */
package drug.vokrug.auth.presentation

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.lannetia.auth.presentation.AuthActionBarState
import com.lannetia.auth.presentation.IAuthSmsVerificationViewModel
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.auth.AuthFragment
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.utils.emptyness.OptionalTextWatcher
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

open class AuthFragmentSmsVerification : AuthFragment() {
    private lateinit var loader: ImageView
    private lateinit var countdown: TextView
    private lateinit var phoneNumber: TextView
    private lateinit var pass: EditText
    private lateinit var passWrapper: TextInputLayout
    private lateinit var repeatSms: Button
    /**
     * This is set in onAttach, so nothing may read it before the fragment is attached.
     */
    @Inject lateinit var viewModel: IAuthSmsVerificationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UnifyStatistics.clientScreenWaitSms()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the view model already exists by the time
        // onCreateView registers listeners that call it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_auth_verification_dgvg_sms, container, false).apply {
            // These lateinit fields are assigned only here, so touching them before onCreateView
            // throws.
            loader = findViewById(fr.im.R.id.loader)
            countdown = findViewById(fr.im.R.id.countdown)
            phoneNumber = findViewById(fr.im.R.id.phone)
            passWrapper = findViewById(fr.im.R.id.passWrapper)
            pass = findViewById(fr.im.R.id.pass)
            setupPassInput(pass, passWrapper,"auth_pass_hint")
            pass.addTextChangedListener(object : OptionalTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is ignored. Every other change, including an empty string,
                    // is forwarded as the current code.
                    s?.let { viewModel.setValidationCodeInput(it.toString()) }
                }
            })
            repeatSms = findViewById(fr.im.R.id.repeat_button)
            repeatSms.text = L10n.localize("auth_repeat_pass_sending")
            repeatSms.setOnClickListener { viewModel.repeatSmsClicked() }
        }

        return root
    }

    override fun getActionBarState(): AuthActionBarState {
        return super.getActionBarState().copy(abTitle = "auth_page_wait_pass")
    }

    override fun passInputDone(): Boolean {
        // The result is whatever the view model decides about the field's current text.
        return viewModel.isCodeValid(pass.text.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On error the throwable is handled and the stream completes quietly, so no further input
        // states are applied afterwards.
        onCreateSubscription.add(viewModel.codeInputState
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe { passInputState ->
                    view.findViewById<EditText>(fr.im.R.id.pass)?.apply {
                        setText(passInputState.pass)
                        if (passInputState.requestFocus) requestFocus()
                    }
                }
        )
    }

    override fun onStart() {
        super.onStart()

        // Each emitted view state sets the visibility of four views plus the countdown text in one
        // pass.
        onStartSubscription.add(viewModel.verificationViewStateFlow
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    repeatSms.visibility = it.repeatButtonVisibility
                    loader.visibility = it.loaderVisibility
                    passWrapper.visibility = it.passInputVisibility
                    countdown.visibility = it.timerVisibility
                    countdown.text = it.timerText
                },::handleThrowable)
        )

        // Each emitted string replaces the displayed phone text.
        onStartSubscription.add(viewModel.phoneInfoTextFlow
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe(phoneNumber::setText, ::handleThrowable)
        )

        // The field is cleared before the dialog is shown; clearing it also reports an empty code
        // through the watcher.
        onStartSubscription.add(viewModel.wrongCredentialsState
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe( { _: AuthState ->
                    pass.setText("")
                    // If authActivity is null, return@subscribe skips only the dialog, and the
                    // cleared field stays empty.
                    commonNavigator.showInfoUi(
                            authActivity ?: return@subscribe,
                            L10n.localize("ok"),
                            L10n.localize("error"),
                            L10n.localize("change_number_error_code")
                    )
                },::handleThrowable)
        )
    }
}
