/*
 * Holds the auth flow's in-memory state in RxJava processors and forwards login, phone
 * verification and password recovery requests to AuthServerDataSource. Each piece of state is
 * written through a store or set method and read back as a Flowable. The behavior processors
 * replay their latest value, so a screen that subscribes mid-flow sees the current input at once.
 * Network answers are returned to the caller without being stored here, so callers must store any
 * resulting state themselves. destroy completes every processor and ends the repository's use.
 */
package com.lannetia.auth.data

import com.lannetia.auth.domain.LoginRequestData
import com.lannetia.auth.domain.PassRecoveryRequestData
import drug.vokrug.auth.domain.AuthData
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.LoginAnswer
import drug.vokrug.auth.domain.LoginInfo
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.auth.domain.VerificationOperationType
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.login.LoginProcessState
import drug.vokrug.regions.data.RegionInfo
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class AuthRepository @Inject constructor(
    private val serverDataSource: AuthServerDataSource
) : IDestroyable {
    private val authStateProcessor = BehaviorProcessor.create<AuthState>()
    /**
     * A publish processor does not replay, so a new subscriber sees only states stored after it
     * subscribes and an old error state is not delivered again.
     */
    private val authStateErrorProcessor = PublishProcessor.create<AuthState>()
    private val authRegionInfoProcessor = BehaviorProcessor.create<RegionInfo>()
    private val authPhoneNumberInputProcessor = BehaviorProcessor.create<String>()
    private val authPasswordInputProcessor = BehaviorProcessor.create<String>()
    private val loginStateProcessor = BehaviorProcessor.create<LoginProcessState>()
    /**
     * The token is kept with the provider type that produced it, so readers can tell which
     * verification provider it belongs to.
     */
    private val verificationTokenProcessor = BehaviorProcessor.create<Pair<PhoneVerificationType, String>>()
    private val incomingCallNumberPrefixProcessor = BehaviorProcessor.create<String>()
    private val loginInfoProcessor = BehaviorProcessor.create<LoginInfo>()
    private val startVerificationTimeProcessor = BehaviorProcessor.create<Long>()
    private val verificationTargetProcessor = BehaviorProcessor.create<VerificationOperationType>()
    private val lastAuthData = BehaviorProcessor.create<AuthData>()

    /**
     * Every state goes to both streams: the replaying one for current-state readers and the
     * non-replaying one for error observers.
     */
    fun storeAuthState(authState: AuthState) {
        authStateProcessor.onNext(authState)
        authStateErrorProcessor.onNext(authState)
    }

    fun getAuthStateFlow(): Flowable<AuthState> = authStateProcessor

    fun storeCurrentPhoneNumberInput(number: String) {
        authPhoneNumberInputProcessor.onNext(number)
    }

    fun storeCurrentRegionChoice(region: RegionInfo) {
        authRegionInfoProcessor.onNext(region)
    }

    fun storeCurrentPasswordInput(password: String) {
        authPasswordInputProcessor.onNext(password)
    }

    fun getCurrentPhoneInputFlow(): Flowable<String> = authPhoneNumberInputProcessor

    fun getCurrentRegionInfoFlow(): Flowable<RegionInfo> = authRegionInfoProcessor

    /**
     * Becomes true once any region has been stored, and nothing here clears it again.
     */
    fun regionSelected(): Boolean {
        return authRegionInfoProcessor.hasValue()
    }

    fun getCurrentPasswordInputFlow(): Flowable<String> = authPasswordInputProcessor

    fun storeLoginState(state: LoginProcessState) {
        loginStateProcessor.onNext(state)
    }

    /**
     * Returns the processor itself rather than a Flowable, so callers can read its value or push
     * into it directly as well as subscribe.
     */
    fun getLoginStateFlow(): BehaviorProcessor<LoginProcessState> = loginStateProcessor

    /**
     * Delegates straight to the server source; the answer is not cached here.
     */
    fun login(data: LoginRequestData): Maybe<LoginAnswer> = serverDataSource.login(data)

    fun updateLoginInfo(loginInfo: LoginInfo) {
        loginInfoProcessor.onNext(loginInfo)
    }

    fun getLoginInfoFlow(): Flowable<LoginInfo> = loginInfoProcessor

    fun storeIncomingCallPrefix(prefix: String) {
        incomingCallNumberPrefixProcessor.onNext(prefix)
    }

    fun getIncomingCallPrefixFlow(): Flowable<String> = incomingCallNumberPrefixProcessor

    fun storeVerificationToken(providerType: PhoneVerificationType, token: String) {
        verificationTokenProcessor.onNext(providerType to token)
    }

    fun getVerificationTokenFlow(): Flowable<Pair<PhoneVerificationType, String>> = verificationTokenProcessor

    /**
     * Only starts verification on the server; the resulting token or start time must be stored
     * separately through the methods below.
     */
    fun initVerification(
        providerType: PhoneVerificationType,
        operationType: VerificationOperationType,
        phoneNumber: String,
        deviceId: String
    ): Maybe<InitPhoneVerificationAnswer> =
        serverDataSource.initVerifyPhoneNumber(providerType, operationType, phoneNumber, deviceId)

    fun checkVerificationToken(
        providerType: PhoneVerificationType,
        token: String,
        phone: String,
        deviceId: String
    ): Maybe<VerificationCheckTokenAnswer> =
        serverDataSource.checkVerificationToken(providerType, token, phone, deviceId)

    fun passRecovery(data: PassRecoveryRequestData): Maybe<PassRecoveryAnswer> = serverDataSource.passRecovery(data)

    /**
     * The time is stored exactly as given; this class never reads the clock itself.
     */
    fun storeVerificationStartTime(timeMillis: Long) {
        startVerificationTimeProcessor.onNext(timeMillis)
    }

    fun getVerificationStartTimeFlow(): Flowable<Long> = startVerificationTimeProcessor

    fun setVerificationTarget(operationType: VerificationOperationType) {
        verificationTargetProcessor.onNext(operationType)
    }

    fun getVerificationTargetFlow(): Flowable<VerificationOperationType> = verificationTargetProcessor

    /**
     * Synchronous read that returns null until setVerificationTarget has been called.
     */
    fun getVerificationTarget(): VerificationOperationType? = verificationTargetProcessor.value

    fun getAuthErrorStateFlow(): Flowable<AuthState> = authStateErrorProcessor

    fun storeAuthData(authData: AuthData) {
        lastAuthData.onNext(authData)
    }

    /**
     * Returns null if storeAuthData has never been called.
     */
    fun getLastAuthData(): AuthData? {
        return lastAuthData.value
    }

    /**
     * Every processor is completed, so subscribers receive completion and processors do not
     * deliver values stored afterwards.
     */
    override fun destroy() {
        authStateProcessor.onComplete()
        authRegionInfoProcessor.onComplete()
        authPhoneNumberInputProcessor.onComplete()
        authPasswordInputProcessor.onComplete()
        loginStateProcessor.onComplete()
        loginInfoProcessor.onComplete()
        authStateErrorProcessor.onComplete()
        verificationTokenProcessor.onComplete()
        incomingCallNumberPrefixProcessor.onComplete()
        startVerificationTimeProcessor.onComplete()
        verificationTargetProcessor.onComplete()
        lastAuthData.onComplete()
    }
}
