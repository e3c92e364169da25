/*
 * Shows the change-phone screen where the user enters the new code sent by SMS, wiring the
 * password field, the repeat button and several view-model streams. Typed text goes to the view
 * model, and the view model's pass-input state is written back into the same field. The repeat
 * button calls repeatSmsClicked. That password binding is made in onViewCreated and kept in
 * onCreateSubscription. In onStart, the waiting state (visibilities and countdown) and the new
 * phone number are bound and then dropped at onStop, so they are rebound on every start.
 */
package drug.vokrug.auth.presentation

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.lannetia.auth.presentation.AuthActionBarState
import com.lannetia.auth.presentation.IChangePhoneViewModel

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.auth.AuthFragment
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.DrawableFactory
import drug.vokrug.uikit.l10n.LocalizedHintAppCompatEditText
import drug.vokrug.utils.emptyness.OptionalTextWatcher

import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

import javax.inject.Inject

class AuthFragmentWaitingForNewCode : AuthFragment() {

    @Inject
    lateinit var viewModel: IChangePhoneViewModel

    override fun getActionBarState(): AuthActionBarState {
            // Keeps the base action bar state but replaces its first constructor property, by
            // position, with this screen's string key.
            return super.getActionBarState().copy("change_number_title_new_password")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_auth_verification_dgvg_sms, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPassInput(
            requireView().findViewById<EditText>(R.id.pass),
            requireView().findViewById<TextInputLayout>(R.id.passWrapper),
            "auth_pass_hint"
        )
        // Each edit is forwarded in full as a string, so the view model always holds the field's
        // current text.
        requireView().findViewById<LocalizedHintAppCompatEditText>(R.id.pass)
            .addTextChangedListener(
                object : OptionalTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        if (s != null) {
                            viewModel.setPassInput(s.toString())
                        }
                    }
                }
            )

        // The button's label, text colour and background are set in code here rather than taken
        // from the layout.
        val repeatButton = requireView().findViewById<Button>(R.id.repeat_button)
        repeatButton.text = L10n.localize("auth_repeat_pass_sending")
        repeatButton.setTextColor(
            ContextCompat.getColor(
                repeatButton.context,
                R.color.primary_primary
            )
        )
        repeatButton.background = DrawableFactory.createButton(
            R.color.background,
            R.color.primary_primary,
            requireContext()
        )
        repeatButton.setOnClickListener {
            viewModel.repeatSmsClicked()
        }
        // A stream error is passed to handleThrowable and then ends the subscription, so later
        // pass states are no longer applied to the field.
        viewModel.passInputState
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { state ->
                requireView().findViewById<LocalizedHintAppCompatEditText>(R.id.pass).setText(state.pass)
                // Focus is requested only when the state asks for it, so a plain text update does
                // not move focus.
                if (state.requestFocus) {
                    requireView().findViewById<LocalizedHintAppCompatEditText>(R.id.pass)
                        .requestFocus()
                }
            }
            .storeToComposite(onCreateSubscription)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the wait-for-SMS screen event once per fragment creation, not on every view
        // re-creation.
        UnifyStatistics.clientScreenWaitSms()
    }

    override fun onStart() {
        super.onStart()

        // Each visibility is assigned directly from the state, so the view model must supply View
        // visibility constants (VISIBLE, GONE, INVISIBLE). An error goes to handleThrowable and
        // stops further updates until the next onStart.
        viewModel.waitingViewStateFlow
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({ state ->
                requireView().findViewById<MaterialButton>(R.id.repeat_button).visibility = state.repeatButtonVisibility
                requireView().findViewById<ImageView>(R.id.loader).visibility = state.loaderVisibility
                requireView().findViewById<TextInputLayout>(R.id.passWrapper).visibility = state.passInputVisibility
                requireView().findViewById<TextView>(R.id.countdown).visibility = state.timerVisibility
                requireView().findViewById<TextView>(R.id.countdown).text = state.timerText
            }, { handleThrowable(it) })
            .disposeBy(lifecycle.disposers.onStop)

        // The phone TextView is looked up once and captured by the subscriber lambda instead of
        // being found again on each emission.
        viewModel.newPhoneViewState.let { phoneViewState ->
            val phoneView = requireView().findViewById<TextView>(R.id.phone)
            phoneViewState
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ phone ->
                    phoneView.text = phone
                }, { handleThrowable(it) })
                .disposeBy(lifecycle.disposers.onStop)
        }
    }
}
