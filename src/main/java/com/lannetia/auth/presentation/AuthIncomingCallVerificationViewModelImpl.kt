/*
 * Collects a PIN typed digit by digit after an incoming-call verification and submits it once
 * every position is filled. It also exposes Rx streams for the PIN boxes, the countdown or retry
 * option, and the missed-call hint. Digits are kept in a concurrent map keyed by position. The
 * init subscription keeps the expected length current, and each edit compares the number of filled
 * positions with that length. A wrong-token auth state clears the map and re-emits empty boxes
 * with focus on the first one, and onCleared disposes the subscription.
 */
package com.lannetia.auth.presentation

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModel
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.storeToComposite
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class AuthIncomingCallVerificationViewModelImpl @Inject constructor(
    private val authUseCases: IAuthUseCases,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val spannableBuilder: IRichTextInteractor,
    private val authStatUseCase: IAuthStatUseCase
): ViewModel(),
    IAuthIncomingCallVerificationViewModel
{
    // Maps each box index to the digit typed there. Empty positions have no key, so the map's size
    // counts the filled boxes.
    private val tokenDigits = ConcurrentHashMap<Int, String>()
    private val compositeDisposable = CompositeDisposable()
    // Stays 3 until the length flow emits. sendToken compares the filled count with this value.
    private var tokenLength: Int = 3

    init {
        authUseCases.getIncomingCallPinCodeLengthFlow().subscribe(
            { newLength -> tokenLength = newLength }, ::handleThrowable)
            .storeToComposite(compositeDisposable)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    override fun setTokenDigit(digit: String, index: Int) {
        // Clearing a box removes its key instead of storing an empty string, so the filled count
        // drops and no submission fires.
        if(TextUtils.isEmpty(digit)) {
            tokenDigits.remove(index)
        } else {
            tokenDigits[index] = digit
        }
        // Every edit attempts a submission, so the check succeeds as soon as the last box is
        // filled.
        sendToken()
    }

    override fun getIncomingCallPrefixState(): Flowable<String> {
        return authUseCases.getIncomingCallPrefixFlow().map { rawPrefix ->
            if(!TextUtils.isEmpty(rawPrefix) && !rawPrefix.startsWith("+")) {
                return@map "+$rawPrefix"
            }
            rawPrefix
        }
    }

    private fun getTokenDigits(tokenLength: Int): List<String> {
        val result = mutableListOf<String>()
        if(tokenLength > 0) {
            // Builds exactly tokenLength entries in index order and fills gaps with EMPTY_DIGIT.
            // For example, length 3 with {0:"4", 2:"9"} gives ["4", "", "9"]. A length of 0 or
            // less gives an empty list.
            for (i in 0..tokenLength - 1) {
                tokenDigits[i]
                    .let { it ?: EMPTY_DIGIT }
                    .let(result::add)
            }
        }
        return result
    }

    override fun getInputState(): Flowable<PinInputViewState> {
        return Flowable.merge(getPinConfigInputState(), getVerificationErrorInputState())
    }

    private fun getPinConfigInputState(): Flowable<PinInputViewState> {
        return authUseCases.getIncomingCallPinCodeLengthFlow().distinct().map { tokenLength ->
            val tokens = getTokenDigits(tokenLength)
            // Focus goes to the first empty box. If every box is filled, the index is -1.
            val focusedIndex = tokens.indexOfFirst { it == EMPTY_DIGIT }
            PinInputViewState(tokens, focusedIndex)
        }
    }

    private fun getVerificationErrorInputState(): Flowable<PinInputViewState> {
        return authUseCases.getAuthState().filter { it == AuthState.CHECK_TOKEN_ERROR_WRONG_TOKEN }
            .doOnNext { tokenDigits.clear() } //Rebind state on error
            .map { PinInputViewState(getTokenDigits(tokenLength), 0) }
    }

    override fun getValidationState(): Flowable<ValidationViewState> {
        return authUseCases.getVerificationWaitingDelayMs(PhoneVerificationType.TELESIGN_CALL_PIN)
            .map {
                // A delay of one second or more shows the formatted countdown and hides the second
                // view. A shorter delay hides the countdown and shows the second view with empty
                // text.
                if(it >= MS_IN_SECOND) {
                    ValidationViewState(View.VISIBLE, View.GONE, dateTimeUseCases.getMMSSTime(it))
                } else {
                    ValidationViewState(View.GONE, View.VISIBLE, "")
                }
            }
    }

    override fun incomingCallFailedClicked(isOpenedFromReg: Boolean) {
        if(isOpenedFromReg) {
            authStatUseCase.trackRegTap("IncomingCallVerificationPin", "NoCall")
            authStatUseCase.trackRegOpenScreen("SmsVerification", "IncomingCallVerificationPin")
        } else {
            authStatUseCase.trackAuthTap("IncomingCallVerificationPin", "NoCall")
            authStatUseCase.trackAuthOpenScreen("SmsVerification", "IncomingCallVerificationPin")
        }
        // After tracking the tap and screen-open for whichever flow opened this screen, it
        // switches to SMS verification.
        authUseCases.setAuthState(AuthState.NEED_VERIFICATION_SMS)
    }

    override fun sendToken() {
        // Submits only when the filled count equals the expected length. The digits are joined in
        // index order, so ["4", "1", "9"] is sent as "419".
        if(tokenDigits.values.size == tokenLength) {
            authUseCases.checkVerificationToken(
                PhoneVerificationType.TELESIGN_CALL_PIN,
                getTokenDigits(tokenLength).joinToString(""))
        }
    }

    override fun getMissedCallViewState(): Flowable<MissedCallViewState> {
        // Starts with an invisible placeholder so the view has a state before the prefix flow
        // emits. Each prefix then fills the localized hint, built with tag formatting.
        return getIncomingCallPrefixState().map { prefix ->
            MissedCallViewState(
                View.VISIBLE,
                spannableBuilder.build(L10n.localize("auth_incoming_call_missed_info", prefix), IRichTextInteractor.BuildType.TAGS)
            )
        }.startWith(MissedCallViewState(View.INVISIBLE, null))
    }

    companion object {
        const val EMPTY_DIGIT = ""
        private const val MS_IN_SECOND = 1000L
    }
}
