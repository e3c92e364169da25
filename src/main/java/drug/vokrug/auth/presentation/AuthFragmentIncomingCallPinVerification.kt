/*
 * Shows the PIN screen for incoming-call verification and binds it to an injected view model.
 * onCreateView inflates the layout and wires the failure button. onStart subscribes to four
 * view-model streams, each built on the io scheduler and applied to views on the UI thread, and
 * disposes them at onStop. The input-state stream rebuilds the digit cells, which report edits
 * through setTokenDigit and move focus between neighbouring cells. Back presses record a
 * statistics event that depends on whether the auth activity was opened from registration.
 */
package drug.vokrug.auth.presentation

import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.google.android.material.button.MaterialButton
import com.lannetia.auth.presentation.AuthActionBarState
import com.lannetia.auth.presentation.IAuthIncomingCallVerificationViewModel

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.auth.AuthFragment
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.asSequence
import drug.vokrug.utils.emptyness.OptionalTextWatcher
import drug.vokrug.handleThrowable

import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

import javax.inject.Inject

class AuthFragmentIncomingCallPinVerification : AuthFragment() {

    /**
     * Read in onStart and in the button listener, so injection must finish before onStart runs, or
     * lateinit access throws.
     */
    @Inject
    lateinit var viewViewModel: IAuthIncomingCallVerificationViewModel

    private lateinit var tokenContainer: ViewGroup
    private lateinit var incomingPhonePrefix: TextView
    private lateinit var errorButton: MaterialButton
    private lateinit var timer: TextView
    private lateinit var missedCallInfo: TextView

    override fun getActionBarState(): AuthActionBarState {
        // copy keeps every action-bar field from the parent state and replaces only the title.
        return super.getActionBarState().copy(abTitle = "auth_page_confirm_cell")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_auth_incoming_call_pin_verificaion, container, false)
        tokenContainer = view.findViewById(R.id.token_container)
        incomingPhonePrefix = view.findViewById(R.id.incoming_phone_prefix)
        errorButton = view.findViewById(R.id.error_button)
        timer = view.findViewById(fr.im.R.id.countdown)
        missedCallInfo = view.findViewById(R.id.missed_call_info)
        errorButton.text = L10n.localize("auth_incoming_call_is_failed")
        // A detached fragment has a null authActivity, which reports as not opened from
        // registration.
        errorButton.setOnClickListener { viewViewModel.incomingCallFailedClicked(authActivity?.isOpenedFromReg ?: false) }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate, so it fires once per fragment instance, not on each return from the
        // background.
        UnifyStatistics.clientScreenWaitCall()
    }

    override fun onStart() {
        super.onStart()
        // Subscriptions are disposed at onStop, so a stop followed by a start subscribes again and
        // receives fresh emissions.
        viewViewModel.getIncomingCallPrefixState()
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe(incomingPhonePrefix::setText, ::handleThrowable)
                .disposeBy(lifecycle.disposers.onStop)

        viewViewModel.getValidationState()
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    timer.visibility = it.timerVisibility
                    errorButton.visibility = it.failButtonVisibility
                    timer.text = it.timerText
                }, ::handleThrowable)
                .disposeBy(lifecycle.disposers.onStop)

        viewViewModel.getMissedCallViewState()
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    missedCallInfo.visibility = it.visibility
                    missedCallInfo.text = it.text
                }, ::handleThrowable)
                .disposeBy(lifecycle.disposers.onStop)

        viewViewModel.getInputState()
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    Log.i("TEST_FOCUS", "initTokenInput")
                    Log.i("TEST_FOCUS", "it.focusedIndex: ${it.focusedIndex}")
                    // Every emission discards and re-inflates all cells, so focus is lost and must
                    // be restored from focusedIndex below.
                    initTokenInput(digits = it.digits)
                    // A negative focusedIndex requests no focus. getChildAt returns null for an
                    // index past the last cell, and the safe call then skips the focus request.
                    if (it.focusedIndex >= 0) {
                        Log.i("TEST_FOCUS", "it.focusedIndex >= 0 requestFocus")
                        val focusedView = tokenContainer.getChildAt(it.focusedIndex)
                        // The focus request and keyboard are posted with an 800 ms delay, so they
                        // run after the freshly added cells are attached.
                        focusedView?.postDelayed({
                            focusedView.requestFocus()
                            KeyboardUtils.showKeyboard(focusedView)
                        }, 800)
                    }
                }, ::handleThrowable)
                .disposeBy(lifecycle.disposers.onStop)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The same screen label is tracked under the registration flow or the password-recovery
        // flow, depending on how the activity was opened.
        if (authActivity?.isOpenedFromReg == true) {
            authStatUseCase.trackRegOpenScreen("NewAccount", "IncomingCallVerificationPin")
        } else {
            authStatUseCase.trackAuthOpenScreen("PassRecovery", "IncomingCallVerificationPin")
        }
    }

    private fun initTokenInput(digits: List<String>) {
        // Clearing first keeps the container at exactly one cell per digit, so child indices match
        // digit indices.
        tokenContainer.removeAllViews()
        digits.forEachIndexed { index, digit ->
            val view = layoutInflater.inflate(R.layout.single_character_pin_input, tokenContainer, false)
            (view as AppCompatEditText).also {
                tokenContainer.addView(it)
                // Text is set before the watcher is attached, so restoring a digit does not echo
                // back into setTokenDigit.
                it.setText(digit)
                it.addTextChangedListener(object : OptionalTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        // A null Editable is sent as an empty string. index is the position
                        // captured when this cell was created.
                        viewViewModel.setTokenDigit(s?.toString() ?: "", index)
                    }
                })
            }
        }
        val length = digits.size
        // The container holds only the cells added above, in order, so pinInputs[i] is the cell
        // for digits[i].
        val pinInputs = tokenContainer
                .asSequence()
                .filterIsInstance<AppCompatEditText>()
                .onEachIndexed { index, it -> }
                .toList()
        for (i in 0 until length) {
            pinInputs[i].apply {
                // Backspace on an empty cell moves focus to the previous cell
                setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (text?.isEmpty() == true) {
                            // With the cell already empty, focus steps back one cell and stops at
                            // the first: i = 3 moves to 2, i = 0 stays on 0.
                            val index = (i - 1).coerceAtLeast(0)
                            pinInputs[index].requestFocus()
                        }
                    }
                    // Returning false leaves the key unconsumed, so the default delete handling
                    // still runs.
                    false
                }
                // Entering a digit moves focus to the next cell
                addTextChangedListener(object : OptionalTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        if (s?.isNotEmpty() == true) {
                            // Focus steps forward and stops at the last cell: with 4 digits, i = 1
                            // moves to 2 and i = 3 stays on 3. Clearing a cell leaves focus where
                            // it is.
                            val index = (i + 1).coerceAtMost(length - 1)
                            pinInputs[index].requestFocus()
                        }
                    }
                })
            }
        }
    }
}
