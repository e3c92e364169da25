/*
 * A pre-verification screen for phone confirmation by incoming call. It logs the screen on
 * creation and shows a button with localized text. Tapping the button records a "Continue" tap and
 * then asks the auth use cases to start verification of type TELESIGN_CALL_PIN. The action bar
 * hides its back button, yet a back press still runs and logs an open-screen event.
 */
package drug.vokrug.auth.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.lannetia.auth.presentation.AuthActionBarState
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.auth.AuthFragment
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.stats.UnifyStatistics
import android.view.View

class AuthFragmentIncomingCallPinVerificationInfo: AuthFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UnifyStatistics.clientScreenWaitCallInfo()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_auth_incoming_call_pin_verificaion_info, container, false)
        val startIncomingCallVerificationBtn: MaterialButton = root.findViewById(R.id.start_verification_button)
        startIncomingCallVerificationBtn.text = L10n.localize("mt_confirm_phone_btn")
        startIncomingCallVerificationBtn.setOnClickListener {
            // A null authActivity makes this comparison false, so the tap is then counted as an
            // auth tap rather than a registration tap.
            if (authActivity?.isOpenedFromReg == true) {
                authStatUseCase.trackRegTap("IncomingCallVerificationInfo", "Continue")
            } else {
                authStatUseCase.trackAuthTap("IncomingCallVerificationInfo", "Continue")
            }
            authUseCases.initVerification(PhoneVerificationType.TELESIGN_CALL_PIN)
        }
        return root
    }

    /**
     * The copy keeps every other field of the parent's action bar state and only turns off the
     * back button.
     */
    override fun getActionBarState(): AuthActionBarState {
        return super.getActionBarState().copy(
                showBackButton = false
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // This runs after the parent's back handling and logs an open-screen event that pairs
        // NewAccount (registration) or PassRecovery (otherwise) with this screen's name.
        if (authActivity?.isOpenedFromReg == true) {
            authStatUseCase.trackRegOpenScreen("NewAccount", "IncomingCallVerificationInfo")
        } else {
            authStatUseCase.trackAuthOpenScreen("PassRecovery", "IncomingCallVerificationInfo")
        }
    }
}
