/*
 * Runs a two-step phone number change on top of a repository that holds the new phone, the
 * verification code and both step states. The new number is first stored with the current region.
 * A change request then sends the current full number and the new one. The code, from the SMS
 * retriever or from setVerificationCode, is then applied. Each server reply is mapped to a state
 * enum that callers watch through the state flows, and one-shot subscriptions go into requests so
 * that destroy can cancel them.
 */
package com.lannetia.auth.domain

import android.text.TextUtils

import com.lannetia.auth.data.PhoneChangeRepository

import drug.vokrug.RequestResult
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.auth.domain.ApplyPhoneChangeResult
import drug.vokrug.auth.domain.ApplyPhoneChangeState
import drug.vokrug.auth.domain.ChangePhoneState
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.domain.IChangePhoneUseCases
import drug.vokrug.auth.domain.PhoneAuthData
import drug.vokrug.auth.domain.RequestPhoneChangeResult
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.regions.data.RegionInfo
import drug.vokrug.sms.domain.ISmsRetrieverUseCases

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ChangePhoneUseCasesImpl @Inject constructor(
        private val repository: PhoneChangeRepository,
        private val smsRetrieverUseCases: ISmsRetrieverUseCases,
        private val authUseCases: IAuthUseCases
) : IChangePhoneUseCases, IDestroyable {

    /**
     * Both start disposed so the first isDisposed check lets a request through; while the held
     * subscription is still live, a repeated call starts nothing new.
     */
    private var changePhoneDisposable = Disposables.disposed()
    private var applyDisposable = Disposables.disposed()

    /**
     * Holds the short one-shot subscriptions (region lookups, SMS pass, new-phone reads) so
     * destroy can cancel them together.
     */
    private val requests = CompositeDisposable()

    override fun setNewPhone(phone: String) {
        authUseCases.getCurrentRegionFlow()
                .firstElement()
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe({
                               // Takes only the first region value; on error it is logged and
                               // swallowed, so no new phone is stored.
                               repository.storeNewPhone(it, phone)
                           }).storeToComposite(requests)

    }

    override fun requestPhoneChange() {
        // withLatestFrom drops region/input emissions that arrive before the new-phone flow has a
        // value, and firstElement makes the whole chain fire once. Example: current prefix "+1",
        // input "555" and stored new pair (R, "777") give Triple("+1555", "777", R). The region
        // passed on is the new phone's, not the current one.
        Flowable.combineLatest(
                authUseCases.getCurrentRegionFlow(),
                authUseCases.getCurrentPhoneInputFlow(),
                BiFunction<RegionInfo, String, Pair<RegionInfo, String>> { a, b -> Pair(a, b) }
        )
                .withLatestFrom(
                        repository.getNewPhoneFlow(),
                        BiFunction<Pair<RegionInfo, String>, Pair<RegionInfo, String>, Triple<String, String, RegionInfo>> { old, new ->
                            Triple(getFullPhone(old.first, old.second), new.second, new.first)
                        }
                )
                .firstElement()
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe({
                               requestPhoneChange(it.first, it.second, it.third)
                           })
                .storeToComposite(requests)
    }

    private fun requestPhoneChange(currentFullCell: String, phone: String, region: RegionInfo) {
        // Clears any earlier code so handlePhoneChange sees an empty code unless this request's
        // SMS has already arrived.
        repository.storeCode(EMPTY_CODE)
        smsRetrieverUseCases.retrieve()
        // When the first SMS pass arrives, it is stored, the change step is marked SUCCESS and the
        // apply step starts at once, with no user input needed.
        smsRetrieverUseCases.getPassFlow()
                .firstElement()
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe({
                               repository.storeCode(it)
                               repository.storeChangePhoneState(ChangePhoneState.SUCCESS)
                               applyPhoneChange()
                           })
                .storeToComposite(requests)

        if (changePhoneDisposable.isDisposed) {
            // The new number is sent in full form using the new region's prefix and that region's
            // code.
            changePhoneDisposable = repository.changePhone(currentFullCell, region.phonePrefix + phone, region.code)
                    .subscribeOn(Schedulers.io())
                    .doOnError(::handleThrowable)
                    .onErrorComplete()
                    .subscribe({ result ->
                                   when (result.result) {
                                       // Only a SUCCESS transport result is mapped by its detailed
                                       // code; other RequestResult values leave the state
                                       // unchanged.
                                       RequestResult.SUCCESS -> handlePhoneChange(result.code)
                                       RequestResult.TIMEOUT -> repository.storeChangePhoneState(ChangePhoneState.TIMEOUT)
                                       RequestResult.ERROR -> repository.storeChangePhoneState(ChangePhoneState.ERROR)
                                       else -> {
                                           //empty
                                       }
                                   }
                               })
        }
    }

    private fun handlePhoneChange(code: RequestPhoneChangeResult?) {
        val state = when (code) {
            null -> ChangePhoneState.ERROR
            RequestPhoneChangeResult.SUCCESS -> {
                // If the SMS code was stored before the server replied, the state jumps straight
                // to SUCCESS instead of WAIT_FOR_CODE.
                if (TextUtils.isEmpty(repository.getCode())) ChangePhoneState.WAIT_FOR_CODE else ChangePhoneState.SUCCESS
            }
            RequestPhoneChangeResult.ERROR_CURRENT_CELL_IS_NOT_BELONG_TO_USER -> ChangePhoneState.ERROR_CURRENT_CELL_IS_NOT_BELONG_TO_USER
            RequestPhoneChangeResult.ERROR_NEW_PHONE_WRONG_FORMAT -> ChangePhoneState.ERROR_NEW_PHONE_WRONG_FORMAT
            RequestPhoneChangeResult.ERROR_NEW_PHONE_IS_OCCUPIED -> ChangePhoneState.ERROR_NEW_PHONE_IS_OCCUPIED
            RequestPhoneChangeResult.ERROR_ATTEMPTS_LIMIT_PER_DAY -> ChangePhoneState.ERROR_ATTEMPTS_LIMIT_PER_DAY
            RequestPhoneChangeResult.ERROR_ATTEMPTS_LIMIT_PER_MONTH -> ChangePhoneState.ERROR_ATTEMPTS_LIMIT_PER_MONTH
            RequestPhoneChangeResult.ERROR_NOT_ALLOWED_FOR_THE_REGION -> ChangePhoneState.ERROR_NOT_ALLOWED_FOR_THE_REGION
        }
        repository.storeChangePhoneState(state)
    }

    override fun getPhoneChangeStateFlow(): Flowable<ChangePhoneState> = repository.getChangePhoneStateFlow()
    override fun getApplyPhoneChangeStateFlow(): Flowable<ApplyPhoneChangeState> = repository.getApplyChangeStateFlow()

    override fun applyPhoneChange() {
        // Reached both from the SMS path and from outside callers, so the guard keeps a second
        // apply from starting while one is live.
        if (applyDisposable.isDisposed) {
            val code = repository.getCode()
            // A null or empty code sets ERROR_OLD_CODE_OR_NOT_EXIST locally, and no request goes
            // to the repository.
            if (!code.isNullOrEmpty()) {
                applyDisposable = repository.applyPhoneChange(code)
                        .subscribeOn(Schedulers.io())
                        .doOnError(::handleThrowable)
                        .onErrorComplete()
                        .subscribe({
                                       when (it.result) {
                                           RequestResult.SUCCESS -> handleApplyResult(it.code)
                                           RequestResult.TIMEOUT -> repository.storeApplyChangeState(ApplyPhoneChangeState.TIMEOUT)
                                           RequestResult.ERROR -> repository.storeApplyChangeState(ApplyPhoneChangeState.ERROR)
                                           else -> {
                                               //empty
                                           }
                                       }
                                   })
            } else {
                repository.storeApplyChangeState(ApplyPhoneChangeState.ERROR_OLD_CODE_OR_NOT_EXIST)
            }
        }
    }

    override fun setVerificationCode(pass: String) {
        // Manual entry path; it only stores the code, and applyPhoneChange must still be called.
        repository.storeCode(pass)
    }

    private fun handleApplyResult(code: ApplyPhoneChangeResult?) {
        val state = when (code) {
            null -> ApplyPhoneChangeState.ERROR
            ApplyPhoneChangeResult.SUCCESS -> {
                // After a successful apply, the stored new region and phone become the login
                // inputs with auto login enabled. This runs as its own subscription, while the
                // state below is stored right away.
                repository.getNewPhoneFlow()
                        .firstElement()
                        .doOnError(::handleThrowable)
                        .onErrorComplete()
                        .subscribe({ (region, phone) ->
                                       authUseCases.setAutoLogin(true)
                                       authUseCases.setCurrentRegionCode(region.code)
                                       authUseCases.setCurrentPhoneNumberInput(phone)
                                   })
                        .storeToComposite(requests)
                // The applied code becomes the password input; orEmpty turns a null code into an
                // empty string.
                authUseCases.setCurrentPasswordInput(repository.getCode().orEmpty())
                ApplyPhoneChangeState.SUCCESS
            }
            ApplyPhoneChangeResult.ERROR_OLD_CODE_OR_NOT_EXIST -> ApplyPhoneChangeState.ERROR_OLD_CODE_OR_NOT_EXIST
            ApplyPhoneChangeResult.ERROR_NEW_PHONE_IS_OCCUPIED -> ApplyPhoneChangeState.ERROR_NEW_PHONE_IS_OCCUPIED
            ApplyPhoneChangeResult.ERROR_WRONG_CODE -> ApplyPhoneChangeState.ERROR_WRONG_CODE
        }
        repository.storeApplyChangeState(state)
    }

    /**
     * Joins the new region's prefix with the stored number, for example "+1" and "777" give
     * "+1777".
     */
    override fun getNewFullPhoneFlow(): Flowable<String> = repository.getNewPhoneFlow()
            .map { it.first.phonePrefix + it.second }

    override fun getCurrentPasswordFlow(): Flowable<String> = repository.getCodeFlow()

    private fun getFullPhone(region: RegionInfo, phone: String) = region.phonePrefix + phone

    override fun getNewAuthDataFlow(): Flowable<PhoneAuthData> = repository.getAuthData()

    /**
     * Cancels any live change or apply request and every one-shot subscription.
     */
    override fun destroy() {
        changePhoneDisposable.dispose()
        applyDisposable.dispose()
        requests.dispose()
    }

    companion object {

        private const val EMPTY_CODE = ""
    }
}
