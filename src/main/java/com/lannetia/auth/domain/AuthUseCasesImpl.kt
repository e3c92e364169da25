/*
 * Drives phone-number sign-in, registration, password recovery and phone verification. It turns
 * user input held in AuthRepository into server requests and turns their answers into AuthState
 * values. Screens push input through the set methods and observe the repository flows. An action
 * such as login or register sets a waiting state, builds request data from the latest region,
 * phone and device ids, and routes the reply code to a new state. The verification target, chosen
 * when the server asks for verification, decides which states a later verification step leads to.
 * Most background subscriptions share one CompositeDisposable, which a successful login clears and
 * destroy disposes.
 */
package com.lannetia.auth.domain

import android.content.Context
import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lannetia.auth.BuildConfig
import com.lannetia.auth.R
import com.lannetia.auth.data.AuthRepository
import com.lannetia.auth.data.AuthorizationConfig
import com.lannetia.auth.data.RegistrationCode
import com.lannetia.auth.data.RegistrationRepository
import com.lannetia.auth.data.RegistrationUserData
import drug.vokrug.IRegionUseCases
import drug.vokrug.L10n
import drug.vokrug.MD5Utils
import drug.vokrug.RequestResult
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.toStatString
import drug.vokrug.auth.domain.AuthData
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.domain.InitPhoneVerificationResultCode
import drug.vokrug.auth.domain.LoginAnswer
import drug.vokrug.auth.domain.LoginErrorCode
import drug.vokrug.auth.domain.LoginInfo
import drug.vokrug.auth.domain.PassRecoveryResult
import drug.vokrug.auth.domain.PhoneAuthData
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.auth.domain.VerificationCheckTokenResult
import drug.vokrug.auth.domain.VerificationOperationType
import drug.vokrug.buildconfig.IBuildInfoProvider
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.config.RegistrationDataConfig
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.login.LoginProcessState
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.regions.data.RegionInfo
import drug.vokrug.server.data.ClientComponent
import drug.vokrug.sms.domain.ISmsRetrieverUseCases
import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.IDeviceInfoUseCases
import drug.vokrug.system.IHardwareInfoUseCases
import drug.vokrug.system.IdType
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.max

/**
 * Implements IAuthUseCases on top of AuthRepository and RegistrationRepository. The constructor
 * resets the sign-in inputs and starts two long-lived subscriptions, one of which listens for
 * verification tokens. The Context is used only to read the legacy auto-enter key, and
 * ClientComponent only for its connection state.
 */
class AuthUseCasesImpl @Inject constructor(
        internal val authRepository: AuthRepository,
        private val registrationRepository: RegistrationRepository,
        private val hardwareInfoUseCases: IHardwareInfoUseCases,
        private val deviceInfoUseCases: IDeviceInfoUseCases,
        private val configUsesCases: IConfigUseCases,
        private val regionUseCases: IRegionUseCases,
        private val preferencesUseCases: IPrefsUseCases,
        internal val smsRetrieverUseCases: ISmsRetrieverUseCases,
        private val buildInfoProvider: IBuildInfoProvider,
        private val authStatUseCase: IAuthStatUseCase,
        context: Context,
        clientComponent: ClientComponent,
) : IAuthUseCases, IDestroyable {

    /**
     * Constants for logging, the login capability list, the one-second countdown step, the
     * time-zone text sent at login and the password salt.
     */
    companion object {
        private const val TAG = "AUTH"
        /**
         * Sent as the first login capability, so that slot is always false.
         */
        private const val CALLS_AVAILABLE = false

        private const val MS_IN_SECOND = 1000L

        private const val GMT = "GMT"
        private const val TIME_ZONE_PATTERN = "ZZZZZ"
        private const val SALT_CHAR_SHIFT = 10
        private const val SALT_PHONE_OFFSET = 5
    }

    /**
     * Holds the subscriptions this class starts, including the two from init.
     * handleSuccessLoginAnswer clears it, which also stops the token-sending subscription. destroy
     * disposes it, and RxJava then disposes any subscription added later through storeToComposite
     * at once.
     */
    internal val requests = CompositeDisposable()
    /**
     * Read once at construction from a string resource; getAutoEnterKey falls back to it when the
     * authorization config gives no preference name.
     */
    private val autoEnterLegacyKey: String = context.getString(R.string.auto_enter)

    /**
     * Each new instance starts on the landing state with empty phone and password input, so input
     * left from an earlier session is not reused.
     */
    init {
        authRepository.storeAuthState(AuthState.LANDING)
        authRepository.storeCurrentPhoneNumberInput("")
        authRepository.storeCurrentPasswordInput("")

        // Takes only the first detected region and applies it only when the user has not picked
        // one. Errors are logged and end the chain quietly, leaving the region unset.
        regionUseCases.getDetectedRegionFlow()
            .firstElement()
            .filter { !authRepository.regionSelected() }
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { authRepository.storeCurrentRegionChoice(it) }
            .storeToComposite(requests)

        // Sends a stored verification token whenever a token exists and the client is connected.
        // combineLatest re-emits on each connection change, so a reconnect after a token was
        // stored sends the latest token again. checkVerificationToken only stores tokens, and this
        // subscription is the only caller of sendVerificationToken. It stops once a successful
        // login clears requests.
        Flowable.combineLatest(
                authRepository.getVerificationTokenFlow().doOnNext { Log.d(TAG, "getVerificationTokenFlow $it") },
                clientComponent.connectionStateObservable.doOnNext { Log.d(TAG, "connectionStateObservable $it") },
                { verificationData, connectionState -> Triple(verificationData.first, verificationData.second, connectionState) }
        )
                .filter { ClientComponent.ConnectionState.CONNECTED == it.third }
                .subscribe(
                        { (type, token, _) -> sendVerificationToken(type, token) },
                        { handleThrowable(it) }
                )
                .storeToComposite(requests)
    }

    override fun getAuthState(): Flowable<AuthState> {
        return authRepository.getAuthStateFlow()
    }

    override fun getAuthErrorStateFlow(): Flowable<AuthState> {
        return authRepository.getAuthErrorStateFlow()
    }

    /**
     * All state changes in this class go through this method, so the landing reset applies to
     * every path back to LANDING.
     */
    override fun setAuthState(state: AuthState) {
        Log.d(TAG, "setAuthState $state")
        // a sign-in begun on the landing verifies nothing yet: a finished recovery's new password was shown at its own sign-in
        if (state == AuthState.LANDING) authRepository.setVerificationTarget(VerificationOperationType.NONE)
        authRepository.storeAuthState(state)
    }

    override fun autoLogin() {
        TODO("used old LoginService to get auth data via AuthStorage")
    }

    /**
     * Repeats the last login when AuthRepository still holds its AuthData. Otherwise it builds
     * phone credentials from the current region, phone and password input, salts the password and
     * logs in by phone. If the input flows complete before emitting, the Maybe completes empty and
     * no login is made.
     */
    override fun retryPhoneLogin(): Maybe<LoginAnswer> {
        return authRepository.getLastAuthData()
                ?.let { login(it.authType, it.authParams) }
                ?: getPhoneAuthParams().flatMap {
                    // The params are ordered as full phone, salted hash, region code.
                    val salt = saltPhoneAuth(it.phone, it.pass)
                    val authParams = arrayOf(it.phone, salt, it.regionCode)
                    login(AuthType.PHONE_NUMBER, authParams)
                }
    }

    /**
     * Appends one character for each of the last five phone characters to the password and returns
     * the MD5Utils hash of the result. Each digit d becomes the character '0' + d + 10, so a phone
     * ending in "12345" appends ";<=>?" to the password before hashing. The phone must have at
     * least five characters; a shorter one makes the first index negative and phone[i] throws.
     */
    private fun saltPhoneAuth(phone: String, password: String): String {
        return StringBuilder()
                .append(password)
                .also { s ->
                    for (i in phone.length - SALT_PHONE_OFFSET until phone.length) {
                        s.append('0' + (phone[i] - '0' + SALT_CHAR_SHIFT))
                    }
                }
                .toString()
                .let(MD5Utils::hash)
    }

    /**
     * Records the credentials and sets LOGIN_IN_PROGRESS as soon as it is called, but the request
     * runs only when the returned Maybe is subscribed. The ordered hardware ids are read on the io
     * scheduler; if reading them fails, the request goes out with an empty id list. Any request
     * error becomes a LoginAnswer with ERROR, so subscribers never see an error.
     * handleSuccessLoginAnswer turns the answer into the next state after it is delivered.
     */
    override fun login(authType: AuthType, authParams: Array<String>): Maybe<LoginAnswer> {
        authRepository.storeAuthData(AuthData(authType, authParams))

        // The second capability is true only on API 23 or higher, and only for one build flavor.
        val capabilities: Array<Boolean> = arrayOf(
                CALLS_AVAILABLE,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && BuildConfig.FLAVOR == "dgvgMarket"
        )

        setAuthState(AuthState.LOGIN_IN_PROGRESS)
        // Only the Date is passed to SimpleDateFormat, so it formats with its own time zone, the
        // device default. The GMT calendar supplies only the current instant.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(GMT), Locale.getDefault())
        val formatter = SimpleDateFormat(TIME_ZONE_PATTERN, Locale.ENGLISH)
        var timeZone = formatter.format(calendar.time)
        // Adds a colon after the sign and hours when the pattern gives none, e.g. "+0300" becomes
        // "+03:00".
        if (!timeZone.contains(":")) {
            timeZone = StringBuilder(timeZone).insert(3, ":").toString()
        }
        // The first five user info slots are sent empty. After them come the time-zone offset, the
        // device's default language, and the app localization's language or an empty string.
        val userInfo = arrayOf("",
                "",
                "",
                "",
                "",
                timeZone,
                deviceInfoUseCases.getDefaultLanguage(),
                L10n.getLocalization()?.language ?: ""
        )
        return hardwareInfoUseCases.getOrderedIds()
                .subscribeOn(Schedulers.io())
                .onErrorReturn { emptyArray<String>() }
                .flatMapMaybe { orderedIds ->
                    authRepository.login(LoginRequestData(authType, authParams.toList(),
                            getDeviceInfo(),
                            orderedIds.toList(),
                            userInfo.toList(),
                            capabilities.toList(),
                            deviceInfoUseCases.getMarketRefId(),
                            buildInfoProvider.provideBuildInfo().versionCode.toLong()
                        ))
                }
                .onErrorReturn { LoginAnswer(RequestResult.ERROR) }
                .doAfterSuccess { handleSuccessLoginAnswer(it) }
    }

    /**
     * Only SUCCESS answers are examined further; TIMEOUT and ERROR map straight to their states,
     * and other results change nothing.
     */
    private fun handleSuccessLoginAnswer(answer: LoginAnswer) {
        when (answer.result) {
            RequestResult.SUCCESS -> {
                // A successful login drops every pending subscription in requests, the
                // token-sending one included, before storing the login info.
                if (answer.success && answer.loginInfo != null) {
                    requests.clear()
                    authRepository.updateLoginInfo(answer.loginInfo!!)
                    // after LoginService has built the user's graph: the sign-in screens go on to onboarding
                    setAuthState(AuthState.LOGGED)
                } else {
                    // A failed login picks a state from the error code. The two verification codes
                    // also set NEW_DEVICE_VERIFICATION as the target, so a later initVerification
                    // uses the login states. Every failure is reported to statistics and marks the
                    // login process INCORRECT.
                    val authState = when (answer.errorCode) {
                        LoginErrorCode.FB_AUTH_FORTEEN_AGE_RESTRICTION -> AuthState.LOGIN_ERROR_AGE_RESTRICTION
                        LoginErrorCode.NEED_VERIFY_VIA_SMS -> {
                            authRepository.setVerificationTarget(VerificationOperationType.NEW_DEVICE_VERIFICATION)
                            AuthState.LOGIN_ERROR_NEED_VERIFICATION_VIA_SMS
                        }
                        LoginErrorCode.NEED_VERIFY_VIA_TELESIGN_CALL_PIN_CODE -> {
                            authRepository.setVerificationTarget(VerificationOperationType.NEW_DEVICE_VERIFICATION)
                            AuthState.LOGIN_ERROR_NEED_VERIFICATION_VIA_TELESIGN_CALL_PIN
                        }
                        LoginErrorCode.NEED_VERIFICATION_TOO_MANY_ATTEMPTS -> AuthState.INIT_VERIFICATION_ERROR_TOO_MANY_ATTEMPTS
                        else -> {
                            // Any other error code, a missing one included, clears the password
                            // input and counts as wrong credentials.
                            authRepository.storeCurrentPasswordInput("")
                            AuthState.LOGIN_ERROR_WRONG_CREDENTIALS
                        }
                    }
                    setAuthState(authState)
                    authState.toStatString()
                            .let { UnifyStatistics.clientLoginFail(it) }
                    authRepository.storeLoginState(LoginProcessState(LoginProcessState.State.INCORRECT))
                }
            }
            RequestResult.TIMEOUT -> setAuthState(AuthState.LOGIN_ERROR_TIMEOUT)
            RequestResult.ERROR -> setAuthState(AuthState.LOGIN_SERVER_ERROR)
            else -> {}
        }
    }

    override fun getLoginInfoFlow(): Flowable<LoginInfo> {
        return authRepository.getLoginInfoFlow()
    }

    /**
     * Sets REGISTRATION_IN_PROGRESS, waits for the first combined value of android id, default
     * user data, region, phone input and ordered ids, sends it, and maps the result to a state. If
     * a source fails or the request errors, handleThrowable gets the error and no further state is
     * set, so the flow stays in REGISTRATION_IN_PROGRESS. Unlike login, a failure reading the
     * ordered ids is not replaced by an empty list.
     */
    override fun register() {
        setAuthState(AuthState.REGISTRATION_IN_PROGRESS)
        Flowable.combineLatest(
                hardwareInfoUseCases.getIdFlow(IdType.ANDROID_ID),
                getNewUserDataStubFlow(),
                authRepository.getCurrentRegionInfoFlow(),
                authRepository.getCurrentPhoneInputFlow(),
                hardwareInfoUseCases.getOrderedIds().toFlowable(),
                { androidId, newUserDataStub, region, phone, orderedIds ->
                    RegistrationRequestData(
                            getFullPhoneNumber(region, phone),
                            region.code,
                            deviceInfoUseCases.getOperatorCode(),
                            androidId,
                            newUserDataStub,
                            getDeviceInfo(),
                            orderedIds.toList()
                    )
                }
        )
                .subscribeOn(Schedulers.io())
                .firstElement()
                .flatMap { registrationRepository.requestRegistration(it) }
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe {
                    when (it.result) {
                        RequestResult.SUCCESS -> handleRegistrationSuccess(it.code)
                        RequestResult.ERROR -> setAuthState(AuthState.REGISTRATION_ERROR_UNKNOWN_ERROR)
                        RequestResult.TIMEOUT -> setAuthState(AuthState.REGISTRATION_ERROR_TIMEOUT)
                        else -> {}
                    }
                }
                .storeToComposite(requests)
    }

    /**
     * Builds placeholder profile data from the default registration config: a localized default
     * nick, the configured city and sex, the app language or "ru", and a birth date made by adding
     * the configured age in years to today. Calendar.MONTH is zero-based, so a date in March is
     * sent as month 2. Each config emission yields a new value.
     */
    private fun getNewUserDataStubFlow(): Flowable<RegistrationUserData> {
        return configUsesCases.getJsonFlow(Config.DEFAULT_REG_DATA, RegistrationDataConfig::class.java)
                .map {
                    val c = Calendar.getInstance()
                    c.add(Calendar.YEAR, it.age)
                    RegistrationUserData(
                            L10n.localize("auth_default_nick"),
                            it.city,
                            L10n.getLocalization()?.language ?: "ru",
                            c[Calendar.YEAR].toLong(),
                            c[Calendar.MONTH].toLong(),
                            c[Calendar.DAY_OF_MONTH].toLong(),
                            it.sex
                    )
                }
    }

    /**
     * Routes a successful registration reply. Both verification codes set REGISTRATION as the
     * target, so initVerification later uses the registration states; a null code leaves the state
     * unchanged.
     */
    private fun handleRegistrationSuccess(code: RegistrationCode?) {
        when (code) {
            RegistrationCode.INCORRECT_PHONE_NUMBER -> {
                UnifyStatistics.clientRegisterPhoneFail("incorrect_phone_number")
                setAuthState(AuthState.REGISTRATION_ERROR_INCORRECT_PHONE_NUMBER)
            }
            RegistrationCode.SMS_VERIFICATION -> {
                UnifyStatistics.clientRegisterPhone()
                authRepository.setVerificationTarget(VerificationOperationType.REGISTRATION)
                setAuthState(AuthState.NEED_VERIFICATION_SMS)
            }
            RegistrationCode.TELESIGN_VERIFICATION -> {
                UnifyStatistics.clientRegisterPhone()
                authStatUseCase.trackRegOpenScreen("IncomingCallVerificationInfo", "PhoneConfirmDialog")
                authRepository.setVerificationTarget(VerificationOperationType.REGISTRATION)
                setAuthState(AuthState.NEED_VERIFICATION_INCOMING_CALL_PIN_CODE)
            }
            RegistrationCode.REGISTERED_NEVER_LOGINED -> {
                UnifyStatistics.clientRegisterPhoneFail("user_already_registered")
                setAuthState(AuthState.REGISTRATION_ERROR_ALREADY_REGISTERED_NEVER_LOGGINED)
            }
            RegistrationCode.ALREADY_REGISTERED -> {
                authStatUseCase.trackRegOpenScreen("AlreadyRegDialog", "PhoneConfirmDialog")
                UnifyStatistics.clientRegisterPhoneFail("user_already_registered")
                setAuthState(AuthState.REGISTRATION_ERROR_ALREADY_REGISTERED)
            }
            null -> {}
        }
    }

    override fun setCurrentPhoneNumberInput(number: String) {
        authRepository.storeCurrentPhoneNumberInput(number)
    }

    /**
     * An unknown region code is ignored, and the previous choice stays.
     */
    override fun setCurrentRegionCode(regionCode: String) {
        regionUseCases.getRegion(regionCode)?.let {
            authRepository.storeCurrentRegionChoice(it)
        }
    }

    override fun setCurrentPasswordInput(password: String) {
        authRepository.storeCurrentPasswordInput(password)
    }

    /**
     * Emits on every change of phone input or region; if either source completes without emitting,
     * the result is a single false.
     */
    override fun isValidPhoneNumberFlow(): Flowable<Boolean> {
        return Flowable.combineLatest(
                authRepository.getCurrentPhoneInputFlow(),
                getCurrentRegionFlow(), ::isPhoneValid
        )
                .defaultIfEmpty(false)
    }

    /**
     * The minimum length counts the input without the region prefix. For example, phoneLength 12
     * with a two-character prefix requires 10 characters of input. When the region is unknown or
     * has no positive length, the default 9 is used, minus the prefix length.
     */
    private fun isPhoneValid(phone: String, region: RegionInfo): Boolean {
        val regionCode = region.code
        val minPhoneLength = getPhoneMinLength(regionCode) - region.phonePrefix.length
        return phone.length >= minPhoneLength
    }

    /**
     * Mirrors the registrationEnabled flag of the authorization config.
     */
    override fun isPhoneNumberRegistrationEnabledFlow(): Flowable<Boolean> {
        return configUsesCases.getJsonFlow(Config.AUTHORIZATION, AuthorizationConfig::class.java)
                .map { it.registrationEnabled }
    }

    /**
     * Emits whether the current region's code is in the config's blocked-region list, which Gson
     * parses from a JSON string array. While registration is disabled the answer is always false,
     * and switchMap drops the region check until registration is enabled again.
     */
    override fun isPhoneNumberRegistrationLockedForCurrentRegionFlow(): Flowable<Boolean> {
        return isPhoneNumberRegistrationEnabledFlow()
                .switchMap {
                    if (it) {
                        Flowable.combineLatest(
                                configUsesCases.getStringFlow(Config.CELL_REGISTRATION)
                                        .map { data ->
                                            val token = object : TypeToken<List<String>>() {}.type
                                            Gson().fromJson<List<String>>(data, token)
                                        },
                                authRepository.getCurrentRegionInfoFlow(),
                                { blockedCellRegistrationRegions, currentRegionInfo ->
                                    currentRegionInfo.code in blockedCellRegistrationRegions
                                }
                        )
                    } else {
                        Flowable.just(false)
                    }
                }
    }

    /**
     * Re-evaluates isValidPass on every change of the password input.
     */
    override fun isValidPasswordFlow(): Flowable<Boolean> {
        return authRepository.getCurrentPasswordInputFlow()
                .map { isValidPass(it) }
    }

    override fun getCurrentPhoneInputFlow(): Flowable<String> {
        return authRepository.getCurrentPhoneInputFlow()
    }

    override fun getCurrentRegionFlow(): Flowable<RegionInfo> {
        return authRepository.getCurrentRegionInfoFlow()
    }

    override fun getCurrentPasswordFlow(): Flowable<String> {
        return authRepository.getCurrentPasswordInputFlow()
    }

    /**
     * Passes through only passwords of valid length; invalid input emits nothing.
     */
    override fun getValidPassFlow(): Flowable<String> {
        return authRepository.getCurrentPasswordInputFlow()
                .filter { isValidPass(it) }
    }

    /**
     * Uses the region length when it is positive; otherwise, or for an unknown code, 9.
     */
    private fun getPhoneMinLength(regionCode: String): Int {
        return regionUseCases.getRegion(regionCode)
                ?.let {
                    if (it.phoneLength > 0L) it.phoneLength.toInt() else null
                }
                ?: 9
    }

    /**
     * Uses any non-zero region length; zero or an unknown code gives 14.
     */
    override fun getPhoneMaxLength(regionCode: String): Int {
        return regionUseCases.getRegion(regionCode)
                ?.let {
                    if (it.phoneLength != 0L) it.phoneLength.toInt() else null
                }
                ?: 14
    }

    override fun getLoginStateFlow(): BehaviorProcessor<LoginProcessState> {
        return authRepository.getLoginStateFlow()
    }

    /**
     * Takes one snapshot of region, phone and password; the Maybe completes empty if a source
     * completes first.
     */
    override fun getPhoneAuthParams(): Maybe<PhoneAuthData> {
        return Flowable
                .combineLatest(
                        authRepository.getCurrentRegionInfoFlow(),
                        authRepository.getCurrentPhoneInputFlow(),
                        authRepository.getCurrentPasswordInputFlow(),
                        { region, phone, pass ->
                            PhoneAuthData(
                                    regionCode = region.code,
                                    phone = getFullPhoneNumber(region, phone),
                                    pass = pass
                            )
                        }
                )
                .firstElement()
    }

    /**
     * Reads the verification target once and picks the waiting, error, timeout and missed-call
     * states for that operation. Registration and new-device verification pass the success state
     * as the missed-call state, so a CODE_WAS_SENT reply leads to the normal next screen. Any
     * other target, NONE included, is handled as password recovery and shows
     * PASS_RECOVERY_ERROR_CALL_MISSED. For example, target REGISTRATION with TELESIGN_CALL_PIN
     * waits in REGISTRATION_IN_PROGRESS and then goes to VERIFICATION_INCOMING_CALL_PIN.
     */
    override fun initVerification(providerType: PhoneVerificationType) {
        Log.d(TAG, "initVerification $providerType")

        authRepository.getVerificationTargetFlow()
                .firstElement()
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { verificationTarget ->
                    // the call is placed: its pin screen follows the info screen
                    val successState = if (providerType == PhoneVerificationType.TELESIGN_CALL_PIN) {
                        AuthState.VERIFICATION_INCOMING_CALL_PIN
                    } else {
                        AuthState.NEED_VERIFICATION_SMS
                    }
                    when (verificationTarget) {
                        VerificationOperationType.REGISTRATION -> initVerificationInternal(
                                providerType,
                                VerificationOperationType.REGISTRATION,
                                AuthState.REGISTRATION_IN_PROGRESS,
                                successState,
                                AuthState.REGISTRATION_ERROR_UNKNOWN_ERROR,
                                AuthState.REGISTRATION_ERROR_TIMEOUT,
                                successState
                        )
                        VerificationOperationType.NEW_DEVICE_VERIFICATION -> initVerificationInternal(
                                providerType,
                                VerificationOperationType.NEW_DEVICE_VERIFICATION,
                                AuthState.LOGIN_IN_PROGRESS,
                                successState,
                                AuthState.LOGIN_SERVER_ERROR,
                                AuthState.LOGIN_ERROR_TIMEOUT,
                                successState
                        )
                        else -> initVerificationInternal(
                                providerType,
                                VerificationOperationType.PASS_RECOVERY,
                                AuthState.PASS_RECOVERY_IN_PROGRESS,
                                successState,
                                AuthState.PASS_RECOVERY_ERROR,
                                AuthState.PASS_RECOVERY_TIMEOUT,
                                AuthState.PASS_RECOVERY_ERROR_CALL_MISSED
                        )
                    }
                }
    }

    /**
     * Records the start time that getVerificationWaitingDelayMs counts from, clears any old call
     * prefix, and shows the waiting state before sending one request with the full phone number
     * and android id. The request and its result are reported to statistics, with "failure" when
     * the reply has no code. The reply goes to handleInitVerification; on an error,
     * handleThrowable gets it and the state stays at waitingState.
     */
    internal fun initVerificationInternal(
            providerType: PhoneVerificationType,
            verificationTarget: VerificationOperationType,
            waitingState: AuthState,
            successState: AuthState,
            errorState: AuthState,
            timeoutState: AuthState,
            missedCallState: AuthState,
    ) {

        Log.d(TAG, "initVerificationInternal $providerType $verificationTarget")

        authRepository.storeVerificationStartTime(System.currentTimeMillis())
        authRepository.storeIncomingCallPrefix("")
        setAuthState(waitingState)

        Flowable.combineLatest(
                authRepository.getCurrentRegionInfoFlow(),
                authRepository.getCurrentPhoneInputFlow(),
                hardwareInfoUseCases.getIdFlow(IdType.ANDROID_ID),
                { region, phoneNumber, androidId ->
                    (region.phonePrefix + phoneNumber) to androidId
                }
        )
                .firstElement()
                .flatMap { (fullPhoneNumber, androidId) ->
                    UnifyStatistics.clientInitVerification(androidId, fullPhoneNumber, verificationTarget.toStatString(), providerType.toStatString())
                    authRepository.initVerification(providerType, verificationTarget, fullPhoneNumber, androidId)
                            .doAfterSuccess { answer ->
                                val success = answer.code?.toStatString() ?: "failure"
                                UnifyStatistics.clientInitVerificationResult(androidId, fullPhoneNumber, success, verificationTarget.toStatString(), providerType.toStatString())
                            }
                }
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe {
                    when (it.result) {
                        RequestResult.SUCCESS -> {
                            handleInitVerification(
                                    providerType,
                                    it.code,
                                    it.incomingCallPrefix,
                                    successState,
                                    errorState,
                                    missedCallState
                            )
                        }
                        RequestResult.ERROR -> setAuthState(errorState)
                        RequestResult.TIMEOUT -> setAuthState(timeoutState)
                        else -> {}
                    }
                }
                .storeToComposite(requests)
    }

    /**
     * Starts from successState and overrides it by reply code; a null or unlisted code gives
     * errorState. For a call-based check, SUCCESS or SUCCESS_IN_QUEUE must carry the incoming call
     * prefix, or the result is errorState. SWITCH_TO_SMS falls back to SMS for calls but means too
     * many attempts for SMS.
     */
    private fun handleInitVerification(
        providerType: PhoneVerificationType,
        code: InitPhoneVerificationResultCode?,
        incomingCallPrefix: String?,
        successState: AuthState,
        errorState: AuthState,
        missedCallState: AuthState
    ) {
        Log.d(TAG, "handleInitVerification $providerType $code")

        var nextState = successState

        val isTelesignCall = providerType == PhoneVerificationType.TELESIGN_CALL_PIN
        when (code) {
            InitPhoneVerificationResultCode.SWITCH_TO_SMS -> {
                nextState = if (isTelesignCall) {
                    AuthState.NEED_VERIFICATION_SMS
                } else {
                    AuthState.INIT_VERIFICATION_ERROR_TOO_MANY_ATTEMPTS
                }
            }
            InitPhoneVerificationResultCode.SUCCESS, InitPhoneVerificationResultCode.SUCCESS_IN_QUEUE  -> {
                if (isTelesignCall) {
                    incomingCallPrefix?.let(authRepository::storeIncomingCallPrefix)
                    if (incomingCallPrefix == null) {
                        nextState = errorState
                    }
                }
            }
            InitPhoneVerificationResultCode.CODE_WAS_SENT -> {
                if (isTelesignCall) {
                    incomingCallPrefix?.let(authRepository::storeIncomingCallPrefix)
                }
                nextState = missedCallState
            }
            InitPhoneVerificationResultCode.ERROR_TOO_MANY_ATTEMPTS -> {
                nextState = AuthState.INIT_VERIFICATION_ERROR_TOO_MANY_ATTEMPTS
            }
            InitPhoneVerificationResultCode.USER_NOT_EXIST -> {
                nextState = AuthState.INIT_VERIFICATION_ERROR_INVALID_PHONE_NUMBER
            }
            else -> {
                nextState = errorState
            }
        }
        setAuthState(nextState)
    }

    /**
     * An SMS token outside new-device verification is taken as the password itself: it is stored
     * as the password input and PASSWORD_RETRIEVED is set, with no server call. Other tokens are
     * only stored; the subscription set up in init sends them once the client is connected.
     */
    override fun checkVerificationToken(providerType: PhoneVerificationType, token: String) {
        val verificationTarget = authRepository.getVerificationTarget()
        if (providerType == PhoneVerificationType.SMS
                && VerificationOperationType.NEW_DEVICE_VERIFICATION != verificationTarget) {
            if (VerificationOperationType.PASS_RECOVERY == verificationTarget) {
                sendClientRecoverPassEvent("sms")
            }
            authRepository.storeCurrentPasswordInput(token)
            authStatUseCase.trackAuthOpenScreen("RestoredPasswordDialog", "SmsVerification")

            setAuthState(AuthState.PASSWORD_RETRIEVED)
        } else {
            Log.d(TAG, "checkVerificationToken $providerType")

            setAuthState(AuthState.CHECK_TOKEN_IN_PROGRESS)
            authRepository.storeVerificationToken(providerType, token)
        }
    }

    /**
     * Checks the token against the server with the current full phone and android id. A missing
     * target is reported to statistics as PASS_RECOVERY. Errors go to handleThrowable and leave
     * CHECK_TOKEN_IN_PROGRESS set.
     */
    private fun sendVerificationToken(providerType: PhoneVerificationType, token: String) {
        Log.d(TAG, "sendVerificationToken $providerType")

        setAuthState(AuthState.CHECK_TOKEN_IN_PROGRESS)
        Flowable.combineLatest(
                getFullPhone(),
                hardwareInfoUseCases.getIdFlow(IdType.ANDROID_ID),
                { fullPhoneNumber, androidId -> fullPhoneNumber to androidId }
        )
                .firstElement()
                .flatMap { (fullPhoneNumber, androidId) ->
                    val target = authRepository.getVerificationTarget() ?: VerificationOperationType.PASS_RECOVERY

                    UnifyStatistics.clientCheckToken(androidId, fullPhoneNumber, target.toStatString(), providerType.toStatString())
                    authRepository.checkVerificationToken(providerType, token, fullPhoneNumber, androidId)
                            .doAfterSuccess { answer ->
                                val success = answer.code?.toStatString() ?: "failure"
                                UnifyStatistics.clientCheckTokenResult(androidId, fullPhoneNumber, success, target.toStatString(), providerType.toStatString())
                            }
                }
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe {
                    when (it.result) {
                        RequestResult.TIMEOUT -> setAuthState(AuthState.CHECK_TOKEN_TIMEOUT)
                        RequestResult.ERROR -> setAuthState(AuthState.CHECK_TOKEN_ERROR)
                        RequestResult.SUCCESS -> handleVerificationToken(it.code, it.pass, providerType)
                        else -> {}
                    }
                }
                .storeToComposite(requests)
    }

    /**
     * A verified token with a password means the password was recovered: the password becomes the
     * input and PASSWORD_RETRIEVED is set, with extra statistics for recovery or call checks. A
     * verified token without a password gives RETRY_LOGIN when earlier AuthData exists, or
     * CHECK_TOKEN_ERROR otherwise. Other codes map to error states, except SMS_BACKUP, which
     * switches to SMS verification.
     */
    private fun handleVerificationToken(code: VerificationCheckTokenResult?,
                                        pass: String?,
                                        providerType: PhoneVerificationType) {
        Log.d(TAG, "handleVerificationToken $code")

        if (code == VerificationCheckTokenResult.SUCCESS) {
            if (pass != null) {
                authRepository.storeCurrentPasswordInput(pass)
                setAuthState(AuthState.PASSWORD_RETRIEVED)
                // The target is read after setAuthState, which resets it only for LANDING, so it
                // still holds the operation being verified.
                val passRecovery = VerificationOperationType.PASS_RECOVERY == authRepository.getVerificationTarget()
                val telesignCall = providerType == PhoneVerificationType.TELESIGN_CALL_PIN
                if (passRecovery) {
                    sendClientRecoverPassEvent("token")
                    authStatUseCase.trackAuthOpenScreen("RestoredPasswordDialog", "IncomingCallVerificationPin")
                    authStatUseCase.trackAuthTap("IncomingCallVerificationPin", "PinSuccess")
                } else if (telesignCall) {
                    authStatUseCase.trackRegTap("IncomingCallVerificationPin", "PinSuccess")
                }
            } else {
                setAuthState(
                        if (authRepository.getLastAuthData() != null) {
                            AuthState.RETRY_LOGIN
                        } else {
                            AuthState.CHECK_TOKEN_ERROR
                        }
                )
            }
        } else {
            val nextState = when (code) {
                VerificationCheckTokenResult.TOKEN_IS_NOT_VERIFIED -> AuthState.CHECK_TOKEN_ERROR_WRONG_TOKEN
                VerificationCheckTokenResult.NO_WAY_TO_BACKUP -> AuthState.CHECK_TOKEN_ERROR_NO_WAY_TO_BACKUP
                VerificationCheckTokenResult.SMS_BACKUP -> AuthState.NEED_VERIFICATION_SMS
                VerificationCheckTokenResult.INVALID_PHONE_NUMBER -> AuthState.INIT_VERIFICATION_ERROR_INVALID_PHONE_NUMBER
                else -> AuthState.CHECK_TOKEN_ERROR
            }
            setAuthState(nextState)
        }
    }

    /**
     * Mirrors the configured pin length from the authorization config.
     */
    override fun getIncomingCallPinCodeLengthFlow(): Flowable<Int> {
        return configUsesCases.getJsonFlow(Config.AUTHORIZATION, AuthorizationConfig::class.java)
                .map { it.incomingCallPinCodeLength }
    }

    override fun getIncomingCallPrefixFlow(): Flowable<String> {
        return authRepository.getIncomingCallPrefixFlow()
    }

    /**
     * Emits the remaining waiting time in milliseconds, first right away and then about once a
     * second, where remaining = start + timeout - now. For example, remaining 2500 gives
     * initialDelay 500 and stepCount 3, so 2500 is emitted at once, 1500 after 500 ms, then 500
     * and -500 a second apart. A negative remaining gives zero steps and a single 0. switchMap
     * restarts the countdown whenever the config or the start time changes.
     */
    override fun getVerificationWaitingDelayMs(type: PhoneVerificationType): Flowable<Long> {
        return Flowable.combineLatest(
                configUsesCases
                        .getJsonFlow(Config.AUTHORIZATION, AuthorizationConfig::class.java)
                        .map {
                            if (PhoneVerificationType.SMS == type) {
                                it.smsWaitingTimeoutMs
                            } else {
                                // The call timeout depends on the target, read at each config
                                // emission; NONE or no target uses the recovery timeout.
                                when (authRepository.getVerificationTarget()) {
                                    VerificationOperationType.REGISTRATION -> it.incomingCallWaitingTimeoutMs
                                    VerificationOperationType.NEW_DEVICE_VERIFICATION -> it.deviceVerificationIncomingCallWaitingTimeoutMs
                                    VerificationOperationType.PASS_RECOVERY,
                                    VerificationOperationType.NONE,
                                    null -> it.passRecoveryIncomingCallWaitingTimeoutMs
                                }
                            }
                        },
                authRepository.getVerificationStartTimeFlow(),
                { delay, startTime -> startTime + delay - System.currentTimeMillis() }
        )
                .switchMap {
                    // The first tick waits out the sub-second remainder, so later ticks land on
                    // whole seconds of remaining time; negative remainders are clamped to 0.
                    val initialDelay = max(it % MS_IN_SECOND, 0L)
                    val stepCount = max(ceil(it / MS_IN_SECOND.toDouble()).toLong(), 0L)
                    Flowable.intervalRange(1, stepCount, initialDelay, MS_IN_SECOND, TimeUnit.MILLISECONDS)
                            .onBackpressureLatest().map { i -> it - i * MS_IN_SECOND }.startWith(max(0L, it))
                }
    }

    /**
     * Sets PASS_RECOVERY and sends one recovery request, built the same way as registration's;
     * errors go to handleThrowable with no state change.
     */
    override fun recoveryPassword() {
        setAuthState(AuthState.PASS_RECOVERY)
        Flowable.combineLatest(
                hardwareInfoUseCases.getIdFlow(IdType.ANDROID_ID),
                authRepository.getCurrentRegionInfoFlow(),
                authRepository.getCurrentPhoneInputFlow(),
                hardwareInfoUseCases.getOrderedIds().toFlowable(),
                { androidId, region, phone, orderedIds ->
                    PassRecoveryRequestData(
                            getFullPhoneNumber(region, phone),
                            region.code,
                            androidId,
                            getDeviceInfo(),
                            orderedIds.toList()
                    )
                }
        )
                .subscribeOn(Schedulers.io())
                .firstElement()
                .flatMap { authRepository.passRecovery(it) }
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe {
                    when (it.result) {
                        RequestResult.SUCCESS -> handleRecoveryPassword(it.code, it.pass)
                        RequestResult.ERROR -> setAuthState(AuthState.PASS_RECOVERY_ERROR)
                        RequestResult.TIMEOUT -> setAuthState(AuthState.PASS_RECOVERY_TIMEOUT)
                        else -> {}
                    }
                }
                .storeToComposite(requests)
    }

    /**
     * A null code clears the target. A device-id restore with a password completes recovery at
     * once: it enables auto login, stores the password as input and sets PASSWORD_RETRIEVED.
     * Replies that ask for SMS or call verification set PASS_RECOVERY as the target and enable
     * auto login. A missed call resets the start time to 0 and clears the call prefix, so the
     * waiting countdown emits 0. Blocked users, unlisted codes and RESTORED_BY_DEVICE_ID without a
     * password all end in PASS_RECOVERY_ERROR.
     */
    private fun handleRecoveryPassword(code: PassRecoveryResult?, pass: String?) {
        if (code == null) {
            authRepository.setVerificationTarget(VerificationOperationType.NONE)
            setAuthState(AuthState.PASS_RECOVERY_ERROR)
        } else if (PassRecoveryResult.RESTORED_BY_DEVICE_ID == code && pass != null) {
            authRepository.setVerificationTarget(VerificationOperationType.PASS_RECOVERY)
            setAutoLogin(true)
            authStatUseCase.trackAuthOpenScreen("RestoredPasswordDialog", "PhoneConfirmDialog")
            sendClientRecoverPassEvent("hardware")

            authRepository.storeCurrentPasswordInput(pass)
            setAuthState(AuthState.PASSWORD_RETRIEVED)
        } else {
            when(code) {
                PassRecoveryResult.ERROR_NOT_REGISTERED -> {
                    authStatUseCase.trackAuthOpenScreen("NotRegisteredDialog", "PhoneConfirmDialog")

                    setAuthState(AuthState.PASS_RECOVERY_ERROR_NOT_REGISTERED)
                }
                PassRecoveryResult.ERROR_USER_BLOCKED -> {
                    setAuthState(AuthState.PASS_RECOVERY_ERROR)
                }
                PassRecoveryResult.ERROR_TOO_MANY_ATTEMPTS -> {
                    setAuthState(AuthState.PASS_RECOVERY_ERROR_TOO_MANY_ATTEMPTS)
                }
                PassRecoveryResult.ERROR_CALL_MISSED -> {
                    authRepository.storeVerificationStartTime(0L)
                    authRepository.storeIncomingCallPrefix("")
                    setAuthState(AuthState.PASS_RECOVERY_ERROR_CALL_MISSED)
                }
                PassRecoveryResult.NEED_VERIFY_SMS -> {
                    authRepository.setVerificationTarget(VerificationOperationType.PASS_RECOVERY)

                    authStatUseCase.trackAuthOpenScreen("SmsVerification", "IncomingCallVerificationPin")
                    setAuthState(AuthState.NEED_VERIFICATION_SMS)
                    setAutoLogin(true)
                }
                PassRecoveryResult.NEED_VERIFY_INCOMING_CALL_PIN -> {
                    authRepository.setVerificationTarget(VerificationOperationType.PASS_RECOVERY)

                    authStatUseCase.trackAuthOpenScreen("IncomingCallVerificationInfo", "PassRecovery")
                    setAuthState(AuthState.NEED_VERIFICATION_INCOMING_CALL_PIN_CODE)
                    setAutoLogin(true)
                }
                else -> {
                    setAuthState(AuthState.PASS_RECOVERY_ERROR)
                }
            }
        }
    }

    /**
     * Re-emits whenever the region or phone input changes; callers that need one value take the
     * first.
     */
    override fun getFullPhone(): Flowable<String> {
        return Flowable.combineLatest(
                authRepository.getCurrentRegionInfoFlow(),
                authRepository.getCurrentPhoneInputFlow(),
                { region, phone -> getFullPhoneNumber(region, phone) }
        )
    }

    /**
     * Plain concatenation, e.g. prefix "+44" and input "7700900123" give "+447700900123".
     */
    private fun getFullPhoneNumber(region: RegionInfo, phone: String): String {
        return region.phonePrefix + phone
    }

    /**
     * Stored under the key from getAutoEnterKey, so a change to the config's preference name moves
     * the setting to a new key.
     */
    override fun setAutoLogin(enabled: Boolean) {
        preferencesUseCases.put(getAutoEnterKey(), enabled)
    }

    /**
     * Defaults to enabled when nothing has been stored.
     */
    override fun isAutoLoginEnabled(): Boolean {
        return preferencesUseCases.get(getAutoEnterKey(), true)
    }

    /**
     * Reads the config synchronously on each call; with no config or no name, the legacy resource
     * key is used.
     */
    override fun getAutoEnterKey(): String {
        return configUsesCases.getJson(Config.AUTHORIZATION, AuthorizationConfig::class.java)?.autoEnterPrefName
                ?: autoEnterLegacyKey
    }

    override fun passRecoveryWasRequested(): Boolean {
        return VerificationOperationType.PASS_RECOVERY == authRepository.getVerificationTarget()
    }

    /**
     * Blocks the calling thread until the current region emits; false if the region flow completes
     * empty.
     */
    override fun isValidPhone(phone: String): Boolean {
        return authRepository.getCurrentRegionInfoFlow()
            .map { isPhoneValid(phone, it) }
            .blockingFirst(false)
    }

    /**
     * Valid only with exactly six characters, of any kind.
     */
    override fun isValidPass(password: String): Boolean {
        return password.length == 6
    }

    /**
     * Disposing is final: subscriptions added afterwards are disposed as soon as they are added.
     */
    override fun destroy() {
        requests.dispose()
    }

    /**
     * Blocks until the current auth state is read, then opens the verification screen the failed
     * login asked for, or the login screen for any other state.
     */
    override fun startPhoneVerification() {
        when (authRepository.getAuthStateFlow().blockingFirst()) {
            AuthState.LOGIN_ERROR_NEED_VERIFICATION_VIA_TELESIGN_CALL_PIN -> setAuthState(AuthState.NEED_VERIFICATION_INCOMING_CALL_PIN_CODE)
            AuthState.LOGIN_ERROR_NEED_VERIFICATION_VIA_SMS -> setAuthState(AuthState.NEED_VERIFICATION_SMS)
            else -> setAuthState(AuthState.LOGIN)
        }
    }

    /**
     * Maps both auth types of each provider to one statistics label; any other type, phone login
     * included, gets "IncomingCallVerificationPin".
     */
    override fun authTypeToStatScreen(type: AuthType): String {
        return when(type) {
            AuthType.GOOGLE, AuthType.GOOGLE_ID -> "Google"
            AuthType.FB, AuthType.FB_ID -> "FB"
            AuthType.VK, AuthType.VK_ID -> "VK"
            AuthType.OK, AuthType.OK_ID -> "OK"
            AuthType.HUAWEI, AuthType.HUAWEI_ID -> "Huawei"
            AuthType.YANDEX, AuthType.YANDEX_ID -> "Yandex"
            else -> "IncomingCallVerificationPin"
        }
    }

    /**
     * Builds a fresh device description from the device info use cases on each call.
     */
    private fun getDeviceInfo() = DeviceInfoForSupport(deviceInfoUseCases.getDeviceName(),
            deviceInfoUseCases.getDeviceModel(),
            deviceInfoUseCases.getOSVersion(),
            deviceInfoUseCases.getUserAgent(),
            deviceInfoUseCases.getOperatorCode())

    /**
     * Reports the recovery method together with the current full phone; the one-shot subscription
     * is kept in requests.
     */
    internal fun sendClientRecoverPassEvent(result: String) {
        getFullPhone()
                .firstElement()
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { fullPhone -> UnifyStatistics.clientRecoverPass(fullPhone, result) }
                .storeToComposite(requests)
    }
}
