/*
 * Sends anonymous authentication commands (registration, login, password recovery, phone
 * verification start and token check) through the injected server data source, and turns each
 * reply into an answer object. Each method packs its request into positional, nested arrays and
 * calls request with a command number from the companion object. It then reads the reply by index
 * or iterator and maps any stream error to an answer marked TIMEOUT or ERROR. The class holds no
 * state between calls, and only login uses the parser.
 */
package com.lannetia.auth.data

import com.lannetia.auth.domain.LoginRequestData
import com.lannetia.auth.domain.PassRecoveryRequestData
import com.lannetia.auth.domain.RegistrationRequestData
import com.ralvilin.util.ICollection

import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.DistributionFlavor
import drug.vokrug.IServerDataParser
import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.auth.domain.InitPhoneVerificationResultCode
import drug.vokrug.auth.domain.LoginAnswer
import drug.vokrug.auth.domain.LoginErrorCode
import drug.vokrug.auth.domain.LoginInfo
import drug.vokrug.auth.domain.PassRecoveryResult
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.auth.domain.VerificationCheckTokenResult
import drug.vokrug.auth.domain.VerificationOperationType
import drug.vokrug.billing.Balance
import drug.vokrug.crash.CrashCollector
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.getDistributionFlavor

import io.reactivex.Maybe

import javax.inject.Inject

class AuthServerDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource,
        private val parser: IServerDataParser
) {

    fun register(data: RegistrationRequestData): Maybe<RegistrationAnswer> {
        // The request is read by position, so the order of these groups is part of the protocol:
        // identity and locale fields, then birth date, then the gender flag, then device details,
        // then the hardware ids.
        val os: Array<out Any> = arrayOf(
                arrayOf(data.phoneNumber, data.userData.nick, data.userData.city,
                        data.userData.language, data.regionCode, data.operatorCode, data.deviceId),
                arrayOf(data.userData.yearOfBirth, data.userData.monthOfBirth,
                        data.userData.dayOfBirth),
                data.userData.isMale,
                arrayOf(data.deviceInfo.deviceName, data.deviceInfo.userAgent, data.deviceInfo.deviceModel,
                        data.deviceInfo.osVersion, data.deviceInfo.operatorCode),
                data.orderedIds.toTypedArray())
        // The spread operator passes each group as its own argument to request, instead of one
        // array.
        return serverDataSource.request(REGISTRATION_COMMAND, *os, anonymous = true)
                .map { data ->
                    val responseCode = data[0] as Long
                    // The first reply element must be a Long. If no RegistrationCode has that
                    // code, code is null.
                    val code = RegistrationCode.values().firstOrNull { it.code == responseCode }
                    if (code != null) {
                        RegistrationAnswer(RequestResult.SUCCESS, code)
                    } else {
                        // Here code is always null, so an unknown reply code gives an ERROR answer
                        // with no registration code.
                        RegistrationAnswer(RequestResult.ERROR, code)
                    }
                }
                .onErrorReturn {
                    // Unlike the other methods, this error path does not log the exception to
                    // CrashCollector.
                    RegistrationAnswer(if (it is DgvgCommandTimeoutException) RequestResult.TIMEOUT else RequestResult.ERROR)
                }
    }

    fun login(data: LoginRequestData): Maybe<LoginAnswer> {
        // Arguments in order: auth type, auth params, device details, hardware ids, user info,
        // capabilities, refId, the version code wrapped in its own array, and the enabled A/B
        // tests. The A/B tests depend on whether the distribution flavor resolves to MARKET.
        return serverDataSource.request(LOGIN_COMMAND,
                *arrayOf(data.authType.type, data.authParams.toTypedArray(),
                        arrayOf(data.deviceInfo.deviceName, data.deviceInfo.userAgent, data.deviceInfo.deviceModel,
                                data.deviceInfo.osVersion, data.deviceInfo.operatorCode),
                        data.orderedHardwareIds.toTypedArray(),
                        data.userInfo.toTypedArray(),
                        data.capabilities.toTypedArray(),
                        data.refId,
                        arrayOf(data.versionCode),
                        AbTest.getEnabledAbTests(getDistributionFlavor("market") == DistributionFlavor.MARKET)),
                anonymous = true)
                .map { data ->
                    val dataIterator = data.iterator()
                    // The first element says whether login succeeded. The lambda's data parameter
                    // is the reply and shadows the request data.
                    val success = dataIterator.next() as Boolean
                    if (!success) {
                        // hasNext only confirms that a second element exists before it is read by
                        // index. A Long that matches no LoginErrorCode leaves error null.
                        val error = if (dataIterator.hasNext()) {
                            val errorCode = data[1] as Long
                            LoginErrorCode.values().firstOrNull { it.code == errorCode }
                        } else {
                            null
                        }
                        // A rejected login still counts as a completed request (SUCCESS), with
                        // success false. Only transport failures give TIMEOUT or ERROR.
                        return@map LoginAnswer(result = RequestResult.SUCCESS, success = false, errorCode = error)
                    } else {
                        // Positions 3 and 8 are arrays. At least six longs and one string are read
                        // from them, and fewer would throw inside map, which onErrorReturn then
                        // turns into ERROR.
                        val long = data[3] as Array<Long>
                        val str = data[8] as Array<String>
                        // Only codes that match an AbTest.Active value are kept. For example, a
                        // reply of two codes where just one is known gives a one-element set.
                        val ab = (data[9] as Array<Long>).mapNotNull { AbTest.Active.values().find { ab -> ab.code == it }}.toSet()
                        // The LoginInfo arguments are filled strictly by reply position: the user
                        // from index 1, the balance from index 2, then the six longs, and then
                        // indices 4 to 7.
                        val loginInfo = LoginInfo(parser.parseExtendedUser(data[1] as ICollection),
                                Balance(data[2] as Array<Long>),
                                long[0],
                                long[1],
                                long[2],
                                long[3],
                                long[4],
                                long[5],
                                data[4] as Long,
                                data[5] as Array<Boolean?>?,
                                data[6],
                                data[7] as String,
                                str.first(),
                                ab)
                        return@map LoginAnswer(RequestResult.SUCCESS, success, loginInfo = loginInfo)
                    }
                }
                .onErrorReturn {
                    // Every failure is logged before it is mapped, including casts that fail
                    // inside map.
                    CrashCollector.logException(it)
                    val result = when(it){
                        is DgvgCommandTimeoutException -> RequestResult.TIMEOUT
                        else -> RequestResult.ERROR
                    }
                    return@onErrorReturn LoginAnswer(result = result)
                }
    }

    /**
     * Sends the provider and operation codes as one long array and the phone and device id as a
     * second array.
     */
    fun initVerifyPhoneNumber(providerType: PhoneVerificationType,
                              operationType: VerificationOperationType,
                              phoneNumber: String,
                              deviceId: String): Maybe<InitPhoneVerificationAnswer> {
        return serverDataSource.request(INIT_PHONE_VERIFICATION,
                arrayOf(providerType.code, operationType.code),
                arrayOf(phoneNumber, deviceId), anonymous = true)
                .map {
                    val iterator = it.iterator()
                    // The result becomes null when the reply code matches no
                    // InitPhoneVerificationResultCode. The answer is still marked SUCCESS.
                    val resultCode = iterator.next() as Long
                    val result = InitPhoneVerificationResultCode.values().firstOrNull { it.code == resultCode }
                    // The phone prefix is optional, so a one-element reply gives a null prefix.
                    val phonePrefix = if (iterator.hasNext()) {
                        iterator.next() as String
                    } else {
                        null
                    }
                    InitPhoneVerificationAnswer(RequestResult.SUCCESS, result, phonePrefix)
                }
                .onErrorReturn {
                    CrashCollector.logException(it)
                    if (it is DgvgCommandTimeoutException) {
                        InitPhoneVerificationAnswer(RequestResult.TIMEOUT)
                    } else {
                        InitPhoneVerificationAnswer(RequestResult.ERROR)
                    }
                }
    }

    /**
     * Asks the server to check a verification token for a phone and device. The reply can carry a
     * password.
     */
    fun checkVerificationToken(providerType: PhoneVerificationType,
                               token: String,
                               phone: String,
                               deviceId: String): Maybe<VerificationCheckTokenAnswer> {
        return serverDataSource.request(CHECK_VERIFICATION_TOKEN,
                // the provider code is sent twice as two longs
                arrayOf(providerType.code, providerType.code),
                arrayOf(token, phone, deviceId), anonymous = true)
                .map {
                    val iterator = it.iterator()
                    val code = iterator.next() as Long
                    // An unknown code gives a null result inside a SUCCESS answer, the same as in
                    // the other verification paths.
                    val resultCode = VerificationCheckTokenResult.values().firstOrNull { it.code == code }
                    // The password is present only when the reply has a second element.
                    val password = if (iterator.hasNext()) {
                        iterator.next() as String
                    } else {
                        null
                    }
                    VerificationCheckTokenAnswer(RequestResult.SUCCESS, resultCode, password)
                }
                .onErrorReturn {
                    CrashCollector.logException(it)
                    if (it is DgvgCommandTimeoutException) {
                        VerificationCheckTokenAnswer(RequestResult.TIMEOUT)
                    } else {
                        VerificationCheckTokenAnswer(RequestResult.ERROR)
                    }
                }
    }

    /**
     * The request keeps the same five-slot layout as registration. The birth date slot is null and
     * the gender slot is false, with only the phone, region and device id in the first group.
     */
    fun passRecovery(data: PassRecoveryRequestData): Maybe<PassRecoveryAnswer> {
        val os: Array<out Any?> = arrayOf(
                arrayOf(data.phoneNumber, data.regionCode, data.deviceId),
                null,
                false,
                arrayOf(data.deviceInfo.deviceName, data.deviceInfo.userAgent, data.deviceInfo.deviceModel,
                        data.deviceInfo.osVersion, data.deviceInfo.operatorCode),
                data.orderedIds.toTypedArray())
        return serverDataSource.request(PASS_RECOVERY, *os, anonymous = true)
                .map { data ->
                    val iterator = data.iterator()
                    val resultCode = iterator.next() as Long
                    // The first reply element is mapped to a PassRecoveryResult, or to null if no
                    // value has that code.
                    val result = PassRecoveryResult.values().firstOrNull { it.code == resultCode }
                    // The second element, when present, is returned as the recovered password.
                    // Without it the password is null.
                    val pass = if (iterator.hasNext()) {
                        iterator.next() as String
                    } else {
                        null
                    }
                    val answer = PassRecoveryAnswer(RequestResult.SUCCESS, result, pass)
                    return@map answer
                }
                .onErrorReturn {
                    // A timeout becomes TIMEOUT and any other error becomes ERROR. In both cases
                    // there is no result or password.
                    CrashCollector.logException(it)
                    val answer = PassRecoveryAnswer(when(it){
                        is DgvgCommandTimeoutException -> RequestResult.TIMEOUT
                        else -> RequestResult.ERROR
                    })
                    return@onErrorReturn answer
                }
    }

    /**
     * Command numbers passed to request. Each one selects the server operation for the matching
     * method.
     */
    companion object {
        const val REGISTRATION_COMMAND = 1
        const val LOGIN_COMMAND = 2
        const val PASS_RECOVERY = 38
        const val INIT_PHONE_VERIFICATION = 323
        const val CHECK_VERIFICATION_TOKEN = 236
    }

}
