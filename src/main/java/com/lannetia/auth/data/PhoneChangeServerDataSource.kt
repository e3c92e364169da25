/*
 * Sends the two server commands of a phone change and wraps each reply in a Maybe: changePhone
 * sends the current and new numbers with a region code, and applyPhoneChange sends one code. Both
 * read the reply's first element as a Long, match it to a result enum, and turn any error into a
 * logged TIMEOUT or ERROR answer.
 */
package com.lannetia.auth.data

import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.ApplyPhoneChangeResult
import drug.vokrug.auth.domain.RequestPhoneChangeResult
import drug.vokrug.crash.CrashCollector
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Maybe
import javax.inject.Inject

class PhoneChangeServerDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource
) {
    companion object {
        const val REQUEST_PHONE_CHANGE = 227
        const val APPLY_CHONE_CHANGE = 228
    }

    fun changePhone(currentFullCell: String,
                    newFullCell: String,
                    regionCode: String): Maybe<PhoneChangeAnswer> {
        return serverDataSource
                .request(
                        REQUEST_PHONE_CHANGE,
                        arrayOf(currentFullCell, newFullCell, regionCode)
                )
                .map { data ->
                    val resultCode = data[0] as Long
                    val result = RequestPhoneChangeResult
                            .values()
                            .firstOrNull { it.code == resultCode }
                    PhoneChangeAnswer(RequestResult.SUCCESS, result)

                }
                .onErrorReturn {
                    CrashCollector.logException(it)
                    when(it) {
                        is DgvgCommandTimeoutException -> PhoneChangeAnswer(RequestResult.TIMEOUT)
                        else -> PhoneChangeAnswer(RequestResult.ERROR)
                    }
                }
    }

    /**
     * Same pipeline as changePhone, but it sends the single code string and maps into
     * ApplyPhoneChangeResult.
     */
    fun applyPhoneChange(code: String): Maybe<ApplyPhoneChangeAnswer> {
        return serverDataSource
                .request(APPLY_CHONE_CHANGE, code)
                .map { data ->
                    val resultCode = data[0] as Long
                    val result = ApplyPhoneChangeResult
                            .values()
                            .firstOrNull { it.code == resultCode }
                    ApplyPhoneChangeAnswer(RequestResult.SUCCESS, result)
                }
                .onErrorReturn {
                    CrashCollector.logException(it)
                    when (it) {
                        is DgvgCommandTimeoutException -> ApplyPhoneChangeAnswer(
                                RequestResult.TIMEOUT
                        )
                        else -> ApplyPhoneChangeAnswer(RequestResult.ERROR)
                    }
                }
    }
}
